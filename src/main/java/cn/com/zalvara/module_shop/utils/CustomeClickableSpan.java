/*
 * Clickable span whose colour and click target both depend on an integer type given at
 * construction. updateDrawState picks the text colour, adds bold for type 5 and always removes the
 * underline; onClick opens WebViewActivity with a DocType extra chosen by the same type. A type
 * outside 1 to 5 keeps the paint's colour and does nothing on click.
 */
package cn.com.zalvara.module_shop.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import cn.com.zalvara.module_shop.ui.activity.WebViewActivity;

public class CustomeClickableSpan extends ClickableSpan {

  private Context mContext;
  private int mType;
  private String mText;

  public CustomeClickableSpan(@NonNull Context context, int type,String inputtext) {
    mContext = context;
    mType = type;
    mText = inputtext;
  }

  @Override
  public void updateDrawState(@NonNull TextPaint ds) {
    // Types 1 and 2 share one colour and 3 and 4 another; other values fall through and keep the
    // paint's current colour.
    switch (mType){
      case 1:
        ds.setColor(0xfffe666f);
        break;
      case 2:
        ds.setColor(0xfffe666f);
        break;
      case 3:
        ds.setColor(0xff28a4ba);
        break;
      case 4:
        ds.setColor(0xff28a4ba);
        break;
      case 5:
        ds.setColor(0xff001733);
        ds.setFakeBoldText(true);
        break;
    }
    // Runs for every type, so no span is underlined.
    ds.setUnderlineText(false);
  }

  @Override
  public void onClick(@NonNull View widget) {
    // Types 1 and 3 send DocType 1, types 2, 4 and 5 send DocType 2; for example type 5 draws bold
    // but opens the same document as type 2.
    switch (mType){
      case 1:
      case 3:
        Intent serviceIntent = new Intent(mContext, WebViewActivity.class);
        serviceIntent.putExtra("DocType",1);
        mContext.startActivity(serviceIntent);
        break;
      case 2:
      case 4:
      case 5:
        Intent personIntent = new Intent(mContext, WebViewActivity.class);
        personIntent.putExtra("DocType",2);
        mContext.startActivity(personIntent);
        break;
    }
  }


}

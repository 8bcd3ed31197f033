/*
 * Builds a consent dialog from a layout and fills two text views with notice text. The agreement
 * and privacy titles, and other fragments, carry clickable spans. The user's accept or decline
 * choice goes to a view callback. The constructor does all setup through initView, so show() can
 * be called right after construction. Both buttons report through isAggreeClick and then close the
 * dialog via cancel(); only accepting writes a flag through SpUtil.
 */
package cn.com.zalvara.module_shop.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import cn.com.zalvara.lib_common.R;
import cn.com.zalvara.lib_common.utils.HomeContract;
import cn.com.zalvara.lib_common.utils.SpUtil;

public class UserProtocolDialog {
    private Context mContext;
    private Dialog mDialog;
    /**
     * Receives the accept/decline result; the constructor does not check it for null, and both
     * click handlers call it unconditionally.
     */
    private HomeContract.UserProtocolView mView;
    TextView userProtocolBottomtext;
    TextView userProtocolToptext;
    TextView userProtocolAggreetext;
    TextView userProtocolDisaggreetext;

    public UserProtocolDialog(Context context, HomeContract.UserProtocolView mView) {
        this.mContext = context;
        this.mView = mView;
        initView();
    }

    /**
     * Builds the views and spans once. Later calls to show() and cancel() only toggle the same
     * dialog instance.
     */
    private void initView() {
        View view = View.inflate(mContext, R.layout.dialog_user_protocol, null);
        userProtocolBottomtext = view.findViewById(R.id.user_protocol_bottomtext);
        userProtocolToptext = view.findViewById(R.id.user_protocol_toptext);
        userProtocolAggreetext = view.findViewById(R.id.user_protocol_aggreetext);
        userProtocolDisaggreetext = view.findViewById(R.id.user_protocol_disaggreetext);

        // mDialog is always null on the single call from the constructor, so a new dialog is
        // created each time the class is built.
        if (null == mDialog) {
            mDialog = new Dialog(mContext, R.style.yi_dialog);
        }
        mDialog.setContentView(view);
        // Touching outside cannot close the dialog, so the user has to answer with one of the two
        // buttons.
        mDialog.setCanceledOnTouchOutside(false);

        // Each span covers its whole string: the bracketed title is 6 characters, so the range 0
        // to 6 spans all of it.
        CustomeClickableSpan customeClickableSpanAgreement = new CustomeClickableSpan(mContext, 3, "《用户协议》");
        SpannableStringBuilder agreement = new SpannableStringBuilder("《用户协议》");
        agreement.setSpan(customeClickableSpanAgreement, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        CustomeClickableSpan customeClickableSpanPrivacy = new CustomeClickableSpan(mContext, 4, "《隐私政策》");
        SpannableStringBuilder privacy = new SpannableStringBuilder("《隐私政策》");
        privacy.setSpan(customeClickableSpanPrivacy, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        userProtocolBottomtext.setText("欢迎使用近仓！我们将通过");
        userProtocolBottomtext.append(privacy);
        userProtocolBottomtext.append("，帮助您了解我们为您提供的服务，及收集、处理个人信息的方式。点击“同意”按钮代表您已同意前述协议和以下约定。\n\n");

        // Without LinkMovementMethod the text view does not pass taps to its ClickableSpans, and
        // the links would not respond.
        userProtocolBottomtext.setMovementMethod(LinkMovementMethod.getInstance());
        // A fully transparent highlight stops a coloured box from showing behind a span while it
        // is pressed.
        userProtocolBottomtext.setHighlightColor(Color.parseColor("#00000000"));



        CustomeClickableSpan customeClickableSpanBody = new CustomeClickableSpan(mContext, 5, "，帮助您了解我们为您提供的服务，及收集、处理个人信息的方式。点击“同意”按钮代表您已同意前述协议和以下约定。\n\n为向您提供特定服务或功能目的，我们可能会向您申请设备存储权限、读取和写入本地相应设备权限。\n\n为了给您提供更好的服务，我们可能接入或链接至第三方提供的其他服务（实现定位、支付等目的），并收集个人设备信息：WIFI列表、IP、IMEI、IMSI、Android ID、MAC、SIM卡、SD数据卡、安装列表、精确定位等；我们深知个人信息对您的重要性，并会全力保护您的个人信息安全可靠。\n\n敏感权限均不会默认开启，只有经过您的明示授权，我们才会在实现功能或服务时调用，不会在功能或服务不需要时通过您授权的权限收集您的信息。我们会严格遵循隐私政策收集、使用您的信息，不会因您同意了隐私政策而进行强制捆绑式信息收集。");
        SpannableStringBuilder body = new SpannableStringBuilder("，帮助您了解我们为您提供的服务，及收集、处理个人信息的方式。点击“同意”按钮代表您已同意前述协议和以下约定。\n\n为向您提供特定服务或功能目的，我们可能会向您申请设备存储权限、读取和写入本地相应设备权限。\n\n为了给您提供更好的服务，我们可能接入或链接至第三方提供的其他服务（实现定位、支付等目的），并收集个人设备信息：WIFI列表、IP、IMEI、IMSI、Android ID、MAC、SIM卡、SD数据卡、安装列表、精确定位等；我们深知个人信息对您的重要性，并会全力保护您的个人信息安全可靠。\n\n敏感权限均不会默认开启，只有经过您的明示授权，我们才会在实现功能或服务时调用，不会在功能或服务不需要时通过您授权的权限收集您的信息。我们会严格遵循隐私政策收集、使用您的信息，不会因您同意了隐私政策而进行强制捆绑式信息收集。");
        body.setSpan(customeClickableSpanBody, 0, 360, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        CustomeClickableSpan customeClickableSpanSeparator = new CustomeClickableSpan(mContext, 5, " 和 ");
        SpannableStringBuilder separator = new SpannableStringBuilder(" 和 ");
        separator.setSpan(customeClickableSpanSeparator, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        // 欢迎使用进仓！我们将通过 has 12 characters, so the span range 0 to 12 covers the whole intro.
        CustomeClickableSpan customeClickableSpanIntro = new CustomeClickableSpan(mContext, 5, "欢迎使用进仓！我们将通过");
        SpannableStringBuilder intro = new SpannableStringBuilder("欢迎使用进仓！我们将通过");
        intro.setSpan(customeClickableSpanIntro, 0, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The order of appends sets the reading order of the top text: intro, agreement title,
        // separator, privacy title, then the body.
        userProtocolToptext.setText(intro);
        userProtocolToptext.append(agreement);
        userProtocolToptext.append(separator);
        userProtocolToptext.append(privacy);
        userProtocolToptext.append(body);
        userProtocolToptext.setMovementMethod(LinkMovementMethod.getInstance());
        userProtocolToptext.setHighlightColor(Color.parseColor("#00000000"));

        //同意
        userProtocolAggreetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.isAggreeClick(true);
                // The stored flag is written only on acceptance, after the callback has already
                // been told the result.
                SpUtil.INSTANCE.put("isFirstUse", "isFirstUse");
                // Closing goes through cancel(), so the dialog's own cancel handling runs and not
                // only a dismiss.
                cancel();
            }
        });

        //不同意
        userProtocolDisaggreetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A refusal is reported as such and not stored, so the dialog shows again next time.
                mView.isAggreeClick(false);
                cancel();
            }
        });
    }

    public void show() {
        // The null check never fails after construction, because initView always assigns mDialog.
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void cancel() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }
}

/*
 * A ViewHolder that finds child views by id on each call and offers chainable text setters. The
 * setters cast the found view to TextView, so the id must name a TextView inside the item.
 */
package cn.com.zalvara.lib_common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int resId) {
        return itemView.findViewById(resId);
    }

    public BaseViewHolder setText(int resId, String content) {
        TextView textView = (TextView) getView(resId);
        textView.setText(content);
        return this;
    }

    public BaseViewHolder setTextColor(int resId, int color) {
        TextView textView = (TextView) getView(resId);
        textView.setTextColor(color);
        return this;
    }
}

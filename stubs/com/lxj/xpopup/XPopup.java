// Stand-in for the XPopup library (not served here): only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;

public class XPopup {
    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnSelectListener {
        void onSelect(int position, String text);
    }

    public static class Builder {
        private final Context context;
        private boolean backDismiss = true, outsideDismiss = true, shadowBg = true, openSoftInput, focusEditText, moveUpToKeyboard = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean b) { backDismiss = b; return this; }

        public Builder dismissOnTouchOutside(boolean b) { outsideDismiss = b; return this; }

        public Builder hasShadowBg(boolean b) { shadowBg = b; return this; }

        public Builder autoOpenSoftInput(boolean b) { openSoftInput = b; return this; }

        public Builder autoFocusEditText(boolean b) { focusEditText = b; return this; }

        public Builder moveUpToKeyboard(boolean b) { moveUpToKeyboard = b; return this; }

        /**
         * Passes on only the builder's six options, and the popups open and close with no
         * animation, unlike XPopup, which animates them.
         */
        public BasePopupView asCustom(BasePopupView popup) {
            popup.setOptions(backDismiss, outsideDismiss, shadowBg, openSoftInput, focusEditText, moveUpToKeyboard);
            return popup;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, final OnConfirmListener listener) {
            final CenterPopupView popup = new CenterPopupView(context);
            LinearLayout box = box(title);
            TextView message = text(content, 15, 0xFF666666);
            box.addView(message);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.END);
            TextView cancel = text("取消", 15, 0xFF999999);
            cancel.setOnClickListener(v -> popup.dismiss());
            TextView ok = text("确定", 15, 0xFF1E88E5);
            ok.setOnClickListener(v -> {
                popup.dismiss();
                if (listener != null) listener.onConfirm();
            });
            row.addView(cancel);
            row.addView(ok);
            box.addView(row);
            popup.addView(box);
            return asCustom(popup);
        }

        public BasePopupView asCenterList(CharSequence title, String[] data, OnSelectListener listener) {
            return list(new CenterPopupView(context), title, data, listener);
        }

        public BasePopupView asBottomList(CharSequence title, String[] data, OnSelectListener listener) {
            return list(new BottomPopupView(context), title, data, listener);
        }

        private BasePopupView list(final BasePopupView popup, CharSequence title, final String[] data, final OnSelectListener listener) {
            LinearLayout box = box(title);
            for (int i = 0; i < data.length; i++) {
                final int position = i;
                TextView item = text(data[i], 16, 0xFF333333);
                item.setGravity(Gravity.CENTER);
                item.setOnClickListener(v -> {
                    popup.dismiss();
                    if (listener != null) listener.onSelect(position, data[position]);
                });
                box.addView(item, new LinearLayout.LayoutParams(-1, -2));
            }
            popup.addView(box);
            return asCustom(popup);
        }

        private LinearLayout box(CharSequence title) {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            int pad = dp(12);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(10));
            box.setBackground(bg);
            if (title != null && title.length() > 0) {
                TextView t = text(title, 17, 0xFF222222);
                t.setTypeface(Typeface.DEFAULT_BOLD);
                t.setGravity(Gravity.CENTER);
                box.addView(t, new LinearLayout.LayoutParams(-1, -2));
            }
            return box;
        }

        private TextView text(CharSequence s, int sp, int color) {
            TextView t = new TextView(context);
            t.setText(s);
            t.setTextSize(sp);
            t.setTextColor(color);
            int pad = dp(12);
            t.setPadding(pad, pad, pad, pad);
            return t;
        }

        private int dp(int v) {
            return (int) (v * context.getResources().getDisplayMetrics().density);
        }
    }
}

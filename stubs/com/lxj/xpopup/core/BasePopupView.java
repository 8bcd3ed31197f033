// Stand-in for the XPopup library (not served here): only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    private final int gravity;
    private View popupImplView;
    private Dialog dialog;
    private boolean backDismiss = true, outsideDismiss = true, shadowBg = true, openSoftInput, focusEditText, moveUpToKeyboard = true;

    BasePopupView(Context context, int gravity) {
        super(context);
        this.gravity = gravity;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    // Used by XPopup.Builder to hand over its options.
    public void setOptions(boolean backDismiss, boolean outsideDismiss, boolean shadowBg,
                           boolean openSoftInput, boolean focusEditText, boolean moveUpToKeyboard) {
        this.backDismiss = backDismiss;
        this.outsideDismiss = outsideDismiss;
        this.shadowBg = shadowBg;
        this.openSoftInput = openSoftInput;
        this.focusEditText = focusEditText;
        this.moveUpToKeyboard = moveUpToKeyboard;
    }

    /**
     * Shows the content in a plain Android Dialog and lets it appear and vanish at once, unlike
     * XPopup, which animates its popups in and out.
     */
    public BasePopupView show() {
        if (dialog == null) {
            int id = getImplLayoutId();
            if (id != 0) {
                popupImplView = LayoutInflater.from(getContext()).inflate(id, this, false);
                addView(popupImplView);
            }
            onCreate();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            Window w = dialog.getWindow();
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setGravity(gravity);
            w.setLayout(gravity == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT
                    : (int) (getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!shadowBg) w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            w.setSoftInputMode((moveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                    | (openSoftInput ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE : 0));
            View edit = (openSoftInput || focusEditText) ? firstEditText(this) : null;
            if (edit != null) edit.requestFocus();
        }
        dialog.setCancelable(backDismiss);
        dialog.setCanceledOnTouchOutside(outsideDismiss);
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private static View firstEditText(View v) {
        if (v instanceof EditText) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstEditText(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

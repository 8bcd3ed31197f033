/*
 * A text view that, once start() is called, counts down sixty seconds in one-second steps, showing
 * the seconds left and refusing clicks. When the count ends it shows the restart text and accepts
 * clicks again. The starting and restart texts come from styled attributes and fall back to
 * built-in strings. The timer is cancelled when the view leaves the window, but only if a tick has
 * already run.
 */
package cn.com.zalvara.module_shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import cn.com.zalvara.module_shop.R;

public class CountDownTextView extends AppCompatTextView {
    private String initText = "获取验证码";
    private String restartText = "重新获取";
    protected boolean hasStarted = false;
    //创建一个指定时长和时间间隔的计时器
    private final CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        //防止重复点击，自动获取验证码倒计时60秒
        @Override
        public void onTick(long millisUntilFinished) {
            // Set on each tick rather than in start(), so the flag turns true only once the first
            // tick has fired.
            hasStarted = true;
            // Integer division drops the remainder, so 59,500 ms left shows as 59.
            CountDownTextView.this.setText(millisUntilFinished / 1000 + ""); //设置剩余秒数
            CountDownTextView.this.setClickable(false);
            CountDownTextView.this.invalidate(); //TextView重绘，显示秒数的更新
        }

        @Override
        public void onFinish() {
            hasStarted = false;
            CountDownTextView.this.setText(restartText);
            CountDownTextView.this.setClickable(true);
            CountDownTextView.this.invalidate();  //TextView重绘，显示为重新获取
        }
    };

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the timer from updating text on a view that is no longer shown.
        if (hasStarted)
            countDownTimer.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * Clicks are refused only from the first tick onward, not by this call itself.
     */
    public void start() {
        countDownTimer.start();
    }

    private void init(Context context, AttributeSet attr) {
        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.CountDownText);
        //未设置属性时保留默认文字
        String text = a.getString(R.styleable.CountDownText_count_down_init_text);
        // A missing attribute reads as null, so the default text is kept.
        if (text != null) initText = text;
        text = a.getString(R.styleable.CountDownText_count_down_restart_text);
        if (text != null) restartText = text;
        a.recycle();
        setGravity(Gravity.CENTER);
        setText(initText);
    }
}

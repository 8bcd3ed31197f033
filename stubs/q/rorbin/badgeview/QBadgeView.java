// Stand-in for the QBadgeView library (not served here): only the members this app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

// A drawable in the target view's overlay: a rounded badge with the number, hidden at 0.
public class QBadgeView extends android.graphics.drawable.Drawable implements Badge {
    private final Context context;
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect out = new Rect();
    private View target;
    private int number, gravity = Gravity.END | Gravity.TOP;
    private float offsetX, offsetY, padding;
    private boolean exact;

    public QBadgeView(Context context) {
        this.context = context;
        background.setColor(0xFFE84E40);
        text.setColor(0xFFFFFFFF);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, 11));
        padding = px(TypedValue.COMPLEX_UNIT_DIP, 4);
    }

    public Badge bindTarget(View target) {
        this.target = target;
        target.getOverlay().add(this);
        setBounds(0, 0, target.getWidth(), target.getHeight());
        target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> setBounds(0, 0, r - l, b - t));
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) { this.number = number; return changed(); }

    @Override
    public Badge setBadgeBackgroundColor(int color) { background.setColor(color); return changed(); }

    /**
     * No shadow is ever drawn in this stub, whereas QBadgeView draws one unless it is turned off.
     */
    @Override
    public Badge setShowShadow(boolean showShadow) { return this; }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? px(TypedValue.COMPLEX_UNIT_DIP, offsetX) : offsetX;
        this.offsetY = isDpValue ? px(TypedValue.COMPLEX_UNIT_DIP, offsetY) : offsetY;
        return changed();
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        text.setTextSize(isSpValue ? px(TypedValue.COMPLEX_UNIT_SP, size) : size);
        return changed();
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? px(TypedValue.COMPLEX_UNIT_DIP, padding) : padding;
        return changed();
    }

    @Override
    public Badge setBadgeGravity(int gravity) { this.gravity = gravity; return changed(); }

    @Override
    public Badge setExactMode(boolean exact) { this.exact = exact; return changed(); }

    @Override
    public void draw(Canvas canvas) {
        if (number == 0 || target == null) return;
        // A negative number is drawn as its digits in this stub, while QBadgeView draws a plain
        // dot with no text for it.
        String s = exact || number <= 99 ? String.valueOf(number) : "99+";
        Paint.FontMetrics fm = text.getFontMetrics();
        float h = fm.descent - fm.ascent + 2 * padding, w = Math.max(h, text.measureText(s) + 2 * padding);
        Gravity.apply(gravity, (int) w, (int) h, getBounds(), (int) offsetX, (int) offsetY, out, target.getLayoutDirection());
        RectF r = new RectF(out);
        canvas.drawRoundRect(r, h / 2, h / 2, background);
        canvas.drawText(s, r.centerX(), r.centerY() - (fm.ascent + fm.descent) / 2, text);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    private Badge changed() {
        invalidateSelf();
        return this;
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }
}

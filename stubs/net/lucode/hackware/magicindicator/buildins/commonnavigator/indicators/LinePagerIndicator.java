// Stand-in for the MagicIndicator library (not served here): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Collections;
import java.util.List;

// Draws a rounded line at the bottom, under the selected title (full title width, or the text
// width in MODE_WRAP_CONTENT), sliding between titles as the pager scrolls.
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<View> titles = Collections.emptyList();
    private int[] colors = {0xFF000000};
    private float roundRadius, lineHeight;
    private int mode, position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * getResources().getDisplayMetrics().density;
    }

    public void setColors(int... colors) {
        if (colors.length > 0) this.colors = colors;
        invalidate();
    }

    public float getRoundRadius() { return roundRadius; }

    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; invalidate(); }

    public float getLineHeight() { return lineHeight; }

    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; invalidate(); }

    public int getMode() { return mode; }

    public void setMode(int mode) { this.mode = mode; invalidate(); }

    @Override
    public void setTitleViews(List<View> titles) {
        this.titles = titles;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty()) return;
        int from = Math.max(0, Math.min(position, titles.size() - 1));
        int to = Math.min(from + 1, titles.size() - 1);
        float[] a = edges(titles.get(from)), b = edges(titles.get(to));
        float left = a[0] + (b[0] - a[0]) * offset, right = a[1] + (b[1] - a[1]) * offset;
        // Uses only the colour for the left title, while the library blends from one title's
        // colour to the next as the pager scrolls.
        paint.setColor(colors[from % colors.length]);
        canvas.drawRoundRect(left, getHeight() - lineHeight, right, getHeight(), roundRadius, roundRadius, paint);
    }

    private float[] edges(View title) {
        float left = title.getLeft(), right = title.getRight();
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView t = (TextView) title;
            float half = t.getPaint().measureText(t.getText().toString()) / 2, center = (left + right) / 2;
            return new float[]{center - half, center + half};
        }
        return new float[]{left, right};
    }
}

// Stand-in for the MagicIndicator library (not served here): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView scroll;
    private final FrameLayout layer;
    private final LinearLayout titleRow;
    private final List<View> titles = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.setFillViewport(true);
        layer = new FrameLayout(context);
        titleRow = new LinearLayout(context);
        titleRow.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (indicator instanceof View) ((View) indicator).invalidate();
        });
        scroll.addView(layer, new FrameLayout.LayoutParams(-2, -1));
        addView(scroll, new LayoutParams(-1, -1));
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        layer.removeAllViews();
        titleRow.removeAllViews();
        titles.clear();
        indicator = null;
        if (adapter == null) return;
        Context context = getContext();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(context, i);
            titleRow.addView(title, new LinearLayout.LayoutParams(-2, -1));
            titles.add(title);
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) layer.addView((View) indicator, new LayoutParams(-1, -1));
        layer.addView(titleRow, new LayoutParams(-2, -1));
        if (indicator != null) indicator.setTitleViews(new ArrayList<>(titles));
        if (count > 0) {
            onPageSelected(Math.min(selected, count - 1));
            onPageScrolled(selected, 0f, 0);
        }
    }

    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < titles.size(); i++) {
            IPagerTitleView title = (IPagerTitleView) titles.get(i);
            if (i == position) title.onSelected(i, titles.size());
            else title.onDeselected(i, titles.size());
        }
        if (position >= 0 && position < titles.size()) {
            final View title = titles.get(position);
            scroll.post(() -> scroll.smoothScrollTo((title.getLeft() + title.getRight() - scroll.getWidth()) / 2, 0));
        }
    }

    /**
     * Only the indicator hears about scrolling, and titles change only on selection, unlike
     * MagicIndicator, which also tells title views how far they are entering or leaving during a
     * scroll.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
}

// Stand-in for the CityPicker library (not served here): only the members this app calls.
package com.lljjcoder.citypickerview.widget;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Picks province, city and district in successive list dialogs from a small built-in list.
public class CityPicker {
    /**
     * Only three provinces with a few cities and districts can be picked from this stub, unlike
     * the library, which ships data for every province, city and district of China.
     */
    private static final String DATA = "黑龙江省:哈尔滨市=道里区,南岗区,五常市;齐齐哈尔市=龙沙区,建华区"
            + "|北京市:北京市=东城区,西城区,朝阳区|广东省:广州市=天河区,越秀区;深圳市=南山区,福田区";
    private static final String[] TITLES = {"省份", "城市", "区县"};
    private final Context context;
    private final String[] defaults;
    private final int levels;
    private OnCityItemClickListener listener;

    private CityPicker(Builder b) {
        context = b.context;
        defaults = new String[]{b.province, b.city, b.district};
        levels = b.onlyProvinceAndCity ? 2 : 3;
    }

    public void show() {
        choose(new String[levels], 0);
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    private void choose(final String[] picked, final int level) {
        final String[] items = options(picked, level);
        new AlertDialog.Builder(context)
                .setTitle(TITLES[level])
                .setSingleChoiceItems(items, Arrays.asList(items).indexOf(defaults[level]), (dialog, which) -> {
                    dialog.dismiss();
                    picked[level] = items[which];
                    if (level + 1 < levels) choose(picked, level + 1);
                    else if (listener != null) listener.onSelected(picked);
                })
                .setOnCancelListener(dialog -> {
                    if (listener != null) listener.onCancel();
                })
                .show();
    }

    private static String[] options(String[] picked, int level) {
        List<String> out = new ArrayList<>();
        for (String province : DATA.split("\\|")) {
            String[] p = province.split(":");
            if (level == 0) out.add(p[0]);
            else if (p[0].equals(picked[0])) {
                for (String city : p[1].split(";")) {
                    String[] c = city.split("=");
                    if (level == 1) out.add(c[0]);
                    else if (c[0].equals(picked[1])) out.addAll(Arrays.asList(c[1].split(",")));
                }
            }
        }
        return out.toArray(new String[0]);
    }

    public abstract static class OnCityItemClickListener {
        public abstract void onSelected(String... citySelected);

        public abstract void onCancel();
    }

    public static class Builder {
        private final Context context;
        private String province, city, district;
        private boolean onlyProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder province(String province) { this.province = province; return this; }

        public Builder city(String city) { this.city = city; return this; }

        public Builder district(String district) { this.district = district; return this; }

        public Builder onlyShowProvinceAndCity(boolean only) { onlyProvinceAndCity = only; return this; }

        // Wheel looks have no counterpart in the list dialogs.
        public Builder textSize(int size) { return this; }

        public Builder provinceCyclic(boolean cyclic) { return this; }

        public Builder cityCyclic(boolean cyclic) { return this; }

        public Builder districtCyclic(boolean cyclic) { return this; }

        public Builder visibleItemsCount(int count) { return this; }

        public Builder itemPadding(int padding) { return this; }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}

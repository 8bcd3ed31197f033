// Stand-in for the AndroidPicker AddressPicker library (not served here): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Picks province, city and county in successive list dialogs from a small built-in list.
public class AddressPicker {
    /**
     * Only these three provinces can be picked, each with a few cities and counties; the library's
     * picker loads the full national list from its bundled data.
     */
    private static final String DATA = "黑龙江省:哈尔滨市=道里区,南岗区,五常市;齐齐哈尔市=龙沙区,建华区"
            + "|北京市:北京市=东城区,西城区,朝阳区|广东省:广州市=天河区,越秀区;深圳市=南山区,福田区";
    private static final String[] TITLES = {"省份", "城市", "区县"};
    private final Activity activity;
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    // Only mode 0 (province, city, county) is used here.
    public void setAddressMode(int mode) {
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    /**
     * Opens one list dialog per level, where the library shows a single dialog of linked wheels.
     */
    public void show() {
        choose(new String[3], 0);
    }

    private void choose(final String[] picked, final int level) {
        final String[] items = options(picked, level);
        new AlertDialog.Builder(activity)
                .setTitle(TITLES[level])
                .setItems(items, (dialog, which) -> {
                    picked[level] = items[which];
                    if (level < 2) choose(picked, level + 1);
                    else if (listener != null)
                        listener.onAddressPicked(new Area(picked[0]), new Area(picked[1]), new Area(picked[2]));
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

    public interface OnAddressPickedListener {
        void onAddressPicked(Area province, Area city, Area county);
    }

    public static class Area {
        private final String name;

        Area(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}

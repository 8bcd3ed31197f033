// Stand-in for the MagicIndicator library (not served here): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

// Implemented by Views; CommonNavigator lays one out behind the titles, in the titles' coordinates.
public interface IPagerIndicator {
    void setTitleViews(List<View> titles);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}

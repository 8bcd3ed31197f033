// Stand-in for the Baidu location SDK (not served here): only the members this app calls.
package com.baidu.location;

import android.content.Context;

// Accepts options and listeners but never gets a fix, so listeners are never called.
public class LocationClient {
    private LocationClientOption locOption;

    public LocationClient(Context context) {
    }

    public LocationClientOption getLocOption() {
        return locOption;
    }

    public void setLocOption(LocationClientOption option) {
        locOption = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
    }

    public void start() {
    }
}

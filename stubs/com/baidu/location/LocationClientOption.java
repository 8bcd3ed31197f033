// Stand-in for the Baidu location SDK (not served here): only the members this app calls.
package com.baidu.location;

// LocationClient never locates, so the options are accepted and not used.
public class LocationClientOption {
    public void setCoorType(String type) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setOnceLocation(boolean once) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setIsNeedAltitude(boolean need) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void setScanSpan(int millis) {
    }
}

// Stand-in for the Baidu location SDK (not served here): only the members this app calls.
package com.baidu.location;

// Never produced here (the stand-in client gets no fix); the getters give empty values.
public class BDLocation {
    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getLocationDescribe() {
        return null;
    }
}

// Stand-in for the LoadSir library (not served here): only the members this app calls.
package com.kingja.loadsir.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    protected abstract int onCreateView();

    // Used by LoadService to build this state's view.
    public final View inflate(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
    }
}

// Stand-in for the LoadSir library (not served here): only the members this app calls.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private final List<Callback> callbacks;

    private LoadSir(List<Callback> callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Takes only a View; LoadSir's register accepts any target object, such as an Activity.
     */
    public LoadService<Object> register(View target) {
        return register(target, null);
    }

    public LoadService<Object> register(View target, Callback.OnReloadListener listener) {
        return new LoadService<>(target, callbacks, listener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public LoadSir build() {
            return new LoadSir(new ArrayList<>(callbacks));
        }
    }
}

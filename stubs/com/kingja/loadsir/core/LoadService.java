// Stand-in for the LoadSir library (not served here): only the members this app calls.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The target is wrapped in a FrameLayout (at its place in the parent) on the first showCallback;
// a callback view then covers it, and showSuccess removes that view again.
public class LoadService<T> {
    private final View target;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener listener;
    private final Map<Class<?>, View> views = new HashMap<>();
    private FrameLayout frame;

    LoadService(View target, List<Callback> callbacks, Callback.OnReloadListener listener) {
        this.target = target;
        this.callbacks = callbacks;
        this.listener = listener;
    }

    public void showSuccess() {
        // Before the first showCallback this does nothing, while LoadSir puts its layout in the
        // target's place as soon as the target is registered.
        if (frame == null) return;
        clear();
        target.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> type) {
        if (!wrap()) return;
        // A type with no added callback changes nothing here; LoadSir throws an
        // IllegalArgumentException for it.
        for (Callback callback : callbacks) {
            if (callback.getClass() != type) continue;
            View view = views.get(type);
            if (view == null) {
                view = callback.inflate(frame);
                view.setOnClickListener(v -> {
                    if (listener != null) listener.onReload(v);
                });
                views.put(type, view);
            }
            clear();
            frame.addView(view, new FrameLayout.LayoutParams(-1, -1));
            target.setVisibility(View.INVISIBLE);
            return;
        }
    }

    private void clear() {
        for (View v : views.values()) {
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    private boolean wrap() {
        if (frame != null && target.getParent() == frame) return true;
        clear();
        if (!(target.getParent() instanceof ViewGroup)) return false;
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        parent.removeViewAt(index);
        frame = new FrameLayout(target.getContext());
        frame.setId(target.getId());
        frame.addView(target, new FrameLayout.LayoutParams(-1, -1));
        parent.addView(frame, index, lp);
        return true;
    }
}

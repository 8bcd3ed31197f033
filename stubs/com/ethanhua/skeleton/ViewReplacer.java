// Stand-in for the Skeleton library (not served here): only the members this app calls.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// Swaps the source view in its parent for an inflated layout (same index and layout params) and back.
public class ViewReplacer {
    private final View source;
    private View current;

    public ViewReplacer(View source) {
        this.source = source;
        this.current = source;
    }

    public void replace(int layoutId) {
        if (current == source && source.getParent() instanceof ViewGroup) {
            swap(LayoutInflater.from(source.getContext()).inflate(layoutId, (ViewGroup) source.getParent(), false));
        }
    }

    public void restore() {
        if (current != source) swap(source);
    }

    public View getCurrentView() {
        return current;
    }

    private void swap(View to) {
        if (!(current.getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) current.getParent();
        int index = parent.indexOfChild(current);
        ViewGroup.LayoutParams lp = current.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(to, index, lp);
        current = to;
    }
}

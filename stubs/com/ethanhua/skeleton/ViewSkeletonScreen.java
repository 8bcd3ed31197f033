// Stand-in for the Skeleton library (not served here): only the members this app calls.
package com.ethanhua.skeleton;

import android.view.View;

// Final, with the field named mViewReplacer: module_shop/utils/AppTool.kt reads it by reflection.
public final class ViewSkeletonScreen implements SkeletonScreen {
    private final ViewReplacer mViewReplacer;

    private ViewSkeletonScreen(View view) {
        mViewReplacer = new ViewReplacer(view);
    }

    @Override
    public void hide() {
        mViewReplacer.restore();
    }

    public static class Builder {
        private final View view;
        private int layoutId;

        Builder(View view) {
            this.view = view;
        }

        // The placeholder is shown without a shimmer animation either way.
        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public Builder load(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(view);
            screen.mViewReplacer.replace(layoutId);
            return screen;
        }
    }
}

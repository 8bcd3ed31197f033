// Stand-in for the Skeleton library (not served here): only the members this app calls.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void hide();
}

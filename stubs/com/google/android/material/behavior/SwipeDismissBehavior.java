// Stand-in for Material's SwipeDismissBehavior: the swipe direction and whether a view may be dismissed.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    public int swipeDirection;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}

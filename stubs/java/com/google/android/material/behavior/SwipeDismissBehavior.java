// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior (library internal here: only compiles).
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public drag.DragHelper a;
}

/*
 * Stand-in for com.github.aakira:expandable-layout's Utils (not served): only the members the app calls.
 */
package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

public class Utils {
    public static final int LINEAR_INTERPOLATOR = 3;

    /** The interpolator of the given kind (the app asks only for the linear one). */
    public static TimeInterpolator createInterpolator(int interpolatorType) {
        return new LinearInterpolator();
    }
}

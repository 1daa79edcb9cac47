/*
 * Reports whether the activity's window has a display cutout.
 */
package com.DRALATIA.Activity;

import android.app.Activity;
import android.view.WindowInsets;

public class NotchUtil {
    /** Whether the screen has a display cutout. */
    public static boolean isNotchScreen(Activity activity) {
        // Root insets are null until the decor view is attached to a window, so an early call
        // gives false.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}

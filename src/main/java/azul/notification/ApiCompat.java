/*
 * Gathers static one-line wrappers around Android platform calls that read SDK extension versions,
 * list historical process exit reasons, set insets on a WindowInsets builder and create a
 * WindowInsetsAnimation. Each wrapped call needs API level 30 or higher, so callers must check the
 * device's level before calling.
 */
package azul.notification;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class ApiCompat {
    public static int getExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static int getExtensionVersion30() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package name, pid 0 and maxNum 0 ask for every recorded exit reason of the
        // caller's own package, across all processes, with no count limit.
        return activityManager.getHistoricalProcessExitReasons(
                null,
                0,
                0
        );
    }

    public static void setInsetsOn(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static WindowInsetsAnimation createWindowInsetsAnimation(int typeMask, Interpolator interpolator, long duration) {
        return new WindowInsetsAnimation(typeMask, interpolator, duration);
    }
}

/*
 * Factory and setter wrappers for notification channels, plus receiver registration, foreground
 * service start and one socket option. The factories return new NotificationChannel objects that
 * are not yet registered with NotificationManager. The setters adjust light, lockscreen, badge and
 * importance. The getters look channels up by the same ID strings the factories use, so the IDs
 * must match between creation and lookup.
 */
package v2ray.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.system.Os;


import java.io.FileDescriptor;

public abstract class NotificationChannelHelper {
    /**
     * IMPORTANCE_HIGH lets this channel's notifications make sound and appear as heads-up.
     */
    public static NotificationChannel createBackgroundServiceChannel() {
        return new NotificationChannel(
            "RAY_NG_M_CH_ID",
            "v2rayNG Background Service",
            NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Uses the same ID, roksa_vpn_info, as createVpnInfoChannel, which differs only in taking its
     * display name from the caller.
     */
    public static NotificationChannel createRoksaVpnInfoChannel() {
        return new NotificationChannel(
            "roksa_vpn_info",
            "Acme Tunnel -info",
            NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Same name and importance as the roksa channel, but under its own azul_vpn_info ID.
     */
    public static NotificationChannel createAzulVpnInfoChannel() {
        return new NotificationChannel(
            "azul_vpn_info",
            "Acme Tunnel -info",
            NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * IMPORTANCE_MIN keeps these notifications silent and out of the status bar.
     */
    public static NotificationChannel createSubscriptionUpdateChannel() {
        return new NotificationChannel(
            "subscription_update_channel",
            "Subscription Update Service",
            NotificationManager.IMPORTANCE_MIN);
    }

    /**
     * The caller sets the importance; getOfflineNotificationChannel reads the channel back by this
     * ID.
     */
    public static NotificationChannel createOfflineNotificationChannel(int importance) {
        return new NotificationChannel(
            "offline_notification_channel",
            "AdMob Offline Notifications",
            importance);
    }

    /**
     * The caller sets the display name; getAvailabilityChannel reads the channel back by this ID.
     */
    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel(
            "com.google.android.gms.availability",
            name,
            NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createVpnInfoChannel(String name) {
        return new NotificationChannel(
            "roksa_vpn_info",
            name,
            NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void noOp() {}

    public static void setChannelLightColor(NotificationChannel channel) {
        channel.setLightColor(Color.DKGRAY);
    }

    public static void setChannelLockscreenPrivate(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }

    public static void hideChannelBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    /**
     * IMPORTANCE_NONE blocks every notification on the channel.
     */
    public static void setChannelImportanceNone(NotificationChannel channel) {
        channel.setImportance(NotificationManager.IMPORTANCE_NONE);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        // Returns null if no channel with this ID has been registered.
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel getOfflineNotificationChannel(NotificationManager manager) {
        return manager.getNotificationChannel("offline_notification_channel");
    }

    /**
     * With a null receiver nothing is registered; the call only returns the current sticky Intent
     * matching the filter, or null if there is none.
     */
    public static Intent registerNonExportedReceiver(Context context, IntentFilter filter) {
        // Null broadcast receiver with RECEIVER_NOT_EXPORTED (API 33+)
        return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerUtilReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Internal utility receiver with RECEIVER_NOT_EXPORTED (API 33+)
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerInternalReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Internal receiver with RECEIVER_NOT_EXPORTED (API 33+)
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Same body as registerUtilReceiver and registerInternalReceiver; in all three the unexported
     * receiver gets broadcasts only from this app or the system.
     */
    public static void registerBroadcastReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void startForegroundServiceCompat(Context context, Intent intentService) {
        // The started service must call startForeground shortly afterwards, or the system stops it
        // with an error.
        context.startForegroundService(intentService);
    }

    public static void setSocketIntOption(FileDescriptor fd, int level, int option) {
        try {
            // Sets the given option to the fixed value 16; any failure, including the checked
            // ErrnoException, is rethrown unchanged.
            Os.setsockoptInt(fd, level, option, 16);
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself, so this throw never runs; it only tells the compiler
            // that the path ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast never fails, and the original exception propagates
        // with its own type and stack trace.
        throw (T) thrown;
    }
}

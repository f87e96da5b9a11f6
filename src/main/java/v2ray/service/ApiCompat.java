/*
 * Static wrappers that each call one Android API directly: crypto patterns, locale lists, stopping
 * the foreground state, quick-settings tile state and the toolbar title margin. No wrapper checks
 * or changes its arguments.
 */
package v2ray.service;

import android.app.Service;
import android.media.MediaCodec;
import android.os.LocaleList;
import android.service.quicksettings.Tile;
import android.widget.Toolbar;

import java.util.Locale;

public abstract class ApiCompat {
    public static void noOp() {}

    public static MediaCodec.CryptoInfo.Pattern emptyCryptoPattern() {
        // A pattern with 0 encrypted and 0 skipped blocks.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern(int encryptBlocks, int skipBlocks) {
        return new MediaCodec.CryptoInfo.Pattern(encryptBlocks, skipBlocks);
    }

    public static Locale getFirstLocale(LocaleList locales) {
        // Index 0 is the locale the user ranks first.
        return locales.get(0);
    }

    public static void ignore() {}

    public static void stopForegroundCompat(Service service) {
        // STOP_FOREGROUND_REMOVE also takes down the foreground notification.
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    public static void setTileActive(Tile tile) {
        tile.setState(Tile.STATE_ACTIVE);
    }

    public static void setTileInactive(Tile tile) {
        tile.setState(Tile.STATE_INACTIVE);
    }

    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }

    public static void clearToolbarTitleMargin(Toolbar toolbar) {
        toolbar.setTitleMarginStart(0);
    }
}

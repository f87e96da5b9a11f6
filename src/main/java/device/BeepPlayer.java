/*
 * Holds a MediaPlayer prepared with a raw beep resource on the music stream, plus the system
 * vibrator, and rebuilds the player after playback errors. initialize creates whichever of the two
 * is missing, close releases the player, and onError calls them in the order close then
 * initialize, so a failed player is replaced by a fresh one. The synchronized methods share the
 * player field under the same lock.
 */
package device;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import gh.c0_2;

import java.io.Closeable;

import roksa.vpn.android.R;

public final class BeepPlayer implements MediaPlayer.OnErrorListener, Closeable {
    public final Context context;
    public MediaPlayer player;
    public Vibrator vibrator;

    public
    BeepPlayer(
            final Context context
    ) {
        player = null;
        this.context = context;
        initialize();
    }

    public final MediaPlayer
    createPlayer(
            final Context context
    ) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor assetFileDescriptor = context.getResources().openRawResourceFd(R.raw.zxl_beep);
            mediaPlayer.setDataSource(
                    assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength()
            );
            assetFileDescriptor.close();
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();
            return mediaPlayer;

        } catch (final Exception any) {
            Log.w(
                    c0_2.C(),
                    Log.getStackTraceString(any)
            );
            mediaPlayer.release();
            return null;
        }
    }

    public final synchronized void
    reset() {
    }

    public final synchronized void
    initialize() {
        // Only missing members are created, so repeated calls keep an existing player.
        if (player == null)
            player = createPlayer(context);
        if (vibrator == null)
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public final synchronized void
    close() {
        try {
            if (player != null) {
                player.release();
                // Nulling the field lets the next initialize build a new player.
                player = null;
            }
        } catch (final Exception any) {
            Log.e(
                    c0_2.C(),
                    Log.getStackTraceString(any)
            );
        }
    }

    @Override
    public final synchronized boolean
    onError(
            MediaPlayer mp,
            int what,
            int extra
    ) {
        close();
        initialize();
        // Returning true tells MediaPlayer the error was handled, so its completion listener is
        // not called for it.
        return true;
    }
}

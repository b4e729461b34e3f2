/*
 * On any error, stops, resets and releases the player and reports the error handled.
 */
package app.core;

import android.media.MediaPlayer;

public final class MediaPlayerErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        mp.stop();
        mp.reset();
        mp.release();
        return true;
    }
}

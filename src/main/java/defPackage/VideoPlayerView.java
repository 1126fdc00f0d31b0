package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** A VideoView that tells its PlaybackCallback when a file can't be opened, is ready, and starts or pauses. */
public class VideoPlayerView extends VideoView {
    private PlaybackCallback callback;
    private boolean ready;

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(player -> {
            // Set before the callback, so onReady and later play-state calls see ready true.
            ready = true;
            if (callback != null) {
                callback.onReady();
            }
        });
        // Handled here, so VideoView shows no dialog of its own.
        setOnErrorListener((player, what, extra) -> {
            if (callback != null) {
                callback.onOpenFailed();
            }
            // Returning true also keeps VideoView from calling a completion listener after the
            // error.
            return true;
        });
    }

    public void setOpenFailErrorCallback(PlaybackCallback callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
        super.start();
        if (callback != null) {
            // May run before preparing ends; isReady tells the callback which.
            callback.onPlayStateChanged(true, ready);
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (callback != null) {
            callback.onPlayStateChanged(false, ready);
        }
    }

    /** Stops playing and frees the player. */
    public void release() {
        stopPlayback();
        // Reset so play-state calls after release report not ready until the next prepare.
        ready = false;
    }

    /** Lets go of the callback and controller, which hold the screen. */
    public void clearContext() {
        callback = null;
        // Without a callback, later errors and state changes are simply not reported.
        setMediaController(null);
    }

    public interface PlaybackCallback {
        void onOpenFailed();

        void onReady();

        void onPlayStateChanged(boolean isPlaying, boolean isReady);
    }
}

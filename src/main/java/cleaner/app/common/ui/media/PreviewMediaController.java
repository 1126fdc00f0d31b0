package cleaner.app.common.ui.media;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;

/**
 * Play controls. In audio mode there is no picture to uncover, so they stay shown; the known length
 * of the file stands in the end-time until the player knows it.
 */
public class PreviewMediaController extends MediaController {
    private boolean audio;
    private String durationText;
    private MediaPlayerControl player;

    public PreviewMediaController(Context context) {
        super(context);
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    /** The length in milliseconds, shown as the end-time. */
    public void setDurationText(int durationMs) {
        // Whole seconds only: 125000 ms gives 125 s, shown as "02:05"; 999 ms gives "00:00".
        this.durationText = DateUtils.formatElapsedTime(durationMs / 1000L);
        // Applied again on anchor and show, because the end-time view may not exist yet when this
        // is set.
        showDuration();
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        super.setMediaPlayer(player);
        // Kept here because showDuration needs the player's duration.
        this.player = player;
    }

    @Override
    public void setAnchorView(View view) {
        super.setAnchorView(view);
        showDuration();
    }

    @Override
    public void show(int timeout) {
        // A timeout of 0 keeps MediaController shown until hide() is called.
        super.show(audio ? 0 : timeout);
        showDuration();
    }

    private void showDuration() {
        // MediaController's end-time view
        TextView endTime = findViewById(getResources().getIdentifier("time", "id", "android"));
        // Only while the player has no positive duration; after that, MediaController's own
        // end-time is left as it is.
        if (endTime != null && durationText != null && (player == null || player.getDuration() <= 0)) {
            endTime.setText(durationText);
        }
    }
}

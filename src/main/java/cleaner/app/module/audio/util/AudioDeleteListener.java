package cleaner.app.module.audio.util;

import java.util.List;

/** Hears how the audio clean's deletion went. */
public interface AudioDeleteListener {
    /** The paths deleted and the bytes they freed. */
    void onDeleted(List<String> paths, long size);

    /** The bytes freed, and whether every item was deleted. */
    void onFinished(long size, boolean ok);
}

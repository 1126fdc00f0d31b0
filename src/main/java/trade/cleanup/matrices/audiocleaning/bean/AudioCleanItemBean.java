package trade.cleanup.matrices.audiocleaning.bean;

import common.data.file.FileItem;

/** One audio file in the audio clean list, and whether it is chosen for deleting. */
public final class AudioCleanItemBean {
    private final FileItem item;
    /**
     * This is the only mutable state; the wrapped item stays fixed for the bean's life.
     */
    private boolean chose;

    public AudioCleanItemBean(FileItem item, boolean chose) {
        this.item = item;
        this.chose = chose;
    }

    public final FileItem getItem() {
        return item;
    }

    public final boolean getChose() {
        return chose;
    }

    public final void setChose(boolean chose) {
        this.chose = chose;
    }
}

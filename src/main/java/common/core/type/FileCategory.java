package common.core.type;

/**
 * The kind of a scanned file, as the media scanner sorts it and the lists pick its icon.
 */
public enum FileCategory {
    /**
     * Ordinals double as display types and are added to group codes, so new values go at the end.
     */
    UN_KNOW,
    IMAGE,
    VIDEO,
    AUDIO,
    APK,
    DOCUMENT,
    LOG,
    TEMP,
    EMPTY_FILE
}

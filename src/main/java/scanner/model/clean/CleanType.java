package scanner.model.clean;

/**
 * The kinds of clean the app runs. CleanSizeCalculator switches on the ordinal, so the order is
 * part of the contract: IMAGE is 3 and APK is 8.
 */
public enum CleanType {
    /**
     * Add new kinds only at the end, because inserting or reordering shifts the ordinals.
     */
    UNKNOW,
    WECHAT,
    QQ,
    IMAGE,
    DOCUMENT,
    AUDIO,
    DEEP_CLEAN,
    BIG_FILE,
    APK,
    DOWNLOAD
}

package filescan.callback;

/**
 * How a scan reads storage: the folder walk (FULL_SCAN), the media index (MEDIA), one media kind
 * only (AUDIO, IMAGE, VIDEO), or a result handed back from the cache (SDCARD_CACHE).
 */
public enum InternalScanType {
    MEDIA,
    /**
     * FileAnalyzer and AnalyseTask both pass this to the scanners, so media index rows also carry
     * FULL_SCAN.
     */
    FULL_SCAN,
    AUDIO,
    IMAGE,
    VIDEO,
    SDCARD_CACHE
}

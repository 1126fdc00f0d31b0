package app.core.scan;

/**
 * The kinds of scan the engine runs; id is the number a scan is known by in messages and results.
 * The other ScanType names in the code (cleancore.model.scan, common.base.model) point here.
 */
public enum ScanType {
    /**
     * Each id is fixed per constant and does not follow ordinal. Store and compare id, not ordinal
     * or name order.
     */
    FAST_SCAN(1),
    DEEP_CLEAN(2),
    WECHAT(3),
    QQ(4),
    WHATSAPP(5),
    RESIDUAL(6),
    FACEBOOK(7),
    LINE(8),
    KAKAO_TALK(9),
    TELEGRAM(10),
    VIBER(11),
    TIKTOK(12),
    YOUTUBE(13),
    BIG_FILE(14),
    DUPLICATE_FILE(15),
    APK(16);

    public final int id;

    ScanType(int id) {
        this.id = id;
    }
}

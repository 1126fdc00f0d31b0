/*
 * Gathers integer image resource ids as constants so callers can pass them to setImageResource.
 * Most are fixed literals. These must keep matching the ids the resource build assigns, because
 * nothing checks them at compile time. The last five instead read R.mipmap entries, so they follow
 * the build automatically. Names ending in Layout are used here as image ids exactly as declared.
 */
package evladex.iueb.iueb.tuebsmii;

/**
 * Image (mipmap) ids the result rows, the clean tree and FileTypeResolver feed to
 * setImageResource.
 */
public final class MipmapIds {

    /**
     * A literal id such as this one stays correct only while the resource table is unchanged. If
     * an image is added or removed, update the value by hand, or the wrong image or a
     * missing-resource error appears at runtime.
     */
    public static final int cleanSelectOff = 2131492892;

    public static final int toolbarLayout = 2131492893;

    public static final int cleanSelectOn = 2131492895;

    public static final int containerLayout = 2131492896;

    public static final int cardLayout = 2131492898;

    public static final int tabLayout = 2131492899;

    public static final int summaryLayout = 2131492900;

    public static final int detailLayout = 2131492901;

    public static final int bindingLayout = 2131492902;

    public static final int titleLayout = 2131492903;

    public static final int textLayout = 2131492904;

    public static final int spinnerLayout = 2131492905;

    public static final int listItemLayout = 2131492906;

    public static final int avatarLayout = 2131492907;

    public static final int labelLayout = 2131492908;

    public static final int fileTypeSlides = 2131492909;

    public static final int fileTypeArchive = 2131492910;

    public static final int badgeLayout = 2131492911;

    public static final int cleanTypeAudio = 2131492912;

    public static final int iconLayout = 2131492913;

    public static final int itemLayout = 2131492915;

    public static final int dividerLayout = 2131492916;

    public static final int fileTypeVideo = 2131492917;

    public static final int emptyLayout = 2131492918;

    public static final int receiverItemLayout = 2131492920;

    public static final int imageLayout = 2131492921;

    public static final int gridLayout = 2131492922;

    public static final int fileTypeUnknown = 2131492923;

    public static final int actionLayout = 2131492924;

    public static final int fileTypeSheet = 2131492925;

    public static final int headerLayout = 2131492926;

    public static final int launcherLayout = 2131492927;

    public static final int versionRowLayout = 2131492928;

    public static final int privacyRowLayout = 2131492933;

    public static final int baseActivityLayout = 2131492934;

    public static final int cleanTypeDocument = 2131492935;

    public static final int sheetLayout = 2131492936;

    // the type icon of an APK row (ModuleItemAdapter)
    public static final int cleanTypeDefault = com.velvoro.wxqlzjhorcts.R.mipmap.clean_type_default;

    // the file-type icons FileTypeResolver also hands out (other, log, APK, photo)
    public static final int fileTypeOther = com.velvoro.wxqlzjhorcts.R.mipmap.file_type_other;

    /**
     * Like its R-backed neighbours, this one is resolved when the app is built, so renaming or
     * removing the mipmap makes compilation fail instead of showing a wrong image.
     */
    public static final int fileTypeLog = com.velvoro.wxqlzjhorcts.R.mipmap.file_type_log;

    public static final int fileTypeApk = com.velvoro.wxqlzjhorcts.R.mipmap.file_type_apk;

    public static final int fileTypePhoto = com.velvoro.wxqlzjhorcts.R.mipmap.file_type_photo;
}

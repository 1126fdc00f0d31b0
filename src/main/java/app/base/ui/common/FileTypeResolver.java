package app.base.ui.common;

import java.util.Locale;

import support.kotlin.StringsKtDefaults;
import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;

import common.core.type.FileCategory;
import evladex.iueb.iueb.tuebsmii.LayoutIds;

public final class FileTypeResolver {

    public static final FileTypeResolver INSTANCE = new FileTypeResolver();

    /**
     * 通过文件名判断图标资源
     */
    public final int resolveIconForName(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, TextCodec.decode(""));
        fileName = fileName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(fileName, TextCodec.decode(""));
        if (StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)) {
            return LayoutIds.settingsFragmentLayout;
        }
        if (StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)) {
            return LayoutIds.footerLayout;
        }
        if (StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)) {
            return LayoutIds.checkboxLayout;
        }
        if (StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)) {
            return LayoutIds.otherLayout;
        }
        if (StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)) {
            return LayoutIds.logLayout;
        }
        if (StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)) {
            return LayoutIds.switchLayout;
        }
        if (StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)) {
            return LayoutIds.apkLayout;
        }
        if (StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)) {
            return LayoutIds.progressLayout;
        }
        if (StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)) {
            return LayoutIds.photoLayout;
        }
        if (StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)) {
            return LayoutIds.dialogLayout;
        }
        return LayoutIds.sectionLayout;
    }

    /**
     * 通过文件Category判断图标资源
     */
    public final int resolveIconForCategory(FileCategory fileCategory) {
        Intrinsics.checkNotNullParameter(fileCategory, TextCodec.decode(""));
        switch (fileCategory) {
            case UN_KNOW:
                return LayoutIds.sectionLayout;
            case IMAGE:
                return LayoutIds.photoLayout;
            case VIDEO:
                return LayoutIds.dialogLayout;
            case AUDIO:
                return LayoutIds.progressLayout;
            case APK:
                return LayoutIds.apkLayout;
            case DOCUMENT:
                return LayoutIds.settingsFragmentLayout;
            case LOG:
                return LayoutIds.logLayout;
            case TEMP:
                return LayoutIds.sectionLayout;
            case EMPTY_FILE:
                return LayoutIds.sectionLayout;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final boolean isImageCode(int nodeCode) {
        return nodeCode == 0x8a || nodeCode == 0x8c;
    }

    public final boolean isAudioCode(int nodeCode) {
        return nodeCode == 0x83 || nodeCode == 0x89 || nodeCode == 0x91;
    }
}

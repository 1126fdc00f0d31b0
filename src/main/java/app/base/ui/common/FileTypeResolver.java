/*
 * Maps a file to an icon resource id from MipmapIds, either by testing the lowercased file name
 * against groups of substrings in a fixed order or by switching on its FileCategory. The shared
 * INSTANCE holds no state, so the lookups can be called in any order. Two further predicates sort
 * small integer codes into an image group and an audio group.
 */
package app.base.ui.common;

import java.util.Locale;

import support.kotlin.StringsKtDefaults;
import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;

import common.core.type.FileCategory;
import evladex.iueb.iueb.tuebsmii.MipmapIds;

public final class FileTypeResolver {

    /**
     * Single shared instance; the class has no fields, so sharing it carries nothing between
     * calls.
     */
    public static final FileTypeResolver INSTANCE = new FileTypeResolver();

    /**
     * 通过文件名判断图标资源
     */
    public final int resolveIconForName(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, TextCodec.decode(""));
        fileName = fileName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(fileName, TextCodec.decode(""));
        // Groups are tested top to bottom and the first hit returns, so order sets priority: a
        // name holding markers of two groups gets the earlier group's icon. Each test looks for
        // the marker anywhere in the name, not only at its end.
        if (StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)) {
            return MipmapIds.cleanTypeDocument;
        }
        if (StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)) {
            return MipmapIds.fileTypeSheet;
        }
        if (StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)) {
            return MipmapIds.fileTypeSlides;
        }
        if (StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)) {
            return MipmapIds.fileTypeOther;
        }
        if (StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)) {
            return MipmapIds.fileTypeLog;
        }
        if (StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)) {
            return MipmapIds.fileTypeArchive;
        }
        if (StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)) {
            return MipmapIds.fileTypeApk;
        }
        // A group matches when any one of its markers occurs, so adding a marker widens that group
        // without affecting earlier groups, but it can take names away from later ones.
        if (StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)) {
            return MipmapIds.cleanTypeAudio;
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
            return MipmapIds.fileTypePhoto;
        }
        if (StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)
                || StringsKtDefaults.contains(fileName, TextCodec.decode(""), false, 2, null)) {
            return MipmapIds.fileTypeVideo;
        }
        // Reached only when every group test above failed.
        return MipmapIds.fileTypeUnknown;
    }

    /**
     * 通过文件Category判断图标资源
     */
    public final int resolveIconForCategory(FileCategory fileCategory) {
        // Null is rejected here, before the switch dereferences the enum.
        Intrinsics.checkNotNullParameter(fileCategory, TextCodec.decode(""));
        switch (fileCategory) {
            // UN_KNOW, TEMP and EMPTY_FILE share the unknown icon; any constant without a case
            // falls to default and throws, so each new FileCategory constant needs its own case.
            case UN_KNOW:
                return MipmapIds.fileTypeUnknown;
            case IMAGE:
                return MipmapIds.fileTypePhoto;
            case VIDEO:
                return MipmapIds.fileTypeVideo;
            case AUDIO:
                return MipmapIds.cleanTypeAudio;
            case APK:
                return MipmapIds.fileTypeApk;
            case DOCUMENT:
                return MipmapIds.cleanTypeDocument;
            case LOG:
                return MipmapIds.fileTypeLog;
            case TEMP:
                return MipmapIds.fileTypeUnknown;
            case EMPTY_FILE:
                return MipmapIds.fileTypeUnknown;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * True only for 0x8a (138) and 0x8c (140); any other code, including zero or a negative value,
     * gives false.
     */
    public final boolean isImageCode(int nodeCode) {
        return nodeCode == 0x8a || nodeCode == 0x8c;
    }

    /**
     * True only for 0x83, 0x89 and 0x91; none of these is an image code, so no code counts as
     * both.
     */
    public final boolean isAudioCode(int nodeCode) {
        return nodeCode == 0x83 || nodeCode == 0x89 || nodeCode == 0x91;
    }
}

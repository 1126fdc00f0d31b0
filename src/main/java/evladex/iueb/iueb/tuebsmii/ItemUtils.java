/*
 * Holds two static helpers. One turns numeric error codes into decoded message text. The other
 * folds a list of content items into one audio group, one image group and one group for everything
 * else, using FileTypeResolver to classify each item's typeCode. Merging reuses and mutates the
 * caller's items instead of building new ones.
 */
package evladex.iueb.iueb.tuebsmii;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;

import common.data.file.FileItem;
import app.base.ui.common.FileTypeResolver;
import cleaner.scan.model.ContentItem;

/**
 * Error code messages and merging of content items into groups.
 */
public final class ItemUtils {
    /**
     * Known codes lie between 1000 and 1038, and 34 of them are listed; 1005, 1011, 1014, 1018 and
     * 1019 are among the unlisted ones. A null or unlisted code returns String.valueOf(msg), which
     * gives the text "null" when msg is null, so 1005 with "timeout" returns "timeout".
     */
    public static final String errorMessage(Integer errorCode, String msg) {
        String message = "";
        if (errorCode != null && errorCode == 1000) message = "";
        else if (errorCode != null && errorCode == 1001) message = "";
        else if (errorCode != null && errorCode == 1002) message = "";
        else if (errorCode != null && errorCode == 1003) message = "";
        else if (errorCode != null && errorCode == 1023) message = "";
        else if (errorCode != null && errorCode == 1004) message = "";
        else if (errorCode != null && errorCode == 1027) message = "";
        else if (errorCode != null && errorCode == 1006) message = "";
        else if (errorCode != null && errorCode == 1007) message = "";
        else if (errorCode != null && errorCode == 1035) message = "";
        else if (errorCode != null && errorCode == 1037) message = "";
        else if (errorCode != null && errorCode == 1036) message = "";
        else if (errorCode != null && errorCode == 1008) message = "";
        else if (errorCode != null && errorCode == 1009) message = "";
        else if (errorCode != null && errorCode == 1010) message = "";
        else if (errorCode != null && errorCode == 1015) message = "";
        else if (errorCode != null && errorCode == 1012) message = "";
        else if (errorCode != null && errorCode == 1013) message = "";
        else if (errorCode != null && errorCode == 1030) message = "";
        else if (errorCode != null && errorCode == 1031) message = "";
        else if (errorCode != null && errorCode == 1032) message = "";
        else if (errorCode != null && errorCode == 1033) message = "";
        else if (errorCode != null && errorCode == 1034) message = "";
        else if (errorCode != null && errorCode == 1038) message = "";
        else if (errorCode != null && errorCode == 1016) message = "";
        else if (errorCode != null && errorCode == 1017) message = "";
        else if (errorCode != null && errorCode == 1020) message = "";
        else if (errorCode != null && errorCode == 1021) message = "";
        else if (errorCode != null && errorCode == 1022) message = "";
        else if (errorCode != null && errorCode == 1024) message = "";
        else if (errorCode != null && errorCode == 1025) message = "";
        else if (errorCode != null && errorCode == 1026) message = "";
        else if (errorCode != null && errorCode == 1028) message = "";
        else if (errorCode != null && errorCode == 1029) message = "";
        else return String.valueOf(msg);
        // For a listed code the msg argument is ignored and only the decoded text for that code is
        // returned.
        return TextCodec.decode(message);
    }

    // Merges the items into at most three groups; the first item of each group
    // gets a new title and collects the children and totals of the others.
    public static final ArrayList<ContentItem> mergeItems(ArrayList<ContentItem> items) {
        Intrinsics.checkNotNullParameter(items, TextCodec.decode(""));
        // Only group leaders are added to this list, so absorbed items never appear in the result,
        // and empty input gives an empty list.
        ArrayList<ContentItem> in = new ArrayList<>();

        // Each group variable is null until the first item of its kind arrives; that item is
        // retitled and becomes the group, so the caller's objects are changed in place.
        ContentItem otherGroup = null;
        ContentItem audioGroup = null;
        ContentItem imageGroup = null;
        for (ContentItem item : items) {
            // Audio is tested before image, so a typeCode that both resolvers accept lands in the
            // audio group.
            if (FileTypeResolver.INSTANCE.isAudioCode(item.typeCode)) {
                if (audioGroup == null) {
                    item.title = TextCodec.decode("");
                    audioGroup = item;
                } else {
                    // Children are copied only when both lists are non-null; if the leader's
                    // children are null, a later item's children are dropped but its size is still
                    // added.
                    ArrayList<FileItem> list = item.children;
                    if (list != null) {
                        ArrayList<FileItem> dest = audioGroup.children;
                        if (dest != null) dest.addAll(list);
                    }
                    // Sizes accumulate on the leader, for example audio items of 10, 20 and 5 give
                    // one audio group with totalSize 35.
                    audioGroup.totalSize += item.totalSize;
                }
                continue;
            }
            if (FileTypeResolver.INSTANCE.isImageCode(item.typeCode)) {
                if (imageGroup == null) {
                    item.title = TextCodec.decode("");
                    imageGroup = item;
                } else {
                    ArrayList<FileItem> list = item.children;
                    if (list != null) {
                        ArrayList<FileItem> dest = imageGroup.children;
                        if (dest != null) dest.addAll(list);
                    }
                    imageGroup.totalSize += item.totalSize;
                }
                continue;
            }
            if (otherGroup == null) {
                item.title = TextCodec.decode("");
                otherGroup = item;
            } else {
                ArrayList<FileItem> list = item.children;
                if (list != null) {
                    ArrayList<FileItem> dest = otherGroup.children;
                    if (dest != null) dest.addAll(list);
                }
                otherGroup.totalSize += item.totalSize;
            }
        }
        // Output order is fixed as other, audio, image, whatever the input order, so an image-only
        // input gives a single-element list.
        if (otherGroup != null) in.add(otherGroup);
        if (audioGroup != null) in.add(audioGroup);
        if (imageGroup != null) in.add(imageGroup);
        return in;
    }
}

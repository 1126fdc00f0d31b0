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
    public static final String errorMessage(Integer errorCode, String msg) {
        String e = "";
        if (errorCode != null && errorCode == 1000) e = "";
        else if (errorCode != null && errorCode == 1001) e = "";
        else if (errorCode != null && errorCode == 1002) e = "";
        else if (errorCode != null && errorCode == 1003) e = "";
        else if (errorCode != null && errorCode == 1023) e = "";
        else if (errorCode != null && errorCode == 1004) e = "";
        else if (errorCode != null && errorCode == 1027) e = "";
        else if (errorCode != null && errorCode == 1006) e = "";
        else if (errorCode != null && errorCode == 1007) e = "";
        else if (errorCode != null && errorCode == 1035) e = "";
        else if (errorCode != null && errorCode == 1037) e = "";
        else if (errorCode != null && errorCode == 1036) e = "";
        else if (errorCode != null && errorCode == 1008) e = "";
        else if (errorCode != null && errorCode == 1009) e = "";
        else if (errorCode != null && errorCode == 1010) e = "";
        else if (errorCode != null && errorCode == 1015) e = "";
        else if (errorCode != null && errorCode == 1012) e = "";
        else if (errorCode != null && errorCode == 1013) e = "";
        else if (errorCode != null && errorCode == 1030) e = "";
        else if (errorCode != null && errorCode == 1031) e = "";
        else if (errorCode != null && errorCode == 1032) e = "";
        else if (errorCode != null && errorCode == 1033) e = "";
        else if (errorCode != null && errorCode == 1034) e = "";
        else if (errorCode != null && errorCode == 1038) e = "";
        else if (errorCode != null && errorCode == 1016) e = "";
        else if (errorCode != null && errorCode == 1017) e = "";
        else if (errorCode != null && errorCode == 1020) e = "";
        else if (errorCode != null && errorCode == 1021) e = "";
        else if (errorCode != null && errorCode == 1022) e = "";
        else if (errorCode != null && errorCode == 1024) e = "";
        else if (errorCode != null && errorCode == 1025) e = "";
        else if (errorCode != null && errorCode == 1026) e = "";
        else if (errorCode != null && errorCode == 1028) e = "";
        else if (errorCode != null && errorCode == 1029) e = "";
        else return String.valueOf(msg);
        return TextCodec.decode(e);
    }

    // Merges the items into at most three groups; the first item of each group
    // gets a new title and collects the children and totals of the others.
    public static final ArrayList<ContentItem> mergeItems(ArrayList<ContentItem> items) {
        Intrinsics.checkNotNullParameter(items, TextCodec.decode(""));
        ArrayList<ContentItem> in = new ArrayList<>();

        ContentItem general = null;
        ContentItem melody = null;
        ContentItem putong = null;
        for (ContentItem item : items) {
            if (FileTypeResolver.INSTANCE.isAudioCode(item.typeCode)) {
                if (melody == null) {
                    item.title = TextCodec.decode("");
                    melody = item;
                } else {
                    ArrayList<FileItem> list = item.children;
                    if (list != null) {
                        ArrayList<FileItem> dest = melody.children;
                        if (dest != null) dest.addAll(list);
                    }
                    melody.totalSize += item.totalSize;
                }
                continue;
            }
            if (FileTypeResolver.INSTANCE.isImageCode(item.typeCode)) {
                if (putong == null) {
                    item.title = TextCodec.decode("");
                    putong = item;
                } else {
                    ArrayList<FileItem> list = item.children;
                    if (list != null) {
                        ArrayList<FileItem> dest = putong.children;
                        if (dest != null) dest.addAll(list);
                    }
                    putong.totalSize += item.totalSize;
                }
                continue;
            }
            if (general == null) {
                item.title = TextCodec.decode("");
                general = item;
            } else {
                ArrayList<FileItem> list = item.children;
                if (list != null) {
                    ArrayList<FileItem> dest = general.children;
                    if (dest != null) dest.addAll(list);
                }
                general.totalSize += item.totalSize;
            }
        }
        if (general != null) in.add(general);
        if (melody != null) in.add(melody);
        if (putong != null) in.add(putong);
        return in;
    }
}

/*
 * A stateless singleton converts between FileItem lists and AudioCleanItemBean wrappers in both
 * directions, sums item sizes, and builds a size-and-count summary string. The view model uses the
 * two conversions to fill its list and to prepare deletions.
 */
package cleaner.app.module.audio.util;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;
import app.text.SizeFormatter;
import app.core.base.module.DrawableIds;

import common.data.file.FileItem;

import trade.cleanup.matrices.audiocleaning.bean.AudioCleanItemBean;

public final class AudioCleanHelper {

    public static final AudioCleanHelper INSTANCE = new AudioCleanHelper();

    public final int iconFor(String extension) {
        // 所有分支都返回同一个资源
        if (!Intrinsics.areEqual(extension, TextCodec.decode(""))) {
            Intrinsics.areEqual(extension, TextCodec.decode(""));
        }
        return DrawableIds.rowFileIcon;

    }

    /**
     * The summary joins the SizeFormatter output for totalSize and the number of items, with fixed
     * decoded text between and after them.
     */
    public final String describe(ArrayList<AudioCleanItemBean> items) {
        return SizeFormatter.format(totalSize(items))
                + TextCodec.decode("")
                + items.size()
                + TextCodec.decode("");
    }

    /**
     * Each bean copies the item's current selected flag. Order is preserved, and an empty input
     * gives an empty list.
     */
    public final ArrayList<AudioCleanItemBean> toBeans(ArrayList<FileItem> items) {
        ArrayList result = new ArrayList();

        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            FileItem item = (FileItem) iterator.next();
            result.add(new AudioCleanItemBean(item, item.isSelected()));
        }

        return result;
    }

    public final ArrayList<FileItem> toItems(ArrayList<AudioCleanItemBean> items) {
        ArrayList result = new ArrayList();

        FileItem item;
        // The update clause runs after the body, so each bean's item is appended in the original
        // order.
        for (Iterator iterator = items.iterator(); iterator.hasNext(); result.add(item)) {
            AudioCleanItemBean e = (AudioCleanItemBean) iterator.next();
            item = e.getItem();
        }
        return result;
    }

    /**
     * Sizes are summed as a long; for example, items of 3 and 5 bytes give 8. Any null bean or
     * item in the list throws.
     */
    public final long totalSize(ArrayList<AudioCleanItemBean> items) {
        long size = 0;
        for (AudioCleanItemBean item : items) {
            size = (item.getItem().getSize()) + size;

        }
        return size;
    }

}

/*
 * Computes the byte size a scan result stands for under a given clean type. Three types, picked by
 * enum ordinal, get their own summing rule over the result's ContentItem data, and a null data
 * list gives 0 for them. Every other type uses the source's precomputed total.
 */
package com.lorvono.app.feature.clean;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;

public final class CleanSizeCalculator {

    public static final long computeSize(scanner.model.result.source.ScanResult source, scanner.model.clean.CleanType cleanType) {
        Intrinsics.checkNotNull(source, TextCodec.decode(""));
        Intrinsics.checkNotNull(cleanType, TextCodec.decode(""));

        // Branches on the raw ordinal of the clean type
        switch (cleanType.ordinal()) {
            // The cases match ordinals rather than named constants, so reordering the CleanType
            // constants changes which type reaches each case.
            case 3: {
                Iterable data = source.getSource().getData();
                if (data == null) {
                    return 0L;
                }

                ArrayList list = new ArrayList();
                for (Object obj : data) {
                    cleaner.scan.model.ContentItem group = (cleaner.scan.model.ContentItem)obj;
                    // Groups whose subtitle equals either of two fixed strings are left out; the
                    // remaining groups are copied to a list and summed by their totalSize.
                    if (!Intrinsics.areEqual(group.getSubtitle(), TextCodec.decode("")) &&
                            !Intrinsics.areEqual(group.getSubtitle(), TextCodec.decode(""))) {
                        list.add(obj);
                    }
                }

                long total = 0L;
                for (Object element : list) {
                    cleaner.scan.model.ContentItem group = (cleaner.scan.model.ContentItem) element;
                    total += group.getTotalSize();
                }
                return total;
            }

            case 8: {
                Iterable data = source.getSource().getData();
                if (data == null) {
                    return 0L;
                }

                // Only the first group whose type code equals CleanScanner.APK_GROUP counts, and
                // later matches are ignored; with no match the result is 0.
                Object found = null;
                for (Object element : data) {
                    cleaner.scan.model.ContentItem group = (cleaner.scan.model.ContentItem)element;
                    if (group.getTypeCode() == CleanScanner.APK_GROUP) {
                        found = element;
                        break;
                    }
                }

                cleaner.scan.model.ContentItem apkGroup = (cleaner.scan.model.ContentItem)found;
                return (apkGroup == null) ? 0L : apkGroup.getTotalSize();
            }

            case 13: {
                Iterable data = source.getSource().getData();
                if (data == null) {
                    return 0L;
                }

                // Sums the sizes of each item's children rather than the items' own totals, and an
                // item with null children adds 0. Example: one item with children of 10 and 20 and
                // another with a child of 5 give 35.
                long total = 0L;
                for (Object element : data) {
                    cleaner.scan.model.ContentItem item = (cleaner.scan.model.ContentItem)element;
                    Iterable children = item.getChildren();
                    long sub = 0L;
                    if (children != null) {
                        for (Object child : children) {
                            // Each child is cast to FileItem, so a child of any other type throws
                            // ClassCastException.
                            sub += ((common.data.file.FileItem) child).getSize();
                        }
                    }
                    total += sub;
                }
                return total;
            }

            default:
                // Any other type returns the source's own total without looking at its data.
                return source.getSource().getTotalSize();
        }
    }
}

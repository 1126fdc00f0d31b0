/*
 * Checks how CleanSizeCalculator.computeSize picks out the part of a ScanResult that belongs to
 * each CleanType. For some types it adds up the sizes of groups chosen by type code and subtitle,
 * and for one it takes the whole source's total. result wraps groups in a ContentSource whose
 * total is fixed at 1000, so it is easy to tell when that total is used instead of a sum.
 */
package com.lorvono.app.feature.clean;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cleaner.scan.model.ContentItem;
import cleaner.scan.model.source.ContentSource;
import scanner.model.clean.CleanType;
import scanner.model.result.source.ScanResult;

@RunWith(RobolectricTestRunner.class)
public class CleanSizeCalculatorTest {

    /**
     * Builds a bare group with only a type code, a subtitle and a size, which are the fields the
     * calculator is tested on.
     */
    private static ContentItem group(int typeCode, String subtitle, long size) {
        ContentItem item = new ContentItem();
        item.typeCode = typeCode;
        item.subtitle = subtitle;
        item.totalSize = size;
        return item;
    }

    /**
     * The source's 1000 never matches any sum of the groups given, so a result of 1000 can only
     * come from getTotalSize.
     */
    private static ScanResult result(ContentItem... items) {
        ArrayList<ContentItem> data = new ArrayList<>();
        for (ContentItem item : items) {
            data.add(item);
        }
        return new ScanResult(new ContentSource() {
            @Override
            public long getTotalSize() {
                return 1000L;
            }

            @Override
            public ArrayList<ContentItem> getData() {
                return data;
            }
        });
    }

    @Test
    public void eachCleanTypeCountsItsOwnShareOfTheResult() {
        // The sizes 40, 25 and 5 were picked so that each possible sum differs from the others.
        ScanResult result = result(group(1035, null, 40L), group(1036, "", 25L), group(2, null, 5L));

        // Only the group with code 1036 has size 25, so APK counts that group alone.
        assertEquals(25L, CleanSizeCalculator.computeSize(result, CleanType.APK));
        // hidden subtitles are empty, so the "" group is left out
        assertEquals(45L, CleanSizeCalculator.computeSize(result, CleanType.IMAGE));
        // DOCUMENT returns the source's total, not a sum of any groups.
        assertEquals(1000L, CleanSizeCalculator.computeSize(result, CleanType.DOCUMENT));
    }
}

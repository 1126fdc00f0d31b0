/*
 * Null-tolerant emptiness checks: a null collection counts as empty, so isNotEmpty(null) is false.
 */
package base.util.common.helpers;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}

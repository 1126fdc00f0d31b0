package runtime.collections.util;

import java.util.List;

import kotlin.jvm.internal.TypeIntrinsics;

/** The code's name for Kotlin's TypeIntrinsics: a List handed on where a MutableList is wanted (the same list). */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> toMutableList(List<T> list) {
        return TypeIntrinsics.asMutableList(list);
    }
}

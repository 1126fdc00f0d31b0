package lang.jvm.internal;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** The code's name for Kotlin's CollectionsKt conversions. */
public final class CollectionConversions {
    private CollectionConversions() {
    }

    public static <T> List<T> toMutableList(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }
}

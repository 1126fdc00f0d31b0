package cleancore.model.item;

/**
 * Scan items and their types: each item id is a type of its own, so a type is complete once its
 * one item is in.
 */
public final class ScanItemMapping {
    private ScanItemMapping() {
    }

    public static int typeOf(int itemId) {
        // Item id and type are the same number, so itemsOf(typeOf(id)) is always {id}.
        return itemId;
    }

    /** The item ids of a type. */
    public static int[] itemsOf(int itemType) {
        // A fresh array each call, so a caller may change it without affecting others.
        return new int[]{itemType};
    }
}

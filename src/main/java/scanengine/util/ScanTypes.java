package scanengine.util;

import app.core.scan.ScanType;

public final class ScanTypes {
    private ScanTypes() {
    }

    /** The scan type with this id, null for none. */
    public static ScanType fromId(int id) {
        // Linear walk over every type; the first one whose id matches wins, and an unknown id
        // gives null.
        for (ScanType type : ScanType.values()) {
            if (type.id == id) {
                return type;
            }
        }
        return null;
    }
}

package support.runtime.checks;

import java.util.Objects;

public final class Preconditions {
    private Preconditions() {
    }

    /** The value, or a NullPointerException naming it when it is null. */
    public static <T> T checkNotNull(T value, String name) {
        return Objects.requireNonNull(value, name);
    }
}

package lang.jvm.internal;

/** The code's name for Kotlin's DefaultConstructorMarker: the type of a default-arguments constructor's last parameter. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}

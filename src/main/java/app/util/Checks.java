package app.util;

/** Told whether a duplicate index scan succeeded. */
public interface Checks {
    void onResult(boolean success);
}

package app.core.core.common;

import java.util.ArrayList;

import scanner.engine.model.ScanResult;

/** Hands a finished scan's results to the result screen, then tells the caller (onExport). */
public abstract class ExportTask {
    /** The results last exported; the result screen shows them. */
    public static final ArrayList<ScanResult> exported = new ArrayList<>();

    private final ArrayList<ScanResult> results;

    public ExportTask(ArrayList<ScanResult> results) {
        this.results = results;
    }

    public abstract void onExport();

    public final void start() {
        // Locked on the list itself, so readers that also lock on it see the old results or the
        // new ones, never a mix.
        synchronized (exported) {
            exported.clear();
            exported.addAll(results);
        }
        // Runs after the copy, on the caller's thread, so onExport finds exported filled.
        onExport();
    }
}

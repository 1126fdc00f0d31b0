package scanengine.selection;

import cleaner.scan.model.SelectionState;
import scanner.model.ScanResultBundle;

/** Turns a scan item's result into the state its list shows (null: nothing to show). */
public interface SelectionBuilder {
    /**
     * Null means there is nothing to show. The builders in SelectionBuilders always return a
     * state.
     */
    SelectionState build(ScanResultBundle bundle);
}

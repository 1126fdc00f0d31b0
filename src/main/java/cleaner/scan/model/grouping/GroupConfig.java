/*
 * Settings read by DisplayTypeGrouper: first-level display types in output order, a map from child
 * display type to parent display type, a flat switch that skips grouping, and keepEmpty, which is
 * on by default.
 */
package cleaner.scan.model.grouping;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GroupConfig {
	public ArrayList<Integer> firstLevelTypes = new ArrayList();
	public TreeMap<Integer, Integer> displayTypeMap = new TreeMap();
	public boolean flat;
	public boolean keepEmpty = true;

	public final boolean isFlat() {
		return this.flat;
	}

	public final void setFlat(boolean flat) {
		this.flat = flat;
	}

	public final ArrayList<Integer> getFirstLevelTypes() {
		return this.firstLevelTypes;
	}

	public final TreeMap<Integer, Integer> getDisplayTypeMap() {
		return this.displayTypeMap;
	}

	public final boolean isKeepEmpty() {
		return this.keepEmpty;
	}

}

/*
 * Serializable holder of one selection: a type code (1000 by default), selected and total byte
 * counts, the item list and a set of selected ids. The getters return the live list and set, so
 * callers change them in place. The list can be replaced through setItems, but the id set has no
 * setter.
 */
package cleaner.scan.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

import common.data.file.FileItem;

public final class SelectionState implements Serializable {
	public int typeCode = 1000;
	public long selectedSize;
	public long totalSize;
	public ArrayList<FileItem> items = new ArrayList();
	public HashSet<String> selectedIds = new HashSet();

	public final ArrayList<FileItem> getItems() {
		return this.items;
	}

	public final void setItems(ArrayList<FileItem> items) {
		this.items = items;
	}

	public final int getTypeCode() {
		return this.typeCode;
	}

	public final void setTypeCode(int typeCode) {
		this.typeCode = typeCode;
	}

	public final long getSelectedSize() {
		return this.selectedSize;
	}

	public final void setSelectedSize(long selectedSize) {
		this.selectedSize = selectedSize;
	}

	public final long getTotalSize() {
		return this.totalSize;
	}

	public final void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

	public final HashSet<String> getSelectedIds() {
		return this.selectedIds;
	}
}

package cleaner.scan.model;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import common.data.file.FileItem;

/**
 * A group of scan results; children is null until set, and title starts empty rather than null.
 */
public class ContentItem {
	public int displayType = 1000;
	public String title = "";
	public String subtitle;
	public int typeCode = 2;
	public String description;
	public long selectedSize;
	public long lastUpdated;
	public ArrayList<FileItem> children;
	public long totalSize;
	public Drawable icon;
	/** The chat a WeChat group belongs to. */
	public String talker;

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Does nothing; callers may rely on it having no effect.
	 */
	public final void prefetch(int loadCount) {

	}

	// True when there are children and either some bytes are selected or at least one child has a selection.
	public final boolean hasSelection() {
		ArrayList<FileItem> children = this.children;
		if (children != null && !children.isEmpty()) {
			if (this.selectedSize > 0L) {
				return true;
			}
			for (FileItem child : children) {
				if (child.hasSelection()) {
					return true;
				}
			}
		}
		return false;
	}

	// True when the selected size matches the total size, or every child is fully selected.
	public final boolean isAllSelected() {
		if (!this.hasSelection()) {
			return false;
		}
		// A zero selected size never counts as all selected here, even when totalSize is also zero.
		if (this.selectedSize > 0L && this.selectedSize == this.totalSize) {
			return true;
		}
		for (FileItem child : this.children) {
			if (!child.isAllSelected()) {
				return false;
			}
		}
		return true;
	}

	public final int getDisplayType() {
		return this.displayType;
	}

	public final void setDisplayType(int displayType) {
		this.displayType = displayType;
	}

	public final String getSubtitle() {
		return this.subtitle;
	}

	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public final int getTypeCode() {
		return this.typeCode;
	}

	public final void setTypeCode(int typeCode) {
		this.typeCode = typeCode;
	}

	public final String getDescription() {
		return this.description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final long getSelectedSize() {
		return this.selectedSize;
	}

	public final void setSelectedSize(long selectedSize) {
		this.selectedSize = selectedSize;
	}

	public final long getLastUpdated() {
		return this.lastUpdated;
	}

	public final void setLastUpdated(long lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	public final ArrayList<FileItem> getChildren() {
		return this.children;
	}

	public final void setChildren(ArrayList<FileItem> children) {
		this.children = children;
	}

	public final long getTotalSize() {
		return this.totalSize;
	}

	public final void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

	public final Drawable getIcon() {
		return this.icon;
	}

	public final void setIcon(Drawable icon) {
		this.icon = icon;
	}
}

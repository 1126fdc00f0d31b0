package common.data.file;

import java.io.Serializable;
import java.util.ArrayList;

import common.core.type.FileCategory;

/**
 * One scanned entry: a file, or a node that groups files under one type code (its children).
 * ContentItem.children holds these; the selection lists and the cleaners take them too.
 */
public class FileItem implements Serializable {
	public String name;
	public String path;
	/** Bytes; for a node, the size of its children. */
	public long size;
	/** Last-modified time in milliseconds. */
	public long date;
	/**
	 * Used only when the entry has no children.
	 */
	public boolean selected;
	/** Type code of the entry (the code a chat or message group is opened with). */
	public int msgType;
	public int displayType;
	public String subtitle;
	public String description;
	/** Bytes selected so far, as in ContentItem. */
	public long selectedSize;
	public ArrayList<FileItem> children;
	public FileCategory category;
	/** content:// address of a media entry, or null. */
	public String url;
	/** Play length of a media entry in milliseconds. */
	public long duration;

	// True for a selected file; for a node, when part of it is selected or a child has a selection.
	public final boolean hasSelection() {
		ArrayList<FileItem> children = this.children;
		if (children == null || children.isEmpty()) {
			return this.selected;
		}
		// A node with any selected bytes counts as having a selection without looking at its
		// children.
		if (this.selectedSize > 0L) {
			return true;
		}
		for (FileItem child : children) {
			if (child.hasSelection()) {
				return true;
			}
		}
		return false;
	}

	// True for a selected file; for a node, when all of it is selected.
	public final boolean isAllSelected() {
		ArrayList<FileItem> children = this.children;
		if (children == null || children.isEmpty()) {
			return this.selected;
		}
		// A non-zero selectedSize equal to size means all is selected: size 500 with 500 selected
		// is true. Otherwise every child must be fully selected, recursively.
		if (this.selectedSize > 0L && this.selectedSize == this.size) {
			return true;
		}
		for (FileItem child : children) {
			if (!child.isAllSelected()) {
				return false;
			}
		}
		return true;
	}

	public final String getName() {
		return this.name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getPath() {
		return this.path;
	}

	public final long getSize() {
		return this.size;
	}

	public final void setSize(long size) {
		this.size = size;
	}

	public final long getDate() {
		return this.date;
	}

	public final boolean isSelected() {
		return this.selected;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	public final void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public final void setDisplayType(int displayType) {
		this.displayType = displayType;
	}

	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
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

	public final ArrayList<FileItem> getChildren() {
		return this.children;
	}

	public final void setChildren(ArrayList<FileItem> children) {
		this.children = children;
	}

	public final String getUrl() {
		return this.url;
	}

	public final long getDuration() {
		return this.duration;
	}

	/** The size of all the given files: what a list's summary and its selection show. */
	public static long totalSize(Iterable<FileItem> files) {
		// Only the given entries are added, not their children, since a node's size already holds
		// its children's.
		long total = 0L;
		for (FileItem file : files) {
			total += file.getSize();
		}
		return total;
	}

	// typesFor: the type codes (msgType) of the files of one display type, a FileCategory's ordinal:
	// what a chat-app scan gives its files; null for the kinds it does not tell apart.
	// localize: the tree's titles (app.learning.course.catalog.tree.ItemNode)
	public static final Companion Companion = new Companion();

	/**
	 * The one instance is FileItem.Companion.
	 */
	public static final class Companion {
		private Companion() {
		}

		/**
		 * Returns a new array on each call. AUDIO maps to three codes, and kinds not listed, such
		 * as APK or LOG, give null, so callers must check.
		 */
		public final int[] typesFor(int displayType) {
			if (displayType == FileCategory.IMAGE.ordinal()) {
				return new int[]{138};
			}
			if (displayType == FileCategory.VIDEO.ordinal()) {
				return new int[]{140};
			}
			if (displayType == FileCategory.AUDIO.ordinal()) {
				return new int[]{131, 137, 145};
			}
			if (displayType == FileCategory.DOCUMENT.ordinal()) {
				return new int[]{133};
			}
			if (displayType == FileCategory.UN_KNOW.ordinal()) {
				return new int[]{134};
			}
			return null;
		}

		/** The string resource that text names, in the context's language; otherwise text itself. */
		public final String localize(android.content.Context context, String text) {
			// Null or empty text skips the lookup and comes back unchanged, as does a name with no
			// string resource.
			int id = text == null || text.isEmpty() ? 0 : context.getResources().getIdentifier(text, "string", context.getPackageName());
			return id == 0 ? text : context.getString(id);
		}
	}
}

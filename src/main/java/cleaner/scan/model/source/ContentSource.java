/*
 * Supplies content groups together with an overall total size.
 */
package cleaner.scan.model.source;

import java.util.ArrayList;

import cleaner.scan.model.ContentItem;

public interface ContentSource {
	long getTotalSize();

	ArrayList<ContentItem> getData();
}

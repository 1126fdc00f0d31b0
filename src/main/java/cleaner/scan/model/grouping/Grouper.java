/*
 * Contract for turning a list of content groups into grouped output.
 */
package cleaner.scan.model.grouping;

import java.util.ArrayList;

import cleaner.scan.model.ContentItem;

public interface Grouper {
	ArrayList<ContentItem> group(ArrayList<ContentItem> items);
}

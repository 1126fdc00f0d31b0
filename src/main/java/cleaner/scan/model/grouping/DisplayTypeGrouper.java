/*
 * Folds a flat list of content groups into a display hierarchy set up by a GroupConfig. Groups
 * whose display type is mapped become FileItem nodes under a parent group of the target type. Only
 * first-level types reach the output, in the configured order. Work runs in rounds, because
 * parents made in one round may themselves be mapped and nested in the next. First-level input
 * groups are returned as they are and gain children and totals in place.
 */
package cleaner.scan.model.grouping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import common.group.GroupUtils;

import cleaner.scan.display.DisplayTypeNames;
import cleaner.scan.model.ContentItem;
import common.data.file.FileItem;

public final class DisplayTypeGrouper implements Grouper {
	public final ArrayList<Integer> firstLevelTypes;
	public final TreeMap<Integer, Integer> displayTypeMap;
	public final boolean keepEmpty;
	public final boolean flat;

	/**
	 * The config's list and map are copied, so later edits to the config do not change this
	 * grouper.
	 */
	public DisplayTypeGrouper(GroupConfig config) {
		super();
		this.flat = config.isFlat();
		this.firstLevelTypes = new ArrayList(config.getFirstLevelTypes());
		this.displayTypeMap = new TreeMap(config.getDisplayTypeMap());
		this.keepEmpty = config.isKeepEmpty();
	}

	@Override
	public ArrayList<ContentItem> group(ArrayList<ContentItem> items) {
		if (this.flat) {
			// Flat mode skips grouping and hands back the caller's own list; a null list becomes a
			// new empty one.
			return items == null ? new ArrayList() : items;
		}
		if (this.keepEmpty) {
			GroupUtils.Companion.prepareGroups(items);
		}
		ArrayList<ContentItem> result = new ArrayList();
		if (items != null) {
			HashMap<Integer, ContentItem> groupsByType = new HashMap();
			// Working on a copy lets each round clear and refill pending without touching the
			// caller's list.
			ArrayList<ContentItem> pending = new ArrayList(items);
			ArrayList<ContentItem> createdParents = new ArrayList();
			// Nest mapped groups under a parent of the target type; newly created parents are processed in the next round.
			while (!pending.isEmpty()) {
				for (ContentItem group : pending) {
					if (!this.firstLevelTypes.contains(group.getDisplayType()) && !this.displayTypeMap.containsKey(group.getDisplayType())) {
						continue;
					}
					if (this.displayTypeMap.containsKey(group.getDisplayType())) {
						int parentType = this.displayTypeMap.get(group.getDisplayType());
						ContentItem parent = groupsByType.get(parentType);
						if (parent == null) {
							parent = new ContentItem();
							parent.setDisplayType(parentType);
							parent.setChildren(new ArrayList());
							parent.setTotalSize(0L);
							parent.setSelectedSize(0L);
							parent.setDescription(DisplayTypeNames.Companion.nameOf(parent.getDisplayType()));
							parent.setTitle(DisplayTypeNames.Companion.nameOf(parent.getDisplayType()));
							groupsByType.put(parentType, parent);
							createdParents.add(parent);
						}
						// A first-level input group already in the map can serve as the parent,
						// and its children may be null.
						if (parent.getChildren() == null) {
							parent.setChildren(new ArrayList());
						}
						FileItem node = new FileItem();
						node.setChildren(new ArrayList());
						int[] types = FileItem.Companion.typesFor(group.getDisplayType());
						// The node's message type is the first entry typesFor gives, or 1000 when
						// it gives none.
						int type = 1000;
						if (types != null && types.length != 0) {
							type = types[0];
						}
						node.setMsgType(type);
						node.setSelected(group.isAllSelected());
						node.setDisplayType(group.getDisplayType());
						node.setSize(group.getTotalSize());
						node.setDescription(group.getDescription());
						node.setName(group.getTitle());
						node.setSelectedSize(group.getSelectedSize());
						node.setSubtitle(group.getSubtitle());
						ArrayList<FileItem> children = group.getChildren();
						if (children != null) {
							node.getChildren().addAll(children);
						}
						parent.getChildren().add(node);
						// Parent totals add up node totals: nodes of 100 bytes (40 selected) and
						// 50 bytes (none selected) give 150 and 40.
						parent.setTotalSize(parent.getTotalSize() + node.getSize());
						parent.setSelectedSize(parent.getSelectedSize() + node.getSelectedSize());
						continue;
					}
					// A later item of the same type replaces an earlier one in the map; a parent made
					// this round for mapped groups hands its children and totals over to it.
					ContentItem replaced = groupsByType.put(group.getDisplayType(), group);
					// Removing the replaced parent also keeps it out of the next round, since its
					// nodes now live in this group.
					if (replaced != null && createdParents.remove(replaced)) {
						if (group.getChildren() == null) {
							group.setChildren(new ArrayList());
						}
						group.getChildren().addAll(replaced.getChildren());
						group.setTotalSize(group.getTotalSize() + replaced.getTotalSize());
						group.setSelectedSize(group.getSelectedSize() + replaced.getSelectedSize());
					}
				}
				pending.clear();
				// Parents made this round become the next round's input, and the loop ends once a
				// round creates none.
				pending.addAll(createdParents);
				createdParents.clear();
			}
			// Output follows firstLevelTypes order; mapped types appear only nested, even when they
			// are also first-level.
			for (Integer type : this.firstLevelTypes) {
				// A parent whose type is not first-level is built but never returned.
				if (groupsByType.containsKey(type)) {
					result.add(groupsByType.get(type));
				}
			}
		}
		return result;
	}
}

/*
 * Shows file rows in a list, binding each item's icon or thumbnail, name, date, path and size, and
 * letting the user tick rows. The ticked items live in a shared selectedItems list given to the
 * constructor. bind reads that list to set each checkbox by path. Checkbox clicks add or remove
 * items and report the item's size through abstract callbacks. Row clicks are passed to the
 * subclass with the current checked state. setupListeners connects both click paths to the static
 * helpers.
 */
package app.main.media.ui.picker;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import support.kotlin.StringsKtDefaults;

import app.main.media.ui.IconRes;
import app.main.media.ui.MediaFileDiff;
import app.main.media.ui.ViewIds;
import app.text.SizeFormatter;
import app.main.media.ui.list.BaseListAdapter;
import app.main.media.ui.list.ViewHolder;
import evladex.iueb.iueb.core.TextCodec;

import common.data.file.FileItem;
import com.bumptech.glide.Glide;

public abstract class SelectableItemAdapter extends BaseListAdapter<FileItem> {
  /**
   * Held as the caller's list, not copied, so changes made here are seen by the caller and the
   * other way round.
   */
  public final ArrayList<FileItem> selectedItems;
  /**
   * Chooses the branch in bind; only 0 to 4 are handled, and any other value leaves the thumbnail
   * and overlay as a recycled row last set them.
   */
  public final int viewMode;

  public SelectableItemAdapter(ArrayList<FileItem> selectedItems, int viewMode) {
    super(MediaFileDiff.INSTANCE);
    this.selectedItems = selectedItems;
    this.viewMode = viewMode;
  }

  public abstract void onItemClick(FileItem item, boolean isChecked);

  @Override
  public void setupListeners(ViewHolder<FileItem> viewHolder) {
    // The base listeners are set first, and then the checkbox and row listeners are added on top
    // of them.
    super.setupListeners(viewHolder);
    viewHolder.getView(ViewIds.checkBox).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        // The CheckBox flips its own state before the listener runs, so the handler reads the new
        // state, not the old one.
        onCheckBoxClick(viewHolder, SelectableItemAdapter.this, view);
      }
    });

    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        onItemViewClick(viewHolder, SelectableItemAdapter.this, view);
      }
    });
  }

  public final ArrayList<FileItem> getSelectedItems() {
    return selectedItems;
  }

  public final int getViewMode() {
    return viewMode;
  }

  @Override
  public void bind(ViewHolder<FileItem> viewHolder, FileItem entity) {
    ImageView thumbnailView = (ImageView) viewHolder.getView(ViewIds.thumbnail);
    TextView nameView = (TextView) viewHolder.getView(ViewIds.nameText);
    TextView dateView = (TextView) viewHolder.getView(ViewIds.dateText);
    TextView pathView = (TextView) viewHolder.getView(ViewIds.pathText);
    TextView sizeView = (TextView) viewHolder.getView(ViewIds.sizeText);
    CheckBox checkBox = (CheckBox) viewHolder.getView(ViewIds.checkBox);
    ImageView overlayView = (ImageView) viewHolder.getView(ViewIds.overlayIcon);
    int iconRes;
    // Modes 0 and 1 load the image from the path and differ only in the overlay; modes 2 to 4 use
    // fixed or name-based icons.
    if (viewMode == 0) {
      // Thumbnail loaded from the file path, no overlay
      overlayView.setVisibility(View.GONE);
      Glide.with(viewHolder.getContext())
          .load(entity.getPath())
          .into(thumbnailView);
    } else if (viewMode == 1) {
      // Thumbnail loaded from the file path, with overlay
      overlayView.setVisibility(View.VISIBLE);
      Glide.with(viewHolder.getContext()).load(entity.getPath()).into(thumbnailView);
    } else if (viewMode == 2) {
      overlayView.setVisibility(View.GONE);
      iconRes = IconRes.audioIcon;
      thumbnailView.setImageResource(iconRes);
    } else if (viewMode == 3) {
      // Icon picked from the end of the file name; the row's own icon when none matches
      overlayView.setVisibility(View.GONE);
      // The generic icon goes on first so that a name with no matching suffix keeps it, and a
      // recycled row never shows an old icon.
      thumbnailView.setImageResource(IconRes.otherIcon);
      String name = entity.getName();
      if (name != null) {
        // Takes the text after the last separator. lastIndexOf gives -1 when the separator is
        // absent, so start is 0 and the whole name is compared. If the separator is at index 4 of
        // a 9-character name, start is 5 and characters 5 to 8 are compared.
        int start = StringsKtDefaults.lastIndexOf(name, TextCodec.decode(""), 0, false, 6, null) + 1;
        int length = name.length();
        String extension = name.substring(start, length);
        // Each branch tests the same suffix against another constant, and the first match wins.
        // The first two branches both choose firstExtensionIcon.
        if (Intrinsics.areEqual(extension, TextCodec.decode(""))) {
          iconRes = IconRes.firstExtensionIcon;
          thumbnailView.setImageResource(iconRes);
        } else {
          extension = name.substring(start, length);
          if (Intrinsics.areEqual(extension, TextCodec.decode(""))) {
            iconRes = IconRes.firstExtensionIcon;
            thumbnailView.setImageResource(iconRes);
          } else {
            extension = name.substring(start, length);
            if (Intrinsics.areEqual(extension, TextCodec.decode(""))) {
              iconRes = IconRes.secondExtensionIcon;
              thumbnailView.setImageResource(iconRes);
            } else {
              extension = name.substring(start, length);
              if (Intrinsics.areEqual(extension, TextCodec.decode(""))) {
                iconRes = IconRes.thirdExtensionIcon;
                thumbnailView.setImageResource(iconRes);
              } else {
                extension = name.substring(start, length);
                if (Intrinsics.areEqual(extension, TextCodec.decode(""))) {
                  iconRes = IconRes.fourthExtensionIcon;
                  thumbnailView.setImageResource(iconRes);
                } else {
                  extension = name.substring(start, length);
                  if (Intrinsics.areEqual(extension, TextCodec.decode(""))) {
                    iconRes = IconRes.fifthExtensionIcon;
                    thumbnailView.setImageResource(iconRes);
                  } else {
                    extension = name.substring(start, length);
                    if (Intrinsics.areEqual(extension, TextCodec.decode(""))) {
                      iconRes = IconRes.sixthExtensionIcon;
                      thumbnailView.setImageResource(iconRes);
                    }
                  }
                }
              }
            }
          }
        }
      }
    } else if (viewMode == 4) {
      overlayView.setVisibility(View.GONE);
      iconRes = IconRes.otherIcon;
      thumbnailView.setImageResource(iconRes);
    }
    nameView.setText(entity.getName());
    // A new formatter is built on each bind from the decoded pattern and applied to the item's
    // date.
    dateView.setText((new SimpleDateFormat(TextCodec.decode(""))).format(entity.getDate()));

    pathView.setText(entity.getPath());
    // Items are matched by path, not by object, so a new FileItem with a selected path still shows
    // as checked. The scan is linear in the number of selected items, and areEqual makes two null
    // paths count as a match.
    Iterator<FileItem> iterator = selectedItems.iterator();

    // Checked when an item with the same path is already selected
    FileItem match;
    do {
      if (!iterator.hasNext()) {
        match = null;
        break;
      }

      FileItem selected = iterator.next();
      if (Intrinsics.areEqual(selected.getPath(), entity.getPath())) {
        match = selected;
        break;
      }
    } while (true);

    checkBox.setChecked(match != null);

    // The raw size value goes to SizeFormatter for display.
    sizeView.setText(SizeFormatter.format(entity.getSize()));
  }

  /**
   * Gets the size of the newly ticked item, so a subclass can keep a running total with
   * onItemDeselected.
   */
  public abstract void onItemSelected(long size);

  public abstract void onItemDeselected(long size);

  /**
   * Static so the anonymous listeners can pass the holder and adapter explicitly. A holder with no
   * item is ignored.
   */
  public static final void onCheckBoxClick(ViewHolder holder, SelectableItemAdapter adapter, View view) {
    FileItem item = (FileItem) holder.getItem();
    if (item != null) {
      CheckBox checkbox = (CheckBox) holder.getView(ViewIds.checkBox);
      if (!checkbox.isChecked()) {
        // remove relies on FileItem equality, while bind checks paths, so both must agree for an
        // item to be unticked correctly.
        adapter.getSelectedItems().remove(item);
        adapter.onItemDeselected(item.getSize());
        CheckBox box = (CheckBox) holder.getView(ViewIds.checkBox);
        box.setChecked(false);
      } else {
        adapter.getSelectedItems().add(item);
        adapter.onItemSelected(item.getSize());
        CheckBox box = (CheckBox) holder.getView(ViewIds.checkBox);
        box.setChecked(true);
      }
    }
  }

  /**
   * Reports the row click with the checkbox state as it is; it does not toggle the box or change
   * selectedItems.
   */
  public static final void onItemViewClick(ViewHolder holder, SelectableItemAdapter adapter, View view) {
    FileItem item = (FileItem) holder.getItem();
    if (item != null) {
      CheckBox checkbox = (CheckBox) holder.getView(ViewIds.checkBox);
      adapter.onItemClick(item, checkbox.isChecked());
    }
  }
}

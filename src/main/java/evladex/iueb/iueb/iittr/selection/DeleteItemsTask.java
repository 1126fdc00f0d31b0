/*
 * Removes the fragment's selected files from its shown list and then resets the screen. BaseTask
 * receives the list. execute reads the fragment's selection again, drops each entry from items,
 * redraws the adapter, closes the dialog, resets the title, empties the selection and recomputes
 * the totals.
 */
package evladex.iueb.iueb.iittr.selection;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorvono.app.ui.BaseTask;
import com.app.client.main.databinding.GroupItemBinding;
import evladex.iueb.iueb.core.TextCodec;

import common.data.file.FileItem;

public final class DeleteItemsTask extends BaseTask {
    public final ImageSelectFragment owner;
    public final DeleteConfirmDialog dialog;
    public final GroupItemBinding holder;

    public DeleteItemsTask(ImageSelectFragment imageSelectFragment, DeleteConfirmDialog deleteConfirmDialog, GroupItemBinding itemViewHolder, ArrayList<FileItem> arrayList) {
        super(arrayList);
        owner = imageSelectFragment;
        dialog = deleteConfirmDialog;
        holder = itemViewHolder;
    }

    @Override
    public void execute() {
        for (FileItem obj : ImageSelectFragment.getSelected(owner)) {
            owner.getItems().remove(obj);
        }
        RecyclerView.Adapter adapter = ImageSelectFragment.getAdapter(owner);
        adapter.notifyDataSetChanged();
        dialog.dismiss();
        holder.titleView.setText(TextCodec.decode(""));
        // Clearing must come after the removal loop, since clearing first would leave nothing to
        // remove. refreshTotals then sees an empty selection.
        ImageSelectFragment.getSelected(owner).clear();
        owner.refreshTotals();
    }
}

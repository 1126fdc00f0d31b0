/*
 * Confirmation dialog for deleting the fragment's selected files. The ActionDialog base gets the
 * activity and the selected count. Confirming passes the owner's live selection, this dialog and
 * the binding to a new DeleteItemsTask.
 */
package evladex.iueb.iueb.iittr.selection;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import com.app.client.main.databinding.GroupItemBinding;
import com.app.client.main.dialog.ActionDialog;

import common.data.file.FileItem;

public final class DeleteConfirmDialog extends ActionDialog {
    public final ImageSelectFragment owner;
    public final GroupItemBinding holder;

    public DeleteConfirmDialog(ImageSelectFragment imageSelectFragment, GroupItemBinding itemViewHolder, FragmentActivity activity, int i) {
        super(activity, i);
        owner = imageSelectFragment;
        holder = itemViewHolder;
    }

    @Override
    public void onConfirm() {
        // The fragment's own selection list is passed, not a copy.
        ArrayList<FileItem> arrayList = ImageSelectFragment.getSelected(owner);
        new DeleteItemsTask(this.owner, this, holder, arrayList);
    }
}

package evladex.iueb.iueb.iittr.selection;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import com.app.client.main.databinding.GroupItemBinding;
import com.app.client.main.dialog.ActionDialog;

import common.data.file.FileItem;

public final class DeleteConfirmDialog extends ActionDialog {
    public final DownloadSelectAdapter2 owner;
    public final GroupItemBinding holder;

    public DeleteConfirmDialog(DownloadSelectAdapter2 downloadSelectAdapter2, GroupItemBinding itemViewHolder, FragmentActivity activity, int i) {
        super(activity, i);
        owner = downloadSelectAdapter2;
        holder = itemViewHolder;
    }

    @Override
    public void onConfirm() {
        ArrayList<FileItem> arrayList = DownloadSelectAdapter2.getSelected(owner);
        new DeleteItemsTask(this.owner, this, holder, arrayList);
    }
}

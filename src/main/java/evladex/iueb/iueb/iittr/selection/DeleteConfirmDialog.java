package evladex.iueb.iueb.iittr.selection;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import cleaner.app.main.feature.databinding.ItemViewHolder;
import com.app.client.main.dialog.ActionDialog;

import data.model.download.DownloadItem;

public final class DeleteConfirmDialog extends ActionDialog {
    public final DownloadSelectAdapter2 owner;
    public final ItemViewHolder holder;

    public DeleteConfirmDialog(DownloadSelectAdapter2 downloadSelectAdapter2, ItemViewHolder itemViewHolder, FragmentActivity activity, int i) {
        super(activity, i);
        owner = downloadSelectAdapter2;
        holder = itemViewHolder;
    }

    @Override
    public void onConfirm() {
        ArrayList<DownloadItem> arrayList = DownloadSelectAdapter2.getSelected(owner);
        new DeleteItemsTask(this.owner, this, holder, arrayList);
    }
}

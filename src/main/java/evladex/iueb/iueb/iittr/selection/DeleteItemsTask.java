package evladex.iueb.iueb.iittr.selection;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import cleaner.app.main.feature.BaseTask;
import cleaner.app.main.feature.databinding.ItemViewHolder;
import evladex.iueb.iueb.core.TextCodec;

import data.model.download.DownloadItem;

public final class DeleteItemsTask extends BaseTask {
    public final DownloadSelectAdapter2 owner;
    public final DeleteConfirmDialog dialog;
    public final ItemViewHolder holder;

    public DeleteItemsTask(DownloadSelectAdapter2 downloadSelectAdapter2, DeleteConfirmDialog deleteConfirmDialog, ItemViewHolder itemViewHolder, ArrayList<DownloadItem> arrayList) {
        super(arrayList);
        owner = downloadSelectAdapter2;
        dialog = deleteConfirmDialog;
        holder = itemViewHolder;
    }

    @Override
    public void execute() {
        for (DownloadItem obj : DownloadSelectAdapter2.getSelected(owner)) {
            owner.getItems().remove(obj);
        }
        RecyclerView.Adapter adapter = DownloadSelectAdapter2.getAdapter(owner);
        adapter.notifyDataSetChanged();
        dialog.dismiss();
        holder.titleView.setText(TextCodec.decode(""));
    }
}

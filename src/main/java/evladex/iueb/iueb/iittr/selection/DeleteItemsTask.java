package evladex.iueb.iueb.iittr.selection;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorvono.app.ui.BaseTask;
import com.app.client.main.databinding.GroupItemBinding;
import evladex.iueb.iueb.core.TextCodec;

import common.data.file.FileItem;

public final class DeleteItemsTask extends BaseTask {
    public final DownloadSelectAdapter2 owner;
    public final DeleteConfirmDialog dialog;
    public final GroupItemBinding holder;

    public DeleteItemsTask(DownloadSelectAdapter2 downloadSelectAdapter2, DeleteConfirmDialog deleteConfirmDialog, GroupItemBinding itemViewHolder, ArrayList<FileItem> arrayList) {
        super(arrayList);
        owner = downloadSelectAdapter2;
        dialog = deleteConfirmDialog;
        holder = itemViewHolder;
    }

    @Override
    public void execute() {
        for (FileItem obj : DownloadSelectAdapter2.getSelected(owner)) {
            owner.getItems().remove(obj);
        }
        RecyclerView.Adapter adapter = DownloadSelectAdapter2.getAdapter(owner);
        adapter.notifyDataSetChanged();
        dialog.dismiss();
        holder.titleView.setText(TextCodec.decode(""));
        DownloadSelectAdapter2.getSelected(owner).clear();
        owner.refreshTotals();
    }
}

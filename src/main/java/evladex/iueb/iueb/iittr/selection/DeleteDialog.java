package evladex.iueb.iueb.iittr.selection;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import evladex.iueb.iueb.core.TextCodec;
import com.lorvono.app.ui.BaseTask;
import com.lorvono.app.ui.binding.HeaderHolder;
import app.cleaner.main.feature.databinding.FragmentSelectionBinding;
import com.app.client.main.dialog.ActionDialog;

import common.data.file.FileItem;

public final class DeleteDialog extends ActionDialog {
    public DeleteDialog(final SelectionFragment fragment, final HeaderHolder holder, FragmentActivity handler, int items) {
        super(handler, items);
        this.fragment = fragment;
        this.holder = holder;
        this.fragment2 = null;
        this.binding = null;
    }

    @Override
    public void onConfirm() {
        if (this.fragment == null) {
            onConfirm(this.fragment2);
            return;
        }
        BaseTask task = new BaseTask(SelectionFragment.getSelected(this.fragment)) {
            @Override
            public void execute() {
                for (FileItem item : SelectionFragment.getSelected(fragment)) {
                    fragment
                            .getItems()
                            .remove(item);
                }
                SelectionFragment.getAdapter(fragment).notifyDataSetChanged();
                holder.selectedSizeView.setText(TextCodec.decode(""));
                SelectionFragment.getSelected(fragment).clear();
                fragment.refreshTotals();
                DeleteDialog.this.dismiss();
            }
        };
    }

    public final SelectionFragment fragment;
    public final HeaderHolder holder;

    // The same dialog over SelectionFragment2 (this was DeleteDialog.2.java)
    public final SelectionFragment2 fragment2;
    public final FragmentSelectionBinding binding;

    public DeleteDialog(SelectionFragment2 fragment, FragmentSelectionBinding binding, FragmentActivity activity,
            int count) {
        super(activity, count);
        this.fragment2 = fragment;
        this.binding = binding;
        this.fragment = null;
        this.holder = null;
    }

    public void onConfirm(final SelectionFragment2 fragment) {
        ArrayList<FileItem> list = SelectionFragment2.selectedOf(fragment);
        new BaseTask(list) {
            @Override
            public void execute() {
                for (FileItem item : SelectionFragment2.selectedOf(fragment)) {
                    fragment.getItems().remove(item);
                }
                SelectionFragment2.adapterOf(fragment).notifyDataSetChanged();
                DeleteDialog.this.dismiss();
                binding.deleteButton.setText(TextCodec.decode(""));
                SelectionFragment2.selectedOf(fragment).clear();
                fragment.refreshTotals();
            }
        };
    }
}

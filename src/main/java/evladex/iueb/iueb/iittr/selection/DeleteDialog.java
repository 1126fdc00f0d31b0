package evladex.iueb.iueb.iittr.selection;

import evladex.iueb.iueb.core.TextCodec;
import com.lorvono.app.ui.BaseTask;
import com.lorvono.app.ui.binding.HeaderHolder;
import com.app.client.main.dialog.ActionDialog;

import common.data.file.FileItem;

import ui.widget.progress.ProgressHandle;

public final class DeleteDialog extends ActionDialog {
    public DeleteDialog(final SelectionFragment fragment, final HeaderHolder holder, ProgressHandle handler, int items) {
        super(handler, items);
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onConfirm() {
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
                DeleteDialog.this.dismiss();
            }
        };
    }

    public final SelectionFragment fragment;
    public final HeaderHolder holder;
}

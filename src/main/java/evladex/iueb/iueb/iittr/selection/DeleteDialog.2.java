package evladex.iueb.iueb.iittr.selection;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import evladex.iueb.iueb.core.TextCodec;
import app.cleaner.main.feature.BaseTask;
import app.cleaner.main.feature.databinding.FragmentSelectionBinding;
import com.app.client.main.dialog.ActionDialog;

import common.data.file.FileItem;

public final class DeleteDialog extends ActionDialog {
    public final SelectionFragment2 fragment;
    public final FragmentSelectionBinding binding;

    public DeleteDialog(SelectionFragment2 fragment, FragmentSelectionBinding binding, FragmentActivity activity,
            int count) {
        super(activity, count);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onConfirm() {
        ArrayList<FileItem> list = SelectionFragment2.selectedOf(fragment);
        new BaseTask(list) {
            @Override
            public void run() {
                for (FileItem item : SelectionFragment2.selectedOf(fragment)) {
                    fragment.getItems().remove(item);
                }
                SelectionFragment2.adapterOf(fragment).notifyDataSetChanged();
                DeleteDialog.this.dismiss();
                binding.deleteButton.setText(TextCodec.decode(""));
            }
        };
    }
}

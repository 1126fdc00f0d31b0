/*
 * A confirmation dialog that removes the selected FileItems from one of two selection screens,
 * either a SelectionFragment or a DocumentSelectFragment. Each constructor fills one
 * fragment/binding pair and sets the other pair to null, and onConfirm uses the null check on
 * fragment to pick the matching branch. Each branch builds a BaseTask over that screen's selected
 * list. The task's execute removes those items from the screen's item list, refreshes the adapter,
 * resets a label, clears the selection and calls refreshTotals.
 */
package evladex.iueb.iueb.iittr.selection;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import evladex.iueb.iueb.core.TextCodec;
import com.lorvono.app.ui.BaseTask;
import com.lorvono.app.ui.binding.SelectionBinding;
import app.cleaner.main.feature.databinding.DocumentSelectBinding;
import com.app.client.main.dialog.ActionDialog;

import common.data.file.FileItem;

public final class DeleteDialog extends ActionDialog {
    public DeleteDialog(final SelectionFragment fragment, final SelectionBinding holder, FragmentActivity handler, int items) {
        super(handler, items);
        this.fragment = fragment;
        this.holder = holder;
        // The document-screen fields stay null here, so onConfirm takes the SelectionFragment
        // branch for a dialog built by this constructor.
        this.documentFragment = null;
        this.binding = null;
    }

    @Override
    public void onConfirm() {
        if (this.fragment == null) {
            onConfirm(this.documentFragment);
            return;
        }
        BaseTask task = new BaseTask(SelectionFragment.getSelected(this.fragment)) {
            @Override
            public void execute() {
                // This iterates the fragment's live selected list, which must still be filled at
                // this point; clearing it first would remove nothing.
                for (FileItem item : SelectionFragment.getSelected(fragment)) {
                    fragment
                            .getItems()
                            .remove(item);
                }
                SelectionFragment.getAdapter(fragment).notifyDataSetChanged();
                holder.selectedSizeView.setText(TextCodec.decode(""));
                // The selection is cleared before refreshTotals so that method recomputes the
                // selected size as zero and leaves the select-all box unchecked.
                SelectionFragment.getSelected(fragment).clear();
                fragment.refreshTotals();
                DeleteDialog.this.dismiss();
            }
        };
    }

    public final SelectionFragment fragment;
    public final SelectionBinding holder;

    // The same dialog over DocumentSelectFragment (this was DeleteDialog.2.java)
    public final DocumentSelectFragment documentFragment;
    public final DocumentSelectBinding binding;

    public DeleteDialog(DocumentSelectFragment fragment, DocumentSelectBinding binding, FragmentActivity activity,
            int count) {
        super(activity, count);
        this.documentFragment = fragment;
        this.binding = binding;
        // The SelectionFragment fields are null here, and onConfirm relies on that to route to
        // onConfirm(DocumentSelectFragment).
        this.fragment = null;
        this.holder = null;
    }

    public void onConfirm(final DocumentSelectFragment fragment) {
        ArrayList<FileItem> list = DocumentSelectFragment.selectedOf(fragment);
        new BaseTask(list) {
            @Override
            public void execute() {
                for (FileItem item : DocumentSelectFragment.selectedOf(fragment)) {
                    fragment.getItems().remove(item);
                }
                DocumentSelectFragment.adapterOf(fragment).notifyDataSetChanged();
                DeleteDialog.this.dismiss();
                binding.deleteButton.setText(TextCodec.decode(""));
                // As in the other branch, the selection is cleared after the removal loop and
                // before refreshTotals recomputes the totals.
                DocumentSelectFragment.selectedOf(fragment).clear();
                fragment.refreshTotals();
            }
        };
    }
}

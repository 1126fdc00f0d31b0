/*
 * Wraps the inflated clean_result_list layout so callers reach its views as typed fields instead
 * of looking them up each time. inflate creates the layout without a parent and passes it to bind.
 * bind finds the list, the empty view, the delete button and the size line, and binds the size
 * line's own views through SizeInfoBinding.
 */
package cleaner.app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvoro.wxqlzjhorcts.R;

/** View binding of the clean hub's result list (layout clean_result_list). */
public final class ItemListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SizeInfoBinding sizeInfo;
    public final RecyclerView recyclerView;
    public final RelativeLayout emptyView;
    public final TextView deleteButton;

    public ItemListBinding(LinearLayout rootView, SizeInfoBinding sizeInfo, RecyclerView recyclerView, RelativeLayout emptyView, TextView deleteButton) {
        this.rootView = rootView;
        this.sizeInfo = sizeInfo;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.deleteButton = deleteButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemListBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller must add getRoot()
        // to its own container.
        return bind(inflater.inflate(R.layout.clean_result_list, null, false));
    }

    public static ItemListBinding bind(View rootView) {
        // The root must be a LinearLayout or this cast fails.
        return new ItemListBinding((LinearLayout) rootView,
                SizeInfoBinding.bind(rootView.findViewById(R.id.clean_result_size_info)),
                rootView.findViewById(R.id.clean_result_recycler),
                rootView.findViewById(R.id.clean_result_empty),
                rootView.findViewById(R.id.clean_result_delete));
    }
}

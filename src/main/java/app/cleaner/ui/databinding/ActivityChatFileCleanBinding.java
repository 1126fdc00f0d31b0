/*
 * View binding of the per-chat file list. inflate creates the activity_chat_file_clean layout with
 * no parent, looks up six child views by id and passes them with the root to the constructor. The
 * root must be a LinearLayout, or the cast throws ClassCastException.
 */
package app.cleaner.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvoro.wxqlzjhorcts.R;

/** View binding of the per-chat file list (layout activity_chat_file_clean). */
public final class ActivityChatFileCleanBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView backButton;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final LinearLayout selectAllLayout;
    public final ImageView selectAllIcon;
    public final TextView deleteButton;

    /**
     * The constructor does no lookups, so a caller can also build the binding from views it
     * already holds.
     */
    public ActivityChatFileCleanBinding(LinearLayout rootView, ImageView backButton, TextView titleView, RecyclerView recyclerView,
            LinearLayout selectAllLayout, ImageView selectAllIcon, TextView deleteButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.selectAllLayout = selectAllLayout;
        this.selectAllIcon = selectAllIcon;
        this.deleteButton = deleteButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityChatFileCleanBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the root in XML are not turned into layout
        // params.
        View root = inflater.inflate(R.layout.activity_chat_file_clean, null, false);
        // Each findViewById infers its type from the constructor parameter, so a view of another
        // class throws ClassCastException here. An id missing from the layout leaves that field
        // null, which fails only when the field is first used.
        return new ActivityChatFileCleanBinding((LinearLayout) root, root.findViewById(R.id.chat_file_back),
                root.findViewById(R.id.chat_file_title), root.findViewById(R.id.chat_file_recycler),
                root.findViewById(R.id.chat_file_select_all), root.findViewById(R.id.chat_file_select_all_icon),
                root.findViewById(R.id.chat_file_delete));
    }
}

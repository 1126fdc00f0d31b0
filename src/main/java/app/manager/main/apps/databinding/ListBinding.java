/*
 * Binds the app list screen: a button, a checkbox, a RecyclerView and an empty-state text view
 * under a ConstraintLayout root. inflate builds the APP_LIST layout and passes the root to bind.
 * bind checks the children in a fixed order and builds the binding once every lookup succeeds. The
 * first missing id stops the lookup and is reported by name in a NullPointerException.
 */
package app.manager.main.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.manager.main.apps.IdRes;
import app.manager.main.apps.LayoutRes;
import evladex.iueb.iueb.core.TextCodec;

public final class ListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyView;

    public ListBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Button button,
        @NonNull CheckBox checkBox,
        @NonNull RelativeLayout contentLayout,
        @NonNull RecyclerView recyclerView,
        @NonNull TextView emptyView
    ) {
        this.rootView = rootView;
        this.button = button;
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added by hand only when attachToParent is true; a null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(LayoutRes.APP_LIST, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ListBinding.bind(root);
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so falling out of the block leaves the id of the first
        // view not found.
        missingId: {
            id = IdRes.LIST_BUTTON;
            Button btCancel = rootView.findViewById(id);
            if (btCancel != null) {
                id = IdRes.LIST_CHECKBOX;
                CheckBox checkbox = rootView.findViewById(id);
                if (checkbox != null) {
                    id = IdRes.LIST_CONTENT;
                    RelativeLayout contentLayout = rootView.findViewById(id);
                    if (contentLayout != null) {
                        id = IdRes.LIST_RECYCLER;
                        RecyclerView recyclerView = rootView.findViewById(id);
                        if (recyclerView != null) {
                            id = IdRes.LIST_EMPTY;
                            TextView emptyView = rootView.findViewById(id);
                            if (emptyView != null) {
                                // The root is cast to ConstraintLayout, so bind only accepts the
                                // list layout's root view.
                                return new ListBinding((ConstraintLayout) rootView, btCancel, checkbox, contentLayout, recyclerView, emptyView);
                            }
                        }
                    }
                }
            }
        }
        // Resolves the missing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(TextCodec.decode("").concat(missingId));
    }

}

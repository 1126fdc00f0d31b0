package app.shared.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/** A fragment built from a view binding: createBinding makes it, onViewCreated fills it. */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;

    public VB getBinding() {
        return binding;
    }

    public abstract VB createBinding(LayoutInflater inflater, ViewGroup container);

    public void onViewCreated(VB binding, Bundle savedInstanceState) {
    }

    /**
     * Defaults for subclasses to override; auto close is off unless one turns it on.
     */
    public boolean getAutoCloseEnabled() {
        return false;
    }

    public TabStyleType getToolbarConfig() {
        return TabStyleType.DEFAULT;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept after onDestroyView, so between views binding still points to the old views until
        // the next onCreateView.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subclass hook runs after the platform's step and gets the binding just made.
        onViewCreated(binding, savedInstanceState);
    }

    // the name CacheListFragment reads its binding by
    public VB getViewBinding() {
        return binding;
    }

    // the selection screens: their host activity (getProgressHandle) and context, and the
    // EventBus they register with in onViewCreated, which they leave with their view
    public androidx.fragment.app.FragmentActivity getProgressHandle() {
        return getActivity();
    }

    public android.content.Context getHostContext() {
        return getContext();
    }

    public void unregisterBus() {
        // Checked first so that fragments which never registered can use the same path.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaves the bus together with the view, so no event reaches a fragment whose views are
        // gone.
        unregisterBus();
    }

    // ShareFragment's override
    public boolean isRetainable() {
        return false;
    }
}

/*
 * Shows a selectable list of AppItem entries taken from either the favorites or the cache list of
 * CacheStore, and deletes the chosen entries after a confirmation. onViewCreated reads the mode
 * from the arguments. It builds the SelectableItemListAdapter with callbacks that keep the delete
 * button and the select-all checkbox in step with the selection, and sends item clicks to
 * Navigation with request code 1222. The result of that screen comes back through
 * onActivityResult, which can change the clicked row's selection and open the delete confirmation.
 * showDeleteConfirm leads to deleteItems in CacheRepository, whose completion removes the entries
 * from CacheStore and the adapter and refreshes the labels.
 */
package app.files.manager.feature.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.CacheStore;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import evladex.iueb.iueb.core.TextCodec;
import app.shared.ui.base.BaseFragment;
import app.files.manager.base.dialog.ConfirmDialog;
import app.files.manager.feature.LayoutRes;
import app.files.manager.feature.StringRes;
import app.files.manager.feature.ThemeRes;
import app.files.manager.feature.util.FileSizeFormatter;
import app.manager.main.apps.adapter.ItemListAdapter;
import app.manager.main.apps.databinding.ListBinding;
import app.manager.main.apps.list.SelectableItemListAdapter;
import app.files.manager.navigation.Navigation;

import storage.cache.CacheRepository;
import com.data.model.AppItem;
import storage.cache.callback.DeleteListener;

public final class CacheListFragment extends BaseFragment<ListBinding> {
    /**
     * Argument key read in onViewCreated to choose the list; when the fragment has no arguments at
     * all it stays in favorites mode.
     */
    public static final String ARG_FAVORITES = TextCodec.decode("");
    public static final Factory FACTORY = new Factory(null);
    /**
     * True shows the CacheStore favorites and false the cache list; it also decides which store
     * list deleted entries are removed from.
     */
    public boolean favoritesMode = true;
    /**
     * Kept so the confirm action can dismiss it; each showDeleteConfirm call replaces it.
     */
    public ConfirmDialog confirmDialog;
    /**
     * Replaced by each showProgressDialog call and dismissed by the delete completion action
     * through getProgressDialog.
     */
    public AppCompatDialog progressDialog;
    public SelectableItemListAdapter adapter;
    /**
     * Position of the last clicked row, saved before Navigation is launched so onActivityResult
     * knows which row a result applies to; it is -1 until a row is clicked.
     */
    public int clickedPosition = -1;

    public CacheListFragment() {
        TextCodec.decode("");
    }

    /**
     * Returns the store list for the current mode; the delete completion calls it again after each
     * removal, so the count label shows the store size at that point.
     */
    public final ArrayList<AppItem> loadItems() {
        return favoritesMode
                ? CacheStore.instance.favorites()
                : CacheStore.instance.cache();
    }

    /**
     * Does nothing while the adapter is null or reports no selected list; otherwise it shows a
     * confirmation whose message includes the selected count, so three selected rows put 3 into
     * the text.
     */
    public final void showDeleteConfirm(final ListBinding binding) {
        SelectableItemListAdapter localAdapter = adapter;
        if (localAdapter != null) {
            ArrayList<AppItem> selected = localAdapter.getSelectedItems();
            if (selected != null) {
                FragmentActivity host = requireActivity();
                Intrinsics.checkNotNullExpressionValue(host, TextCodec.decode(""));
                String message = TextCodec.decode("") + selected.size() + TextCodec.decode("");

                // Runs when the user confirms: it closes the confirmation, shows the blocking
                // progress dialog, and then starts the deletion with a completion action.
                final class ConfirmAction extends Lambda implements Function0 {
                    ConfirmAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        this.run();
                        return Unit.INSTANCE;
                    }

                    private void run() {
                        ConfirmDialog dialog = CacheListFragment.this.confirmDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        CacheListFragment.this.showProgressDialog();

                        // The list captured when the dialog was built is the one deleted, not a
                        // fresh read of the adapter's selection.
                        final ArrayList<AppItem> selectedCache = selected;
                        final CacheListFragment fragment = CacheListFragment.this;

                        final class DeleteDoneAction extends Lambda implements Function0 {
                            DeleteDoneAction() {
                                super(0);
                            }

                            @Override
                            public Object invoke() {
                                this.run();
                                return Unit.INSTANCE;
                            }

                            /**
                             * Runs from deleteItems once the repository reports completion.
                             */
                            private void run() {
                                AppCompatDialog progress = fragment.getProgressDialog();
                                if (progress != null) {
                                    progress.dismiss();
                                }

                                // the positions of the selection move with the removed rows: start with none selected
                                if (fragment.adapter != null) {
                                    fragment.adapter.selectAll(false);
                                }
                                binding.checkBox.setChecked(false);
                                // Each entry is removed from the current mode's store list and
                                // from the adapter's list, and the signal, count label and button
                                // are refreshed once per entry; deleting 3 of 10 entries ends with
                                // the label at 7 if every removal succeeds.
                                for (AppItem entry : selectedCache) {
                                    if (fragment.favoritesMode) {
                                        CacheStore.instance.favorites().remove(entry);
                                    } else {
                                        CacheStore.instance.cache().remove(entry);
                                    }

                                    // When the store provides a signal, observers are told of each
                                    // removal by setting it to TRUE; when it is null, nobody is
                                    // told.
                                    MutableLiveData<Boolean> signal = CacheStore.instance.changeSignal();
                                    if (signal != null) {
                                        signal.setValue(Boolean.TRUE);
                                    }

                                    binding.emptyView.setText(
                                            fragment.getString(
                                                    StringRes.COUNT_LABEL,
                                                    fragment.loadItems().size()
                                            )
                                    );

                                    ItemListAdapter listAdapter = fragment.adapter;
                                    List<AppItem> itemsList = listAdapter == null ? null : listAdapter.getItems();
                                    // The adapter's list is only edited when it is an ArrayList;
                                    // any other list type is left as it is, though the display is
                                    // still refreshed.
                                    ArrayList<AppItem> mutable =
                                            itemsList instanceof ArrayList ? (ArrayList<AppItem>) itemsList : null;
                                    if (mutable != null) {
                                        mutable.remove(entry);
                                    }

                                    RecyclerView.Adapter<?> rvAdapter = fragment.adapter;
                                    if (rvAdapter != null) {
                                        // A full refresh is used because every row after a removed
                                        // one shifts position.
                                        rvAdapter.notifyDataSetChanged();
                                    }

                                    SelectableItemListAdapter selection = fragment.adapter;
                                    // FALSE here means something is still selected, so the
                                    // selected total size is appended; null (no adapter) or TRUE
                                    // gives the plain label.
                                    Boolean noneSelected = selection == null ? null : selection.isNoneSelectedNonEmpty();
                                    if (Intrinsics.areEqual(noneSelected, Boolean.FALSE)) {
                                        fragment.getViewBinding().button.setText(
                                                Intrinsics.stringPlus(
                                                        fragment.getString(StringRes.DELETE_BUTTON),
                                                        FileSizeFormatter.instance.format(fragment.adapter == null ? 0 : fragment.adapter.getSelectedTotalSize())
                                                )
                                        );
                                    } else {
                                        fragment.getViewBinding().button.setText(fragment.getString(StringRes.DELETE_BUTTON));
                                    }
                                }
                            }
                        }

                        Function0<Unit> onDeleteDone = new DeleteDoneAction();

                        // onDeleteDone is run only when the repository reports completion.
                        fragment.deleteItems(selectedCache, onDeleteDone);
                    }
                }

                Function0<Unit> onAction = new ConfirmAction();

                confirmDialog = new ConfirmDialog(
                        host,
                        message,
                        null,
                        null,
                        null,
                        onAction,
                        28,
                        null
                );
                ConfirmDialog dialog = confirmDialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1222 is the request code that the item click listener passes to Navigation.launch, so
        // only results from that screen are handled here.
        if (requestCode == 1222) {
            Boolean select = null;
            Boolean delete = null;
            if (data != null) {
                // Bundle.getBoolean returns false for a missing key, so select and delete are
                // non-null whenever the result has extras and stay null when there is no data or
                // no extras.
                Bundle extras = data.getExtras();
                if (extras != null) {
                    select = extras.getBoolean(Navigation.INSTANCE.get().selectedKey());
                }
            }

            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    delete = extras.getBoolean(Navigation.INSTANCE.get().deleteKey());
                }
            }

            if (select != null || delete != null) {
                // A true select makes sure the clicked row is selected without toggling it off if
                // it already was; any other value clears that row's selection.
                if (Intrinsics.areEqual(select, true)) {
                    SelectableItemListAdapter selection = adapter;
                    if (selection != null) {
                        if (!selection.isSelected(clickedPosition)) selection.toggleSelection(clickedPosition);
                    }
                } else {
                    SelectableItemListAdapter selection = adapter;
                    if (selection != null) {
                        selection.removeSelection(clickedPosition);
                    }
                }
                if (adapter != null) {
                    // Only the clicked row is redrawn to show its new state.
                    adapter.notifyItemChanged(clickedPosition);
                }

                // The delete flag opens the same confirmation as the delete button, and it comes
                // after the selection update so the clicked row is counted.
                if (Intrinsics.areEqual(delete, true)) {
                    ListBinding binding = getViewBinding();
                    Intrinsics.checkNotNullExpressionValue(binding, TextCodec.decode(""));
                    showDeleteConfirm(binding);
                }
            }
        }
    }

    /**
     * Creates a new progress dialog on every call and stores it so the delete completion can
     * dismiss it.
     */
    public final void showProgressDialog() {
        AppCompatDialog dialog = new AppCompatDialog(requireActivity(), ThemeRes.PROGRESS);
        this.progressDialog = dialog;

        if (dialog != null) {
            dialog.setContentView(LayoutRes.PROGRESS);
        }
        Dialog dialog1 = progressDialog;
        if (dialog1 != null) {
            // Not cancelable, so the user cannot close it while the deletion runs; only the
            // completion action dismisses it.
            dialog1.setCancelable(false);
        }
        Dialog dialog2 = progressDialog;
        if (dialog2 != null) {
            dialog2.show();
        }
    }

    @Override
    public ListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, TextCodec.decode(""));
        ListBinding binding = ListBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, TextCodec.decode(""));
        return binding;
    }

    /**
     * Hands the list to CacheRepository and turns its listener into a single call to onDone.
     */
    public final void deleteItems(
            ArrayList<AppItem> selected,
            final Function0<Unit> onDone
    ) {
        CacheRepository repo = CacheRepository.instance;
        repo.delete(selected, new DeleteListener() {
            @Override
            public void onError(List<String> errors, long code) {
                // Errors are not reported; apart from the null check this callback does nothing,
                // so onDone is not run from here.
                Intrinsics.checkNotNullParameter(errors, TextCodec.decode(""));
            }

            @Override
            public void onComplete(long code, boolean ignore) {
                if (onDone != null) {
                    onDone.invoke();
                }
            }
        });
    }

    public final AppCompatDialog getProgressDialog() {
        return progressDialog;
    }

    @Override
    public void onViewCreated(final ListBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, TextCodec.decode(""));
        Bundle args = getArguments();
        // Without arguments the fragment keeps favorites mode; with arguments a missing key reads
        // as false, which selects the cache list.
        favoritesMode = args == null
                ? true
                : args.getBoolean(ARG_FAVORITES);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        FragmentActivity host = requireActivity();
        Intrinsics.checkNotNullExpressionValue(host, TextCodec.decode(""));

        // Passed to the adapter as its selection callback: it marks the button selected or not,
        // and while the flag is true it appends the formatted total size of the selected items to
        // the delete label.
        final class SelectionChange extends Lambda implements Function1 {
            SelectionChange() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                this.update((Boolean) o);
                return Unit.INSTANCE;
            }

            private void update(boolean selected) {
                getViewBinding().button.setSelected(selected);
                if (selected) {
                    getViewBinding().button.setText(
                            Intrinsics.stringPlus(
                                    getString(StringRes.DELETE_BUTTON),
                                    FileSizeFormatter.instance.format(adapter == null ? 0 : adapter.getSelectedTotalSize())
                            )
                    );
                } else {
                    getViewBinding().button.setText(getString(StringRes.DELETE_BUTTON));
                }
            }
        }

        final Function1<Boolean, Unit> onSelectionChanged = new SelectionChange();

        // Passed to the adapter as its second callback; it copies the boolean it receives onto the
        // select-all checkbox.
        final class CheckStateChange extends Lambda implements Function1 {
            CheckStateChange() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                this.update((Boolean) o);
                return Unit.INSTANCE;
            }

            private void update(boolean allSelected) {
                getViewBinding().checkBox.setChecked(allSelected);
            }
        }

        final Function1<Boolean, Unit> onSelectAllChanged = new CheckStateChange();

        // The adapter only exists from here on, so code that checks adapter for null does nothing
        // before onViewCreated has run.
        adapter = new SelectableItemListAdapter(host, onSelectionChanged, onSelectAllChanged);
        binding.recyclerView.setAdapter(adapter);

        if (adapter != null) {
            adapter.setItemClickListener(new ItemListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                    Intrinsics.checkNotNullParameter(holder, TextCodec.decode(""));
                    ItemListAdapter listAdapter = adapter;
                    if (listAdapter != null) {
                        AppItem cache = (AppItem) listAdapter.getItem(position);
                        if (cache != null) {
                            clickedPosition = position;
                            Navigation navigation = Navigation.INSTANCE.get();
                            AppCompatActivity hostActivity = (AppCompatActivity) requireActivity();
                            boolean isSelected = adapter == null ? false : adapter.isSelected(position);
                            navigation.launch(hostActivity, cache, isSelected, 1222);
                        }
                    }
                }
            });
        }

        if (adapter != null) {
            adapter.setItems(loadItems());
        }

        // The count of the current mode's list goes into the COUNT_LABEL format, so 5 favorites
        // gives that text with 5.
        binding.emptyView.setText(getString(StringRes.COUNT_LABEL, loadItems().size()));

        binding.checkBox.setChecked(false);
        // The checkbox has already toggled by the time this runs, so isChecked is its new state:
        // checked selects every row and shows the total size, unchecked clears the selection and
        // drops the size.
        binding.checkBox.setOnClickListener(v -> {
            if (binding.checkBox.isChecked()) {
                if (adapter != null) {
                    adapter.selectAll(true);
                }
                binding.button.setText(
                        Intrinsics.stringPlus(
                                getString(StringRes.DELETE_BUTTON),
                                FileSizeFormatter.instance.format(adapter == null ? 0 : adapter.getSelectedTotalSize())
                        )
                );
            } else {
                if (adapter != null) {
                    adapter.selectAll(false);
                }
                binding.button.setText( getString(StringRes.DELETE_BUTTON));
            }
            // The button is marked selected only when the adapter reports FALSE, the same test the
            // delete completion uses.
            binding.button.setSelected(
                    Intrinsics.areEqual(
                            adapter == null ? null : adapter.isNoneSelectedNonEmpty(),
                            Boolean.FALSE
                    )
            );
        });
        // The delete button always opens the confirmation path; showDeleteConfirm itself returns
        // when there is no adapter or no selection list.
        binding.button.setOnClickListener(v -> {
            showDeleteConfirm(binding);
        });
    }

    /**
     * Builds fragments with the mode stored in their arguments; FACTORY is the shared instance.
     */
    public static final class Factory {
        public Factory() {
        }

        /**
         * The marker is not used; this constructor only calls the no-argument one.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores favoritesMode in a new Bundle so that onViewCreated can read it back.
         */
        public final CacheListFragment newInstance(boolean favoritesMode) {
            CacheListFragment fragment = new CacheListFragment();
            Bundle args = new Bundle();
            args.putBoolean(TextCodec.decode(""), favoritesMode);
            fragment.setArguments(args);
            return fragment;
        }

        // Uses true for favoritesMode when bit 0 of mask is set.
        public static CacheListFragment newInstanceDefault(
                Factory factory,
                boolean favoritesMode,
                int mask,
                Object ignore
        ) {
            // With mask 3 the result is true whatever favoritesMode is; mask 2 has bit 0 clear, so
            // the passed value is kept.
            boolean favorites = (mask & 1) != 0 ? true : favoritesMode;
            return factory.newInstance(favorites);
        }
    }
}

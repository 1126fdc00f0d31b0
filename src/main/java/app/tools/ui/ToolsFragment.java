/*
 * Builds the tools tab: a fragment whose ten item views each start one feature, such as opening
 * photos, documents, music, audio, downloads or files, clearing the cache, launching an activity,
 * or sharing a string. createBinding inflates ToolsBinding, and onViewCreated hands that binding
 * to bindClicks. bindClicks routes each click to a static handler that receives the fragment and
 * the clicked view. Each handler first checks the fragment's permissions array through
 * hasPermissions. It then either calls a feature singleton with the current context, or wraps that
 * same call in a Function0 and gives it to the EventSink.
 */
package app.tools.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.tools.main.ui.databinding.ToolsBinding;

import evladex.iueb.iueb.core.TextCodec;
import app.shared.ui.base.BaseFragment;
import app.shared.ui.base.TabStyleType;
import app.feature.launcher.api.ActivityLauncher;
import app.tools.main.features.AudioLauncher;
import app.tools.main.features.CacheManager;
import app.tools.main.features.DocumentLauncher;
import app.tools.main.features.DownloadLauncher;
import app.tools.main.features.EventSink;
import app.tools.main.features.FileLauncher;
import app.tools.main.features.MusicLauncher;
import app.tools.main.features.PhotoLauncher;
import app.tools.main.features.ShareLauncher;

import app.lib.permission.core.guide.PermissionManager;

/**
 * Its only instance state is the permissions array; the view binding type is ToolsBinding and the
 * toolbar style is fixed to TabStyleType.TOOLS.
 */
public final class ToolsFragment extends BaseFragment<ToolsBinding> {

    /**
     * Shared factory used by FragmentProvider; the null argument selects the marker constructor,
     * which ignores it.
     */
    public static final Factory factory = new Factory(null);

    /**
     * Holds one permission string from TextCodec.decode, which hasPermissions checks on every
     * click; as an instance field, each fragment gets its own array.
     */
    public final String[] permissions = new String[]{TextCodec.decode("")};

    /**
     * Creates ToolsFragment instances with an argument Bundle already set, and holds no state of
     * its own.
     */
    public static final class Factory {
        public Factory() {
        }

        /**
         * Ignores the marker and delegates to the no-argument constructor, so both constructors
         * yield the same kind of factory.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final ToolsFragment newFragment() {
            // An empty Bundle is set, so getArguments on the new fragment returns this Bundle
            // rather than null; no keys are written into it.
            Bundle args = new Bundle();
            ToolsFragment fragment = new ToolsFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Gives each of the ten item views its own listener, which forwards the view to the matching
     * static handler with this fragment as the first argument. That argument lets the handler
     * reach the fragment's context and permissions. Since it runs from onViewCreated, each newly
     * inflated binding gets its own fresh listeners.
     */
    public final void bindClicks(ToolsBinding binding) {
        binding.photosItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { onPhotosClick(ToolsFragment.this, view); }
        });
        binding.documentsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { onDocumentsClick(ToolsFragment.this, view); }
        });
        binding.musicItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { onMusicClick(ToolsFragment.this, view); }
        });
        binding.cacheItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { onCacheClick(ToolsFragment.this, view); }
        });
        // shareItem and sendItem lead to two handlers that make the same ShareLauncher call with
        // the same decoded string.
        binding.shareItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { onShareClick(ToolsFragment.this, view); }
        });
        // appsItem is the only item served by ActivityLauncher, which comes from the launcher API
        // package rather than the tools features.
        binding.appsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { onAppsClick(ToolsFragment.this, view); }
        });
        binding.sendItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { onSendClick(ToolsFragment.this, view); }
        });
        binding.downloadsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { onDownloadsClick(ToolsFragment.this, view); }
        });
        binding.filesItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { onFilesClick(ToolsFragment.this, view); }
        });
        binding.audioItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { onAudioClick(ToolsFragment.this, view); }
        });
    }

    @Override
    public ToolsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false, so the container only supplies layout parameters and the
        // inflated view is not added to it here.
        ToolsBinding binding = ToolsBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void onViewCreated(ToolsBinding binding, Bundle savedInstanceState) {
        // Listeners are set only once the binding exists, so every item gets its handler from this
        // single call.
        bindClicks(binding);
    }

    /**
     * Asks PermissionManager about the permissions array for the current context. requireContext
     * throws IllegalStateException when the fragment is detached, so this must only run while the
     * fragment is attached.
     */
    public final boolean hasPermissions() {
        Context context = requireContext();
        // Arrays.copyOf passes a same-length copy of the array as the varargs argument, so
        // PermissionManager never receives the field's own array.
        return PermissionManager.hasPermissions(context, Arrays.copyOf(this.permissions, this.permissions.length));
    }

    // Each click runs its action at once when the permissions are held, otherwise through the event sink
    public static final void onShareClick(final ToolsFragment fragment, View it) {
        // A missing permission takes the deferred route; otherwise control falls through to the
        // direct call below. Example: with the one permission denied, hasPermissions is false, so
        // the share call is wrapped and handed to the sink, and this method returns without
        // sharing.
        if (!fragment.hasPermissions()) {
            // The sink is looked up through get() on every click, the same lookup each feature
            // singleton in this file uses.
            EventSink eventSink = EventSink.INSTANCE.get();
            // requireContext throws instead of returning null when the fragment is detached, so
            // the sink is never given a null context.
            Context context = fragment.requireContext();
            // Local Function0 that captures the fragment, not a context, so the context is read
            // again whenever invoke runs, possibly long after the click.
            final class ShareAction extends Lambda implements Function0 {
                public ShareAction() {
                    // Arity 0 matches Function0, which takes no arguments.
                    super(0);
                }

                @Override
                public Object invoke() {
                    runAction();
                    return Unit.INSTANCE;
                }

                public final void runAction() {
                    // getContext returns null once the fragment is detached, so a late invoke then
                    // does nothing instead of throwing.
                    Context ctx = fragment.getContext();
                    if (ctx != null) {
                        ShareLauncher.INSTANCE.get().share(ctx, TextCodec.decode(""));
                    }
                }
            }
            // Hands the action over and returns; whether and when it runs is left to EventSink,
            // because this method never calls invoke itself.
            eventSink.show(context, new ShareAction());
            return;
        }
        // The direct path uses the same null check as the deferred action, so a detached fragment
        // simply skips the share.
        Context ctx = fragment.getContext();
        if (ctx != null) {
            ShareLauncher.INSTANCE.get().share(ctx, TextCodec.decode(""));
        }
    }

    public static final void onCacheClick(final ToolsFragment fragment, View it) {
        // Same two-path shape as onShareClick, with the action clearing through CacheManager for
        // the current context.
        if (!fragment.hasPermissions()) {
            EventSink eventSink = EventSink.INSTANCE.get();
            Context context = fragment.requireContext();
            final class CacheAction extends Lambda implements Function0 {
                public CacheAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    runAction();
                    return Unit.INSTANCE;
                }

                public final void runAction() {
                    Context ctx = fragment.getContext();
                    if (ctx != null) {
                        // The clear uses whichever context the fragment has at invoke time, not
                        // the one given to the sink.
                        CacheManager.INSTANCE.get().clear(ctx);
                    }
                }
            }
            eventSink.show(context, new CacheAction());
            return;
        }
        Context ctx = fragment.getContext();
        if (ctx != null) {
            CacheManager.INSTANCE.get().clear(ctx);
        }
    }

    /**
     * Both paths open AudioLauncher, so a change to this action must be made in runAction and in
     * the direct branch alike.
     */
    public static final void onAudioClick(final ToolsFragment fragment, View it) {
        if (!fragment.hasPermissions()) {
            EventSink eventSink = EventSink.INSTANCE.get();
            Context context = fragment.requireContext();
            final class AudioAction extends Lambda implements Function0 {
                public AudioAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    runAction();
                    return Unit.INSTANCE;
                }

                public final void runAction() {
                    Context ctx = fragment.getContext();
                    if (ctx != null) {
                        AudioLauncher.INSTANCE.get().open(ctx);
                    }
                }
            }
            eventSink.show(context, new AudioAction());
            return;
        }
        Context ctx = fragment.getContext();
        if (ctx != null) {
            AudioLauncher.INSTANCE.get().open(ctx);
        }
    }

    /**
     * The documents, music, downloads, photos and files handlers share this shape, each calling
     * open(ctx) on its own launcher singleton.
     */
    public static final void onDocumentsClick(final ToolsFragment fragment, View it) {
        if (!fragment.hasPermissions()) {
            EventSink eventSink = EventSink.INSTANCE.get();
            Context context = fragment.requireContext();
            final class DocumentsAction extends Lambda implements Function0 {
                public DocumentsAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    runAction();
                    return Unit.INSTANCE;
                }

                public final void runAction() {
                    Context ctx = fragment.getContext();
                    if (ctx != null) {
                        DocumentLauncher.INSTANCE.get().open(ctx);
                    }
                }
            }
            eventSink.show(context, new DocumentsAction());
            return;
        }
        Context ctx = fragment.getContext();
        if (ctx != null) {
            DocumentLauncher.INSTANCE.get().open(ctx);
        }
    }

    /**
     * Opens MusicLauncher, which is separate from the AudioLauncher used by onAudioClick.
     */
    public static final void onMusicClick(final ToolsFragment fragment, View it) {
        if (!fragment.hasPermissions()) {
            EventSink eventSink = EventSink.INSTANCE.get();
            Context context = fragment.requireContext();
            final class MusicAction extends Lambda implements Function0 {
                public MusicAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    runAction();
                    return Unit.INSTANCE;
                }

                public final void runAction() {
                    Context ctx = fragment.getContext();
                    if (ctx != null) {
                        MusicLauncher.INSTANCE.get().open(ctx);
                    }
                }
            }
            eventSink.show(context, new MusicAction());
            return;
        }
        Context ctx = fragment.getContext();
        if (ctx != null) {
            MusicLauncher.INSTANCE.get().open(ctx);
        }
    }

    /**
     * Opens DownloadLauncher on either path, guarded by the same context null check.
     */
    public static final void onDownloadsClick(final ToolsFragment fragment, View it) {
        if (!fragment.hasPermissions()) {
            EventSink eventSink = EventSink.INSTANCE.get();
            Context context = fragment.requireContext();
            final class DownloadsAction extends Lambda implements Function0 {
                public DownloadsAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    runAction();
                    return Unit.INSTANCE;
                }

                public final void runAction() {
                    Context ctx = fragment.getContext();
                    if (ctx != null) {
                        DownloadLauncher.INSTANCE.get().open(ctx);
                    }
                }
            }
            eventSink.show(context, new DownloadsAction());
            return;
        }
        Context ctx = fragment.getContext();
        if (ctx != null) {
            DownloadLauncher.INSTANCE.get().open(ctx);
        }
    }

    /**
     * Opens PhotoLauncher on either path; it is bound to photosItem, the first listener set in
     * bindClicks.
     */
    public static final void onPhotosClick(final ToolsFragment fragment, View it) {
        if (!fragment.hasPermissions()) {
            EventSink eventSink = EventSink.INSTANCE.get();
            Context context = fragment.requireContext();
            final class PhotosAction extends Lambda implements Function0 {
                public PhotosAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    runAction();
                    return Unit.INSTANCE;
                }

                public final void runAction() {
                    Context ctx = fragment.getContext();
                    if (ctx != null) {
                        PhotoLauncher.INSTANCE.get().open(ctx);
                    }
                }
            }
            eventSink.show(context, new PhotosAction());
            return;
        }
        Context ctx = fragment.getContext();
        if (ctx != null) {
            PhotoLauncher.INSTANCE.get().open(ctx);
        }
    }

    /**
     * Calls launch rather than open, on ActivityLauncher, with the current context.
     */
    public static final void onAppsClick(final ToolsFragment fragment, View it) {
        if (!fragment.hasPermissions()) {
            EventSink eventSink = EventSink.INSTANCE.get();
            Context context = fragment.requireContext();
            final class AppsAction extends Lambda implements Function0 {
                public AppsAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    runAction();
                    return Unit.INSTANCE;
                }

                public final void runAction() {
                    Context ctx = fragment.getContext();
                    if (ctx != null) {
                        ActivityLauncher.INSTANCE.get().launch(ctx);
                    }
                }
            }
            eventSink.show(context, new AppsAction());
            return;
        }
        Context ctx = fragment.getContext();
        if (ctx != null) {
            ActivityLauncher.INSTANCE.get().launch(ctx);
        }
    }

    /**
     * Bound to sendItem; its action matches onShareClick's, so both items produce the same share
     * call.
     */
    public static final void onSendClick(final ToolsFragment fragment, View it) {
        if (!fragment.hasPermissions()) {
            EventSink eventSink = EventSink.INSTANCE.get();
            Context context = fragment.requireContext();
            final class SendAction extends Lambda implements Function0 {
                public SendAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    runAction();
                    return Unit.INSTANCE;
                }

                public final void runAction() {
                    Context ctx = fragment.getContext();
                    if (ctx != null) {
                        // The string is decoded when runAction runs, not when the action is
                        // created at click time.
                        ShareLauncher.INSTANCE.get().share(ctx, TextCodec.decode(""));
                    }
                }
            }
            eventSink.show(context, new SendAction());
            return;
        }
        Context ctx = fragment.getContext();
        if (ctx != null) {
            ShareLauncher.INSTANCE.get().share(ctx, TextCodec.decode(""));
        }
    }

    /**
     * Opens FileLauncher on either path; this is the handler for filesItem.
     */
    public static final void onFilesClick(final ToolsFragment fragment, View it) {
        if (!fragment.hasPermissions()) {
            EventSink eventSink = EventSink.INSTANCE.get();
            Context context = fragment.requireContext();
            final class FilesAction extends Lambda implements Function0 {
                public FilesAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    runAction();
                    return Unit.INSTANCE;
                }

                public final void runAction() {
                    Context ctx = fragment.getContext();
                    if (ctx != null) {
                        FileLauncher.INSTANCE.get().open(ctx);
                    }
                }
            }
            eventSink.show(context, new FilesAction());
            return;
        }
        Context ctx = fragment.getContext();
        if (ctx != null) {
            FileLauncher.INSTANCE.get().open(ctx);
        }
    }

    /**
     * Overrides the BaseFragment hook with the fixed TabStyleType.TOOLS; nothing in this fragment
     * changes it.
     */
    @Override
    public TabStyleType getToolbarConfig() {
        return TabStyleType.TOOLS;
    }
}

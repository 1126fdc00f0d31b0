/*
 * Runs one cleaning scan per launch and shows its outcome. Companion.start puts a CleanType into
 * the launching intent, and initView reads it back through initType. initView then shows a spinner
 * fragment and calls checkPermissionAndLoad to start the matching task. For WECHAT, QQ and
 * DEEP_CLEAN the task starts only once consent is already recorded or is granted through a consent
 * sheet; refusing shows a toast and closes the activity. The shared listener stores each success
 * or error in the static state field and swaps the spinner for the item list fragment, while the
 * static scanner and state are exposed through Companion.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.shared.ui.base.BaseActivity;
import evladex.iueb.iueb.core.TextCodec;
import evladex.iueb.iueb.tuebsmii.ItemUtils;
import app.files.cleaner.main.R;
import app.files.cleaner.main.databinding.ActivityBinding;
import com.app.main.fragment.dialog.ConsentSheet;
import app.client.mobile.feature.consent.ConsentDialogHelper;
import app.base.main.feature.fragment.SpinnerFragment;
import app.base.main.feature.fragment.ItemListFragment;
import app.state.FlaggedPayload;
import com.lorvono.app.feature.clean.ApkCleanTask;
import com.lorvono.app.feature.clean.ApkCleaner;
import com.lorvono.app.feature.clean.AudioTask;
import com.lorvono.app.feature.clean.BigFileCleaner;
import com.lorvono.app.feature.clean.BigFileTask;
import com.lorvono.app.feature.clean.CleanSizeCalculator;
import com.lorvono.app.feature.clean.DeepCleanTask;
import com.lorvono.app.feature.clean.DeepCleaner;
import com.lorvono.app.feature.clean.DocumentCleaner;
import com.lorvono.app.feature.clean.DocumentTask;
import com.lorvono.app.feature.clean.DownloadCleaner;
import com.lorvono.app.feature.clean.DownloadTask;
import com.lorvono.app.feature.clean.ImageTask;
import com.lorvono.app.feature.clean.MediaCleaner;
import com.lorvono.app.feature.clean.QqCleaner;
import com.lorvono.app.feature.clean.QqTask;
import com.lorvono.app.feature.clean.BaseCleaner;
import com.lorvono.app.feature.clean.WechatCleaner;
import com.lorvono.app.feature.clean.WechatTask;

import scanner.model.clean.CleanType;
import scanner.model.clean.CleanError;
import lib.scanner.api.ScanListener;
import cleaner.scan.model.ContentItem;
import scanner.model.result.source.ScanResult;
import cleaner.scan.model.source.ContentSource;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import base.util.common.helpers.Toasts;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public final class FileCleanActivity extends BaseActivity<ActivityBinding> {

    /**
     * Intent extra key for the CleanType; initType reads it, and Companion.start writes the extra
     * with the same decode input.
     */
    public static final String EXTRA_TYPE = TextCodec.decode(
        ""
    );

    /**
     * Static holder for start, getScanner and getResult, so callers don't need an activity
     * instance.
     */
    public static final FileCleanActivity.Companion companion = new FileCleanActivity.Companion();
    /**
     * Static, so it outlives this activity instance. Within this class only onError and onSuccess
     * assign it, so a new launch still sees the previous outcome until one of them fires.
     */
    public static FlaggedPayload state;
    /**
     * Cleaner chosen by initType for the current type; it is left unchanged when initType matches
     * no case.
     */
    public static BaseCleaner scanner;

    /**
     * UNKNOW until initType replaces it with the intent's value; the listener and
     * checkPermissionAndLoad both branch on it.
     */
    public CleanType type = CleanType.UNKNOW;
    public SpinnerFragment spinnerFragment;
    /**
     * Stays null for a type initType doesn't match, and showCurrentFragment then does nothing.
     */
    public ItemListFragment listFragment;

    public final ScanListener listener = new ScanListener() {
        @Override
        public void onError(CleanError error) {
            // A failed scan is stored with flag false, size 0 and the error as payload, and the
            // list fragment is then shown just as on success.
            FileCleanActivity.state = new FlaggedPayload(false, 0L, error);
            showCurrentFragment();
        }

        @Override
        public void onSuccess(CleanType type, ScanResult result, boolean emptySuccess) {
            // The size is computed with the activity's own type field, not the type argument
            // passed to this callback.
            FileCleanActivity.state = new FlaggedPayload(true, CleanSizeCalculator.computeSize(result, FileCleanActivity.this.type), result);
            // WeChat items are regrouped before they are shown
            if (FileCleanActivity.this.type == CleanType.WECHAT) {
                ContentSource source = result.getSource();
                ArrayList<ContentItem> items;

                // A missing source gives null items, so the merge below is skipped.
                if (source == null) {
                    items = null;
                } else {
                    items = source.getData();
                }

                if (items != null) {
                    // The merged items are copied back into the list object getData returned, by
                    // clear and then addAll, instead of being stored as a separate list.
                    ArrayList<ContentItem> merged = ItemUtils.mergeItems(items);
                    items.clear();
                    items.addAll(merged);
                }
            }
            showCurrentFragment();
        }

        // Failure, per-item and progress callbacks change nothing here; only onError and onSuccess
        // update state and the screen.
        @Override
        public void onFailure(CleanType type, String error, long size, Bundle source) {
        }

        @Override
        public void onItemFound(CleanType type, int code, ContentItem item) {
        }

        @Override
        public void onProgress(CleanType type, int progress) {
        }
    };

    /**
     * commitAllowingStateLoss lets the transaction go through even after the activity's state has
     * been saved, where commit would throw IllegalStateException.
     */
    public final void replaceFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.clean_container, fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Both listener callbacks go through here to swap the spinner in clean_container for the list
     * fragment.
     */
    public final void showCurrentFragment() {
        ItemListFragment fragment = listFragment;
        if (fragment != null) {
            replaceFragment(fragment, TextCodec.decode(
                ""
            ));
        }
    }

    /**
     * Every task started here reports to the same listener. A type that needs consent runs at once
     * when hasConsent is true; otherwise it keeps a grant and a deny callback for the dialog at
     * the end.
     */
    public final void checkPermissionAndLoad() {
        Function0<Unit> grantedCallback = null;
        Function0<Unit> deniedCallback = null;
        ConsentDialogHelper consentDialogHelper = null;


        // Each local class passes arity 0 to Lambda to match Function0, and invoke runs the action
        // and then returns Unit.INSTANCE, as a Kotlin function returning Unit must.
        final class WechatGrantAction extends Lambda<Unit> implements Function0<Unit> {

            public WechatGrantAction() {
                super(0);
            }

            public final void run() {
                WechatTask.INSTANCE.execute(FileCleanActivity.this.listener);
            }

            @Override
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }
        }

        final class WechatDenyAction extends Lambda<Unit> implements Function0<Unit> {

            public WechatDenyAction() {
                super(0);
            }

            public final void run() {
                Toasts.show(
                    TextCodec.decode(
                        ""
                    ),
                    new Object[0]
                );
                // Closing the activity after the toast means a refused consent ends the screen
                // without any scan.
                finish();
            }

            @Override
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }
        }

        final class QqGrantAction extends Lambda<Unit> implements Function0<Unit> {

            public QqGrantAction() {
                super(0);
            }

            public final void run() {
                QqTask.INSTANCE.execute(FileCleanActivity.this.listener);
            }

            @Override
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }
        }

        final class QqDenyAction extends Lambda<Unit> implements Function0<Unit> {

            public QqDenyAction() {
                super(0);
            }

            public final void run() {
                Toasts.show(
                    TextCodec.decode(
                        ""
                    ),
                    new Object[0]
                );
                finish();
            }

            @Override
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }
        }

        final class DeepCleanGrantAction extends Lambda<Unit> implements Function0<Unit> {

            public DeepCleanGrantAction() {
                super(0);
            }

            public final void run() {
                DeepCleanTask.INSTANCE.execute(FileCleanActivity.this.listener);
            }

            @Override
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }
        }

        final class DeepCleanDenyAction extends Lambda<Unit> implements Function0<Unit> {

            public DeepCleanDenyAction() {
                super(0);
            }

            public final void run() {
                Toasts.show(
                    TextCodec.decode(
                        ""
                    ),
                    new Object[0]
                );
                finish();
            }

            @Override
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }

        }

        // WeChat, QQ and deep clean scan directly only with consent, otherwise the consent dialog is shown
        switch (type) {
            case WECHAT:
                if (ConsentDialogHelper.instance.hasConsent(this)) {
                    WechatTask.INSTANCE.execute(FileCleanActivity.this.listener);
                    return;
                }
                grantedCallback = new WechatGrantAction();
                deniedCallback = new WechatDenyAction();
                consentDialogHelper = ConsentDialogHelper.instance;
                break;
            case QQ:
                if (ConsentDialogHelper.instance.hasConsent(this)) {
                    QqTask.INSTANCE.execute(FileCleanActivity.this.listener);
                    return;
                }
                grantedCallback = new QqGrantAction();
                deniedCallback = new QqDenyAction();
                consentDialogHelper = ConsentDialogHelper.instance;
                break;
            case IMAGE:
                ImageTask.INSTANCE.execute(listener);
                return;
            case DOCUMENT:
                DocumentTask.INSTANCE.execute(listener);
                return;
            case AUDIO:
                AudioTask.INSTANCE.execute(listener);
                return;
            case DEEP_CLEAN:
                if (ConsentDialogHelper.instance.hasConsent(this)) {
                    DeepCleanTask.INSTANCE.execute(FileCleanActivity.this.listener);
                    return;
                }
                grantedCallback = new DeepCleanGrantAction();
                deniedCallback = new DeepCleanDenyAction();
                consentDialogHelper = ConsentDialogHelper.instance;
                break;
            case BIG_FILE:
                BigFileTask.INSTANCE.execute(listener);
                return;
            case APK:
                ApkCleanTask.INSTANCE.execute(listener);
                return;
            case DOWNLOAD:
                DownloadTask.INSTANCE.execute(listener);
                return;
            // Any other type starts no task, so no callback arrives and the spinner stays.
            default:
                return;
        }

        // Reached only through a break, that is for WECHAT, QQ or DEEP_CLEAN without consent, so
        // consentDialogHelper is non-null here; the grant callback starts the same task as the
        // direct path above.
        consentDialogHelper.showDialog(new ConsentSheet(this), grantedCallback, deniedCallback);
    }

    public final void initType() {
        Serializable serializable = getIntent().getSerializableExtra(
            EXTRA_TYPE
        );
        // A launch without the extra fails here with NullPointerException instead of running with
        // UNKNOW.
        if (serializable == null) {
            throw new NullPointerException(
                TextCodec.decode(
                    ""
                )
            );
        }
        // The cast expects the CleanType that Companion.start writes; any other Serializable
        // throws ClassCastException.
        type = (CleanType) serializable;
        // The spinner is created before the switch, for every type, so initView can show it even
        // when no case matches.
        spinnerFragment = SpinnerFragment.Companion.create(type);
        // IMAGE, DEEP_CLEAN, BIG_FILE and DOWNLOAD leave the label text unchanged, and IMAGE and
        // AUDIO share MediaCleaner.
        switch (type) {
            case WECHAT:
                binding.label.setText(StringUtils.getString(R.string.wechat_clean_title));
                scanner = new WechatCleaner();
                listFragment = ItemListFragment.Companion.create();
                break;
            case QQ:
                binding.label.setText(StringUtils.getString(R.string.qq_clean_title));
                scanner = new QqCleaner();
                listFragment = ItemListFragment.Companion.create();
                break;
            case IMAGE:
                scanner = new MediaCleaner();
                listFragment = ItemListFragment.Companion.create();
                break;
            case DOCUMENT:
                binding.label.setText(StringUtils.getString(R.string.document_clean_title));
                scanner = new DocumentCleaner();
                listFragment = ItemListFragment.Companion.create();
                break;
            case AUDIO:
                binding.label.setText(StringUtils.getString(R.string.audio_clean_title));
                scanner = new MediaCleaner();
                listFragment = ItemListFragment.Companion.create();
                break;
            case DEEP_CLEAN:
                scanner = new DeepCleaner();
                listFragment = ItemListFragment.Companion.create();
                break;
            case BIG_FILE:
                scanner = new BigFileCleaner();
                listFragment = ItemListFragment.Companion.create();
                break;
            case APK:
                binding.label.setText(StringUtils.getString(R.string.apk_clean_title));
                scanner = new ApkCleaner();
                listFragment = ItemListFragment.Companion.create();
                break;
            case DOWNLOAD:
                scanner = new DownloadCleaner();
                listFragment = ItemListFragment.Companion.create();
                break;
            default:
                break;
        }
        // setType runs only when a list fragment was created, which is for the nine matched types.
        ItemListFragment fragment = listFragment;
        if (fragment != null) {
            fragment.setType(type);
        }

    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Instance accessor for the same static state that Companion.getResult returns.
     */
    public final FlaggedPayload getState() {
        return state;
    }

    @Override
    public ActivityBinding inflateBinding(LayoutInflater inflater) {
        ActivityBinding binding = ActivityBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void initView(ActivityBinding binding, Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        getWindow().setStatusBarColor(ColorUtils.getColor(R.color.status_bar_color));
        binding.image.setOnClickListener(view -> onBackClick(view));
        // initType must run before spinnerFragment is read and before checkPermissionAndLoad,
        // since both depend on what it sets.
        initType();
        Fragment fragment = spinnerFragment;
        // spinnerFragment is assigned for every type in initType, so this throws only if
        // SpinnerFragment.Companion.create gave null.
        Objects.requireNonNull(fragment);
        replaceFragment(fragment, TextCodec.decode(
            ""
        ));
        // The scan starts after the spinner is placed, so the list fragment a callback installs
        // replaces it in the same container.
        checkPermissionAndLoad();
    }

    public static final class Companion {

        public Companion() {

        }

        public final void start(Context context, CleanType type) {
            Intent intent = new Intent(context, FileCleanActivity.class);
            intent.putExtra(TextCodec.decode(""), (Serializable) type);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that isn't an Activity, such as an application or service context.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        public final BaseCleaner getScanner() {
            return FileCleanActivity.scanner;
        }

        public final FlaggedPayload getResult() {
            return FileCleanActivity.state;
        }
    }
}

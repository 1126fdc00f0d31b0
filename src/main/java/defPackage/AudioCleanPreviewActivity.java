/*
 * Shows one audio clean-up item for preview and reports the user's choice back to the screen that
 * started it. Launcher serialises the item to JSON into the start intent, populate parses it back
 * into cleanItem and fills the views and player, and the check box edits cleanItem in place. Back,
 * confirm and delete-confirm each hand the possibly edited item back through applyResult with
 * result code 202. initialChecked remembers the starting choice so that back and confirm return a
 * result only when the choice changed.
 */
package defPackage;

import static evladex.iueb.iueb.core.TextCodec.decode;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.core.base.module.DrawableIds;
import cleaner.app.module.audio.databinding.TrackHeaderBinding;
import app.shared.ui.base.BaseActivity;
import cleaner.app.common.ui.dialog.BaseDialog;
import cleaner.app.common.ui.dialog.MessageDialog;
import cleaner.app.common.ui.media.PreviewMediaController;
import app.text.SizeFormatter;
import base.util.common.helpers.Toasts;

import shared.ui.window.bars.LightStatusBar;
import shared.util.data.json.Json;

import trade.cleanup.matrices.audiocleaning.bean.AudioCleanItemBean;

public final class AudioCleanPreviewActivity
        extends BaseActivity<TrackHeaderBinding> {

    /**
     * Shared launcher instance, so callers start this screen through Companion.launch.
     */
    public static final Launcher Companion = new Launcher(null);

    /**
     * Parsed from the start intent in populate; stays null if the extra is missing or does not
     * parse, which makes every later method skip its work.
     */
    public AudioCleanItemBean cleanItem;

    /**
     * Choice flag as it was at load time, compared against cleanItem in onBackPressed and
     * onConfirmClick to detect a change.
     */
    public boolean initialChecked;
    public AnimatorSet animator;

    /**
     * Created on the first delete click and reused on later clicks, so at most one dialog exists
     * per screen.
     */
    public MessageDialog dialog;


    public static final class Launcher {

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Starts the screen for a result with request code 101; the caller should expect result
         * code 202 and the same JSON key scheme used in applyResult.
         */
        public final void launch(Activity activity, AudioCleanItemBean item) {
            Intent intent = new Intent(activity, AudioCleanPreviewActivity.class);
            String json = Json.toJson(item);
            intent.putExtra(decode(""), json);
            activity.startActivityForResult(intent, 101);
        }
    }

    @Override
    public void initView(TrackHeaderBinding binding, Bundle savedInstanceState) {
        LightStatusBar.prepare(this);
        LightStatusBar.apply(this);

        populate();

        bindListeners();
    }

    public final void bindListeners() {
        binding.player.setOpenFailErrorCallback(new VideoPlayerView.PlaybackCallback() {
            @Override
            public void onOpenFailed() {
                Toasts.show(AudioCleanPreviewActivity.this, decode(""), 0, 4, null);
            }

            @Override
            public void onReady() {
            }

            @Override
            public void onPlayStateChanged(boolean isPlaying, boolean isReady) {
            }
        });
        // The handlers are static methods that take the activity explicitly, so the lambdas only
        // forward to them.
        this.binding.deleteButton.setOnClickListener(v->onDeleteClick(this, v));
        this.binding.checkBox.setOnCheckedChangeListener((cb, isChecked)->onCheckedChanged(this, cb, isChecked));
        this.binding.confirmButton.setOnClickListener(v->onConfirmClick(this, v));
    }

    public final void populate() {
        String json = getIntent().getStringExtra(decode(""));
        // On empty or missing data the views keep their layout defaults and the player gets no
        // source.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        cleanItem = Json.fromJson(json, AudioCleanItemBean.class);
        if (cleanItem == null) {
            return;
        }
        initialChecked = cleanItem == null ? false : cleanItem.getChose();
        this.binding.checkBox.setChecked(initialChecked);
        this.binding.thumbnail.setImageResource(DrawableIds.previewIcon);

        // With a null path, index falls back to 0 and fileName below becomes null, so the name
        // view shows an empty string.
        String path = cleanItem == null||cleanItem.getItem() == null?null:cleanItem.getItem().getPath();
        // The file name is the part after the last separator
        int index = path==null?0: path.lastIndexOf(decode(""), path.length() - 1);
        path = cleanItem == null||cleanItem.getItem() == null?null:cleanItem.getItem().getPath();
        // If lastIndexOf finds no separator it returns -1, so index+1 is 0 and the whole path
        // becomes the name.
        String fileName = path!= null ?path.substring(index+1) : null;

        this.binding.nameText.setText(fileName==null?"":fileName);
        this.binding.dateText.setText(Intrinsics.stringPlus(decode(""),new SimpleDateFormat(decode("")).format(cleanItem == null||cleanItem.getItem() == null?null:cleanItem.getItem().getDate())));
        this.binding.pathText.setText(Intrinsics.stringPlus(decode(""),cleanItem == null||cleanItem.getItem() == null?null:cleanItem.getItem().getPath()));

        this.binding.sizeText.setText(SizeFormatter.format(cleanItem == null||cleanItem.getItem()==null?0L:cleanItem.getItem().getSize()));

        PreviewMediaController controller = new PreviewMediaController(this);
        controller.setAudio(true);
        this.binding.player.setMediaController(controller);
        // A URL, when present, takes priority over the local file path as the playback source.
        if ((cleanItem == null||cleanItem.getItem() == null?null:cleanItem.getItem().getUrl()) != null) {
            this.binding.player.setVideoURI(Uri.parse(cleanItem == null||cleanItem.getItem() == null?null:cleanItem.getItem().getUrl()));
        } else {
            this.binding.player.setVideoPath(cleanItem == null||cleanItem.getItem() == null?null:cleanItem.getItem().getPath());
        }
        int duration;
        Long length = cleanItem == null||cleanItem.getItem() == null?null:cleanItem.getItem().getDuration();
        // Duration is narrowed from long to int; a missing or zero duration leaves the
        // controller's default text.
        duration = length == null ? 0 : (int) length.longValue();
        if (duration > 0) {
            controller.setDurationText(duration);
        }
    }

    @Override
    public TrackHeaderBinding inflateBinding(LayoutInflater inflater) {
        return TrackHeaderBinding.inflate(inflater);
    }

    /**
     * Puts the serialised item and the finishExit flag into the result data. The result is not set
     * when cleanItem is null, so the caller then gets the default result.
     */
    public final void applyResult(boolean finishExit) {
        Intent data = new Intent();
        AudioCleanItemBean item = cleanItem;
        if (item == null) {
            return;
        }
        String itemJson = Json.toJson(item);
        data.putExtra(decode(""), itemJson);
        data.putExtra(decode(""), finishExit);
        setResult(202, data);
    }

    /**
     * Bit 1 of mask forces finishExit to false; for example, mask 1 with finishExit true still
     * passes false, while mask 0 passes finishExit through.
     */
    public static void applyResultDefault(AudioCleanPreviewActivity activity, boolean finishExit, int mask, Object unused) {
        activity.applyResult((mask & 1) != 0 ? false : finishExit);
    }

    @Override
    public void onBackPressed() {
        Boolean initial = this.initialChecked;
        AudioCleanItemBean cleanItem = this.cleanItem;
        // Boxing initialChecked lets it be compared with a null when cleanItem is missing; the
        // result is set only when the choice differs from the one at load time.
        if (!Intrinsics.areEqual(initial, cleanItem == null ? null : Boolean.valueOf(cleanItem.getChose()))) {
            applyResultDefault(this, false, 1, null);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Animator and dialog are cleared after being stopped so this finished activity holds no
        // references to them.
        AnimatorSet animatorSet = this.animator;
        if (animatorSet != null) {
            animatorSet.end();
        }
        this.animator = null;
        // Releasing the player here stops playback and frees it once the screen is gone.
        this.binding.player.release();
        this.binding.player.clearContext();
        BaseDialog baseDialog = this.dialog;
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
        this.dialog = null;
    }

    public static final void onCheckedChanged(AudioCleanPreviewActivity audioCleanPreviewActivity, CompoundButton compoundButton, boolean isChecked) {
        AudioCleanItemBean cleanItem = audioCleanPreviewActivity.cleanItem;
        // Writes to the bean only when the new state differs from the stored one, which avoids a
        // redundant set.
        if (!Intrinsics.areEqual(cleanItem == null ? null : Boolean.valueOf(cleanItem.getChose()), isChecked)) {
            AudioCleanItemBean cleanItem2 = audioCleanPreviewActivity.cleanItem;
            if (cleanItem2 != null) {
                cleanItem2.setChose(isChecked);
            }
        }
    }

    public static final void onDeleteClick(AudioCleanPreviewActivity audioCleanPreviewActivity, View view) {
        if (audioCleanPreviewActivity.dialog == null) {
            Function0<Unit> onConfirm = () -> {
                // Delete reports finishExit true, unlike back and confirm, and sets the result
                // before finish so the caller receives it.
                audioCleanPreviewActivity.applyResult(true);
                audioCleanPreviewActivity.finish();
                BaseDialog shownDialog = audioCleanPreviewActivity.dialog;
                if (shownDialog != null) {
                    shownDialog.dismiss();
                }
                return Unit.INSTANCE;
            };
            // The positional arguments and the trailing mask 28 follow the dialog's
            // defaulted-parameter constructor, with only the context, the message and onConfirm
            // given.
            audioCleanPreviewActivity.dialog = new MessageDialog(view.getContext(), decode(""), null, null, null, onConfirm, 28, null);
        }
        MessageDialog baseDialog = audioCleanPreviewActivity.dialog;
        if (baseDialog != null) {
            baseDialog.show();
        }
    }

    /**
     * Confirm behaves like back, returning the item only if the choice changed, but it always
     * closes the screen.
     */
    public static final void onConfirmClick(AudioCleanPreviewActivity activity, View view) {
        Boolean initial = activity.initialChecked;
        AudioCleanItemBean cleanItem = activity.cleanItem;
        if (!Intrinsics.areEqual(initial, cleanItem == null ? null : Boolean.valueOf(cleanItem.getChose()))) {
            applyResultDefault(activity, false, 1, null);
        }
        activity.finish();
    }
}

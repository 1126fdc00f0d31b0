/*
 * Builds a non-cancelable QMUIDialog from an XML layout the first time it is needed, then runs a
 * two-stage consent flow inside it. The first stage shows a styled message with two clickable
 * links that open web pages, an agree button that dismisses the dialog and calls onAgree, and an
 * exit button. The first press of exit rewrites the title, the message and both button labels,
 * then rebinds exit. Only a second press of exit dismisses the dialog and calls onDisagree. Every
 * public method goes through getDialog, which forces the lazy build.
 */
package evladex.iueb.iueb.iueb.sjirsrsuebM;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.velvoro.wxqlzjhorcts.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import evladex.iueb.iueb.core.TextCodec;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils.OnDebouncingClickListener;
import com.blankj.utilcode.util.SpanUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import web.WebPage;

/**
 * 隐私协议弹窗实现（XML 布局 + QMUIDialog）
 */
public final class PrivacyDialogImpl implements PrivacyDialog {
    /**
     * Holds the dialog lazily, so creating this object does no view work. The builder runs on the
     * first getValue, and the same dialog is returned after that. Kotlin's default lazy is
     * synchronized.
     */
    public final Lazy<QMUIDialog> dialogLazy;

    public PrivacyDialogImpl(@NonNull ComponentActivity activity,
                             @NonNull Function0<Unit> onAgree,
                             @NonNull Function0<Unit> onDisagree) {
        this.dialogLazy = LazyKt.lazy(new Function0<QMUIDialog>() {
            @NonNull
            @Override
            public QMUIDialog invoke() {
                // Views are looked up in onAfterCreate, once the dialog has been created with the
                // layout set below. The title and both buttons are null-checked, but the message
                // view is not, so the layout must contain it.
                QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(activity) {
                    @Override
                    public void onAfterCreate(@NonNull QMUIDialog dialog,
                                        @NonNull com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout rootLayout,
                                        @NonNull Context ctx) {
                        // 设置标题
                        TextView titleView = dialog.findViewById(com.velvoro.wxqlzjhorcts.R.id.v4);
                        if (titleView != null) {
                            titleView.setText(R.string.rd);
                        }

                        // 内容
                        TextView messageView = dialog.findViewById(com.velvoro.wxqlzjhorcts.R.id.tf);

                        // SpanUtils collects appended segments. Each setForegroundColor,
                        // setFontSize or setClickSpan call styles the segment appended just before
                        // it, so every style must follow its append.
                        SpanUtils textBuilder = SpanUtils.with(messageView);

                        int normalColor = androidx.core.content.ContextCompat.getColor(ctx, com.velvoro.wxqlzjhorcts.R.color.az);

                        // 设置协议文本，包含可点击跳转
                        textBuilder.append(TextCodec.decode(""));
                        // 设置文本字体颜色
                        textBuilder.setForegroundColor(normalColor);
                        // The true flag makes 13 an sp size rather than pixels, so it scales with
                        // the user's font setting.
                        textBuilder.setFontSize(13, true);
                        // appendLine ends the segment with a line break, so the first four
                        // segments sit on their own lines and the fourth runs straight into the
                        // first link.
                        textBuilder.appendLine();
                        textBuilder.append(TextCodec.decode(""));
                        textBuilder.setForegroundColor(normalColor);
                        textBuilder.setFontSize(13, true);
                        textBuilder.appendLine();
                        textBuilder.append(TextCodec.decode(""));
                        textBuilder.setForegroundColor(normalColor);
                        textBuilder.setFontSize(13, true);
                        textBuilder.appendLine();
                        textBuilder.append(TextCodec.decode(""));
                        textBuilder.setForegroundColor(normalColor);
                        textBuilder.setFontSize(13, true);

                        // 添加可点击的链接（getUserAgreementUrl）
                        textBuilder.append(TextCodec.decode(""));
                        // The click span gives this segment a separate colour resource with no
                        // underline (false). The URL is read from PolicyText on each click, not
                        // when the dialog is built.
                        textBuilder.setClickSpan(androidx.core.content.ContextCompat.getColor(ctx, com.velvoro.wxqlzjhorcts.R.color.k6), false,
                                view -> WebPage.Companion.open(ctx, PolicyText.INSTANCE.getUserAgreementUrl(ctx)));
                        textBuilder.setFontSize(13, true);
                        // Plain text between and after the links goes back to the normal colour.
                        textBuilder.append(TextCodec.decode(""));
                        textBuilder.setForegroundColor(normalColor);
                        textBuilder.setFontSize(13, true);

                        // 添加可点击的链接（getPrivacyPolicyUrl）
                        textBuilder.append(TextCodec.decode(""));
                        textBuilder.setClickSpan(androidx.core.content.ContextCompat.getColor(ctx, com.velvoro.wxqlzjhorcts.R.color.k6), false,
                                view -> WebPage.Companion.open(ctx, PolicyText.INSTANCE.getPrivacyPolicyUrl(ctx)));
                        textBuilder.setFontSize(13, true);
                        textBuilder.append(TextCodec.decode(""));
                        textBuilder.setForegroundColor(normalColor);
                        textBuilder.setFontSize(13, true);

                        // create puts the built text into messageView; nothing appended above is
                        // shown until this call.
                        textBuilder.create();

                        // 同意按钮
                        QMUIRoundButton agreeButton = dialog.findViewById(com.velvoro.wxqlzjhorcts.R.id.ci);
                        // The label and the listener each have their own null check, so a layout
                        // without this button simply has no agree action.
                        if (agreeButton != null) {
                            agreeButton.setText(R.string.a5);
                        }
                        if (agreeButton != null) {
                            // The debouncing listener drops rapid repeat taps, so a double tap
                            // does not run onAgree twice. The dialog is dismissed before the
                            // callback is called.
                            agreeButton.setOnClickListener(new OnDebouncingClickListener() {
                                @Override
                                public void onDebouncingClick(@NonNull View v) {
                                    dialog.dismiss();
                                    onAgree.invoke();
                                }
                            });
                        }

                        // 不同意按钮（Disagree / 退出）
                        TextView exitButton = dialog.findViewById(com.velvoro.wxqlzjhorcts.R.id.ti);
                        if (exitButton != null) {
                            exitButton.setText(R.string.mn);
                        }
                        if (exitButton != null) {
                            // The first press of exit does not close the dialog; it switches the
                            // same views into a second, confirming stage.
                            exitButton.setOnClickListener(new OnDebouncingClickListener() {
                                @Override
                                public void onDebouncingClick(@NonNull View v) {
                                    // 进入不同意界面后的逻辑：
                                    // 1. 更新标题
                                    if (titleView != null) {
                                        titleView.setText(R.string.re);
                                    }
                                    // 2. 重新渲染提示文案
                                    SpanUtils disagreeText = SpanUtils.with(messageView);

                                    // The app name is placed between two pieces in one segment, so
                                    // a single colour and size cover all three.
                                    disagreeText.append(TextCodec.decode("") + AppUtils.getAppName()
                                            + TextCodec.decode(""));
                                    disagreeText.setForegroundColor(normalColor);
                                    disagreeText.setFontSize(13, true);

                                    // 添加可点击的链接（getUserAgreementUrl）
                                    disagreeText.append(TextCodec.decode(""));
                                    // Same pair of links as in the first stage, and each still
                                    // reads its URL at click time.
                                    disagreeText.setClickSpan(androidx.core.content.ContextCompat.getColor(ctx, com.velvoro.wxqlzjhorcts.R.color.k6), false,
                                            view -> WebPage.Companion.open(ctx, PolicyText.INSTANCE.getUserAgreementUrl(ctx)));
                                    disagreeText.setFontSize(13, true);
                                    disagreeText.append(TextCodec.decode(""));
                                    disagreeText.setForegroundColor(normalColor);
                                    disagreeText.setFontSize(13, true);

                                    // 添加可点击的链接（getPrivacyPolicyUrl）
                                    disagreeText.append(TextCodec.decode(""));
                                    disagreeText.setClickSpan(androidx.core.content.ContextCompat.getColor(ctx, com.velvoro.wxqlzjhorcts.R.color.k6), false,
                                            view -> WebPage.Companion.open(ctx, PolicyText.INSTANCE.getPrivacyPolicyUrl(ctx)));
                                    disagreeText.setFontSize(13, true);
                                    // Two line breaks leave a blank line before the closing
                                    // sentence.
                                    disagreeText.appendLine();
                                    disagreeText.appendLine();
                                    // The closing sentence embeds the same string resource that
                                    // becomes the agree button's label below, so the text and the
                                    // button read alike.
                                    disagreeText.append(TextCodec.decode("")
                                            + activity.getString(R.string.a6) + TextCodec.decode(""));
                                    disagreeText.setForegroundColor(normalColor);
                                    disagreeText.setFontSize(13, true);

                                    disagreeText.create();

                                    // 3. 同意按钮文字改为 R.string.a6
                                    if (agreeButton != null) {
                                        agreeButton.setText(R.string.a6);
                                    }

                                    // 4. 再次点击退出按钮时关闭弹窗并回调 onDisagree
                                    exitButton.setText(R.string.mo);
                                    // Replacing the listener makes the second press final. Nothing
                                    // returns the dialog to the first stage; after this it ends
                                    // only through onAgree or onDisagree.
                                    exitButton.setOnClickListener(new OnDebouncingClickListener() {
                                        @Override
                                        public void onDebouncingClick(@NonNull View v) {
                                            dialog.dismiss();
                                            onDisagree.invoke();
                                        }
                                    });
                                }
                            });
                        }
                    }

                    // Returning null here and below leaves out the builder's own title and
                    // operator views, so the XML layout supplies the title and both buttons.
                    @Override
                    public View onCreateTitle(@NonNull QMUIDialog dialog,
                                          @NonNull com.qmuiteam.qmui.widget.dialog.QMUIDialogView dialogView,
                                          @NonNull Context ctx) {
                        return null;
                    }

                    @Override
                    public View onCreateOperatorLayout(@NonNull QMUIDialog dialog,
                                      @NonNull com.qmuiteam.qmui.widget.dialog.QMUIDialogView dialogView,
                                      @NonNull Context ctx) {
                        return null;
                    }
                };

                // 使用 XML 布局
                builder.setLayout(com.velvoro.wxqlzjhorcts.R.layout.dj);
                // With both flags off, neither the back key nor a tap outside closes the dialog;
                // it ends only through the two button callbacks.
                builder.setCancelable(false);
                builder.setCanceledOnTouchOutside(false);

                // Built once inside the lazy initializer; every later call to getDialog reuses
                // this dialog.
                return builder.create(com.velvoro.wxqlzjhorcts.R.style.gg);
            }
        });
    }

    @Override
    public void show() {
        // The first call to any of these three methods builds the dialog. Like any Android dialog,
        // it must be shown on the main thread while the activity is alive.
        getDialog().show();
    }

    @Override
    public boolean isShowing() {
        return getDialog().isShowing();
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        // Set the listener before show for it to fire on that show; this call also forces the
        // build.
        getDialog().setOnShowListener(listener);
    }

    @NonNull
    public final QMUIDialog getDialog() {
        return dialogLazy.getValue();
    }
}

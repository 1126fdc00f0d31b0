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

import sjirsrsuebM.ii.iueb.iueb.itptiir_2;
import sjirsrsuebM.ii.iueb.iueb.rspii_2;
import sjirsrsuebM.ii.iueb.iueb.tjt_2;
import sjirsrsuebM.jrmjritjm.iueb.trpijMthM.iittr.uebs;

import web.WebPage;

/**
 * 隐私协议弹窗实现（XML 布局 + uebs）
 */
public final class PrivacyDialogImpl implements PrivacyDialog {
    public final Lazy dialogLazy;

    public PrivacyDialogImpl(@NonNull ComponentActivity activity,
                             @NonNull Function0<Unit> onAgree,
                             @NonNull Function0<Unit> onDisagree) {
        this.dialogLazy = LazyKt.lazy(new Function0<uebs>() {
            @NonNull
            @Override
            public uebs invoke() {
                uebs.iueb builder = new uebs.iueb(activity) {
                    @Override
                    public void itptiir(@NonNull uebs dialog,
                                        @NonNull sjirsrsuebM.jrmjritjm.iueb.trpijMthM.iittr.itptiir_2 info,
                                        @NonNull Context ctx) {
                        // 设置标题
                        TextView titleView = (TextView) dialog.findViewById(com.velvoro.wxqlzjhorcts.R.id.v4);
                        if (titleView != null) {
                            titleView.setText(R.string.rd);
                        }

                        // 内容
                        TextView messageView = (TextView) dialog.findViewById(com.velvoro.wxqlzjhorcts.R.id.tf);

                        tjt_2 textBuilder = tjt_2.ihijisë(messageView);

                        int normalColor = androidx.core.content.ContextCompat.getColor(ctx, com.velvoro.wxqlzjhorcts.R.color.az);

                        // 设置协议文本，包含可点击跳转
                        textBuilder.ië(TextCodec.decode(""));
                        // 设置文本字体颜色
                        textBuilder.ttt(normalColor);
                        textBuilder.qualerex(13, true);
                        textBuilder.ës();
                        textBuilder.ië(TextCodec.decode(""));
                        textBuilder.ttt(normalColor);
                        textBuilder.qualerex(13, true);
                        textBuilder.ës();
                        textBuilder.ië(TextCodec.decode(""));
                        textBuilder.ttt(normalColor);
                        textBuilder.qualerex(13, true);
                        textBuilder.ës();
                        textBuilder.ië(TextCodec.decode(""));
                        textBuilder.ttt(normalColor);
                        textBuilder.qualerex(13, true);

                        // 添加可点击的链接（getUserAgreementUrl）
                        textBuilder.ië(TextCodec.decode(""));
                        textBuilder.eharittpi(androidx.core.content.ContextCompat.getColor(ctx, com.velvoro.wxqlzjhorcts.R.color.k6), false,
                                view -> WebPage.Companion.open(ctx, PolicyText.INSTANCE.getUserAgreementUrl(ctx)));
                        textBuilder.qualerex(13, true);
                        textBuilder.ië(TextCodec.decode(""));
                        textBuilder.ttt(normalColor);
                        textBuilder.qualerex(13, true);

                        // 添加可点击的链接（getPrivacyPolicyUrl）
                        textBuilder.ië(TextCodec.decode(""));
                        textBuilder.eharittpi(androidx.core.content.ContextCompat.getColor(ctx, com.velvoro.wxqlzjhorcts.R.color.k6), false,
                                view -> WebPage.Companion.open(ctx, PolicyText.INSTANCE.getPrivacyPolicyUrl(ctx)));
                        textBuilder.qualerex(13, true);
                        textBuilder.ië(TextCodec.decode(""));
                        textBuilder.ttt(normalColor);
                        textBuilder.qualerex(13, true);

                        textBuilder.rspii();

                        // 同意按钮
                        QMUIRoundButton btnAgree = (QMUIRoundButton) dialog.findViewById(com.velvoro.wxqlzjhorcts.R.id.ci);
                        if (btnAgree != null) {
                            btnAgree.setText(R.string.a5);
                        }
                        if (btnAgree != null) {
                            btnAgree.setOnClickListener(new rspii_2() {
                                @Override
                                public void ii(@NonNull View v) {
                                    dialog.dismiss();
                                    onAgree.invoke();
                                }
                            });
                        }

                        // 不同意按钮（Disagree / 退出）
                        TextView exitButton = (TextView) dialog.findViewById(com.velvoro.wxqlzjhorcts.R.id.ti);
                        if (exitButton != null) {
                            exitButton.setText(R.string.mn);
                        }
                        if (exitButton != null) {
                            exitButton.setOnClickListener(new rspii_2() {
                                @Override
                                public void ii(@NonNull View v) {
                                    // 进入不同意界面后的逻辑：
                                    // 1. 更新标题
                                    if (titleView != null) {
                                        titleView.setText(R.string.re);
                                    }
                                    // 2. 重新渲染提示文案
                                    tjt_2 parserDisagree = tjt_2.ihijisë(messageView);

                                    parserDisagree.ië(TextCodec.decode("") + itptiir_2.ii()
                                            + TextCodec.decode(""));
                                    parserDisagree.ttt(normalColor);
                                    parserDisagree.qualerex(13, true);

                                    // 添加可点击的链接（getUserAgreementUrl）
                                    parserDisagree.ië(TextCodec.decode(""));
                                    parserDisagree.eharittpi(androidx.core.content.ContextCompat.getColor(ctx, com.velvoro.wxqlzjhorcts.R.color.k6), false,
                                            view -> WebPage.Companion.open(ctx, PolicyText.INSTANCE.getUserAgreementUrl(ctx)));
                                    parserDisagree.qualerex(13, true);
                                    parserDisagree.ië(TextCodec.decode(""));
                                    parserDisagree.ttt(normalColor);
                                    parserDisagree.qualerex(13, true);

                                    // 添加可点击的链接（getPrivacyPolicyUrl）
                                    parserDisagree.ië(TextCodec.decode(""));
                                    parserDisagree.eharittpi(androidx.core.content.ContextCompat.getColor(ctx, com.velvoro.wxqlzjhorcts.R.color.k6), false,
                                            view -> WebPage.Companion.open(ctx, PolicyText.INSTANCE.getPrivacyPolicyUrl(ctx)));
                                    parserDisagree.qualerex(13, true);
                                    parserDisagree.ës();
                                    parserDisagree.ës();
                                    parserDisagree.ië(TextCodec.decode("")
                                            + activity.getString(R.string.a6) + TextCodec.decode(""));
                                    parserDisagree.ttt(normalColor);
                                    parserDisagree.qualerex(13, true);

                                    parserDisagree.rspii();

                                    // 3. 同意按钮文字改为 R.string.a6
                                    if (btnAgree != null) {
                                        btnAgree.setText(R.string.a6);
                                    }

                                    // 4. 再次点击退出按钮时关闭弹窗并回调 onDisagree
                                    exitButton.setText(R.string.mo);
                                    exitButton.setOnClickListener(new rspii_2() {
                                        @Override
                                        public void ii(@NonNull View v) {
                                            dialog.dismiss();
                                            onDisagree.invoke();
                                        }
                                    });
                                }
                            });
                        }
                    }

                    @Override
                    public View qualerex(@NonNull uebs dialog,
                                          @NonNull sjirsrsuebM.jrmjritjm.iueb.trpijMthM.iittr.rspii_2 info,
                                          @NonNull Context ctx) {
                        return null;
                    }

                    @Override
                    public View rrMjs(@NonNull uebs dialog,
                                      @NonNull sjirsrsuebM.jrmjritjm.iueb.trpijMthM.iittr.rspii_2 info,
                                      @NonNull Context ctx) {
                        return null;
                    }
                };

                // 使用 XML 布局
                builder.etjhmtë(com.velvoro.wxqlzjhorcts.R.layout.dj);
                builder.ihijisë(false);
                builder.tjt(false);

                return builder.ii(com.velvoro.wxqlzjhorcts.R.style.gg);
            }
        });
    }

    @Override
    public void show() {
        getDialog().show();
    }

    @Override
    public boolean isShowing() {
        return getDialog().isShowing();
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        getDialog().setOnShowListener(listener);
    }

    @NonNull
    public final uebs getDialog() {
        return (uebs) dialogLazy.getValue();
    }
}

/*
 * Declares the consent dialog as a small contract: show it, ask whether it is showing, and attach
 * a show listener. The default implementation comes from a nested factory, which can be reached as
 * Companion or Factory.INSTANCE.
 */
package evladex.iueb.iueb.iueb.sjirsrsuebM;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 隐私协议弹窗接口
 */
public interface PrivacyDialog {
    Factory Companion = Factory.INSTANCE;

    /**
     * 显示弹窗
     */
    void show();

    /**
     * 是否正在显示
     */
    boolean isShowing();

    /**
     * 设置显示监听
     */
    void setOnShowListener(DialogInterface.OnShowListener listener);

    /**
     * 工厂：构建默认实现
     */
    final class Factory {
        public static final PrivacyDialog.Factory INSTANCE = new PrivacyDialog.Factory();

        /**
         * Each call returns a new PrivacyDialogImpl; its views are only built when one of its
         * methods is first called.
         */
        public final PrivacyDialog create(@NonNull ComponentActivity activity,
                                          @NonNull Function0<Unit> onAgree,
                                          @NonNull Function0<Unit> onDisagree) {
            return new PrivacyDialogImpl(activity, onAgree, onDisagree);
        }
    }
}

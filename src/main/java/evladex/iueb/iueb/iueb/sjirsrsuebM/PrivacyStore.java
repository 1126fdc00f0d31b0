/*
 * Defines how to read, grant and revoke the consent flag, each call taking a context. Its
 * factory's getStore returns the shared preferences-backed singleton each time rather than a new
 * store.
 */
package evladex.iueb.iueb.iueb.sjirsrsuebM;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 隐私协议同意状态存储接口
 */
public interface PrivacyStore {
    Factory Companion = Factory.INSTANCE;

    boolean isAgreed(@NonNull Context context);

    void agree(@NonNull Context context);

    /**
     * 撤销同意
     */
    void revoke(@NonNull Context context);

    /**
     * 工厂：获取默认存储实现
     */
    final class Factory {
        public static final PrivacyStore.Factory INSTANCE = new PrivacyStore.Factory();

        public final PrivacyStore getStore() {
            return PrefsPrivacyStore.INSTANCE;
        }
    }
}

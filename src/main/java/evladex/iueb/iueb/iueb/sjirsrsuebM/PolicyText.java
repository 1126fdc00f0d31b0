/*
 * Supplies the two link strings shown in the consent dialog. Each one is read as a string resource
 * through the caller's context, so it follows that context's locale and configuration.
 */
package evladex.iueb.iueb.iueb.sjirsrsuebM;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velvoro.wxqlzjhorcts.R;

import app.base.common.text.TextProvider;

/**
 * 协议文本提供者，从字符串资源读取
 */
public final class PolicyText implements TextProvider {
    /**
     * Shared instance that the dialog uses for both link clicks.
     */
    public static final PolicyText INSTANCE = new PolicyText();

    @NonNull
    @Override
    public String getUserAgreementUrl(@NonNull Context ctx) {
        return ctx.getString(R.string.qh);
    }

    @NonNull
    @Override
    public String getPrivacyPolicyUrl(@NonNull Context ctx) {
        return ctx.getString(R.string.rf);
    }
}

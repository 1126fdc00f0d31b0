// Stand-in for JiGuang JVerification (carrier one-tap sign-in), which is not served here: only
// the members SdkInitializer calls. It answers as the SDK does on a device whose carrier cannot
// verify it: init succeeds (8000), pre-login fails (7001). Answers come on the main thread.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class JVerificationInterface {
    private static final String TAG = "JVerification";

    private JVerificationInterface() {
    }

    public static void setDebugMode(boolean enable) {
        Log.i(TAG, "debug mode " + enable);
    }

    public static void init(Context context, RequestCallback<String> callback) {
        answer(8000, "init success", callback::onResult);
    }

    public static void preLogin(Context context, int timeoutMillis, PreLoginListener listener) {
        answer(7001, "preLogin failed: the carrier cannot verify this device", listener::onResult);
    }

    private static void answer(int code, String message, PreLoginListener to) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i(TAG, code + " " + message);
            to.onResult(code, message);
        });
    }
}

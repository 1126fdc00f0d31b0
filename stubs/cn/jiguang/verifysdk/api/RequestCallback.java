// Stand-in for JiGuang JVerification's callback type (not served here; see JVerificationInterface).
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T message);
}

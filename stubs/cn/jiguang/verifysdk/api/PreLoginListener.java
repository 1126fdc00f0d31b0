// Stand-in for JiGuang JVerification's pre-login listener (not served here; see JVerificationInterface).
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}

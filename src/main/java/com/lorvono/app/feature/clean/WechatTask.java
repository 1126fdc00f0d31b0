/*
 * Shared singleton clean task for the WECHAT type; only the type is overridden, and the rest is
 * inherited from CleanTask.
 */
package com.lorvono.app.feature.clean;

public final class WechatTask extends CleanTask {

    public static final WechatTask INSTANCE = new WechatTask();

    public WechatTask() {
        super(null);
    }

    @Override
    public scanner.model.clean.CleanType getType() {
        return scanner.model.clean.CleanType.WECHAT;
    }
}

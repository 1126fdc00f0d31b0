/*
 * Cleaner bound to the WECHAT clean type; everything else comes from BaseCleaner.
 */
package com.lorvono.app.feature.clean;

public final class WechatCleaner extends BaseCleaner {

    @Override
    public scanner.model.clean.CleanType getCleanType() {
        return scanner.model.clean.CleanType.WECHAT;
    }
}

/*
 * Holds the drawable ids of the share category picker, four per category: the tile in its normal
 * and selected states, a banner and a centre picture. The five categories are apk, audio,
 * document, qq and wechat, each with the same four names, so code that picks by category and state
 * maps directly onto these constants.
 */
package com.app.main.fragment;

import com.velvoro.wxqlzjhorcts.R;

/** The category picker's images: each category's tile (normal, selected), banner and centre picture. */
public final class ShareImages {
    public static final int apkNormal = R.drawable.share_apk_normal;
    public static final int apkSelected = R.drawable.share_apk_selected;
    public static final int apkBanner = R.drawable.share_apk_banner;
    /**
     * Though named Layout, these are drawables (R.drawable): each category's centre picture.
     */
    public static final int apkLayout = R.drawable.share_apk_layout;
    public static final int audioNormal = R.drawable.share_audio_normal;
    public static final int audioSelected = R.drawable.share_audio_selected;
    public static final int audioBanner = R.drawable.share_audio_banner;
    public static final int audioLayout = R.drawable.share_audio_layout;
    public static final int documentNormal = R.drawable.share_document_normal;
    public static final int documentSelected = R.drawable.share_document_selected;
    public static final int documentBanner = R.drawable.share_document_banner;
    public static final int documentLayout = R.drawable.share_document_layout;
    public static final int qqNormal = R.drawable.share_qq_normal;
    public static final int qqSelected = R.drawable.share_qq_selected;
    public static final int qqBanner = R.drawable.share_qq_banner;
    public static final int qqLayout = R.drawable.share_qq_layout;
    public static final int wechatNormal = R.drawable.share_wechat_normal;
    public static final int wechatSelected = R.drawable.share_wechat_selected;
    public static final int wechatBanner = R.drawable.share_wechat_banner;
    public static final int wechatLayout = R.drawable.share_wechat_layout;
}

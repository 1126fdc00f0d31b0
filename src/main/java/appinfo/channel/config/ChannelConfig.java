package appinfo.channel.config;

import com.velvoro.wxqlzjhorcts.R;

import platform.app.context.AppContextHolder;

/** The channel this build of the app is given out through (string resource "channel_id"). */
public final class ChannelConfig {
    private ChannelConfig() {
    }

    public static String getChannelId() {
        // Read from resources on each call, so AppContextHolder must already hold a context.
        return AppContextHolder.getContext().getString(R.string.channel_id);
    }
}

package app.shared.ui.api;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import monitor.event.model.MonitorEvent;

/**
 * 应用侧事件落点
 * 输出事件/启动 Activity
 */
public interface EventSink {

    /**
     * 发送事件到应用
     *
     * @param context 上下文。
     * @param event 事件。
     * @param value 事件的数值参数。
     */
    void sendEvent(Context context, MonitorEvent event, long value);

    /**
     * 设置功能开关状态。
     */
    void setFeatureEnabled(Context context, boolean enabled);

    /**
     * 启动 Launcher 页面。
     *
     * @param context 上下文
     * @param callback 可选的回调
     */
    void launchLauncherActivity(Context context, Function0<Unit> callback);

    /**
     * 打开关于页面。
     */
    void startAboutUsActivity(Context context);

    /**
     * 启动 Activity。
     *
     * @param context 上下文
     * @param configIntent 可选的 Intent 配置回调，调用方可在此设置 Extra、Action、Flags 等
     */
    void launchActivity(Context context, Function1<? super Intent, Unit> configIntent);
}

/*
 * Builds a flat string map of app and device attributes (client id, product and channel ids,
 * version, locale, package, screen size and density, local time and UTC offset) for whoever calls
 * buildParams. The package name and screen metrics are read once, on the first call, into instance
 * fields and reused afterwards. The client id lives in the companion, so every instance shares it,
 * and it persists through PrefStore. Callers get the shared DeviceParams through InstanceHolder,
 * which creates it lazily with double-checked locking on the volatile companion field.
 */
package qualerex.qualerex

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import appinfo.channel.config.ChannelConfig
import cleancore.model.ProductInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import scanengine.common.AppVersion
import scanengine.common.SecurityUtils
import scanengine.common.Utils
import scanengine.prefs.PrefStore

/**
 * 设备参数收集器
 * 负责构建基础设备参数（client_id、product_id、channel_id等）
 */
class DeviceParams : Runnable {

    companion object {
        /**
         * Empty means not yet loaded: buildParams first tries PrefStore and only then generates a
         * random UUID and stores it, so the id stays the same across process restarts.
         */
        var sysClientId = ""
        @Volatile
        var instance: DeviceParams? = null
        val instanceHolder = InstanceHolder()
    }

    /**
     * An empty value also marks the instance as not initialized. While it is empty, each
     * buildParams call re-reads the package info and display metrics. Once it is set, the screen
     * fields below are no longer refreshed.
     */
    var cachedPackageName = ""
    /**
     * Stays 0 until the first buildParams call fills it from the default display's metrics, like
     * the two fields after it.
     */
    var screenWidth = 0
    var screenHeight = 0
    var screenDpi = 0

    /**
     * 构建基础参数
     */
    fun buildParams(context: Context): Map<String, String> {
        // Only these keys are emitted. Other ParamKey values such as android_id, sdk or network
        // are never visited here, so adding one to the output means listing it here and giving it
        // a branch below.
        val paramKeys = arrayOf(
            ParamKey.client_id,
            ParamKey.product_id,
            ParamKey.channel_id,
            ParamKey.version_code,
            ParamKey.version_name,
            ParamKey.locale,
            ParamKey.pkg,
            ParamKey.width,
            ParamKey.height,
            ParamKey.densityDpi,
            ParamKey.locale_time,
            ParamKey.locale_zone
        )
        // Output keys differ from the enum names, for example version_code becomes versionCode, so
        // each branch sets mapKey alongside value.
        val params = HashMap<String, String>()
        val appContext = context.applicationContext

        // 初始化包信息
        if (TextUtils.isEmpty(cachedPackageName)) {
            val pm = context.packageManager
            cachedPackageName = context.packageName

            // Any failure in this package lookup is swallowed, so the screen metrics below are
            // still read.
            try {
                val pi = pm.getPackageInfo(cachedPackageName, PackageManager.GET_SIGNATURES)
                if (pi != null && pi.signatures != null && pi.signatures.size > 0) {
                    val signature = pi.signatures[0].toByteArray()
                    if (signature != null && signature.size != 0) {
                        Utils.encodeHex(
                            SecurityUtils.digest("MD5", signature)
                        )
                    }
                }
                pm.getInstallerPackageName(cachedPackageName)
            } catch (e: Exception) {
                // Ignore
            }

            // 获取屏幕参数
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val defaultDisplay = windowManager.defaultDisplay
            val displayMetrics = DisplayMetrics()
            defaultDisplay.getMetrics(displayMetrics)
            screenWidth = displayMetrics.widthPixels
            screenHeight = displayMetrics.heightPixels
            screenDpi = displayMetrics.densityDpi
        }

        // 构建参数
        for (key in paramKeys) {
            var value = ""
            var mapKey = ""
            when (key) {
                ParamKey.client_id -> {
                    if (TextUtils.isEmpty(sysClientId)) {
                        sysClientId = PrefStore.getString("sysCacheMap_uuid", "")
                    }
                    // Reached only when neither memory nor preferences held an id; the new UUID is
                    // saved before use so later calls and processes reuse it.
                    if (TextUtils.isEmpty(sysClientId)) {
                        sysClientId = UUID.randomUUID().toString()
                        PrefStore.putString("sysCacheMap_uuid", sysClientId)
                    }
                    value = sysClientId
                    mapKey = "clientId"
                }
                ParamKey.product_id -> {
                    value = ProductInfo.productId.toString()
                    mapKey = "pid"
                }
                ParamKey.channel_id -> {
                    value = ChannelConfig.getChannelId()
                    mapKey = "channelId"
                }
                ParamKey.version_code -> {
                    // Delegates to getAppVersion, which may load AppVersion on first use.
                    value = getAppVersion(appContext)
                    mapKey = "versionCode"
                }
                ParamKey.version_name -> {
                    // A null versionName becomes an empty string. This lookup is outside any try,
                    // so a package lookup exception here propagates out of buildParams.
                    value = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName ?: ""
                    mapKey = "versionName"
                }
                ParamKey.locale -> {
                    val locale = Locale.getDefault()
                    var localeStr = ""
                    if (locale != null) {
                        // For example, Locale en-US gives "en_US", lowercased to "en_us"; a locale
                        // with no country gives "en_".
                        localeStr = locale.language + "_" + locale.country
                        localeStr = localeStr.lowercase(Locale.ROOT)
                    }
                    // Stored under "local" directly, and continue skips the shared put at the end
                    // of the loop.
                    params["local"] = localeStr
                    continue
                }
                ParamKey.pkg -> {
                    value = cachedPackageName
                    mapKey = "packageName"
                }
                ParamKey.width -> {
                    value = screenWidth.toString()
                    mapKey = "screenWidth"
                }
                ParamKey.height -> {
                    value = screenHeight.toString()
                    mapKey = "screenHeight"
                }
                ParamKey.densityDpi -> {
                    value = screenDpi.toString()
                    mapKey = "screenDpi"
                }
                ParamKey.locale_time -> {
                    val cal = Calendar.getInstance()
                    val date = cal.time
                    // Gives 14 digits, year through seconds, with no separators, in the default
                    // time zone and locale.
                    value = SimpleDateFormat("yyyyMMddHHmmss").format(date)
                    mapKey = "localeTime"
                }
                ParamKey.locale_zone -> {
                    val calendar = Calendar.getInstance()
                    val timeZone = calendar.timeZone
                    // Uses rawOffset, so daylight saving is not included. For example, +5:30 is
                    // 19800000 ms, which gives "330"; zones west of UTC give negative values.
                    value = TimeUnit.MINUTES.convert(
                        timeZone.rawOffset.toLong(), TimeUnit.MILLISECONDS
                    ).toString()
                    mapKey = "localeZone"
                }
                else -> {
                    // Any listed key without its own branch lands here and stores an empty string
                    // under "default".
                    params["default"] = value
                    continue
                }
            }
            params[mapKey] = value
        }
        return params
    }

    /**
     * Running this as a Runnable has no effect; all the work happens in buildParams.
     */
    override fun run() {
        // No-op
    }

    /**
     * Loads AppVersion when no positive version code is cached yet; the result is the code as a
     * decimal string.
     */
    fun getAppVersion(context: Context): String {
        return StringBuilder().apply {
            var versionCode = AppVersion.versionCode
            // A code of 0 or below counts as not loaded. AppVersion.load is called with a null
            // second argument and the field is read again; if it is still non-positive, that value
            // is returned as is.
            if (versionCode <= 0) {
                AppVersion.load(context, null)
                versionCode = AppVersion.versionCode
            }
            append(versionCode)
        }.append("").toString()
    }

    /**
     * 参数键枚举
     */
    enum class ParamKey {
        /**
         * buildParams matches entries by identity and walks its own array, so reordering these
         * does not change its output.
         */
        client_id, android_id, product_id, channel_id, version_code, version_name,
        mode, manufacturer, sdk, os, network, country_code, locale, sigHash, pkg,
        width, height, densityDpi, installSource, network_int, locale_time, locale_zone
    }

    /**
     * 线程安全单例
     */
    class InstanceHolder {
        fun getInstance(): DeviceParams {
            // The outer check skips locking once the instance exists. The inner check, inside the
            // lock, stops two threads that both saw null from each creating one. @Volatile on
            // instance makes the published object visible to other threads.
            if (instance == null) {
                synchronized(DeviceParams::class.java) {
                    if (instance == null) {
                        instance = DeviceParams()
                    }
                }
            }
            return instance!!
        }
    }
}

/*
 * Builds the device parameter map once with a blank system client id and checks each field,
 * including that the generated client id is the one saved in preferences.
 */
package qualerex.qualerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import platform.app.context.AppContextHolder;
import scanengine.prefs.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class DeviceParamsTest {

    @Test
    public void buildsTheDeviceParametersWithAKeptClientId() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.set(app);
        // With the system id blanked, the client id has to come from elsewhere. The assertions
        // require it to be non-empty and equal to the stored uuid preference.
        DeviceParams.Companion.setSysClientId("");

        Map<String, String> params = DeviceParams.Companion.getInstanceHolder().getInstance().buildParams(app);

        String clientId = params.get("clientId");
        assertFalse(clientId.isEmpty());
        assertEquals(clientId, PrefStore.getString("sysCacheMap_uuid", ""));
        assertEquals(app.getPackageName(), params.get("packageName"));
        // These values come from the test build: version code 1, pid 1, the official channel and
        // the en_us locale.
        assertEquals("1", params.get("versionCode"));
        assertEquals("1", params.get("pid"));
        assertEquals("official", params.get("channelId"));
        assertEquals("en_us", params.get("local"));
    }
}

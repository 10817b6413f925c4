package valnevik.com.common

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import valnevik.com.JobTest
import valnevik.com.Jobs

/** The update prompt: with the remote flag on and another current version, home asks for the update. */
class UpdatePromptJobTest : JobTest() {

    @Test
    fun homeAsksForTheNewVersionWhenTheRemoteFlagRequiresIt() {
        // The app writes its own defaults (remote_config_defaults) as it starts, on a pool that may finish that
        // write after the test's: the test's flag goes into a remote config started afresh, out of that
        // write's reach, and home opens once the flag reads back.
        FirebaseApp.clearInstancesForTest()
        ConfigCacheClient.clearInstancesForTest()
        FirebaseApp.initializeApp(Jobs.context)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(mapOf(
            "android_force_update_required" to true, "android_force_update_current_version" to "2.4.0"))
        Jobs.await("the remote flag") {
            (remoteConfig.getBoolean("android_force_update_required") &&
                remoteConfig.getString("android_force_update_current_version") == "2.4.0").takeIf { it }
        }

        Jobs.startHome()
        Jobs.await("the update prompt") {
            ShadowDialog.getShownDialogs().firstOrNull { dialog ->
                dialog.isShowing && Jobs.texts(dialog.window!!.decorView).contains("Доступна новая версия")
            }
        }
    }
}

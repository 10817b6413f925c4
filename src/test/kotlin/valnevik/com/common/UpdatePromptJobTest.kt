package valnevik.com.common

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import valnevik.com.JobTest
import valnevik.com.Jobs

/** The update prompt: with the remote flag on and another current version, home asks for the update. */
class UpdatePromptJobTest : JobTest() {

    @Test
    fun homeAsksForTheNewVersionWhenTheRemoteFlagRequiresIt() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val defaults = remoteConfig.setDefaultsAsync(mapOf(
            "android_force_update_required" to true, "android_force_update_current_version" to "2.4.0"))
        Jobs.await("the remote flag") { defaults.isComplete.takeIf { it } }

        Jobs.startHome()
        Jobs.await("the update prompt") {
            ShadowDialog.getShownDialogs().firstOrNull { dialog ->
                dialog.isShowing && Jobs.texts(dialog.window!!.decorView).contains("Доступна новая версия")
            }
        }
    }
}

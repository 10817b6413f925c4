/*
 * Launches the launcher activity by package and class name and follows the intent it forwards,
 * which must be the language onboarding; skipping that must start home. The later-run test goes
 * through Jobs.startHome instead. It waits for the latest dialog to show the importance alert.
 */
package valnevik.com.common

import android.content.Intent
import android.view.View
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.cabinet.ui.activity.LanguageOnboardingActivity
import valnevik.com.common.ui.activity.HomeActivity

/** Splash, the language onboarding on the first run, then home. */
class StartJobTest : JobTest() {

    @Test
    fun firstRunPassesTheLanguageOnboardingOnToHome() {
        val splash = Jobs.launch(Intent().setClassName(Jobs.PACKAGE, Jobs.LAUNCHER))
        val onboarding = Jobs.launch(Jobs.nextScreen(splash)!!)
        assertEquals(LanguageOnboardingActivity::class.java, onboarding.javaClass)

        onboarding.findViewById<View>(R.id.skip_button)!!.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
    }

    @Test
    fun laterRunsGoHomeShowingTheImportanceAlertOfTheServer() {
        val home = Jobs.startHome()

        assertTrue(home is HomeActivity)
        // The latest dialog is read on each poll until its window holds texts, so a missing or
        // still empty dialog keeps the wait going.
        val alert = Jobs.await("the importance alert") { ShadowDialog.getLatestDialog()?.let { Jobs.texts(it.window!!.decorView) }?.takeIf { it.isNotEmpty() } }
        assertTrue(alert.toString(), alert.any { it.startsWith("Доступна новая версия приложения") })
    }
}

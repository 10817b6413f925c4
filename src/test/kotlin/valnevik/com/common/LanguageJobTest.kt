/*
 * Checks that a chosen language takes effect: from the first-run onboarding, from the drawer's
 * language item, and that picking the language already in use starts nothing. Each choice is
 * followed through Robolectric's queue of started intents to the home screen it starts. That
 * screen's configuration locale and texts show which language is active.
 */
package valnevik.com.common

import android.content.Intent
import android.view.View
import com.valnevik.R
import com.zeugmasolutions.localehelper.LocaleHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.cabinet.ui.activity.LanguageChangeActivity
import valnevik.com.cabinet.ui.activity.LanguageOnboardingActivity
import valnevik.com.common.ui.activity.HomeActivity

/** The app language chosen from the onboarding and from the drawer. */
class LanguageJobTest : JobTest() {

    @Test
    fun kazakhChosenFromTheOnboardingShowsOnTheScreensThatFollow() {
        // The launcher activity comes first, and its next screen is the onboarding.
        val splash = Jobs.launch(Intent().setClassName(Jobs.PACKAGE, Jobs.LAUNCHER))
        val onboarding = Jobs.launch(Jobs.nextScreen(splash)!!)
        onboarding.findViewById<View>(R.id.continue_button)!!.performClick()
        val change = Jobs.launch(shadowOf(onboarding).nextStartedActivity)
        assertEquals(LanguageChangeActivity::class.java, change.javaClass)

        change.findViewById<View>(R.id.kazakh)!!.performClick()
        val home = Jobs.launch(shadowOf(change).nextStartedActivity)
        assertEquals(HomeActivity::class.java, home.javaClass)
        // The language code in home's configuration shows that the choice was applied.
        assertEquals("kk", home.resources.configuration.locales[0].language)
        // containsAll passes even when home shows other texts, as long as these three tile labels
        // appear.
        assertTrue(Jobs.texts(home).containsAll(listOf("Авиабилеттер", "Т/ж билеттер", "Қонақүйлер")))
        assertEquals("Қосымша тілі", home.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navigation_view)!!
            .menu.findItem(R.id.nav_app_language).title)
        // The onboarding, opened again, shows its Kazakh view.
        assertEquals(View.VISIBLE, Jobs.launch(Intent(home, LanguageOnboardingActivity::class.java))
            .findViewById<View>(R.id.kz_onboarding)!!.visibility)
    }

    @Test
    fun russianChosenFromTheDrawerReturnsTheAppToRussian() {
        // The app starts in Kazakh so the change screen marks Kazakh as current, and the tap on
        // Russian is a real change.
        LocaleHelper.setLocale(Jobs.context, valnevik.com.cabinet.data.Kazakh)
        val home = Jobs.startHome()
        home.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navigation_view)!!
            .menu.performIdentifierAction(R.id.nav_app_language, 0)
        val change = Jobs.launch(Jobs.await("the language screen") {
            generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == LanguageChangeActivity::class.java.name }
        })
        assertEquals(View.VISIBLE, change.findViewById<View>(R.id.kazakh_check)!!.visibility)

        change.findViewById<View>(R.id.russian)!!.performClick()
        // Home is awaited because it starts after the tap rather than at once.
        val again = Jobs.launch(Jobs.await("home in Russian") { shadowOf(change).nextStartedActivity })
        assertEquals("ru", again.resources.configuration.locales[0].language)
    }

    @Test
    fun tappingTheLanguageAlreadyChosenChangesNothing() {
        val change = Jobs.launch(Intent(Jobs.context, LanguageChangeActivity::class.java))
        change.findViewById<View>(R.id.russian)!!.performClick()
        // Only intents that name a component count. Finding none shows the screen started no
        // screen of the app, and it also stays open.
        assertEquals(null, generateSequence { shadowOf(change).nextStartedActivity }.firstOrNull { it.component != null })
        assertEquals(false, change.isFinishing)
    }
}

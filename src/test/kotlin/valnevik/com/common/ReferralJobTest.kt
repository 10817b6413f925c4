/*
 * Opens the referral details from the drawer menu and follows the screens it starts, once for a
 * signed-in user and once for a guest. The helpers drain an activity's queue of started intents
 * into a map keyed by class name. They wait until the wanted class appears, so other intents
 * started alongside do not get in the way. The signed-in test then switches users by removing the
 * authorized user and signing in with another phone. It checks that the code shown follows the
 * phone.
 */
package valnevik.com.common

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn
import valnevik.com.common.ui.activity.referral.ReferralDetailsActivity
import valnevik.com.common.ui.activity.referral.ReferralHistoryActivity
import valnevik.com.common.ui.activity.referral.ReferralOnBoardingActivity
import valnevik.com.util.PreferencesUtil

/** The referral screens, from the drawer. */
class ReferralJobTest : JobTest() {

    /** The screens the activity started, by class name (the oldest too). */
    private fun started(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity }
        .filter { it.component != null }.associateBy { it.component!!.className }

    /** Waits until the activity has started the screen of that class, and returns its intent. */
    private fun awaitStarted(activity: Activity, screen: Class<*>): Intent {
        // The map is kept across polls because each call of started drains the queue. Without it,
        // an intent read in an earlier poll would be lost by the time the wanted class turned up.
        val seen = mutableMapOf<String, Intent>()
        return Jobs.await(screen.simpleName) { seen.putAll(started(activity)); seen[screen.name] }
    }

    private fun openReferral(home: Activity): Activity {
        // Discards the intents home queued before the menu action, so the wait below sees only
        // what the menu action starts.
        started(home)
        home.findViewById<NavigationView>(R.id.navigation_view)!!.menu.performIdentifierAction(R.id.nav_referral, 0)
        return Jobs.launch(awaitStarted(home, ReferralDetailsActivity::class.java))
    }

    @Test
    fun aSignedInUserSeesTheOnboardingOnceThenTheCodeAndTheBonusHistory() {
        // A later run: the first run's clean-up of what an older version saved is done.
        PreferencesUtil.removeSavedUserData(Jobs.context)
        SignIn.signIn()
        val home = Jobs.startHome()
        val details = openReferral(home)
        val onboarding = Jobs.launch(awaitStarted(details, ReferralOnBoardingActivity::class.java))
        // Three continue clicks are expected to finish the onboarding, as isFinishing checks next.
        repeat(3) { onboarding.findViewById<View>(R.id.continue_button)!!.performClick() }
        assertTrue(onboarding.isFinishing)

        val codeView = details.findViewById<android.widget.TextView>(R.id.referral_code_view)!!
        val code = Jobs.await("the referral code") { codeView.text.toString().takeIf { it.isNotBlank() } }
        // The code must be "Ваш код: VAL" followed by exactly six digits. The screen's texts serve
        // as the failure message.
        assertTrue(Jobs.texts(details).toString(), code.matches(Regex("Ваш код: VAL\\d{6}")))
        details.findViewById<View>(R.id.transaction_history_btn)!!.performClick()
        val history = Jobs.launch(awaitStarted(details, ReferralHistoryActivity::class.java))
        val list = history.findViewById<RecyclerView>(R.id.referral_history_view)!!
        val rows = Jobs.await("the bonus history") {
            // The list is measured and laid out again on every poll, so rows that arrive after an
            // earlier pass still get views whose texts can be read.
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            Jobs.texts(list).filter { it.contains("500") }.takeIf { it.isNotEmpty() }
        }
        // Exactly two texts may contain 500, in this order: the available balance line, then the
        // one credited entry.
        assertEquals(listOf("Доступно бонусов: 500", "+500"), rows)

        // Users signed in on the app in turn (each after the other's sign-out) each see their own code.
        assertNotEquals(code, shownCode("77019990003"))
        assertEquals(code, shownCode(SignIn.PHONE))
    }

    private fun shownCode(phone: String): String {
        // Removing the authorized user acts as the sign-out before the next phone signs in. The
        // first phone signing in again must get its first code back.
        PreferencesUtil.removeAuthorizedUser(Jobs.context)
        SignIn.signIn(phone)
        val view = openReferral(Jobs.startHome()).findViewById<android.widget.TextView>(R.id.referral_code_view)!!
        return Jobs.await("the referral code") { view.text.toString().takeIf { it.isNotBlank() } }
    }

    @Test
    fun aGuestIsSentToSignInAndLeavesWhenItIsCancelled() {
        val details = openReferral(Jobs.startHome())
        // The guest's details screen must start sign-in for a result. The first such start with a
        // component is taken and its request code must be 0. A cancelled result is then fed back,
        // after which details must finish.
        val signIn = Jobs.await("the sign-in") { generateSequence { shadowOf(details).nextStartedActivityForResult }.firstOrNull { it.intent.component != null } }
        assertEquals(0, signIn.requestCode)
        shadowOf(details).receiveResult(signIn.intent, Activity.RESULT_CANCELED, Intent())
        assertTrue(details.isFinishing)
    }
}

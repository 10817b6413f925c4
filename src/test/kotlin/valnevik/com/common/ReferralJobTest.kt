package valnevik.com.common

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.valnevik.R
import org.junit.Assert.assertEquals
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

/** Job 7 of the start: the referral screens, from the drawer. */
class ReferralJobTest : JobTest() {

    /** The screens the activity started, by class name (the oldest too). */
    private fun started(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity }
        .filter { it.component != null }.associateBy { it.component!!.className }

    private fun openReferral(home: Activity): Activity {
        started(home)
        home.findViewById<NavigationView>(R.id.navigation_view)!!.menu.performIdentifierAction(R.id.nav_referral, 0)
        Jobs.idle(5)
        return Jobs.launch(started(home).getValue(ReferralDetailsActivity::class.java.name))
    }

    @Test
    fun aSignedInUserSeesTheOnboardingOnceThenTheCodeAndTheBonusHistory() {
        // A later run: the first run's clean-up of what an older version saved is done.
        PreferencesUtil.removeSavedUserData(Jobs.context)
        SignIn.signIn()
        val home = Jobs.startHome()
        val details = openReferral(home)
        Jobs.idle()
        val onboarding = Jobs.launch(started(details).getValue(ReferralOnBoardingActivity::class.java.name))
        repeat(3) { onboarding.findViewById<View>(R.id.continue_button)!!.performClick() }
        assertTrue(onboarding.isFinishing)

        val code = details.findViewById<android.widget.TextView>(R.id.referral_code_view)!!.text.toString()
        assertTrue(Jobs.texts(details).toString(), code.matches(Regex("Ваш код: VAL\\d{6}")))
        details.findViewById<View>(R.id.transaction_history_btn)!!.performClick()
        val history = Jobs.launch(started(details).getValue(ReferralHistoryActivity::class.java.name))
        Jobs.idle()
        val list = history.findViewById<RecyclerView>(R.id.referral_history_view)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertEquals(listOf("Доступно бонусов: 500", "+500"), Jobs.texts(list).filter { it.contains("500") })
    }

    @Test
    fun aGuestIsSentToSignInAndLeavesWhenItIsCancelled() {
        val details = openReferral(Jobs.startHome())
        val signIn = generateSequence { shadowOf(details).nextStartedActivityForResult }.first { it.intent.component != null }
        assertEquals(0, signIn.requestCode)
        shadowOf(details).receiveResult(signIn.intent, Activity.RESULT_CANCELED, Intent())
        assertTrue(details.isFinishing)
    }
}

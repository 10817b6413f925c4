/*
 * Signs in and opens the account hub by clicking the drawer's header view, then checks the phone
 * and the entry labels among its texts. Three section containers are clicked in turn, and the
 * activity each one started is read. Logout is checked twice: by the authorized flag in
 * preferences and by the class of the next screen.
 */
package valnevik.com.kmm_cabinet

import android.view.View
import com.google.android.material.navigation.NavigationView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn
import valnevik.com.cabinet.ui.activity.MyCardsActivity
import valnevik.com.cabinet.ui.activity.OldOrdersActivity
import valnevik.com.cabinet.ui.activity.PassengersActivity
import valnevik.com.common.ui.activity.HomeActivity
import valnevik.com.kmm_cabinet.account.presentation.activity.AccountActivity
import valnevik.com.util.PreferencesUtil

/** The account hub, from the drawer's profile header. */
class AccountJobTest : JobTest() {

    @Test
    fun theHubShowsTheUserLinksItsSectionsAndLogsOut() {
        SignIn.signIn()
        val home = Jobs.startHome()
        home.findViewById<NavigationView>(R.id.navigation_view)!!.getHeaderView(0).performClick()
        val account = Jobs.launch(KmmJobs.nextScreen(home, AccountActivity::class.java))
        // Waits for the phone to appear, so the text assertions below read the hub after its data
        // is shown.
        KmmJobs.waitFor(account, SignIn.PHONE)
        assertTrue(Jobs.texts(account).toString(), Jobs.texts(account).contains(SignIn.PHONE))
        // Each entry of the hub says what it opens.
        assertTrue(Jobs.texts(account).toString(), Jobs.texts(account).containsAll(listOf("Мои заказы", "Мои пассажиры", "Мои карты", "Настройки", "Выйти")))

        // Each click is followed at once by reading the next started activity, so the list keeps
        // the click order. The comparison checks the target classes and that order.
        val opened = listOf(R.id.orders_container, R.id.passenger_container, R.id.cards_container).map {
            account.findViewById<View>(it)!!.performClick()
            shadowOf(account).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(OldOrdersActivity::class.java.name, PassengersActivity::class.java.name, MyCardsActivity::class.java.name), opened)

        account.findViewById<View>(R.id.logout)!!.performClick()
        // The next screen is read before the preferences check, and must be home with the user no
        // longer authorized.
        val next = Jobs.nextScreen(account)
        assertEquals(false, PreferencesUtil.isUserAuthorized(account))
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
    }
}

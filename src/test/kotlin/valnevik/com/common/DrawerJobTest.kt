package valnevik.com.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.google.android.material.navigation.NavigationView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.cabinet.ui.activity.OldOrdersActivity
import valnevik.com.cabinet.ui.activity.PaymentMethodsActivity
import valnevik.com.common.ui.activity.ContactsActivity
import valnevik.com.common.ui.activity.FaqActivity
import valnevik.com.common.ui.activity.PromosActivity
import valnevik.com.kmm_cabinet.account.presentation.activity.AccountActivity

/** Job 4 of the start: the drawer's header and items open their screens. */
class DrawerJobTest : JobTest() {

    /** Picks the drawer item as NavigationView does and returns the screen it opens. */
    private fun pick(home: Activity, item: Int): Intent? {
        while (shadowOf(home).nextStartedActivity != null) Unit
        home.findViewById<NavigationView>(R.id.navigation_view)!!.menu.performIdentifierAction(item, 0)
        Jobs.idle(5)
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun itemsOpenOrdersPaymentsPromosContactsFaqAndTheHeaderTheAccount() {
        val home = Jobs.startHome()
        val opened = listOf(R.id.nav_orders, R.id.nav_pay_ways, R.id.nav_promos, R.id.nav_faq)
            .map { pick(home, it)!!.component!!.className }
        assertEquals(listOf(OldOrdersActivity::class.java.name, PaymentMethodsActivity::class.java.name,
            PromosActivity::class.java.name, FaqActivity::class.java.name), opened)

        home.findViewById<View>(R.id.header_contaner)!!.performClick()
        assertEquals(AccountActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun contactsDialTheirTelLinksAndWhatsAppAsksFirst() {
        val home = Jobs.startHome()
        val contacts = Jobs.launch(pick(home, R.id.nav_contacts)!!) as ContactsActivity
        val web = contacts.findViewById<WebView>(R.id.contacts_view)!!
        contacts.mWebViewClient.shouldOverrideUrlLoading(web, "tel:+77000000000")
        val dial = shadowOf(contacts).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to Uri.parse("tel:+77000000000"), dial.action to dial.data)

        assertEquals(null, pick(home, R.id.nav_whatsapp))
        val alert = home.fragmentManager.fragments.last().view!!
        alert.findViewById<View>(R.id.positive_button)!!.performClick()
        assertEquals("api.whatsapp.com", shadowOf(home).nextStartedActivity.data!!.host)
    }
}

/*
 * Takes one unpaid order through the details screen's toolbar menu as a corporate user: the fare
 * rules, moving the order to a company, annulling it and answering why it went unpaid. All the
 * steps share one OrderDetailActivity and its menu, and they must run in this order, because the
 * annul ends the order and opens the reason dialog. Each dialog is found by type in a fragment
 * manager and awaited before it is used.
 */
package valnevik.com.cabinet

import android.widget.CompoundButton
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import valnevik.com.Jobs
import valnevik.com.cabinet.ui.activity.OrderDetailActivity
import valnevik.com.cabinet.ui.fragment.corporate.CompaniesDialogFragment
import valnevik.com.cabinet.ui.fragment.orders.FeedbackDialogFragment
import valnevik.com.cabinet.ui.fragment.orders.TarifRulesDialogFragment
import valnevik.com.common.ui.fragment.AlertDialogFragment
import valnevik.com.kmm_cabinet.account.presentation.activity.AccountActivity
import valnevik.com.util.PreferencesUtil

/** The menu of an unpaid order's details for a corporate user: fare rules, company, annul, then why it went unpaid. */
class OrderActionsJobTest : CabinetJobTest() {

    @Test
    fun anUnpaidOrdersRulesCompanyAndAnnulThenTheReasonAskedForIt() {
        val (id, number) = Cabinet.bookOrder()
        val home = Jobs.startHome()
        Cabinet.signIn()
        Cabinet.addCompany(PreferencesUtil.getAuthorizedUser(home)!!.id, "Альфа", "123456789012")
        val account = Cabinet.open(home) { AccountActivity.start(it) }
        // The details are opened only after the corporate flag is stored, so the screen is built
        // for a corporate account.
        Jobs.await("the account known as corporate") { PreferencesUtil.isAccountCorporate(account).takeIf { it } }
        val details = Jobs.launch(OrderDetailActivity.getIntentForCabinet(home, id, true)) as OrderDetailActivity
        // Waiting for the payment-deadline line makes sure the details are loaded before the
        // menu's items are used.
        Cabinet.shows(details) { it.startsWith("Оплатить до") }
        val menu = details.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu

        // The fare rules, as the order's refunds and exchanges are computed.
        assertTrue(menu.findItem(R.id.action_show_rules).isVisible)
        details.onOptionsItemSelected(menu.findItem(R.id.action_show_rules))
        val rules = Jobs.await("the fare rules") { details.supportFragmentManager.fragments.filterIsInstance<TarifRulesDialogFragment>().singleOrNull() }
        // The rules reach the dialog as HTML passed to loadDataWithBaseURL; the WebView's shadow
        // keeps the last call's data, which is what is checked.
        assertTrue(shadowOf(rules.mWebView).lastLoadDataWithBaseURL.data.startsWith("Возврат: штраф 10% тарифа"))
        rules.dismiss()

        // The order is put on the user's company.
        details.onOptionsItemSelected(menu.findItem(R.id.action_change_company))
        val companies = Jobs.await("the companies") { details.supportFragmentManager.fragments.filterIsInstance<CompaniesDialogFragment>().singleOrNull() }
        // Elvis binds before the comparison, so a missing adapter counts as zero rows and the
        // await keeps polling until the dialog's list has entries.
        val list = Jobs.await("the companies' list") { companies.dialog?.findViewById<ListView>(R.id.companies_list)?.takeIf { it.adapter?.count ?: 0 > 0 } }
        // Clicks position 0, the one company seeded above.
        list.performItemClick(null, 0, 0)
        Cabinet.shows(details) { it.contains("ТОО \"Альфа\"") }
        assertEquals("Данные компании изменены", ShadowToast.getTextOfLatestToast())

        // Annulled after the confirmation: the order has no time left to pay, so the details ask
        // why it went unpaid, with the stand-in's reasons.
        details.onOptionsItemSelected(menu.findItem(R.id.action_annul_order))
        // This confirmation lives in the framework fragment manager, while the rules and companies
        // dialogs live in the support one.
        Jobs.await("the confirmation") { details.fragmentManager.fragments.filterIsInstance<AlertDialogFragment>().singleOrNull() }
            .binding.positiveButton.performClick()
        val feedback = Jobs.await("the reasons asked for") { details.supportFragmentManager.fragments.filterIsInstance<FeedbackDialogFragment>().singleOrNull() }
        // The toast names the order by its number, not by its id.
        assertEquals("Заказ $number аннулирован", ShadowToast.getTextOfLatestToast())
        val reasons = feedback.mFeedbackDialogFragmentBinding.choicesView
        Jobs.await("the stand-in's reasons") { reasons.adapter?.itemCount?.takeIf { it == 4 } }
        // Row 0's parent is the RecyclerView itself, so reading its texts gives every reason in
        // display order.
        assertEquals(listOf("Передумал лететь", "Нашёл дешевле", "Не получилось оплатить", "Другая причина"), Jobs.texts(Cabinet.row(reasons, 0).parent as RecyclerView))
        (Cabinet.row(reasons, 1) as? CompoundButton ?: Cabinet.row(reasons, 1).findViewById<CompoundButton>(R.id.choice)!!).isChecked = true
        feedback.mFeedbackDialogFragmentBinding.sendButton.performClick()
        // Sending the answer marks the order as reviewed in preferences under its id.
        assertTrue(PreferencesUtil.isOrderReviewed(details, id))
    }
}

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

/** Job 1: the menu of an unpaid order's details for a corporate user: fare rules, company, annul, then why it went unpaid. */
class OrderActionsJobTest : CabinetJobTest() {

    @Test
    fun anUnpaidOrdersRulesCompanyAndAnnulThenTheReasonAskedForIt() {
        val (id, number) = Cabinet.bookOrder()
        val home = Jobs.startHome()
        Cabinet.signIn()
        Cabinet.addCompany(PreferencesUtil.getAuthorizedUser(home)!!.id, "Альфа", "123456789012")
        Cabinet.open(home) { AccountActivity.start(it) }
        Jobs.idle(20)
        val details = Jobs.launch(OrderDetailActivity.getIntentForCabinet(home, id, true)) as OrderDetailActivity
        Jobs.idle(30)
        val menu = details.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu

        // The fare rules, as the order's refunds and exchanges are computed.
        assertTrue(menu.findItem(R.id.action_show_rules).isVisible)
        details.onOptionsItemSelected(menu.findItem(R.id.action_show_rules))
        Jobs.idle(5)
        val rules = details.supportFragmentManager.fragments.filterIsInstance<TarifRulesDialogFragment>().single()
        assertTrue(shadowOf(rules.mWebView).lastLoadDataWithBaseURL.data.startsWith("Возврат: штраф 10% тарифа"))
        rules.dismiss()

        // The order is put on the user's company.
        details.onOptionsItemSelected(menu.findItem(R.id.action_change_company))
        Jobs.idle(20)
        val companies = details.supportFragmentManager.fragments.filterIsInstance<CompaniesDialogFragment>().single()
        val list = companies.dialog!!.findViewById<ListView>(R.id.companies_list)!!
        list.performItemClick(null, 0, 0)
        Jobs.idle(30)
        assertEquals("Данные компании изменены", ShadowToast.getTextOfLatestToast())
        assertTrue(Jobs.texts(details).toString(), Jobs.texts(details).any { it.contains("ТОО \"Альфа\"") })

        // Annulled after the confirmation: the order has no time left to pay, so the details ask
        // why it went unpaid, with the stand-in's reasons.
        details.onOptionsItemSelected(menu.findItem(R.id.action_annul_order))
        Jobs.idle(2)
        details.fragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single().binding.positiveButton.performClick()
        Jobs.idle(30)
        assertEquals("Заказ $number аннулирован", ShadowToast.getTextOfLatestToast())
        val feedback = details.supportFragmentManager.fragments.filterIsInstance<FeedbackDialogFragment>().single()
        Jobs.idle(20)
        val reasons = feedback.mFeedbackDialogFragmentBinding.choicesView
        assertEquals(listOf("Передумал лететь", "Нашёл дешевле", "Не получилось оплатить", "Другая причина"), Jobs.texts(Cabinet.row(reasons, 0).parent as RecyclerView))
        (Cabinet.row(reasons, 1) as? CompoundButton ?: Cabinet.row(reasons, 1).findViewById<CompoundButton>(R.id.choice)!!).isChecked = true
        feedback.mFeedbackDialogFragmentBinding.sendButton.performClick()
        assertTrue(PreferencesUtil.isOrderReviewed(details, id))
    }
}

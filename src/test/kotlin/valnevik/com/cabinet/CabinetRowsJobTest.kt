/*
 * Checks what single cabinet list rows and forms show after their data is seeded through the
 * Cabinet helpers and the screen is opened. Each test starts the home screen, signs in, seeds a
 * passenger, company or order, and opens one screen. It then waits with Jobs.await for the list or
 * form to fill and compares the texts in the order they are drawn. The private row helper is the
 * shared step: it waits until the adapter reaches the position, then lays the row out twice around
 * one idle frame, so the bound data is drawn before its texts are read.
 */
package valnevik.com.cabinet

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import valnevik.com.Jobs
import valnevik.com.cabinet.ui.activity.BonusesActivity
import valnevik.com.cabinet.ui.activity.OrderDetailActivity
import valnevik.com.cabinet.ui.activity.OrderPaymentActivity
import valnevik.com.cabinet.ui.activity.PassengersActivity
import valnevik.com.cabinet.ui.activity.corporate.BonusAccountActivity
import valnevik.com.cabinet.ui.activity.corporate.PersonalAccountActivity
import valnevik.com.cabinet.ui.activity.corporate.ReplenishBalanceActivity
import valnevik.com.cabinet.ui.activity.corporate.TransactionHistoryActivity
import valnevik.com.cabinet.ui.fragment.corporate.ReplenishBalanceFragment
import valnevik.com.util.PreferencesUtil

/** The cabinet's rows that bindings fill: each shows its data. */
class CabinetRowsJobTest : CabinetJobTest() {

    /** The row [position] of [list] once the list holds it. */
    private fun row(list: RecyclerView, position: Int = 0): View {
        // takeIf returns null until the adapter holds more than position items, so the await keeps
        // polling; for position 1 that means at least two rows.
        Jobs.await("row $position") { list.adapter?.itemCount?.takeIf { it > position } }
        // Laid out, the row binds on the next frame; laid out again, it shows what it bound.
        Cabinet.row(list, position)
        Jobs.idle(1)
        return Cabinet.row(list, position)
    }

    @Test
    fun aSavedPassengersRowShowsTheNameBirthdayAndDocument() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        // The user id is read only after signIn, and the passenger is saved under that id, which
        // is what lets the passengers screen list it.
        Cabinet.savePassenger(PreferencesUtil.getAuthorizedUser(home)!!.id, "PETROV", "PETR")
        val passengers = Cabinet.open(home) { PassengersActivity.start(it) }
        val passenger = row(passengers.findViewById(R.id.passengers_view)!!)
        // Texts come in display order: the name as first name then surname, then the birthday and
        // the document with their labels.
        assertEquals(listOf("PETR PETROV", "Дата рождения: 01-01-1990", "Документ: N1234567"), Jobs.texts(passenger))
    }

    @Test
    fun aPersonalAccountsRowShowsTheCompanyAndItsDepositAndTheInvoiceEmailRowsGoByTheirOwnButton() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        Cabinet.addCompany(PreferencesUtil.getAuthorizedUser(home)!!.id, "Альфа", "123456789012")
        val personal = Cabinet.open(home) { PersonalAccountActivity.start(it) }
        val company = row(personal.findViewById(R.id.company_list)!!)
        assertEquals(listOf("ТОО \"Альфа\"", "Депозит: 0"), Jobs.texts(company))

        // The invoice sent to e-mails: a second address added, the first one's remove button takes the first away.
        company.performClick()
        val replenish = Cabinet.nextScreen(personal) as ReplenishBalanceActivity
        val form = Jobs.await("invoice form") {
            // Several ReplenishBalanceFragment instances can sit in the manager; only the one with
            // mType 0 is taken, and the await repeats until it is attached.
            replenish.supportFragmentManager.fragments.filterIsInstance<ReplenishBalanceFragment>().firstOrNull { it.mType == 0 }
        }
        // The switch is ticked, then one more e-mail field is added, with two idle frames for the
        // new child to appear in emailsContainer.
        form.mBinding.switcher.isChecked = true
        form.mBinding.addEmailContainer.performClick()
        Jobs.idle(2)
        (form.mBinding.emailsContainer.getChildAt(0) as ViewGroup).findViewById<View>(R.id.remove_btn)!!.performClick()
        // There were two fields and the first was removed, so one empty field remains and the list
        // holds one blank string rather than nothing.
        assertEquals(listOf(""), form.getAllEmails())
    }

    @Test
    fun theTransactionFilterListsTheCompaniesAndUntickingOneLeavesItOut() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        Cabinet.addCompany(PreferencesUtil.getAuthorizedUser(home)!!.id, "Альфа", "123456789012")
        val history = Cabinet.open(home) { TransactionHistoryActivity.start(it) } as TransactionHistoryActivity
        history.showFilterDialogFragment()
        val filter = history.mFilterDialogFragment
        val box = Jobs.await("company to tick") {
            // Each company row in the filter dialog holds a CheckBox with id checkbox; the await
            // waits until the container has at least one child.
            filter.mDialogFragmentBinding?.companiesContainer?.takeIf { it.childCount > 0 }?.getChildAt(0)?.findViewById<CheckBox>(R.id.checkbox)
        }
        Jobs.idle(1)
        assertEquals("ТОО \"Альфа\"", box.text.toString())
        box.isChecked = false
        // Unticking the only company leaves mSelectedCompanyIds with no ids at all.
        assertEquals(emptyList<String>(), filter.mSelectedCompanyIds)
    }

    @Test
    fun theLegacyPaymentListsTheTotalAndEachDiscountLineByLine() {
        val (_, number) = Cabinet.bookOrder()
        val home = Jobs.startHome()
        Cabinet.signIn()
        // order_id gets only the digits of the booked order's number, so any prefix or separators
        // in the number are dropped.
        val details = Jobs.launch(Intent(home, OrderDetailActivity::class.java).putExtra("order_id", number.filter { it.isDigit() })) as OrderDetailActivity
        Jobs.await("the order's details") { details.mProductDetailAdapter.itemCount.takeIf { it > 0 } }
        details.mOnBuyClickListener.onItemClick()
        // The buy click starts the payment screen for a result; the await polls until that intent
        // is recorded, and Jobs.launch builds the screen from it.
        val payment = Jobs.launch(Jobs.await("payment screen") { shadowOf(details).nextStartedActivityForResult }.intent) as OrderPaymentActivity
        payment.onBonusUse("1000")
        Jobs.idle(2)
        // The total stays at the full fare of 42 700, and the 1 000 passed to onBonusUse shows as
        // its own line with a minus sign.
        assertEquals(listOf("Итого к оплате", "42 700", "Бонусы", "- 1 000"), Jobs.texts(payment.findViewById<View>(R.id.detailed_container)!!))
    }

    @Test
    fun aBonusAccountsRowShowsTheBonusesTheFeesCountAndTheFeesSum() {
        val (id, _) = Cabinet.bookOrder()
        val home = Jobs.startHome()
        Cabinet.signIn()
        val user = PreferencesUtil.getAuthorizedUser(home)!!
        Cabinet.addCompany(user.id, "Альфа", "123456789012")
        // The flight (Almaty - Astana, 42 700 ₸) booked for the company and issued: one fee of 2%, 10% of it as bonus.
        Cabinet.orderCompany(user.id, id)
        Cabinet.issue(id)
        val bonuses = Cabinet.open(home) { BonusesActivity.start(it) }
        bonuses.findViewById<View>(R.id.bonus_account_item)!!.performClick()
        val account = Cabinet.nextScreen(bonuses) as BonusAccountActivity
        val domestic = row(account.findViewById(R.id.bonus_account_list)!!, 1)
        // Worked numbers: a 2% fee on 42 700 is 854, shown as the fees sum; 10% of 854 is 85.4,
        // shown as 85 bonuses. Index 1 is read because the domestic-flights row is the second in
        // the list.
        assertEquals(listOf("Авиаперелёты по Казахстану", "Начислено бонусов", "85", "Оплачено сборов", "1 ₸", "Сумма сборов", "854 ₸"), Jobs.texts(domestic))
    }
}

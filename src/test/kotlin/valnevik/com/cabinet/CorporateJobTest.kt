/*
 * Drives a corporate user's flows from start to finish: adding, editing and deleting companies,
 * topping a company's deposit up by invoice or by card, and the bonus account screen. Companies
 * are seeded through Cabinet.addCompany under the signed-in user's id, and then the screens are
 * opened. Child screens are launched from recorded intents, so the test hands their results back
 * itself with Cabinet.finished and Cabinet.returnResult. One test swaps RxJava's io scheduler for
 * a TestScheduler to control when a load finishes, and it resets RxJavaPlugins afterwards so later
 * tests keep the default schedulers.
 */
package valnevik.com.cabinet

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import valnevik.com.Jobs
import valnevik.com.cabinet.ui.activity.BonusesActivity
import valnevik.com.cabinet.ui.activity.OrderDetailActivity
import valnevik.com.cabinet.ui.activity.OrderPaymentActivity
import valnevik.com.cabinet.ui.activity.SettingsActivity
import valnevik.com.cabinet.ui.activity.corporate.BonusAccountActivity
import valnevik.com.cabinet.ui.activity.corporate.AddCompanyActivity
import valnevik.com.cabinet.ui.activity.corporate.CorporateFinancesActivity
import valnevik.com.cabinet.ui.activity.corporate.MyCompaniesActivity
import valnevik.com.cabinet.ui.activity.corporate.PersonalAccountActivity
import valnevik.com.cabinet.ui.activity.corporate.ReplenishBalanceActivity
import valnevik.com.cabinet.ui.fragment.corporate.ReplenishBalanceFragment
import valnevik.com.kmm_cabinet.account.presentation.activity.AccountActivity
import valnevik.com.util.PreferencesUtil

/** A corporate (MSB) user's companies, and the corporate finances' deposit top-up. */
class CorporateJobTest : CabinetJobTest() {

    @Test
    fun aCorporateUserAddsACompanyAndTopsItsDepositUpByInvoice() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        val user = PreferencesUtil.getAuthorizedUser(home)!!
        Cabinet.addCompany(user.id, "Альфа", "123456789012")
        // The account screen learns that the account is corporate; its settings then list the companies.
        val account = Cabinet.open(home) { AccountActivity.start(it) }
        // takeIf { it } turns false into null, so the await polls until the account screen has
        // stored the corporate flag.
        Jobs.await("the account known as corporate") { PreferencesUtil.isAccountCorporate(account).takeIf { it } }
        account.findViewById<View>(R.id.settings_container)!!.performClick()
        val settings = Cabinet.nextScreen(account) as SettingsActivity
        // Row 3 of the settings list is the one that leads to MyCompaniesActivity, as the cast on
        // the next screen asserts.
        Cabinet.row(settings.findViewById(R.id.settings_items_view)!!, 3).performClick()
        val companies = Cabinet.nextScreen(settings) as MyCompaniesActivity
        val list = companies.findViewById<RecyclerView>(R.id.companies_list)!!
        Jobs.await("the companies") { list.adapter?.itemCount?.takeIf { it >= 1 } }
        assertEquals("ТОО \"Альфа\"", Jobs.texts(Cabinet.row(list, 0)).first())

        // A new company: refused with a short BIN, added with a whole one.
        companies.findViewById<View>(R.id.btn_add_company)!!.performClick()
        // The add button starts AddCompanyActivity for a result; launching its intent here lets
        // the test later hand that result back to the companies screen.
        val add = Jobs.launch(shadowOf(companies).nextStartedActivityForResult.intent) as AddCompanyActivity
        with(add.mCompanyInfoHeaderAdapter.mCompany) {
            setItemValueByType("ТОО", 15)
            setItemValueByType("Бета", 16)
            // Seven digits is fewer than the twelve the check requires, so the first save must be
            // refused.
            setItemValueByType("2109400", 24)
        }
        add.mSaveButton.performClick()
        // The refusal shows only as the latest toast; the await polls until its text matches
        // exactly.
        Jobs.await("the refusal") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "БИН должен состоять из 12 цифр" } }
        // A refused save leaves the screen open, so isFinishing stays false.
        assertFalse(add.isFinishing)
        add.mCompanyInfoHeaderAdapter.mCompany.setItemValueByType("210940000123", 24)
        add.mSaveButton.performClick()
        // With the full 12-digit BIN the save goes through; the finished screen's result is then
        // fed back to the companies screen, whose list should grow to two rows.
        Cabinet.finished(add)
        Cabinet.returnResult(companies, add)
        Jobs.await("the new company") { list.adapter?.itemCount?.takeIf { it >= 2 } }
        assertEquals("ТОО \"Бета\"", Jobs.texts(Cabinet.row(list, 1)).first())

        // Corporate finances (the cabinet's finances of a corporate account): the personal account
        // lists the companies; the new one's deposit is topped up by an invoice.
        val finances = Cabinet.open(home) { CorporateFinancesActivity.start(it) }
        finances.findViewById<View>(R.id.personal_account_container)!!.performClick()
        val personal = Cabinet.nextScreen(finances)
        // The personal account lists both companies; row 1 is the newly added Бета, as the chosen
        // company's text below confirms.
        Jobs.await("the companies' accounts") { personal.findViewById<RecyclerView>(R.id.company_list)!!.adapter?.itemCount?.takeIf { it >= 2 } }
        Cabinet.row(personal.findViewById(R.id.company_list)!!, 1).performClick()
        val replenish = Cabinet.nextScreen(personal) as ReplenishBalanceActivity
        val form = Jobs.await("the invoice form") { replenish.supportFragmentManager.fragments.filterIsInstance<ReplenishBalanceFragment>().firstOrNull { it.mType == 0 } }
        // The company field can still be empty when the form appears, so the test waits for any
        // text before comparing it.
        Jobs.await("the company chosen") { form.mBinding.companyChooseView.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("ТОО \"Бета\"", form.mBinding.companyChooseView.text.toString())
        form.mBinding.sumInput.setText("50000")
        // Drains every intent the screen has already started, so the intent read after the submit
        // is the one the submit produced.
        while (shadowOf(replenish).nextStartedActivity != null) Unit
        form.mBinding.submitButton.performClick()
        // The submit opens the invoice as an ACTION_VIEW link whose URL carries the invoice id.
        val invoice = Jobs.nextScreen(replenish)!!
        assertEquals(Intent.ACTION_VIEW, invoice.action)
        // dataString is the assertion message, so a failure shows the actual link.
        assertTrue(invoice.dataString, invoice.dataString!!.contains("msb/invoice?id="))
        // The invoice the link opens: the company that pays and the sum.
        val page = java.net.URL(invoice.dataString).readText()
        // The page must name the company with its BIN and the 50000 typed above.
        assertTrue(page, page.contains("«Бета», БИН 210940000123") && page.contains("Сумма: 50000 ₸"))

        // The corporate bonus: nothing is earned on unpaid orders, so there is nothing to transfer.
        val bonuses = Cabinet.open(home) { BonusesActivity.start(it) }
        bonuses.findViewById<View>(R.id.bonus_account_item)!!.performClick()
        val bonusAccount = Cabinet.nextScreen(bonuses) as BonusAccountActivity
        // The title is set once the account loads, so waiting on it shows that the load has
        // finished.
        Jobs.await("the bonus account") { bonusAccount.supportActionBar!!.title?.takeIf { it == "Бонусный счёт 0" } }
        assertEquals("Бонусный счёт 0", bonusAccount.supportActionBar!!.title)
        // With nothing earned, the deposit transfer block stays hidden.
        assertEquals(View.GONE, bonusAccount.findViewById<View>(R.id.deposit_transfer_container)!!.visibility)
    }

    @Test
    fun leavingTheBonusAccountWhileItLoadsDropsItsAnswer() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        // Start only records the intent on the home screen's shadow; the screen itself is built
        // below from that intent.
        BonusAccountActivity.start(home)
        // The load waits on its own scheduler until the screen has gone.
        val io = TestScheduler()
        // Every io scheduler request now gets this TestScheduler, so the load's work runs only
        // when triggerActions is called.
        RxJavaPlugins.setIoSchedulerHandler { io }
        val screen = try {
            Robolectric.buildActivity(BonusAccountActivity::class.java, shadowOf(home).nextStartedActivity).setup().apply {
                // The screen is taken through pause, stop and destroy before the load's work is
                // released.
                pause().stop().destroy()
                // Runs the queued io work only after destruction, so any answer arrives at a
                // screen that is gone.
                io.triggerActions()
            }.get()
        } finally {
            // Resetting in finally restores the default schedulers even if building the screen
            // throws, which keeps the swap out of other tests.
            RxJavaPlugins.reset()
        }
        // Runs whatever the released work posted to the main thread, so an answer that was
        // delivered would be applied before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // The progress bar is still visible, which means the late answer was not applied to the
        // destroyed screen.
        assertEquals(View.VISIBLE, screen.mBinding.progressBar.visibility)
    }

    /** The legal address copied to the actual one: a city typed there gives way to the legal one, left empty. */
    @Test
    fun theLegalAddressCopiedOverATypedActualCityClearsIt() {
        val home = Jobs.startHome()
        // No sign-in here: the add screen is built straight from its intent.
        val add = Jobs.launch(AddCompanyActivity.getIntent(home)) as AddCompanyActivity
        // The actual address: the copy button, the region, the city.
        val actual = Cabinet.row(add.mCompanyDataView, 2).findViewById<RecyclerView>(R.id.child_items_list)!!
        Cabinet.row(actual, 2).findViewById<EditText>(R.id.input_view)!!.setText("Алматы")
        Cabinet.row(actual, 0).findViewById<View>(R.id.btn_copy_data)!!.performClick()
        // The legal address's city is empty, so copying it replaces the typed Алматы with an empty
        // string.
        assertEquals("", Cabinet.row(actual, 2).findViewById<EditText>(R.id.input_view)!!.text.toString())
    }

    @Test
    fun aCompanyEditedKeepsItsNewNameAndOnceDeletedLeavesTheList() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        Cabinet.addCompany(PreferencesUtil.getAuthorizedUser(home)!!.id, "Альфа", "123456789012")
        val companies = Cabinet.open(home) { MyCompaniesActivity.start(it) }
        val list = companies.findViewById<RecyclerView>(R.id.companies_list)!!
        Jobs.await("the companies") { list.adapter?.itemCount?.takeIf { it >= 1 } }

        Cabinet.row(list, 0).performClick()
        // Tapping a listed company opens the same AddCompanyActivity, started for a result, to
        // edit it.
        val edit = Jobs.launch(shadowOf(companies).nextStartedActivityForResult.intent) as AddCompanyActivity
        edit.mCompanyInfoHeaderAdapter.mCompany.setItemValueByType("Гамма", 16)
        edit.mSaveButton.performClick()
        Cabinet.finished(edit)
        Cabinet.returnResult(companies, edit)
        // The list is refreshed after the result comes back, so the await polls row 0's texts
        // until the new name appears.
        Jobs.await("the edited company") { Jobs.texts(Cabinet.row(list, 0)).takeIf { "ТОО \"Гамма\"" in it } }
        assertEquals("ТОО \"Гамма\"", Jobs.texts(Cabinet.row(list, 0)).first())

        Cabinet.row(list, 0).performClick()
        val delete = Jobs.launch(shadowOf(companies).nextStartedActivityForResult.intent) as AddCompanyActivity
        // The delete item is taken from the toolbar's menu and passed straight to
        // onOptionsItemSelected.
        delete.onOptionsItemSelected(delete.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_delete_company))
        // The confirmation is an AlertDialogFragment in the framework fragment manager; only its
        // positive button deletes the company.
        Jobs.await("the confirmation") { delete.fragmentManager.fragments.filterIsInstance<valnevik.com.common.ui.fragment.AlertDialogFragment>().singleOrNull() }
            .binding.positiveButton.performClick()
        Cabinet.finished(delete)
        Cabinet.returnResult(companies, delete)
        // After the deleted company's result, the list should hold no rows; the !! relies on the
        // adapter that the earlier await already found.
        Jobs.await("the company gone") { list.adapter!!.itemCount.takeIf { it == 0 } }
    }

    @Test
    fun aDepositTopUpByCardIsAnOrderToPayInTheLegacyPayment() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        Cabinet.addCompany(PreferencesUtil.getAuthorizedUser(home)!!.id, "Альфа", "123456789012")
        val personal = Cabinet.open(home) { PersonalAccountActivity.start(it) }
        Jobs.await("the company's account") { personal.findViewById<RecyclerView>(R.id.company_list)!!.adapter?.itemCount?.takeIf { it >= 1 } }
        Cabinet.row(personal.findViewById(R.id.company_list)!!, 0).performClick()
        val replenish = Cabinet.nextScreen(personal) as ReplenishBalanceActivity
        // The other tab: by card.
        val form = Jobs.await("the card form") { replenish.supportFragmentManager.fragments.filterIsInstance<ReplenishBalanceFragment>().firstOrNull { it.mType == 1 } }
        // The sum typed is 50000; the order below shows it grouped as 50 000.
        form.mBinding.sumInput.setText("50000")
        while (shadowOf(replenish).nextStartedActivity != null) Unit
        form.mBinding.submitButton.performClick()
        // A card top-up opens an order's details screen rather than an external link.
        val order = Cabinet.nextScreen(replenish) as OrderDetailActivity
        // Once a line starting with the payment deadline is drawn, the texts that Cabinet.shows
        // returns must include 50 000.
        assertTrue("50 000" in Cabinet.shows(order) { it.startsWith("Оплатить до") })

        // The buy listener is called directly, and it starts the legacy payment for a result.
        order.mOnBuyClickListener.onItemClick()
        val payment = Jobs.launch(Jobs.await("the legacy payment") { shadowOf(order).nextStartedActivityForResult }.intent) as OrderPaymentActivity
        // Its returned texts are not used: the check is the wait for a line that equals the total
        // exactly.
        Cabinet.shows(payment) { it == "Итого к оплате: 50 000" }
    }
}

package valnevik.com.cabinet

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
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

/** Jobs 6 and 8 of a corporate (MSB) user: the companies, and the corporate finances' deposit top-up. */
class CorporateJobTest : CabinetJobTest() {

    @Test
    fun aCorporateUserAddsACompanyAndTopsItsDepositUpByInvoice() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        val user = PreferencesUtil.getAuthorizedUser(home)!!
        Cabinet.addCompany(user.id, "Альфа", "123456789012")
        // The account screen learns that the account is corporate; its settings then list the companies.
        val account = Cabinet.open(home) { AccountActivity.start(it) }
        Jobs.idle(20)
        assertTrue(PreferencesUtil.isAccountCorporate(account))
        account.findViewById<View>(R.id.settings_container)!!.performClick()
        val settings = Cabinet.nextScreen(account) as SettingsActivity
        Cabinet.row(settings.findViewById(R.id.settings_items_view)!!, 3).performClick()
        val companies = Cabinet.nextScreen(settings) as MyCompaniesActivity
        Jobs.idle(20)
        val list = companies.findViewById<RecyclerView>(R.id.companies_list)!!
        assertEquals("ТОО \"Альфа\"", Jobs.texts(Cabinet.row(list, 0)).first())

        // A new company: refused with a short BIN, added with a whole one.
        companies.findViewById<View>(R.id.btn_add_company)!!.performClick()
        val add = Jobs.launch(shadowOf(companies).nextStartedActivityForResult.intent) as AddCompanyActivity
        with(add.mCompanyInfoHeaderAdapter.mCompany) {
            setItemValueByType("ТОО", 15)
            setItemValueByType("Бета", 16)
            setItemValueByType("2109400", 24)
        }
        add.mSaveButton.performClick()
        Jobs.idle(20)
        assertEquals("БИН должен состоять из 12 цифр", ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
        add.mCompanyInfoHeaderAdapter.mCompany.setItemValueByType("210940000123", 24)
        add.mSaveButton.performClick()
        repeat(50) { if (!add.isFinishing) Jobs.idle(1) }
        Cabinet.returnResult(companies, add)
        Jobs.idle(20)
        assertEquals("ТОО \"Бета\"", Jobs.texts(Cabinet.row(list, 1)).first())

        // Corporate finances (the cabinet's finances of a corporate account): the personal account
        // lists the companies; the new one's deposit is topped up by an invoice.
        val finances = Cabinet.open(home) { CorporateFinancesActivity.start(it) }
        finances.findViewById<View>(R.id.personal_account_container)!!.performClick()
        val personal = Cabinet.nextScreen(finances)
        Jobs.idle(20)
        Cabinet.row(personal.findViewById(R.id.company_list)!!, 1).performClick()
        val replenish = Cabinet.nextScreen(personal) as ReplenishBalanceActivity
        Jobs.idle(10)
        val form = replenish.supportFragmentManager.fragments.filterIsInstance<ReplenishBalanceFragment>().first { it.mType == 0 }
        assertEquals("ТОО \"Бета\"", form.mBinding.companyChooseView.text.toString())
        form.mBinding.sumInput.setText("50000")
        while (shadowOf(replenish).nextStartedActivity != null) Unit
        form.mBinding.submitButton.performClick()
        val invoice = Jobs.nextScreen(replenish)!!
        assertEquals(Intent.ACTION_VIEW, invoice.action)
        assertTrue(invoice.dataString, invoice.dataString!!.contains("msb/invoice?id="))

        // The corporate bonus: nothing is earned on unpaid orders, so there is nothing to transfer.
        val bonuses = Cabinet.open(home) { BonusesActivity.start(it) }
        bonuses.findViewById<View>(R.id.bonus_account_item)!!.performClick()
        val bonusAccount = Cabinet.nextScreen(bonuses) as BonusAccountActivity
        Jobs.idle(20)
        assertEquals("Бонусный счёт 0", bonusAccount.supportActionBar!!.title)
        assertEquals(View.GONE, bonusAccount.findViewById<View>(R.id.deposit_transfer_container)!!.visibility)
    }

    @Test
    fun aCompanyEditedKeepsItsNewNameAndOnceDeletedLeavesTheList() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        Cabinet.addCompany(PreferencesUtil.getAuthorizedUser(home)!!.id, "Альфа", "123456789012")
        val companies = Cabinet.open(home) { MyCompaniesActivity.start(it) }
        Jobs.idle(20)
        val list = companies.findViewById<RecyclerView>(R.id.companies_list)!!

        Cabinet.row(list, 0).performClick()
        val edit = Jobs.launch(shadowOf(companies).nextStartedActivityForResult.intent) as AddCompanyActivity
        edit.mCompanyInfoHeaderAdapter.mCompany.setItemValueByType("Гамма", 16)
        edit.mSaveButton.performClick()
        repeat(50) { if (!edit.isFinishing) Jobs.idle(1) }
        Cabinet.returnResult(companies, edit)
        Jobs.idle(20)
        assertEquals("ТОО \"Гамма\"", Jobs.texts(Cabinet.row(list, 0)).first())

        Cabinet.row(list, 0).performClick()
        val delete = Jobs.launch(shadowOf(companies).nextStartedActivityForResult.intent) as AddCompanyActivity
        delete.onOptionsItemSelected(delete.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_delete_company))
        Jobs.idle(2)
        delete.fragmentManager.fragments.filterIsInstance<valnevik.com.common.ui.fragment.AlertDialogFragment>().single().binding.positiveButton.performClick()
        repeat(50) { if (!delete.isFinishing) Jobs.idle(1) }
        Cabinet.returnResult(companies, delete)
        Jobs.idle(20)
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun aDepositTopUpByCardIsAnOrderToPayInTheLegacyPayment() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        Cabinet.addCompany(PreferencesUtil.getAuthorizedUser(home)!!.id, "Альфа", "123456789012")
        val personal = Cabinet.open(home) { PersonalAccountActivity.start(it) }
        Jobs.idle(20)
        Cabinet.row(personal.findViewById(R.id.company_list)!!, 0).performClick()
        val replenish = Cabinet.nextScreen(personal) as ReplenishBalanceActivity
        Jobs.idle(10)
        // The other tab: by card.
        val form = replenish.supportFragmentManager.fragments.filterIsInstance<ReplenishBalanceFragment>().first { it.mType == 1 }
        form.mBinding.sumInput.setText("50000")
        while (shadowOf(replenish).nextStartedActivity != null) Unit
        form.mBinding.submitButton.performClick()
        val order = Cabinet.nextScreen(replenish) as OrderDetailActivity
        Jobs.idle(30)
        assertTrue(Jobs.texts(order).toString(), "50 000" in Jobs.texts(order) && Jobs.texts(order).any { it.startsWith("Оплатить до") })

        order.mOnBuyClickListener.onItemClick()
        Jobs.idle(5)
        val payment = Jobs.launch(shadowOf(order).nextStartedActivityForResult.intent) as OrderPaymentActivity
        Jobs.idle(20)
        assertTrue(Jobs.texts(payment).toString(), "Итого к оплате: 50 000" in Jobs.texts(payment))
    }
}

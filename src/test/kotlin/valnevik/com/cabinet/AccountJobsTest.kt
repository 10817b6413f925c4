package valnevik.com.cabinet

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import valnevik.com.cabinet.model.orders.response.PaymentLinkResponse
import valnevik.com.common.ui.fragment.AlertDialogFragment
import java.time.LocalDate
import valnevik.com.util.PreferencesUtil
import valnevik.com.Jobs
import valnevik.com.cabinet.ui.activity.FeedbackActivity
import valnevik.com.cabinet.ui.activity.FinancesActivity
import valnevik.com.cabinet.ui.activity.MyCardsActivity
import valnevik.com.cabinet.ui.activity.ProfileSettingsActivity
import valnevik.com.cabinet.ui.activity.SettingsActivity
import valnevik.com.cabinet.orders.ui.activity.PaymentActivity

/** The signed-in user's cards, settings, support chat and finances. */
class AccountJobsTest : CabinetJobTest() {

    @Test
    fun aCardSavedOnTheAcquirersPageIsListedRenamedActivatedAndDeleted() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        val cards = Cabinet.open(home) { MyCardsActivity.start(it) }
        Cabinet.shows(cards) { it == "Добавить карту" }
        val list = cards.findViewById<RecyclerView>(R.id.cards_list)!!
        assertEquals(listOf("Сохранённые карты", "Добавить карту"), Jobs.texts(list).take(2))

        Cabinet.row(list, list.adapter!!.itemCount - 1).performClick()
        // The acquirer's page for the customer: the card typed there is saved, and the page goes on
        // to the acquirer's "approved" page, which the payment screen's web client ends.
        val page = Cabinet.nextScreen(cards) as PaymentActivity
        val link = page.intent.getParcelableExtra<PaymentLinkResponse>("payment_link_response")!!.paymentLink
        assertTrue(link, link.contains("customer_id=${PreferencesUtil.getAuthorizedUser(home)!!.id}"))
        val approved = Cabinet.submitForm(link, "card_number=4111111111111111&expiry=12/${LocalDate.now().year % 100 + 2}")
        page.customWebViewClient.shouldOverrideUrlLoading(page.findViewById(R.id.payment_view)!!, approved)
        assertTrue(page.isFinishing)
        Cabinet.returnResult(cards, page)
        Jobs.await("the saved card") { Jobs.texts(list).takeIf { "411111******1111" in it } }
        assertEquals("411111******1111", Jobs.texts(list)[1])

        // Rename through the card's menu and the name dialog.
        cardMenu(list, R.id.action_edit)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<EditText>(R.id.layout_promocode_input)!!.setText("Зарплатная")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Jobs.await("the renamed card") { Jobs.texts(list).takeIf { "Зарплатная" in it } }
        assertEquals("Зарплатная", Jobs.texts(list)[1])

        // Activated, the card's menu no longer offers activation.
        cardMenu(list, R.id.action_activate)
        Jobs.await("the activated card's menu") { cardMenu(list).takeIf { m ->
            (0 until m.adapter.count).none { (m.adapter.getItem(it) as android.view.MenuItem).itemId == R.id.action_activate } } }

        // Deleted after the confirmation, the list is empty again.
        cardMenu(list, R.id.action_delete)
        Jobs.await("the confirmation") { cards.fragmentManager.fragments.filterIsInstance<AlertDialogFragment>().singleOrNull() }
            .binding.positiveButton.performClick()
        Jobs.await("the card gone") { Jobs.texts(list).takeIf { "Зарплатная" !in it } }
        assertEquals(listOf("Сохранённые карты", "Добавить карту"), Jobs.texts(list).take(2))
    }

    /** The items of the menu that the first saved card's row pops up (the appcompat PopupMenu's list) when its name is tapped. */
    private fun cardMenu(list: RecyclerView): android.widget.ListView {
        val row = Cabinet.row(list, 1)
        valnevik.com.railways.RailJobs.click(row, row.findViewById<android.widget.TextView>(R.id.card_name)!!.text.toString())
        return shadowOf(Jobs.context as android.app.Application).latestPopupWindow.contentView.let {
            it as? android.widget.ListView ?: (it as ViewGroup).getChildAt(0) as android.widget.ListView
        }
    }

    /** Picks [item] in the card's menu. */
    private fun cardMenu(list: RecyclerView, item: Int) {
        val menu = cardMenu(list)
        val position = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as android.view.MenuItem).itemId == item }
        menu.performItemClick(null, position, 0)
    }

    @Test
    fun settingsSaveTheProfileThenChangeThePasswordThatTheNextSignInTakes() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        val settings = Cabinet.open(home) { SettingsActivity.start(it) } as SettingsActivity
        Cabinet.row(settings.findViewById(R.id.settings_items_view)!!, 0).performClick()
        val profile = Cabinet.nextScreen(settings) as ProfileSettingsActivity
        // As the profile's rows report what is typed: first name, last name, birthday.
        profile.onUserInfoChanged("Иван", 1)
        profile.onUserInfoChanged("Иванов", 0)
        profile.onUserInfoChanged("01.01.1990", 3)
        // The phone: the country code from the code picker, then the number typed in its row.
        val items = profile.findViewById<RecyclerView>(R.id.profile_items_view)!!
        // A new user has no phone, so no code: a number typed before a code is chosen is no phone yet.
        Cabinet.row(items, 5).findViewById<EditText>(R.id.input_view)!!.setText("7772223344")
        profile.findViewById<View>(R.id.save_button)!!.performClick()
        assertEquals(profile.getString(R.string.empty_phone_message), ShadowToast.getTextOfLatestToast())
        assertFalse(profile.isFinishing)
        Cabinet.row(items, 4).performClick()
        val codes = Cabinet.nextScreen(profile)
        Jobs.await("the phone codes") { valnevik.com.railways.RailJobs.find(codes.window.decorView, "Кыргызстан").firstOrNull() }
        valnevik.com.railways.RailJobs.click(codes.window.decorView, "Кыргызстан")
        Cabinet.returnResult(profile, codes)
        // The code alone ("996") is no phone: the stand-in refuses it, and the screen stays for the number.
        val waiting = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        profile.findViewById<View>(R.id.save_button)!!.performClick()
        Jobs.await("the refusal") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it !== waiting && !it.isShowing } }
        assertFalse(profile.isFinishing)
        Cabinet.row(items, 5).findViewById<EditText>(R.id.input_view)!!.setText("7011234567")
        profile.findViewById<View>(R.id.save_button)!!.performClick()
        Cabinet.finished(profile)
        assertEquals("Иван", PreferencesUtil.getAuthorizedUser(home)!!.firstName)
        assertEquals("9967011234567", PreferencesUtil.getAuthorizedUser(home)!!.phone)

        // A new number typed later keeps the code the profile's phone has.
        Cabinet.row(settings.findViewById(R.id.settings_items_view)!!, 0).performClick()
        val again = Cabinet.nextScreen(settings) as ProfileSettingsActivity
        Cabinet.row(again.findViewById(R.id.profile_items_view)!!, 5).findViewById<EditText>(R.id.input_view)!!.setText("7017654321")
        again.findViewById<View>(R.id.save_button)!!.performClick()
        Cabinet.finished(again)
        assertEquals("9967017654321", PreferencesUtil.getAuthorizedUser(home)!!.phone)

        Cabinet.row(settings.findViewById(R.id.settings_items_view)!!, 2).performClick()
        val password = Cabinet.nextScreen(settings) as ProfileSettingsActivity
        password.onPasswordChanged(10, Cabinet.PASSWORD)
        password.onPasswordChanged(11, "newsecret")
        password.onPasswordChanged(12, "newsecret")
        password.findViewById<View>(R.id.save_button)!!.performClick()
        Cabinet.finished(password)
        Cabinet.signIn(password = "newsecret")
    }

    @Test
    fun supportChatSendsAMessageAndShowsItInTheHistory() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        val chat = Cabinet.open(home) { FeedbackActivity.start(it) }
        Jobs.idle(10)
        val input = chat.findViewById<ViewGroup>(R.id.input)!!
        (input.getChildAt(0) as EditText).setText("Где мой билет?")
        input.getChildAt(1).performClick()
        Cabinet.shows(chat) { it == "Где мой билет?" }
    }

    @Test
    fun financesShowTheBonusAndPromoCodeTabs() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        val finances = Cabinet.open(home) { FinancesActivity.start(it) }
        Cabinet.shows(finances) { it == "Бонусная система отключена" }
        // Under the bar's title and its info item, the bonus tab's header shows the system as
        // switched off, as its adapter always does.
        assertEquals(listOf("Финансы", "Подробнее", "Бонусы", "Промокоды", "Бонусная система отключена"), Jobs.texts(finances).take(5))
    }
}

package valnevik.com.cabinet

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import valnevik.com.util.PreferencesUtil
import valnevik.com.Jobs
import valnevik.com.cabinet.ui.activity.FeedbackActivity
import valnevik.com.cabinet.ui.activity.FinancesActivity
import valnevik.com.cabinet.ui.activity.MyCardsActivity
import valnevik.com.cabinet.ui.activity.ProfileSettingsActivity
import valnevik.com.cabinet.ui.activity.SettingsActivity
import valnevik.com.cabinet.orders.ui.activity.PaymentActivity

/** Jobs 4, 6, 7 and 8: the signed-in user's cards, settings, support chat and finances. */
class AccountJobsTest : CabinetJobTest() {

    @Test
    fun savedCardsListAndAddACardThroughTheAcquirersPage() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        val cards = Cabinet.open(home) { MyCardsActivity.start(it) }
        Jobs.idle(20)
        assertEquals(listOf("Сохранённые карты", "Добавить карту"), Jobs.texts(cards).take(2))

        val list = cards.findViewById<RecyclerView>(R.id.cards_list)!!
        Cabinet.row(list, list.adapter!!.itemCount - 1).performClick()
        // The acquirer's page for the customer; the stand-in's acquirer never completes (unpaid).
        val page = Cabinet.nextScreen(cards)
        assertEquals(PaymentActivity::class.java, page.javaClass)
        val link = page.intent.getParcelableExtra<android.os.Parcelable>("payment_link_response").toString()
        assertTrue(link, link.contains("acquiring.travel-app.example/cards/add?customer_id=${PreferencesUtil.getAuthorizedUser(home)!!.id}"))
    }

    @Test
    fun settingsSaveTheProfileThenChangeThePasswordThatTheNextSignInTakes() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        val settings = Cabinet.open(home) { SettingsActivity.start(it) } as SettingsActivity
        Cabinet.row(settings.findViewById(R.id.settings_items_view)!!, 0).performClick()
        val profile = Cabinet.nextScreen(settings) as ProfileSettingsActivity
        Jobs.idle(5)
        // As the profile's rows report what is typed: first name, last name, birthday, phone.
        profile.onUserInfoChanged("Иван", 1)
        profile.onUserInfoChanged("Иванов", 0)
        profile.onUserInfoChanged("01.01.1990", 3)
        profile.onUserInfoChanged("7011234567", 8)
        profile.findViewById<View>(R.id.save_button)!!.performClick()
        repeat(50) { if (!profile.isFinishing) Jobs.idle(1) }
        assertEquals("Иван", PreferencesUtil.getAuthorizedUser(home)!!.firstName)

        Cabinet.row(settings.findViewById(R.id.settings_items_view)!!, 2).performClick()
        val password = Cabinet.nextScreen(settings) as ProfileSettingsActivity
        Jobs.idle(5)
        password.onPasswordChanged(10, Cabinet.PASSWORD)
        password.onPasswordChanged(11, "newsecret")
        password.onPasswordChanged(12, "newsecret")
        password.findViewById<View>(R.id.save_button)!!.performClick()
        repeat(50) { if (!password.isFinishing) Jobs.idle(1) }
        assertTrue(password.isFinishing)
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
        Jobs.idle(20)
        assertTrue(Jobs.texts(chat).toString(), "Где мой билет?" in Jobs.texts(chat))
    }

    @Test
    fun financesShowTheBonusAndPromoCodeTabs() {
        val home = Jobs.startHome()
        Cabinet.signIn()
        val finances = Cabinet.open(home) { FinancesActivity.start(it) }
        Jobs.idle(20)
        // The bonus tab's header shows the system as switched off, as its adapter always does.
        assertEquals(listOf("Бонусы", "Промокоды", "Бонусная система отключена"), Jobs.texts(finances).take(3))
    }
}

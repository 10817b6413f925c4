package valnevik.com.avia

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import com.valnevik.database.models.Location
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.avia.model.search.AviaSearchParams
import valnevik.com.avia.ui.activity.search.AviaFilterActivity
import valnevik.com.avia.ui.activity.search.AviaSearchResultsActivity
import valnevik.com.avia.ui.activity.search.AviaSortActivity
import valnevik.com.avia.ui.fragment.search.PriceSubscriptionDialogFragment

/** The results' filter and sort screens, from the start: each hands its choice back and the list changes. */
class AviaResultsJobTest : JobTest() {
    private val shymkent = Location("Шымкент", null, "Казахстан", "CIT", isCity = true)

    /** The flights' prices, in the list's order. */
    private fun prices(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { row -> Jobs.texts(row).contains("ALA – CIT") }
        .map { row -> Jobs.texts(row).last { it.matches(Regex("[0-9][0-9  ]*")) }.filter { it.isDigit() }.toInt() }

    /** Lays the list out and runs it until the rows that a new list removes have gone (their animation ends). */
    private fun settled(list: RecyclerView) {
        listTexts(list)
        Jobs.idle(5)
        listTexts(list)
    }

    @Test
    fun theFilterKeepsFlightsWithLuggageAndTheSortPutsTheDearestFirst() {
        Jobs.startHome()
        val results = Jobs.launch(AviaSearchResultsActivity.newIntent(Jobs.context,
            AviaSearchParams(almaty, shymkent, inDays(20), null, "1:0:0:0", 2))) as AviaSearchResultsActivity
        val list = results.searchResultsBinding.searchResultsView
        idleUntil(200) { listTexts(list).contains("ALA – CIT") }
        listTexts(list)
        val all = prices(list)
        val withLuggage = results.searchFlightsStructure.items.filter { !it.hasNotLuggage() }.map { it.price.toInt() }

        results.findViewById<View>(R.id.filter_view)!!.performClick()
        val filterIntent = startedScreen(AviaFilterActivity::class.java.name)
        val filter = Jobs.launch(filterIntent)
        Jobs.idle(5)
        val sections = filter.findViewById<RecyclerView>(R.id.filter_params_view)!!
        listTexts(sections)
        allViews(sections).filterIsInstance<CheckBox>().first { it.text.toString() == filter.getString(R.string.filter_criteria_luggage_only_label) }.performClick()
        filter.findViewById<View>(R.id.apply_button)!!.performClick()
        shadowOf(results).receiveResult(filterIntent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        Jobs.idle(5)
        settled(list)
        assertEquals(all.toString(), withLuggage.sorted(), prices(list).sorted())

        results.findViewById<View>(R.id.sort_view)!!.performClick()
        val sortIntent = startedScreen(AviaSortActivity::class.java.name)
        val sort = Jobs.launch(sortIntent)
        Jobs.idle(5)
        allViews(sort.window.decorView).first { it is TextView && it.text.toString() == "Сначала дорогие" }.performClick()
        sort.findViewById<View>(R.id.apply_button)!!.performClick()
        shadowOf(results).receiveResult(sortIntent, shadowOf(sort).resultCode, shadowOf(sort).resultIntent)
        Jobs.idle(5)
        settled(list)
        assertEquals(withLuggage.sortedDescending(), prices(list))
    }

    /**
     * The device's push registration, which only Google's servers hand out: its token is stored
     * where Firebase Instance ID keeps the token of the app's default sender (for this app version,
     * just issued), as after the app's first start on a phone. Firebase holds its token store for
     * the whole process (made with the first test's context), so the token goes into that store.
     */
    private fun pushTokenRegistered(token: String?) {
        val app = com.google.firebase.FirebaseApp.getInstance()
        val sender = app.options.gcmSenderId ?: app.options.applicationId.split(':')[1]
        val version = Jobs.context.packageManager.getPackageInfo(Jobs.context.packageName, 0).versionCode
        com.google.firebase.iid.FirebaseInstanceId.getInstance()
        val store = com.google.firebase.iid.FirebaseInstanceId::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)
        val preferences = store.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(store) as android.content.SharedPreferences
        val key = "|T|$sender|*"
        if (token == null) preferences.edit().remove(key).commit()
        else preferences.edit().putString(key, """{"token":"$token","appVersion":"$version","timestamp":${System.currentTimeMillis()}}""").commit()
    }

    @Test
    fun aGuestSubscribesToTheRoutesPrice() {
        Jobs.startHome()
        pushTokenRegistered("push-token-1")
        val results = Jobs.launch(AviaSearchResultsActivity.newIntent(Jobs.context,
            AviaSearchParams(almaty, shymkent, inDays(20), null, "1:0:0:0", 2))) as AviaSearchResultsActivity
        val list = results.searchResultsBinding.searchResultsView
        idleUntil(200) { listTexts(list).contains("ALA – CIT") }
        allViews(list).first { it.id == R.id.subscribe_view }.performClick()
        Jobs.idle(2)
        val dialog = results.supportFragmentManager.fragments.filterIsInstance<PriceSubscriptionDialogFragment>().single()
        dialog.binding.priceInput.setText("20000")
        dialog.binding.emailInput.setText("ivan@example.kz")
        dialog.binding.subscribeButton.performClick()
        idleUntil(50) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(results.getString(R.string.price_subscription_success, "Алматы", "Шымкент"), ShadowToast.getTextOfLatestToast())
    }

    /** The registration is the process's: the tests after this one start without it. */
    @After
    fun noPushToken() {
        if (com.google.firebase.FirebaseApp.getApps(Jobs.context).isNotEmpty()) pushTokenRegistered(null)
    }
}

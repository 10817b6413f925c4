package valnevik.com.kmm_cabinet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn
import valnevik.com.kmm_cabinet.common.presentation.activity.PlatformCabinetActivity
import valnevik.com.kmm_cabinet.refund.presentation.fragment.AviaOrderCompulsoryRefundFragment

/**
 * A refund of an issued order, from its details through the documents to
 * the status; a voucher refund's fee paid from the status.
 */
class RefundJobTest : JobTest() {

    /** A signed-in user's issued order of two passengers, its forced refund of both chosen: the compulsory documents' page. */
    private fun forcedRefundDocuments(): Activity {
        SignIn.signIn()
        Robolectric.setupContentProvider(PickedDocuments::class.java, PickedDocuments.AUTHORITY)
        val order = KmmJobs.issue(KmmJobs.book(child = true))
        val cabinet = Jobs.launch(Intent(Jobs.context, PlatformCabinetActivity::class.java).putExtra("order_id", order["id"].asString))
        KmmJobs.click(cabinet, R.id.refund)
        KmmJobs.waitFor(cabinet, "Вынужденный")
        KmmJobs.clickText(cabinet.window.decorView, "Вынужденный")
        KmmJobs.tick(cabinet.window.decorView, "NURLANOV ASKAR")
        KmmJobs.tick(cabinet.window.decorView, "NURLANOVA AIGERIM")
        KmmJobs.click(cabinet, R.id.refund_button)
        KmmJobs.waitFor(cabinet, "Медицинская справка")
        return cabinet
    }

    @Test
    fun aForcedRefundWithItsDocumentsIsCalculatedAndCommitted() {
        val cabinet = forcedRefundDocuments()

        KmmJobs.attachDocuments(cabinet)
        KmmJobs.click(cabinet, R.id.action_button)
        KmmJobs.waitFor(cabinet, "Возврат рассчитан")
        assertTrue(Jobs.texts(cabinet).toString(), Jobs.texts(cabinet).any { it.contains("К возврату") })

        // The calculation's rows add up to its total: both tickets less both service fees.
        KmmJobs.clickText(cabinet.window.decorView, "Посмотреть расчёт")
        val sheet = KmmJobs.dialog("Стоимость билетов")
        val pricing = sheet.findViewById<ViewGroup>(R.id.pricing_layout)!!
        val rows = (0 until pricing.childCount).map { Jobs.texts(pricing.getChildAt(it)) }.associate { it[0] to sum(it[1]) }
        assertEquals(rows.toString(), sum(sheet.findViewById<TextView>(R.id.total_price)!!.text), rows.getValue("Стоимость билетов") - rows.getValue("Сервисный сбор"))
        sheet.findViewById<View>(R.id.dismiss_image)!!.performClick()
        Jobs.idle()

        KmmJobs.clickText(cabinet.window.decorView, Jobs.context.getString(R.string.confirm_refund))
        KmmJobs.waitFor(cabinet, "Билеты возвращены")
        assertTrue(Jobs.texts(cabinet).toString(), Jobs.texts(cabinet).contains("Билеты возвращены"))

        // Back from the new refund's status goes to the order, not to the refund's pages again.
        cabinet.onBackPressed()
        Jobs.await("the order's details") { KmmJobs.shown(cabinet.window.decorView, R.id.order_details_recycler_view).firstOrNull() }
        assertTrue(Jobs.texts(cabinet).toString(), KmmJobs.shown(cabinet.window.decorView, R.id.refund_button).isEmpty())
    }

    /** The documents' page made again (as on a return to it) asks for each of its documents once: the refund is sent. */
    @Test
    fun aForcedRefundWhosePageIsMadeAgainIsSentWithItsDocuments() {
        val cabinet = forcedRefundDocuments()
        val page = (cabinet as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.first { it is AviaOrderCompulsoryRefundFragment }
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        KmmJobs.waitFor(cabinet, "Медицинская справка")

        KmmJobs.attachDocuments(cabinet)
        KmmJobs.click(cabinet, R.id.action_button)
        KmmJobs.waitFor(cabinet, "Возврат рассчитан")
    }

    /** The tenge of a price as the screens write it ("53 600 ₸", "- 4 000 ₸"). */
    private fun sum(price: CharSequence) = price.filter { it.isDigit() }.toString().toInt()

    /** Of an order's two passengers, only the one ticked is refunded: the voucher's fee is one passenger's. */
    @Test
    fun aVoluntaryRefundIsAVoucherWhoseFeeIsPaidFromItsStatus() {
        SignIn.signIn()
        val order = KmmJobs.issue(KmmJobs.book(child = true))
        val cabinet = Jobs.launch(Intent(Jobs.context, PlatformCabinetActivity::class.java).putExtra("order_id", order["id"].asString))
        KmmJobs.click(cabinet, R.id.refund)
        KmmJobs.tick(cabinet.window.decorView, "NURLANOV ASKAR")
        KmmJobs.click(cabinet, R.id.refund_button)
        KmmJobs.waitFor(cabinet, "Ваучер на")
        KmmJobs.clickText(cabinet.window.decorView, Jobs.context.getString(R.string.confirm_refund))
        KmmJobs.waitFor(cabinet, "Банковская карта")

        val texts = Jobs.texts(cabinet)
        assertTrue(texts.toString(), texts.containsAll(listOf("Алматы — Астана", "Банковская карта", "Kaspi.kz")))
        assertTrue(texts.toString(), texts.any { it.matches(Regex("2[ \u2009]?000 ₸")) })
    }

    @Test
    fun aForcedRefundIsNotSentWithoutEachDocumentAndAFileOver5MbIsRefused() {
        val cabinet = forcedRefundDocuments()

        val uploads = KmmJobs.shown(cabinet.window.decorView, R.id.file_upload_layout)
        uploads.first().performClick()
        Jobs.idle()
        PickedDocuments.answer(cabinet, PickedDocuments.document("scan.pdf", "%PDF-1.4", size = 6 * 1024 * 1024))
        KmmJobs.dialog(Jobs.context.getString(R.string.alert_message_attached_files_size_limit))
        assertTrue(Jobs.texts(cabinet).none { it == "scan.pdf" })

        uploads.first().performClick()
        Jobs.idle()
        PickedDocuments.answer(cabinet, PickedDocuments.document("scan.pdf", "%PDF-1.4 справка"))
        KmmJobs.click(cabinet, R.id.action_button)
        // The second document is missing: nothing is sent, the screen stays on the documents.
        val texts = KmmJobs.allTexts(cabinet)
        assertTrue(texts.toString(), texts.containsAll(listOf("scan.pdf", "Копия удостоверения личности пассажира")))
        assertTrue(texts.none { it.contains("Возврат рассчитан") })
    }
}

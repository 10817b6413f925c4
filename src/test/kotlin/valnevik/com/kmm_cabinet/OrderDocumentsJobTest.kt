package valnevik.com.kmm_cabinet

import android.content.Intent
import android.webkit.WebView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn
import valnevik.com.kmm_cabinet.common.presentation.activity.PlatformCabinetActivity
import java.io.File

/**
 * An issued order's details show its passengers and tickets, and give its itinerary receipt as a PDF
 * and its fiscal receipt as the monolith's page.
 */
class OrderDocumentsJobTest : JobTest() {

    @Test
    fun anIssuedOrderShowsItsPassengersTicketsAndItsReceipts() {
        SignIn.signIn()
        val order = KmmJobs.issue(KmmJobs.book())
        val number = order["number"].asString
        val cabinet = Jobs.launch(Intent(Jobs.context, PlatformCabinetActivity::class.java).putExtra("order_id", order["id"].asString))
        KmmJobs.waitFor(cabinet, "Номер бронирования: $number")

        val texts = textsThroughout(cabinet)
        assertTrue(texts.toString(), texts.containsAll(listOf("Предстоящая поездка", "NURLANOV ASKAR", "N12345678", "Номер билета", "ASKAR N.")))
        assertTrue(texts.toString(), texts.any { it.matches(Regex("465\\d{8}")) })

        // The receipt is saved as the order number's PDF (File.createTempFile, in the temporary folder).
        val before = File(System.getProperty("java.io.tmpdir")).listFiles().orEmpty().toSet()
        KmmJobs.click(cabinet, R.id.document_button)
        val pdf = Jobs.await("the itinerary receipt's PDF") {
            File(System.getProperty("java.io.tmpdir")).listFiles().orEmpty()
                .singleOrNull { it !in before && it.name.startsWith(number) && it.name.endsWith(".pdf") }?.takeIf { it.length() > 0 }
        }
        val content = pdf.readText().also { pdf.delete() }
        assertTrue(content.take(20), content.startsWith("%PDF-1.4") && content.contains("Order $number") && content.contains("NURLANOV ASKAR"))

        // The fiscal receipt opens over the details as the page the monolith names.
        KmmJobs.click(cabinet, R.id.download_fiscal_receipt)
        val receipt = Jobs.await("the fiscal receipt's page") {
            ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadedUrl }
        }
        assertEquals("https://api.travel-app.example/receipts/${order["id"].asString}", receipt)
    }
}

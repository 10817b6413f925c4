package valnevik.com.kmm_cabinet

import android.content.Intent
import com.valnevik.R
import org.junit.Assert.assertTrue
import org.junit.Test
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn
import valnevik.com.kmm_cabinet.common.presentation.activity.PlatformCabinetActivity
import java.io.File

/** Job 5 of issue 10: an issued order's details show its passengers and tickets, and give its itinerary receipt as a PDF. */
class OrderDocumentsJobTest : JobTest() {

    @Test
    fun anIssuedOrderShowsItsPassengersTicketsAndItsItineraryReceipt() {
        SignIn.signIn()
        val order = KmmJobs.issue(KmmJobs.book())
        val number = order["number"].asString
        val cabinet = Jobs.launch(Intent(Jobs.context, PlatformCabinetActivity::class.java).putExtra("order_id", order["id"].asString))
        KmmJobs.waitFor(cabinet, "Номер бронирования: $number")

        val texts = KmmJobs.allTexts(cabinet)
        assertTrue(texts.toString(), texts.containsAll(listOf("Предстоящая поездка", "NURLANOV ASKAR", "N12345678", "Номер билета", "ASKAR N.")))
        assertTrue(texts.toString(), texts.any { it.matches(Regex("465\\d{8}")) })

        // The receipt is saved as the order number's PDF (File.createTempFile, in the temporary folder).
        val before = File(System.getProperty("java.io.tmpdir")).listFiles().orEmpty().toSet()
        KmmJobs.click(cabinet, R.id.document_button)
        Jobs.idle()
        val pdf = File(System.getProperty("java.io.tmpdir")).listFiles().orEmpty()
            .single { it !in before && it.name.startsWith(number) && it.name.endsWith(".pdf") }
        val content = pdf.readText().also { pdf.delete() }
        assertTrue(content.take(20), content.startsWith("%PDF-1.4") && content.contains("Order $number") && content.contains("NURLANOV ASKAR"))
    }
}

package valnevik.com.kmm_cabinet

import android.content.Intent
import com.valnevik.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn
import valnevik.com.kmm_cabinet.common.presentation.activity.PlatformCabinetActivity

/**
 * Jobs 6 and 7 of issue 10: a refund of an issued order, from its details through the documents to
 * the status; a voucher refund's fee paid from the status.
 */
class RefundJobTest : JobTest() {

    @Test
    fun aForcedRefundWithItsDocumentsIsCalculatedAndCommitted() {
        SignIn.signIn()
        Robolectric.setupContentProvider(PickedDocuments::class.java, PickedDocuments.AUTHORITY)
        val order = KmmJobs.issue(KmmJobs.book())
        val cabinet = Jobs.launch(Intent(Jobs.context, PlatformCabinetActivity::class.java).putExtra("order_id", order["id"].asString))
        KmmJobs.click(cabinet, R.id.refund)
        KmmJobs.waitFor(cabinet, "Вынужденный")
        KmmJobs.clickText(cabinet.window.decorView, "Вынужденный")
        KmmJobs.click(cabinet, R.id.refund_button)
        KmmJobs.waitFor(cabinet, "Медицинская справка")

        KmmJobs.attachDocuments(cabinet)
        KmmJobs.click(cabinet, R.id.action_button)
        KmmJobs.waitFor(cabinet, "Возврат рассчитан")
        assertTrue(Jobs.texts(cabinet).toString(), Jobs.texts(cabinet).any { it.contains("К возврату") })

        KmmJobs.clickText(cabinet.window.decorView, Jobs.context.getString(R.string.confirm_refund))
        KmmJobs.waitFor(cabinet, "Билеты возвращены")
        assertTrue(Jobs.texts(cabinet).toString(), Jobs.texts(cabinet).contains("Билеты возвращены"))
    }

    @Test
    fun aVoluntaryRefundIsAVoucherWhoseFeeIsPaidFromItsStatus() {
        SignIn.signIn()
        val order = KmmJobs.issue(KmmJobs.book())
        val cabinet = Jobs.launch(Intent(Jobs.context, PlatformCabinetActivity::class.java).putExtra("order_id", order["id"].asString))
        KmmJobs.click(cabinet, R.id.refund)
        KmmJobs.click(cabinet, R.id.refund_button)
        KmmJobs.waitFor(cabinet, "Ваучер на")
        KmmJobs.clickText(cabinet.window.decorView, Jobs.context.getString(R.string.confirm_refund))
        KmmJobs.waitFor(cabinet, "Банковская карта")

        val texts = Jobs.texts(cabinet)
        assertTrue(texts.toString(), texts.containsAll(listOf("Алматы — Астана", "Банковская карта", "Kaspi.kz")))
        assertTrue(texts.toString(), texts.any { it.matches(Regex("2[  ]?000 ₸")) })
    }
}

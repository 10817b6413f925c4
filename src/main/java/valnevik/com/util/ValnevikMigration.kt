/*
 * Opens the system email chooser or the dialer for a given address or phone number. A failure to
 * start the activity is caught and ignored, so callers get no signal that it failed.
 */
package valnevik.com.util

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import valnevik.com.airflow.utils.phoneGoodFormat

object ValnevikMigration {

    fun startEmailIntent(
            targetEmail: String,
            context: Context
    ) {
        val intent = Intent(Intent.ACTION_SEND, "mailto:$targetEmail".toUri()).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(targetEmail))
        }
        try {
            context.startActivity(Intent.createChooser(intent, "Valnevik"))
        } catch (e: Exception) {
        }
    }

    fun startPhoneIntent(
            targetPhone: String,
            context: Context
    ) {
        val intent = Intent(Intent.ACTION_VIEW, "tel:${processPhone(targetPhone)}".toUri())
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Formats the number with phoneGoodFormat and adds a leading plus for the tel: URI.
     */
    fun processPhone(targetPhone: String) = "+" + targetPhone.phoneGoodFormat()

}

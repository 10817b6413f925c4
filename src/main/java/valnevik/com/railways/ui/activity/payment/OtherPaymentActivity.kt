/*
 * Shows a screen of alternative payment options, opened through start. onCreate inflates the
 * layout and then sets the action bar title and views. A button toggles the internet-payment
 * container by calling hideView or showView with 200L. onBankClick opens the URL stored in the
 * clicked view's tag.
 */
package valnevik.com.railways.ui.activity.payment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.valnevik.R
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.railways.extansions.hideView
import valnevik.com.railways.extansions.showView

import kotlinx.android.synthetic.main.other_payment_activity.*

class OtherPaymentActivity : BaseUpActivity() {

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, OtherPaymentActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.other_payment_activity)

        setupActionBar()
        setupViews(savedInstanceState)
    }

    override fun setupActionBar() {
        super.setupActionBar()

        supportActionBar?.title = getString(R.string.other_payments)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)

        iBtnInternet.setOnClickListener {
            // The current visibility picks the direction: a visible container is hidden, and
            // INVISIBLE or GONE shows it.
            if (containerInternet.visibility == View.VISIBLE) {
                containerInternet.hideView(200L)
            } else {
                containerInternet.showView(200L)
            }
        }
    }

    fun onBankClick(view: View) {
        // The tag must hold a String; a null or non-String tag throws a ClassCastException on this
        // cast.
        val url = view.tag as String
        val uri = Uri.parse(url)
        // ACTION_VIEW passes the URI to any app that handles it; if no app does, startActivity
        // throws ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}

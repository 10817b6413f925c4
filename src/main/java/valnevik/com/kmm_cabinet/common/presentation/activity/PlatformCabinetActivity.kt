/*
 * Shows the cabinet screen, which is opened by one of two companion `start` overloads that each
 * put a single extra into the Intent. `onCreate` inflates the layout and then reads back whichever
 * extra is present through lazy properties. It forwards that value to the view model that Koin
 * supplies, so the activity itself holds no screen state beyond those two launch values.
 */
package valnevik.com.kmm_cabinet.common.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import valnevik.com.common.ui.activity.base.BaseActivity
import valnevik.com.databinding.ActivityPlatformCabinetBinding
import valnevik.com.kmm_cabinet.common.presentation.viewmodel.PlatformCabinetViewModel
import valnevik.com.util.DeeplinkType
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlatformCabinetActivity : BaseActivity() {

    companion object {

        /**
         * Opens the screen for a deeplink type; the order id extra stays absent, so `onCreate`
         * skips the order branch.
         */
        fun start(context: Context, type: DeeplinkType) {
            val intent = Intent(context, PlatformCabinetActivity::class.java).apply {
                putExtra("deeplink_type", type)
            }
            context.startActivity(intent)
        }

        /**
         * Opens the screen for a specific order; no deeplink type is put, so `deeplinkType`
         * resolves to null.
         */
        fun start(context: Context, orderId: String) {
            val intent = Intent(context, PlatformCabinetActivity::class.java).apply {
                putExtra("order_id", orderId)
            }
            context.startActivity(intent)
        }
    }

    private val platformCabinetViewModel: PlatformCabinetViewModel by viewModel()

    /**
     * Read lazily from the launching Intent on first access, which happens in `onCreate`; it is
     * null when the order-id overload was used.
     */
    private val deeplinkType: DeeplinkType? by lazy {
        intent.getParcelableExtra("deeplink_type")
    }

    private val orderId: String? by lazy {
        intent.getStringExtra("order_id")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityPlatformCabinetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both setters receive the same deeplink type value.
        deeplinkType?.let { deeplinkType ->
            platformCabinetViewModel.apply {
                setAccountDeeplinkType(deeplinkType)
                setProductDeeplinkType(deeplinkType)
            }
        }

        // The view model's `orderId` is assigned only when the extra exists; otherwise its current
        // value is left untouched.
        orderId?.let { orderId ->
            platformCabinetViewModel.orderId = orderId
        }
    }
}

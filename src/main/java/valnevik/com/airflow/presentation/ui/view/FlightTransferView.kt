/*
 * A LinearLayout whose layout is inflated through a view binding, with a nullable callback slot
 * for a virtual interlining click.
 */
package valnevik.com.airflow.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import valnevik.com.databinding.ViewFlightTransferBinding
import valnevik.com.util.inflateViewBinding
import com.valnevik.R

class FlightTransferView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the layout is inflated on the binding's first access rather than during
     * construction.
     */
    private val binding: ViewFlightTransferBinding by lazy {
        inflateViewBinding(R.layout.view_flight_transfer)
    }

    var onVirtualInterliningClicked: (() -> Unit)? = null

}

/*
 * A card that inflates a payment-type layout containing an icon, a title and a content container,
 * and exposes its expansion layout as content. header must be called before setupView, because
 * setupView reads the lateinit header info. setupView then sets the icon and title and appends the
 * given view to the container.
 */
package valnevik.com.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valnevik.R
import valnevik.com.widgets.expansionpanel.ExpansionLayout
import com.google.android.material.card.MaterialCardView

/**
 * RU - чтобы не собирать каждый раз заголовок и контейнер для контента,
 * был создан данный виджет. Можно добавить дополнительные стили так,
 * чтобы заколо переиспользоваться
 */
class PaymentTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {

    private lateinit var headerInfo: Header

    init {
        inflate(context, com.valnevik.R.layout.view_payment_type, this)
    }

    /**
     * Looked up again on every access instead of being cached.
     */
    val content: ExpansionLayout
        get() = findViewById(R.id.expansion_layout)

    fun header(typeIconRes: Int, titleRes: Int) {
        headerInfo = Header(typeIconRes, titleRes)
    }

    fun setupView(contentView: View) {
        val paymentIcon = findViewById<ImageView>(R.id.payment_type_icon)
        // A resource id that does not resolve to a drawable makes getDrawable throw.
        paymentIcon.setImageDrawable(ContextCompat.getDrawable(context, headerInfo.typeIconRes))

        val title = findViewById<TextView>(R.id.payment_type_label)
        title.setText(headerInfo.titleRes)

        val container = findViewById<FrameLayout>(R.id.layout_container)
        // Each call appends another child, so calling setupView twice leaves two content views.
        container.addView(contentView)
    }

}

/*
 * Shows a product pack's title, description and a bulleted list of conditions under a switch.
 * Turning the switch on shows both the description and the conditions, and turning it off hides
 * them. Assigning conditions inflates one bullet row per string into conditionsContainer. The
 * isChosen setter pushes its value into the switch and the visibility.
 */
package valnevik.com.widgets.booking

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import valnevik.com.util.inflate

import com.valnevik.R

import kotlinx.android.synthetic.main.layout_bulleted_list_item.view.*
import kotlinx.android.synthetic.main.layout_view_product_pack.view.*

class ProductPackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    var title: String? = null
        set(value) {
            field = value
            initTitle()
        }

    var description: String? = null
        set(value) {
            field = value
            initDescription()
        }

    var conditions: List<String> = listOf()
        set(value) {
            field = value
            initConditions()
        }

    var isChosen: Boolean = true
        set(value) {
            field = value
            packSwitcher.isChecked = value
            // Visibility is applied directly, so it also holds when the switch state was already
            // equal and no listener fires.
            handleCheckChange(value)
        }

    init {
        View.inflate(context, R.layout.layout_view_product_pack, this)
    }

    fun handleCheckChange(checked: Boolean) {
        conditionsContainer.visibility = if (checked) View.VISIBLE else View.GONE
        packDescriptionView.visibility = if (checked) View.VISIBLE else View.GONE
    }

    fun initConditions() {
        // Each string gets its own inflated bullet row, so an empty list adds no rows.
        conditions.forEach {
            val layout = conditionsContainer
            val checkView = inflate(R.layout.layout_bulleted_list_item)

            val textView = checkView.description_label
            textView.text = it
            layout.addView(checkView)
        }
    }

    fun initDescription() {
            packDescriptionView.text = description
    }

    fun initTitle() {
            packTitleView.text = title
    }

    fun setCheckListener(listener: (Boolean) -> Unit) {
        // This replaces any earlier switch listener. Visibility is updated before the external
        // callback runs.
        this.packSwitcher.setOnCheckedChangeListener { _, checked ->
            handleCheckChange(checked)
            listener(checked)
        }
    }

}

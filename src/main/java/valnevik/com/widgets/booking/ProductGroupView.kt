/*
 * Shows a titled group of product rows, each with a checkbox, under a switch that shows or hides
 * the rows. Assigning products inflates one row per product. Products flagged as chosen are
 * pre-checked and collected into selectedProducts. Each checkbox then keeps that list in step and
 * reports to the product-check callback. The switch and the isChosen setter both drive
 * handleSwitchChange, and switchable hides the switch itself. The product-check callback must be
 * set before a user toggles any row.
 */
package valnevik.com.widgets.booking

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import valnevik.com.avia.model.booking.products.GroupProduct
import valnevik.com.util.StringUtil
import valnevik.com.util.inflate

import com.valnevik.R

import kotlinx.android.synthetic.main.layout_item_product_check.view.*
import kotlinx.android.synthetic.main.layout_view_product_group.view.*

class ProductGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var onProductCheckChanged: (Boolean) -> Unit

    var title: String? = null
        set(value) {
            field = value
            initTitle()
        }

    var products: List<GroupProduct> = listOf()
        set(value) {
            field = value
            initProducts()
        }

    // Setting this updates the switch and also calls handleSwitchChange directly, so visibility is
    // right even when the checked state does not change and no switch listener fires.
    var isChosen: Boolean = true
        set(value) {
            field = value
            this.groupSwitcher.isChecked = value
            handleSwitchChange(value)
        }

    // Holds the products that are currently checked. Unchecking removes the first element equal to
    // the product.
    val selectedProducts: ArrayList<GroupProduct> by lazy { arrayListOf<GroupProduct>() }

    var switchable: Boolean = true
        set(value) {
            field = value
            setupSwitch()
        }

    init {
        View.inflate(context, R.layout.layout_view_product_group, this)
    }

    fun handleCheckChange(product: GroupProduct, isChecked: Boolean) {
        if (isChecked) selectedProducts.add(product) else selectedProducts.remove(product)
        onProductCheckChanged.invoke(isChecked)
    }


    fun handleSwitchChange(checked: Boolean) {
        // GONE also removes the rows from layout, not just from view.
        productsContainer.visibility = if (checked) View.VISIBLE else View.GONE
    }

    fun initProducts() {
        products.forEach { product ->
            val layout = productsContainer
            val checkView = inflate(R.layout.layout_item_product_check)

            val titleView = checkView.product_title_view
            with(titleView) {
                text = StringUtil.getHighlightedPrice(
                    context,
                    context.getString(
                        R.string.product_price_fmt,
                        product.title,
                        product.price
                    ),
                    R.color.warm_grey
                )
                isSelected = true
            }

            val checkBox = checkView.product_checkbox
            // Only the value 1 pre-checks a product. For example, isChosen 0 leaves the box
            // unchecked and the product out of selectedProducts.
            if (product.isChosen == 1) {
                checkBox.isChecked = true
                selectedProducts.add(product)
            }
            // The listener is attached after the pre-check, so initial checks neither call
            // onProductCheckChanged nor add the product a second time.
            checkBox.setOnCheckedChangeListener { _, isChecked -> handleCheckChange(product, isChecked) }

            layout.addView(checkView)
        }
    }

    fun initTitle() {
            this.groupTitleView.text = title
    }

    fun setCheckListener(listener: (Boolean) -> Unit) {
        // This replaces any earlier switch listener. Visibility is updated before the external
        // callback runs.
        this.groupSwitcher.setOnCheckedChangeListener { _, checked ->
            handleSwitchChange(checked)
            listener(checked)
        }
    }

    fun setProductCheckChangeListener(listener: (Boolean) -> Unit) {
        onProductCheckChanged = listener
    }

    fun setupSwitch() {
        groupSwitcher.visibility = if (switchable) View.VISIBLE else View.GONE
    }
}

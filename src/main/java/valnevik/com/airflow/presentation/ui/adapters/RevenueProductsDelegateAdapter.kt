/*
 * Renders a list of revenue products (add-on services) as rows inside one RecyclerView item, and
 * reports the user's choices through three callbacks passed to the adapter. The delegate adapter
 * inflates one item view per RevenueProductsAdapterModel and hands the model to the view holder,
 * whose bind rebuilds the row list from scratch each time. Each row's state is set in a fixed
 * order: first from the product's meta default, then overridden by the selected package and by the
 * already selected products, and only after that are the listeners that report changes installed.
 * Luggage packing uses a 0 to 5 counter whose displayed text is the only store of the current
 * count, while every other product uses an on/off switch.
 */
package valnevik.com.airflow.presentation.ui.adapters

import airflow.details.revenue.domain.model.RevenueProduct

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.airflow.extensions.getCompatDrawable
import valnevik.com.airflow.presentation.model.BookingProduct
import valnevik.com.airflow.presentation.ui.model.RevenueProductsAdapterModel
import valnevik.com.common.extensions.getCompatColor
import valnevik.com.databinding.ItemRevenueProductsBinding
import valnevik.com.databinding.LayoutRevenueProductBinding
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R
import com.galnemex.extensionkit.getPriceString

/**
 * Callbacks: onSimpleProductSelected receives switch toggles, onLuggageProductSelected receives
 * counter changes with the new count and whether it is above zero, and onDetailsSelected receives
 * description taps with a package-inclusion flag and a current-selection flag.
 */
class RevenueProductsDelegateAdapter(
    val onSimpleProductSelected: (product: RevenueProduct, isChecked: Boolean) -> Unit,
    val onLuggageProductSelected: (product: RevenueProduct, isChecked: Boolean, count: Int) -> Unit,
    val onDetailsSelected: (product: RevenueProduct, isPackageContains: Boolean, isCheckedSelected: Boolean) -> Unit
) : DelegateAdapter<RevenueProductsAdapterModel, RevenueProductsDelegateAdapter.RevenueViewHolder>(
    RevenueProductsAdapterModel::class.java
) {
    /**
     * Inflates without attaching to parent, since RecyclerView attaches the holder's view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemRevenueProductsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RevenueViewHolder(binding)
    }

    /**
     * Payloads are ignored, so every bind, partial or full, rebuilds all product rows of the
     * model.
     */
    override fun bindViewHolder(
        model: RevenueProductsAdapterModel,
        viewHolder: RevenueViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class RevenueViewHolder(val binding: ItemRevenueProductsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        //insurance, checkin, superflex
        val productsWithDescription = listOf("checkin", "insurance", "superflex")

        fun bind(item: RevenueProductsAdapterModel) {
            // Clearing first matters because a recycled holder still holds the rows of its
            // previous model; without it the rows of each bind would pile up after the old ones.
            if (binding.productsLayout.childCount != 0) {
                binding.productsLayout.removeAllViews()
            }

            for (productView in createProductsLayout(item, binding.root)) {
                binding.productsLayout.addView(productView)
            }
        }

        /**
         * Returns one newly inflated row per product, in item.products order, or an empty list
         * when there are no products. The group only supplies the context and layout params for
         * inflation; the rows are attached by bind, not here.
         */
        fun createProductsLayout(
            item: RevenueProductsAdapterModel,
            group: ViewGroup
        ): List<FrameLayout> = item.products.map { product ->
            val bindingProductItem = LayoutRevenueProductBinding.inflate(
                LayoutInflater.from(group.context),
                group,
                false
            )

            with(bindingProductItem) {
                productTitle.text = product.title
                productPrice.text = product.price.amount.getPriceString()

                productSwitch.trackDrawable =
                    root.context.getCompatDrawable(R.drawable.background_revenue_product_track)
                productSwitch.thumbDrawable =
                    root.context.getCompatDrawable(R.drawable.background_revenue_product_thumb)

                // For services outside productsWithDescription, the else branch below still gives
                // setImageResource a drawable, but the view stays hidden.
                productBackground.isVisible = product.service in productsWithDescription
                productBackground.setImageResource(
                    when (product.service) {
                        "insurance" -> R.drawable.ic_revenue_insurance_background
                        "checkin" -> R.drawable.ic_revenue_checkin_background
                        "superflex" -> R.drawable.ic_revenue_superflex_background
                        else -> R.drawable.ic_revenue_insurance_background
                    }
                )

                val isLuggage = product.service == "luggage-packing"
                // Luggage row: the switch is hidden and the counter is shown. The counter starts
                // at 1 when selectByDefault is set and at 0 otherwise, with the minus button
                // tinted active only when there is something to remove.
                if (isLuggage) {
                    productSwitch.isGone = true
                    layoutLuggageSelector.isVisible = true
                    if (product.meta.selectByDefault) {
                        luggageCount.text = "1"
                        removeLuggageSelector.imageTintList = ColorStateList.valueOf(
                            root.context.getCompatColor(
                                R.color.blue_main
                            )
                        )
                    } else {
                        luggageCount.text = "0"
                        removeLuggageSelector.imageTintList = ColorStateList.valueOf(
                            root.context.getCompatColor(
                                R.color.color_gray_light
                            )
                        )
                    }

                    // Reads the count back from the text on each click, so the text is the
                    // counter's state. Example: text "4" becomes 5, the plus button turns grey and
                    // the callback gets (product, true, 5); at "5" the click changes nothing and
                    // no callback runs.
                    addLuggageSelector.setOnClickListener {
                        var currentCount = luggageCount.text.toString().toInt()
                        if (currentCount < 5) {
                            currentCount++
                            removeLuggageSelector.imageTintList = ColorStateList.valueOf(
                                root.context.getCompatColor(
                                    R.color.blue_main
                                )
                            )
                            if (currentCount == 5) {
                                addLuggageSelector.imageTintList = ColorStateList.valueOf(
                                    root.context.getCompatColor(
                                        R.color.color_gray_light
                                    )
                                )
                            } else {
                                addLuggageSelector.imageTintList = ColorStateList.valueOf(
                                    root.context.getCompatColor(
                                        R.color.blue_main
                                    )
                                )
                            }
                            luggageCount.text = currentCount.toString()
                            onLuggageProductSelected(product, currentCount > 0, currentCount)
                        }
                    }

                    // Mirror of the plus button with a floor of 0. Example: text "1" becomes 0,
                    // the minus button turns grey and the callback gets (product, false, 0); at
                    // "0" nothing happens.
                    removeLuggageSelector.setOnClickListener {
                        var currentCount = luggageCount.text.toString().toInt()
                        if (currentCount > 0) {
                            currentCount--
                            addLuggageSelector.imageTintList = ColorStateList.valueOf(
                                root.context.getCompatColor(
                                    R.color.blue_main
                                )
                            )
                            if (currentCount == 0) {
                                removeLuggageSelector.imageTintList = ColorStateList.valueOf(
                                    root.context.getCompatColor(
                                        R.color.color_gray_light
                                    )
                                )
                            } else {
                                removeLuggageSelector.imageTintList = ColorStateList.valueOf(
                                    root.context.getCompatColor(
                                        R.color.blue_main
                                    )
                                )
                            }
                            luggageCount.text = currentCount.toString()
                            onLuggageProductSelected(product, currentCount > 0, currentCount)
                        }
                    }
                } else {
                    // Non-luggage default state; a click anywhere on the row flips the switch and
                    // reports the new value directly through onSimpleProductSelected.
                    productSwitch.isChecked = product.meta.selectByDefault
                    productSwitch.isVisible = true
                    layoutLuggageSelector.isGone = true
                    root.setOnClickListener {
                        productSwitch.isChecked = !productSwitch.isChecked
                        onSimpleProductSelected(product, productSwitch.isChecked)
                    }
                }
                // Package rules apply only when a package is selected and its id is not
                // "refusal_package"; otherwise the else branch below decides the state from the
                // selected products alone.
                if (item.selectedRevenuePackage != null && item.selectedRevenuePackage.id != "refusal_package") {
                    // A product the package already contains is shown locked: grey switch
                    // drawables replace the ones set above, the switch is forced on, the price is
                    // replaced by the included text, and the switch and the row stop reacting to
                    // clicks.
                    if (item.selectedRevenuePackage.products.map { it.service }
                            .contains(product.service)
                    ) {
                        productSwitch.trackDrawable =
                            root.context.getCompatDrawable(R.drawable.background_revenue_product_track_disabled)
                        productSwitch.thumbDrawable =
                            root.context.getCompatDrawable(R.drawable.background_revenue_product_thumb_disabled)
                        productSwitch.isChecked = true
                        productPrice.text =
                            root.context.getString(R.string.revenue_product_included)
                        productSwitch.isEnabled = false
                        root.isClickable = false
                    }

                    // Restores an earlier user choice only for products picked separately, outside
                    // the package; products inside the package keep the locked state set above.
                    if (item.selectedProducts.isNotEmpty() && (item.selectedProducts.map { it.revenueProduct.service }
                            .contains(product.service) && !item.selectedRevenuePackage.products.map { it.service }
                            .contains(product.service))
                    ) {

                        if (isLuggage) {
                            // Takes the first counted product in the selection whatever its
                            // service; firstOrNull with the type check means the cast below always
                            // succeeds. Tint rules for the restored count: 0 greys the minus
                            // button, 5 greys the plus button, any value between keeps both
                            // active.
                            val currentSelectedLuggage =
                                item.selectedProducts.firstOrNull { it is BookingProduct.ProductWithCount }
                            if (currentSelectedLuggage != null) {
                                val selectedLuggage =
                                    currentSelectedLuggage as BookingProduct.ProductWithCount
                                luggageCount.text = selectedLuggage.count.toString()
                                when (selectedLuggage.count) {
                                    0 -> {
                                        removeLuggageSelector.imageTintList =
                                            ColorStateList.valueOf(
                                                root.context.getCompatColor(R.color.color_gray_light)
                                            )
                                        addLuggageSelector.imageTintList = ColorStateList.valueOf(
                                            root.context.getCompatColor(R.color.blue_main)
                                        )
                                    }
                                    5 -> {
                                        removeLuggageSelector.imageTintList =
                                            ColorStateList.valueOf(
                                                root.context.getCompatColor(R.color.blue_main)
                                            )
                                        addLuggageSelector.imageTintList = ColorStateList.valueOf(
                                            root.context.getCompatColor(R.color.color_gray_light)
                                        )
                                    }
                                    else -> {
                                        removeLuggageSelector.imageTintList =
                                            ColorStateList.valueOf(
                                                root.context.getCompatColor(R.color.blue_main)
                                            )
                                        addLuggageSelector.imageTintList = ColorStateList.valueOf(
                                            root.context.getCompatColor(R.color.blue_main)
                                        )
                                    }
                                }
                            }
                        } else {
                            // The switch follows whether this product's service appears among the
                            // selected products.
                            productSwitch.isChecked =
                                item.selectedProducts.map { it.revenueProduct.service }
                                    .contains(product.service)

                        }
                    }
                } else {
                    // Without an applicable package, an empty selection unchecks the switch,
                    // overriding selectByDefault for switch products; a luggage counter keeps its
                    // default text in that case.
                    if (item.selectedProducts.isEmpty()) {
                        productSwitch.isChecked = false
                    } else {
                        if (isLuggage) {
                            val currentSelectedLuggage =
                                item.selectedProducts.firstOrNull { it is BookingProduct.ProductWithCount }
                            if (currentSelectedLuggage != null) {
                                val selectedLuggage =
                                    currentSelectedLuggage as BookingProduct.ProductWithCount
                                luggageCount.text = selectedLuggage.count.toString()
                                when (selectedLuggage.count) {
                                    0 -> {
                                        removeLuggageSelector.imageTintList =
                                            ColorStateList.valueOf(
                                                root.context.getCompatColor(R.color.color_gray_light)
                                            )
                                        addLuggageSelector.imageTintList = ColorStateList.valueOf(
                                            root.context.getCompatColor(R.color.blue_main)
                                        )
                                    }
                                    5 -> {
                                        removeLuggageSelector.imageTintList =
                                            ColorStateList.valueOf(
                                                root.context.getCompatColor(R.color.blue_main)
                                            )
                                        addLuggageSelector.imageTintList = ColorStateList.valueOf(
                                            root.context.getCompatColor(R.color.color_gray_light)
                                        )
                                    }
                                    else -> {
                                        removeLuggageSelector.imageTintList =
                                            ColorStateList.valueOf(
                                                root.context.getCompatColor(R.color.blue_main)
                                            )
                                        addLuggageSelector.imageTintList = ColorStateList.valueOf(
                                            root.context.getCompatColor(R.color.blue_main)
                                        )
                                    }
                                }
                            }
                        } else {
                            productSwitch.isChecked =
                                item.selectedProducts.map { it.revenueProduct.service }
                                    .contains(product.service)
                        }
                    }
                    // Sets price, enabled and clickable state explicitly, the inverse of what the
                    // locked package branch sets.
                    productPrice.text = product.price.amount.getPriceString()
                    productSwitch.isEnabled = true
                    root.isClickable = true
                }

                // Installed after every programmatic isChecked write above, so restoring the state
                // does not trigger reports; the isPressed check further limits reports to changes
                // made while the switch itself is pressed, and the row-click toggle reports
                // through its own call instead.
                productSwitch.setOnCheckedChangeListener { compoundButton, isSelected ->
                    if (compoundButton.isPressed) {
                        onSimpleProductSelected(product, isSelected)
                    }
                }

                // Both flags are computed at click time, so they reflect the current counter or
                // switch, not the values present at bind.
                productDescription.setOnClickListener {
                    // services of the selected package's products
                    val packageProductServices = item.selectedRevenuePackage?.products?.map { it.service }

                    // check if current revenue product selected in ticket package
                    val isPackageContains = item.selectedRevenuePackage != null &&
                            packageProductServices != null &&
                            packageProductServices.contains(product.service)

                    // check if current revenue product selected by user
                    val isCheckedSelected = if (isLuggage) {
                        // For luggage, selected means the counter text is above zero.
                        luggageCount.text.toString().toInt() > 0
                    } else {
                        productSwitch.isChecked
                    }

                    onDetailsSelected(product, isPackageContains, isCheckedSelected)
                }
            }
            // The row's root is the FrameLayout collected into the list that bind adds to
            // productsLayout.
            bindingProductItem.root
        }
    }
}

/*
 * Shows a bottom sheet with one booking product's title, price, conditions and details, and lets
 * the user toggle whether the product is selected. getInstance puts the product into the
 * arguments, and the lazy product property reads it back under the same key. getContentView
 * inflates the binding, and setupDialog then fills it. Visa and SMS products show one plain
 * description. Every other product shows one block per product detail. Toggling the switcher
 * writes the new state back into the product and passes the product to the listener registered
 * through setProductSwitchListener.
 */
package valnevik.com.avia.ui.fragment.booking

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import valnevik.com.avia.model.booking.products.AviaBookingProduct
import valnevik.com.common.ui.fragment.BaseBottomSheetDialogFragment
import valnevik.com.databinding.LayoutBookingProductDetailsDialogFragmentBinding
import valnevik.com.databinding.LayoutBulletedListItemBinding
import valnevik.com.databinding.LayoutProductDetailBinding
import valnevik.com.util.StringUtil
import valnevik.com.util.ViewUtils
import com.valnevik.R

class BookingProductDetailDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * This is assigned only in getContentView, so setupDialog and updatePriceLabel fail with an
     * uninitialized-property error if they run before it.
     */
    lateinit var binding: LayoutBookingProductDetailsDialogFragmentBinding

    /**
     * This must be set through setProductSwitchListener before the user toggles the switcher,
     * otherwise the switcher callback throws.
     */
    lateinit var listener: ((AviaBookingProduct) -> Unit)

    val product by lazy {
        // Both non-null assertions throw if the fragment was not created through getInstance, or
        // if the "product" entry is missing.
        return@lazy arguments!!.getParcelable<AviaBookingProduct>("product")!!
    }

    companion object {
        fun getInstance(product: AviaBookingProduct): BookingProductDetailDialogFragment {
            val fragment = BookingProductDetailDialogFragment()
            val bundle = Bundle()
            // The key must match the one the lazy product property reads.
            bundle.putParcelable("product", product)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getContentView(): View {
        // Inflated with no parent and without attaching; the base class receives the root through
        // the return value.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_booking_product_details_dialog_fragment,
                null,
                false)
        return binding.root
    }

    fun setProductSwitchListener(listener: (AviaBookingProduct) -> Unit) {
        this.listener = listener
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        binding.title.setText(product.title)
        updatePriceLabel()

        // The container is cleared first so that running setup again does not add the rows a
        // second time.
        binding.descriptionContainer.removeAllViews()

        product.conditions.forEach {
            val itemBinding = DataBindingUtil.inflate<LayoutBulletedListItemBinding>(LayoutInflater.from(context),
                    R.layout.layout_bulleted_list_item,
                    null,
                    false)
            itemBinding.setLabel(it)
            binding.descriptionContainer.addView(itemBinding.root)
        }


        val simpleProductView =
                DataBindingUtil.inflate<LayoutProductDetailBinding>(LayoutInflater.from(context),
                        R.layout.layout_product_detail, null, false)
        // Visa and SMS products skip productDetails entirely and show only the description, with
        // the title view hidden.
        if (product.isVisa() || product.isSms()) {
            ViewUtils.hideView(simpleProductView.titleView, true)
            simpleProductView.descriptionView.text = product.description
            binding.descriptionContainer.addView(simpleProductView.root)
        } else {
            // For any other product type, productDetails must be non-null, or this assertion
            // throws.
            product.productDetails!!.forEach { productDetail ->
                val insuranceDetailBinding =
                        DataBindingUtil.inflate<LayoutProductDetailBinding>(LayoutInflater.from(context),
                                R.layout.layout_product_detail, null, false)

                insuranceDetailBinding.titleView.text = productDetail.title

                // Each condition becomes a bullet followed by a blank line, so ["A", "B"] renders
                // as "- A\n\n- B\n\n", including the trailing blank lines.
                insuranceDetailBinding.descriptionView.text = StringBuilder().apply {
                    productDetail.conditions.forEach {
                        append("- ")
                        append(it)
                        append("\n\n")
                    }
                }

                insuranceDetailBinding.insuranceSumView.text = getString(R.string.insurance_sum_fmt, productDetail.insuranceSum)
                // Both null and empty expenses hide the view instead of showing an empty line.
                if (!TextUtils.isEmpty(productDetail.expenses)) {
                    insuranceDetailBinding.insurerExpensesView.text = productDetail.expenses
                } else {
                    ViewUtils.hideView(insuranceDetailBinding.insurerExpensesView, true)
                }

                binding.descriptionContainer.addView(insuranceDetailBinding.root)
            }
        }

        binding.switcher.currentSelection = product.isSelected
        // The product is updated before the listener runs, so the listener sees the new selection
        // state.
        binding.switcher.setListener {
            product.isSelected = it
            listener.invoke(product)
        }
        binding.icClose.setOnClickListener { dismiss() }
    }

    fun updatePriceLabel() {
        // Only an isSelected value of exactly 1 uses the pay label; 0 or any other value falls
        // back to the per-person label.
        val priceLabelResId = if (product.isSelected == 1)
            R.string.price_to_pay_label
        else R.string.price_per_person_label
        // The price is passed through toInt() as the format argument, and the resulting string is
        // highlighted in the accent colour.
        binding.priceLabel.text = StringUtil.getHighlightedPrice(context, getString(priceLabelResId, product.price.toInt()), R.color.colorAccent)
    }

    /**
     * No extra teardown happens here beyond what the base class does.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }
}

/*
 * Renders a list of revenue packages as one RecyclerView item. The delegate adapter handles
 * RevenuePackagesAdapterModel, inflates ItemRevenuePackagesBinding, and on each bind the view
 * holder rebuilds one card per package, each holding one row per product title. Which card looks
 * selected comes only from the model's selectedPackageIndex. Tapping a card just reports the
 * package through onPackageSelected, so the highlight moves only when a model with a new index is
 * bound.
 */
package valnevik.com.airflow.presentation.ui.adapters

import airflow.details.revenue.domain.model.RevenuePackage
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.presentation.ui.model.RevenuePackagesAdapterModel
import valnevik.com.databinding.ItemRevenuePackagesBinding
import valnevik.com.databinding.LayoutRevenuePackageBinding
import valnevik.com.databinding.LayoutRevenuePackageDescriptionBinding
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.galnemex.extensionkit.collapse
import com.galnemex.extensionkit.expand
import com.galnemex.extensionkit.getPriceString

class RevenuePackagesDelegateAdapter(
    val onPackageSelected: (RevenuePackage) -> Unit
) : DelegateAdapter<RevenuePackagesAdapterModel, RevenuePackagesDelegateAdapter.RevenueViewHolder>(
    RevenuePackagesAdapterModel::class.java
) {

    /**
     * Payloads are ignored, so every bind, partial or full, rebuilds all cards from the model.
     */
    override fun bindViewHolder(
        model: RevenuePackagesAdapterModel,
        viewHolder: RevenuePackagesDelegateAdapter.RevenueViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = viewHolder.bind(model)

    override fun createViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder =
        RevenueViewHolder(
            ItemRevenuePackagesBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    inner class RevenueViewHolder(val binding: ItemRevenuePackagesBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: RevenuePackagesAdapterModel) {
            // A recycled holder still holds the previous model's cards; without clearing,
            // rebinding a three-package holder with another three-package model would show six
            // cards.
            if (binding.packagesLayout.childCount != 0) {
                binding.packagesLayout.removeAllViews()
            }
            createPackagesLayout(
                packages = model.packages,
                selectedPackageIndex = model.selectedPackageIndex,
                parent = binding.root
            ).forEach(binding.packagesLayout::addView)
        }

        // Returns one freshly inflated card root per package, in list order. Inflating against
        // parent without attaching gives each card layout params, and the caller adds the cards.
        fun createPackagesLayout(
            packages: List<RevenuePackage>,
            selectedPackageIndex: Int,
            parent: ViewGroup
        ): List<LinearLayout> {
            return packages.mapIndexed { index, revenuePackage ->
                val binding = LayoutRevenuePackageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                binding.packageTitle.text = revenuePackage.title
                binding.packageDiscount.text = binding.root.context.getString(R.string.revenue_package_discount_fmt, revenuePackage.discount)
                binding.packagePrice.text = revenuePackage.price.amount.getPriceString()
                // The undiscounted price from getPriceWithoutDiscount is shown struck through.
                // OR-ing the flag keeps the view's other paint flags.
                binding.packageOldPrice.text = revenuePackage.getPriceWithoutDiscount().getPriceString()

                binding.packageOldPrice.paintFlags =
                    binding.packageOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                // Clears any children the inflated layout already has, so only the product rows
                // added below remain.
                if (binding.packageDescriptionLayout.childCount != 0) {
                    binding.packageDescriptionLayout.removeAllViews()
                }

                createDescriptionsLayout(
                    descriptions = revenuePackage.products.map { it.title },
                    parent = binding.root
                ).forEach(binding.packageDescriptionLayout::addView)

                // Chooses the direction from the list's current visibility and swaps the arrow to
                // match, so repeated taps alternate between collapse and expand.
                binding.packageActionView.setOnClickListener {
                    if (binding.packageDescriptionLayout.isVisible) {
                        binding.packageActionView.setImageResource(R.drawable.ic_arrow_down_gray)
                        binding.packageDescriptionLayout.collapse(1)
                    } else {
                        binding.packageActionView.setImageResource(R.drawable.ic_arrow_up_gray)
                        binding.packageDescriptionLayout.expand(1)
                    }
                }

                // The refusal package shows only its title, without price, discount or details toggle
                if (revenuePackage.id == "refusal_package") {
                    // This runs after the fields above are filled, so it replaces the title and
                    // hides the views. Each card is newly inflated, so hiding views here never
                    // affects other packages' cards.
                    binding.packageTitle.text =
                        binding.root.context.getString(R.string.revenue_refusal_package_title)
                    binding.packageDiscount.isVisible = false
                    binding.packageActionView.isVisible = false
                    binding.packagePrice.isVisible = false
                    binding.packageOldPrice.isVisible = false
                }

                // With selectedPackageIndex 1 and three packages, only the second card is checked
                // and gets the selected background. An index outside 0..2, such as -1, leaves
                // every card unselected. Both branches set the state explicitly.
                if (index == selectedPackageIndex) {
                    binding.packageRadioButton.isChecked = true
                    binding.root.setBackgroundResource(R.drawable.background_revenue_package_selected)
                } else {
                    binding.packageRadioButton.isChecked = false
                    binding.root.setBackgroundResource(R.drawable.background_revenue_product)
                }

                // Reports the tapped package and does not change the radio button or background
                // itself.
                binding.root.setOnClickListener {
                    onPackageSelected.invoke(revenuePackage)
                }

                binding.root
            }
        }

        // Maps each description to its own row, formatted through revenue_package_description_fmt.
        // An empty list yields no rows.
        fun createDescriptionsLayout(
            descriptions: List<String>,
            parent: ViewGroup
        ): List<TextView> {
            return descriptions.map { description ->
                val binding = LayoutRevenuePackageDescriptionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                binding.packageDescription.text =
                    binding.root.context.getString(R.string.revenue_package_description_fmt, description)
                binding.root
            }
        }
    }
}

/*
 * Shows each PaymentTypeItem by clearing the row's layout and adding either a plain icon-and-title
 * view or an expandable panel, depending on the type of the item's model. An expandable panel gets
 * its body from a ContentBuilder, whose extra binding is chosen by model subtype: a static content
 * layout, a phone-masked input, or a two-column grid of items. All panels built by one adapter are
 * registered in one shared expansion collection. onBind takes a recycled row's old panels out of
 * that collection before building new ones, and collapsePaymentTypes collapses every panel still
 * registered.
 */
package valnevik.com.cabinet.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import valnevik.com.cabinet.model.ExpandablePaymentTypeModel
import valnevik.com.cabinet.model.InputPaymentTypeModel
import valnevik.com.cabinet.model.PaymentTypeItem
import valnevik.com.cabinet.model.PrimaryPaymentTypeModel
import valnevik.com.cabinet.model.SelectPaymentTypeModel
import valnevik.com.cabinet.model.SimplePaymentTypeModel
import valnevik.com.databinding.LayoutBankingContentBinding
import valnevik.com.databinding.LayoutInputContentBinding
import valnevik.com.databinding.LayoutItemPaymentTypeBinding
import valnevik.com.databinding.LayoutSimpleContentBinding
import valnevik.com.databinding.ViewSimplePaymentTypeBinding
import valnevik.com.util.enablePhoneMask
import valnevik.com.util.inflateBinding
import valnevik.com.widgets.ContentBuilder
import valnevik.com.widgets.ItemOffsetDecoration
import valnevik.com.widgets.PaymentTypeView
import valnevik.com.widgets.delegateadapter.KBindingDelegateAdapter
import valnevik.com.widgets.expansionpanel.viewgroup.ExpansionLayoutCollection
import valnevik.com.widgets.paymentType
import com.valnevik.R

class PaymentTypeDelegateAdapter : KBindingDelegateAdapter<PaymentTypeItem>() {

    override val layoutId = R.layout.layout_item_payment_type

    /**
     * Claims every PaymentTypeItem in the list, whatever its model; onBind then branches on
     * item.model.
     */
    override fun isForViewType(
        items: List<Any>,
        position: Int
    ) = items[position] is PaymentTypeItem

    private fun getSimplePaymentTypeView(
        parent: ViewGroup,
        context: Context,
        model: SimplePaymentTypeModel
    ): View = ViewSimplePaymentTypeBinding.inflate(
        LayoutInflater.from(context), parent, false
    ).apply {
        with(context) {
            // titleRes and typeIconRes are resource ids, resolved against the context passed in.
            paymentTypeLabel.text = getString(model.titleRes)
            paymentTypeIcon.setImageDrawable(
                ContextCompat.getDrawable(this, model.typeIconRes)
            )
        }
    }.root

    /**
     * Each call registers the new panel's content in expansionCollection; onBind takes a recycled
     * row's old panel out of it again.
     */
    private fun getExpandablePaymentTypeView(
        context: Context,
        model: ExpandablePaymentTypeModel
    ) = paymentType(context) {
        header(model.typeIconRes, model.titleRes)
        // The builder gets the context of the panel being built (the receiver of the paymentType
        // block), not the outer context parameter.
        val builder = ContentBuilder(this.context)
        // A model that matches none of these three subtypes leaves additionalBinding unset before
        // build().
        when (model) {
            is PrimaryPaymentTypeModel -> {
                builder.additionalBinding = inflateBinding(builder.context, R.layout.layout_simple_content)
                (builder.additionalBinding as LayoutSimpleContentBinding).paymentTypeModel = model
            }
            is InputPaymentTypeModel -> {
                builder.additionalBinding = inflateBinding(builder.context, R.layout.layout_input_content)
                (builder.additionalBinding as LayoutInputContentBinding).run {
                    inputView.enablePhoneMask()

                    paymentTypeModel = model
                }
            }
            is SelectPaymentTypeModel -> {
                builder.additionalBinding = inflateBinding(builder.context, R.layout.layout_banking_content)
                (builder.additionalBinding as LayoutBankingContentBinding).bankingsView.run {
                    layoutManager = GridLayoutManager(context, 2)
                    adapter = PaymentItemAdapter(model.items)
                    addItemDecoration(
                        ItemOffsetDecoration(
                            context,
                            0,
                            R.dimen.normal_margin,
                            2,
                            null
                        )
                    )
                }
            }
        }
        // build() runs after the subtype branch, so the additionalBinding chosen above is already
        // set on the builder; the content model is assigned only after setupView has taken the
        // built root.
        val contentBinding = builder.build()
        setupView(contentBinding.root)
        contentBinding.content = model.content
    }.also { expansionCollection.add(it.content) }

    override fun onBind(
        item: PaymentTypeItem,
        viewHolder: KBindingViewHolder
    ) = (viewHolder.binding as LayoutItemPaymentTypeBinding).run {
        // A recycled row first drops the view of the item it showed before, and that item's panel.
        root.children.filterIsInstance<PaymentTypeView>().forEach { expansionCollection.remove(it.content) }
        // This runs after the unregister step above; in the other order the old PaymentTypeView
        // children would already be gone, and their panels would stay in the collection.
        root.removeAllViews()
        // Simple views are inflated against the holder's container for layout params but not
        // attached to it, and are then added to root; expandable views are built without a parent.
        when (item.model) {
            is SimplePaymentTypeModel -> root.addView(
                getSimplePaymentTypeView(
                    viewHolder.containerView as ViewGroup,
                    root.context,
                    item.model
                )
            )
            is ExpandablePaymentTypeModel -> root.addView(
                getExpandablePaymentTypeView(
                    root.context,
                    item.model
                )
            )
        }
    }

    /**
     * Collapses the panels of rows that are currently bound, since onBind unregisters the panels
     * of rows it rebinds.
     */
    fun collapsePaymentTypes() = expansionCollection.collapseAll()

    /**
     * Lazy, so the collection is created on first use; openOnlyOne(true) is set before any panel
     * is added.
     */
    private val expansionCollection by lazy {
        ExpansionLayoutCollection().apply {
            openOnlyOne(true)
        }
    }
}

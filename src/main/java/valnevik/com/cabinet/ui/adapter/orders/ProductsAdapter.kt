/*
 * Shows order products as a checkbox list for choosing what to refund. Each checkbox's state is
 * stored in the product's isChecked field rather than in the view, so selections survive view
 * recycling. They can be read back as an id string or as a list. setItems replaces the whole
 * content and redraws every row.
 */
package valnevik.com.cabinet.ui.adapter.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import valnevik.com.cabinet.model.orders.Product
import valnevik.com.util.ProductHelper
import valnevik.com.util.stringify

import com.valnevik.R

import kotlinx.android.synthetic.main.refund_order_item.view.item_checkbox

class ProductsAdapter : RecyclerView.Adapter<ProductsAdapter.ProductViewHolder>() {

    /**
     * This is a public, mutable list. Assigning it directly does not notify the RecyclerView,
     * while setItems does.
     */
    var products = arrayListOf<Product>()

    override fun getItemCount() = products.count()

    /**
     * The ids of checked products are joined with ":". For example, if products 12 and 40 are
     * checked, the result is "12:40".
     */
    fun getSelectedIdsAsString() = products.filter {
        it.isChecked
    }.map {
        it.id
    }.joinToString(":")

    fun getSelectedItems() = products.filter {
        it.isChecked
    }

    fun setItems(items: List<Product>) {
        // The list is cleared and refilled in place, so the same list instance is kept.
        products.run {
            clear()
            addAll(items)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bindProduct(products[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.refund_order_item, parent, false)
        return ProductViewHolder(view)
    }

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindProduct(product: Product) {
            itemView.item_checkbox.apply {
                // If product_text is present, the label is that text followed by the passenger
                // name. Otherwise it is the title that ProductHelper finds for product_name,
                // passed through stringify, followed by the passenger name.
                text = if (product.product_text != null) {
                    "${product.product_text} - ${product.passengersName}"
                } else {
                    "${itemView.stringify(ProductHelper.getProductTitleByName(product.product_name))} - ${product.passengersName}"
                }
                // The checked state is restored from the model on every bind, so a recycled
                // checkbox never keeps the previous product's state.
                isChecked = product.isChecked
                setOnClickListener {
                    // The checkbox's new state is written back to the product at the holder's
                    // current position. Clicks that arrive while the holder has no valid position
                    // are ignored.
                    if (adapterPosition != RecyclerView.NO_POSITION) products[adapterPosition].isChecked = isChecked
                }
            }
        }
    }
}

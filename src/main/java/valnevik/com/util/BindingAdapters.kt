/*
 * Data binding adapters that let layout XML set visibility, selection, images, numbers, formatted
 * prices and RecyclerView contents through custom attributes.
 */
package valnevik.com.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.widgets.delegateadapter.DiffUtilCompositeAdapter
import valnevik.com.widgets.delegateadapter.IAdapterComparableItem
import com.valnevik.R
import com.galnemex.extensionkit.getPriceString

@BindingAdapter("setGone")
fun isGone(view: View, gone: Boolean) {
    view.visibility = if (gone) View.GONE else View.VISIBLE
}

@BindingAdapter("price")
fun price(textView: TextView, priceValue: String?) {
    textView.text = priceValue?.getPriceString()
}

/**
 * With a quantity above 1 the text comes from the price item format, using quantity and price.
 * plus wins over minus when both are true, and null flags add no sign.
 */
@BindingAdapter("price", "quantity", "price_plus", "price_minus")
fun price(textView: TextView, price: Int, quantity: Int, plus: Boolean?, minus: Boolean?) {
    textView.text = if (quantity <= 1) {
        price.getPriceString()
    } else {
        textView.context.getString(R.string.price_item_format, quantity, price.getPriceString())
    }

    if (plus == true) {
        textView.text = "+" + textView.text
    } else if (minus == true) {
        textView.text = "-" + textView.text
    }
}

@BindingAdapter("price_difference")
fun priceDifference(view: TextView, difference: Int) {
    // Only a positive difference sets text. Zero or a negative value leaves whatever text the view
    // already had.
    if (difference > 0) {
        view.text = view.context.getString(R.string.positive_price_difference, StringUtil.splitAndReturnPrice(difference.toString()))
    }
}

@BindingAdapter("src_vector")
fun srcVector(view: ImageView, @DrawableRes resId: Int) {
    view.setImageResource(resId)
}

@BindingAdapter("is_selected")
fun setSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}

@BindingAdapter("set_text")
fun setText(view: TextView, number: Int) {
    view.text = number.toString()
}

@BindingAdapter("set_data")
fun <T : IAdapterComparableItem> setData(recyclerView: RecyclerView, data: List<T>) {
    // The list is swapped in only when the adapter is a DiffUtilCompositeAdapter. Any other
    // adapter, or none, ignores the data.
    if (recyclerView.adapter is DiffUtilCompositeAdapter) {
        (recyclerView.adapter as DiffUtilCompositeAdapter).swapData(data)
    }
}

/*
 * Adapts SpinnerModel items to a spinner. Default entries show a string resource and Item entries
 * show their own label. Both the closed view and the dropdown rows use 17sp text in the dark text
 * colour.
 */
package valnevik.com.widgets

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import valnevik.com.util.getDp
import valnevik.com.util.toColor
import com.valnevik.R

class DefaultSpinnerAdapter(
    context: Context,
    private val items: List<SpinnerModel>
) : ArrayAdapter<SpinnerModel>(context, android.R.layout.simple_spinner_dropdown_item, items) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        val text = view.findViewById<TextView>(android.R.id.text1)
        // The title is set explicitly; otherwise the row would show the text ArrayAdapter produces
        // for the item.
        text.text = getTitleForPosition(position)
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f)
        text.setTextColor(R.color.dark_text_color.toColor(text.context))
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The closed view reuses the dropdown row, then drops the left padding and sets 8dp top
        // and bottom padding, keeping the right padding.
        val view = super.getDropDownView(position, convertView, parent)

        view.setPadding(
            /* left = */ 0,
            /* top = */ 8.getDp(),
            /* right = */ view.paddingRight,
            /* bottom = */ 8.getDp()
        )

        val text = view.findViewById<TextView>(android.R.id.text1)
        text.text = getTitleForPosition(position)
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f)
        text.setTextColor(R.color.dark_text_color.toColor(text.context))
        return view
    }

    /**
     * The when has no else branch, so these two subtypes cover every SpinnerModel. A position
     * outside items throws.
     */
    fun getTitleForPosition(position: Int): String = when (val item = items[position]) {
        is SpinnerModel.Default -> context.getString(item.labelRes)
        is SpinnerModel.Item -> item.label
    }
}

/*
 * Shows amenities in a bottom sheet, one per line. getInstance stores the list as JSON in the
 * arguments; setupDialog decodes it, fills the text view and wires the close button.
 */
package valnevik.com.railways.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import valnevik.com.common.ui.fragment.BaseBottomSheetDialogFragment
import valnevik.com.railways.model.search.Amenity

import com.valnevik.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AmenitiesDialogFragment : BaseBottomSheetDialogFragment() {
    private var mAmenities: List<Amenity>? = null
    private var mAmenitiesView: TextView? = null

    companion object {
        fun getInstance(amenities: List<Amenity>) = AmenitiesDialogFragment().apply {
            val args = Bundle()
            // Stored under the "amenities" key that setupDialog reads back.
            args.putString("amenities", Gson().toJson(amenities))
            this.arguments = args
        }
    }

    fun getAmenitiesString(): String {
        // Uses each Amenity's toString; throws while mAmenities is null, so it needs setupDialog
        // to have decoded the arguments first.
        return TextUtils.join("\n", mAmenities!!)
    }

    override fun getContentView(): View {
        return View.inflate(context, R.layout.layout_amenities_dialog_fragment, null)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        arguments?.let {
            // The TypeToken keeps the List<Amenity> element type that erasure drops, so Gson
            // builds Amenity objects.
            mAmenities = Gson().fromJson(it.getString("amenities"), object : TypeToken<List<Amenity>>() {}.type)
        }

        mAmenitiesView = mContentView.findViewById(R.id.amenities_view)
        if (mAmenitiesView != null)
            mAmenitiesView!!.text = getAmenitiesString()

        //close
        mContentView.findViewById<View>(R.id.close_iv).setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}

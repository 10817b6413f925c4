/*
 * Abstract base for bottom sheets that builds its dialog with BottomSheetDialogTheme. It also
 * offers a helper that sends each analytics event to both Firebase and AppMetrica with the same
 * name and parameters.
 */
package valnevik.com.common.ui.fragment

import android.content.Context
import android.os.Bundle
import valnevik.com.util.AnalyticsHelper
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class RoundedBottomSheetDialogFragment : BottomSheetDialogFragment() {

    fun reportAnalyticsEvent(context: Context, event: String, params: Bundle = Bundle()) {
        AnalyticsHelper.logFirebaseEvent(context, event, params)
        AnalyticsHelper.logAppMetricaEvent(event, params)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // The theme comes from the getTheme override below.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

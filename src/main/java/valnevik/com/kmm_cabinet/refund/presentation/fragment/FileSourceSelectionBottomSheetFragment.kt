/*
 * Shows a bottom sheet that offers up to three file sources (camera, photo and document) and
 * reports the user's choice or exit through two callback properties that the host sets.
 * newInstance stores the three visibility flags in the arguments bundle, and the lazy properties
 * read them back. onViewCreated makes each enabled row visible and wires its click to dismiss the
 * sheet and then report the matching FileSourceType. Cancelling the dialog and dragging the sheet
 * to the hidden state both go through handleUserExit, so onFileSourceCancelled fires for either
 * way of leaving without a choice.
 */
package valnevik.com.kmm_cabinet.refund.presentation.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.BottomSheetFragmentFileSourceSelectionBinding
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class FileSourceSelectionBottomSheetFragment : RoundedBottomSheetDialogFragment() {

    /**
     * Falls back to true only when there is no arguments bundle at all; if a bundle is present but
     * the key is absent, getBoolean yields false.
     */
    private val showCameraOption by lazy { arguments?.getBoolean(KEY_SHOW_CAMERA) ?: true }
    private val showPhotoOption by lazy { arguments?.getBoolean(KEY_SHOW_PHOTO) ?: true }
    private val showDocumentOption by lazy { arguments?.getBoolean(KEY_SHOW_DOCUMENT) ?: true }

    private var _binding: BottomSheetFragmentFileSourceSelectionBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: BottomSheetFragmentFileSourceSelectionBinding
        get() = _binding!!

    /**
     * These are not stored in the arguments, so the host must assign them on each instance it
     * shows.
     */
    var onFileSourceSelected: ((FileSourceType) -> Unit)? = null
    var onFileSourceCancelled: (() -> Unit)? = null

    private fun handleUserExit() {
        onFileSourceCancelled?.invoke()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        handleUserExit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener runs once the dialog is shown, when the sheet container can be looked up;
        // the cast throws if that view is missing.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as View

            BottomSheetBehavior.from(bottomSheet)
                .setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Swiping the sheet fully down is treated like a cancel: the exit is
                        // reported first, then the dialog is closed.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            handleUserExit()
                            dismiss()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
                })
        }

        _binding = BottomSheetFragmentFileSourceSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // When a flag is false, the row keeps whatever visibility the layout declares and gets
            // no click listener.
            if (showCameraOption) {
                camera.isVisible = true
                camera.setOnClickListener {
                    // The dialog is dismissed before the callback runs, so the host receives the
                    // choice while the sheet is already closing.
                    dismiss()
                    onFileSourceSelected?.invoke(FileSourceType.Camera)
                }
            }

            if (showPhotoOption) {
                photo.isVisible = true
                photo.setOnClickListener {
                    dismiss()
                    onFileSourceSelected?.invoke(FileSourceType.Photo)
                }
            }

            if (showDocumentOption) {
                document.isVisible = true
                document.setOnClickListener {
                    dismiss()
                    onFileSourceSelected?.invoke(FileSourceType.Document)
                }
            }
        }
    }

    companion object{
        private const val KEY_SHOW_CAMERA = "show_camera"
        private const val KEY_SHOW_PHOTO = "show_photo"
        private const val KEY_SHOW_DOCUMENT = "show_document"

        fun newInstance(
            showCamera: Boolean,
            showPhoto: Boolean,
            showDocument: Boolean,
            cancelable: Boolean = true
        ): FileSourceSelectionBottomSheetFragment {
            return FileSourceSelectionBottomSheetFragment()
                .apply {
                    // Passed to DialogFragment, where it controls whether a back press or an
                    // outside touch can cancel the dialog and so reach onCancel.
                    isCancelable = cancelable
                    arguments = bundleOf(
                        KEY_SHOW_CAMERA to showCamera,
                        KEY_SHOW_PHOTO to showPhoto,
                        KEY_SHOW_DOCUMENT to showDocument
                    )
                }
        }
    }
}

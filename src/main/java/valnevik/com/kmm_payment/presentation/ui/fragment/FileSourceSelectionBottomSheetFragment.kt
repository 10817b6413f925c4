/*
 * Shows a bottom sheet with up to three file sources (camera, photo, document) and reports the
 * tapped one through a callback. newInstance stores the visibility choices in the arguments and
 * sets whether the sheet can be cancelled. The lazy flags read those choices back, and
 * onViewCreated shows and wires each enabled option. Callers assign onFileSourceSelected and
 * onDismiss themselves, and onDismiss runs only when the sheet is cancelled.
 */
package valnevik.com.kmm_payment.presentation.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.BottomSheetFragmentFileSourceSelectionBinding

class FileSourceSelectionBottomSheetFragment : RoundedBottomSheetDialogFragment() {
    companion object {

        fun newInstance(
            showCamera: Boolean,
            showPhoto: Boolean,
            showDocument: Boolean,
            allowCancelation: Boolean
        ) = FileSourceSelectionBottomSheetFragment().apply {
            // When this is false, back presses and outside taps cannot cancel the sheet, so
            // onCancel and onDismiss do not run.
            isCancelable = allowCancelation
            arguments = bundleOf(
                "show_camera" to showCamera,
                "show_photo" to showPhoto,
                "show_document" to showDocument
            )
        }

    }

    var binding: BottomSheetFragmentFileSourceSelectionBinding? = null

    val showCameraOption: Boolean by lazy {
        // A missing key reads as false; the true fallback applies only when there are no arguments
        // at all.
        arguments?.getBoolean("show_camera") ?: true
    }

    val showPhotoOption: Boolean by lazy {
        arguments?.getBoolean("show_photo") ?: true
    }

    val showDocumentOption: Boolean by lazy {
        arguments?.getBoolean("show_document") ?: true
    }

    var onDismiss: (() -> Unit)? = null

    var onFileSourceSelected: ((FileSourceType) -> Unit)? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        onDismiss?.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetFragmentFileSourceSelectionBinding.inflate(
            inflater,
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding holds no views after they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Only enabled options are made visible and get a listener; the others keep the
            // visibility set in the layout.
            if (showCameraOption) {
                camera.visibility = View.VISIBLE
                // A tap does not close the sheet; dismissing it is up to the callback's owner.
                camera.setOnClickListener { onFileSourceSelected?.invoke(FileSourceType.Camera) }
            }

            if (showPhotoOption) {
                photo.visibility = View.VISIBLE
                photo.setOnClickListener { onFileSourceSelected?.invoke(FileSourceType.Photo) }
            }

            if (showDocumentOption) {
                document.visibility = View.VISIBLE
                document.setOnClickListener { onFileSourceSelected?.invoke(FileSourceType.Document) }
            }
        }

    }
}

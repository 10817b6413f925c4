/*
 * Shows the documents needed for a compulsory refund, lets the user attach files from the camera,
 * the gallery or a document picker, and starts the refund. Taps on the toolbar, the action button
 * and the list items are sent to the view model as CompulsoryRefundAction values. Its
 * orderRefundState LiveData then drives the screen: the loading dialog, errors, list updates,
 * opening the picker, limit alerts and navigation to the status screen. Picked content comes back
 * through onActivityResult and is sent on as AttachFiles. The camera flow shares currentPhotoPath
 * between createImageFile and onActivityResult, and that path is kept across recreation through
 * the saved instance state.
 */
package valnevik.com.kmm_cabinet.refund.presentation.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import valnevik.com.airflow.extensions.identifier
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.common.ui.fragment.LoadingDialogFragment
import valnevik.com.databinding.FragmentCabinetOrderCompulsoryRefundBinding
import valnevik.com.databinding.LayoutPlatformOrdersToolbarBinding
import valnevik.com.kmm_cabinet.order_details.presentation.fragment.ReceiptWebViewDialogFragment
import valnevik.com.kmm_cabinet.refund.presentation.adapter.AviaOrderCompulsoryRefundItemDelegateAdapter
import valnevik.com.kmm_cabinet.refund.presentation.adapter.AviaOrderCompulsoryRefundTitleDelegateAdapter
import valnevik.com.kmm_cabinet.refund.presentation.viewmodel.AviaOrderCompulsoryRefundViewModel
import valnevik.com.kmm_cabinet.refund.presentation.viewmodel.CompulsoryRefundAction
import valnevik.com.kmm_cabinet.refund.presentation.viewmodel.CompulsoryRefundState
import valnevik.com.kmm_cabinet.utils.getActualFile
import valnevik.com.kmm_cabinet.utils.openFileWithActionView
import valnevik.com.kmm_payment.extensions.findNavControllerExt
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import com.valnevik.R
import com.galnemex.extensionkit.showOKAlert
import com.galnemex.extensionkit.toString
import com.galnemex.extensionkit.toast
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import java.io.File
import java.io.IOException
import java.util.Date

class AviaOrderCompulsoryRefundFragment : Fragment() {

    /**
     * requestDto from the navigation arguments supplies the view model parameter, the toolbar
     * title reason and the ids passed on to the status screen.
     */
    private val safeArgs: AviaOrderCompulsoryRefundFragmentArgs by navArgs()

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view after its
     * view is destroyed.
     */
    private var _binding: FragmentCabinetOrderCompulsoryRefundBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView clears _binding; any access outside that window
     * throws NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Resolved through Koin with requestDto as its parameter on first access, which is
     * configureObservers during onViewCreated, when the arguments are already present.
     */
    private val viewModel: AviaOrderCompulsoryRefundViewModel by lazy {
        getViewModel { parametersOf(safeArgs.requestDto) }
    }

    /**
     * Created on the first loading state and then reused, so every show and dismiss acts on the
     * same dialog instance.
     */
    private var loadingFragment: LoadingDialogFragment? = null

    private val aviaOrderCompulsoryRefundTitleDelegateAdapter by lazy {
        AviaOrderCompulsoryRefundTitleDelegateAdapter()
    }
    /**
     * The four callbacks are positional: request a file picker for an item position with its
     * allowed MIME types, delete an attached file, open an attached file in an external viewer,
     * and show a sample document from a link.
     */
    private val aviaOrderCompulsoryRefundItemDelegateAdapter by lazy {
        AviaOrderCompulsoryRefundItemDelegateAdapter(
            { position, mineTypes ->
                viewModel.dispatch(CompulsoryRefundAction.OpenFileSelection(position, mineTypes))
            }, { position, file ->
                viewModel.dispatch(CompulsoryRefundAction.DeleteFile(position, file))
            }, { file ->
                file.openFileWithActionView(requireContext())
            }, { link ->
                openSampleFile(link)
            }
        )
    }
    /**
     * Combines the title and item delegates into one list adapter; its content comes only from
     * SubmitList states.
     */
    private val compositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(aviaOrderCompulsoryRefundTitleDelegateAdapter)
            .add(aviaOrderCompulsoryRefundItemDelegateAdapter)
            .build()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera file path so a camera result that arrives after the fragment is
        // recreated can still find the photo.
        savedInstanceState?.getString(STATE_PHOTO_PATH)?.let { currentPhotoPath = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentCabinetOrderCompulsoryRefundBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        configureObservers()

        // Dispatched after the observer is attached, so the first states produced by the view
        // model reach the screen. This runs again every time the view is recreated.
        viewModel.dispatch(CompulsoryRefundAction.InitScreen)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The lateinit path is set only once a camera file has been created; reading it earlier
        // would throw UninitializedPropertyAccessException.
        if (::currentPhotoPath.isInitialized) outState.putString(STATE_PHOTO_PATH, currentPhotoPath)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun configureObservers() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Each state type
        // maps to exactly one UI reaction.
        viewModel.orderRefundState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CompulsoryRefundState.LoadingState -> {
                    configureLoadingState(state.isLoading)
                }
                is CompulsoryRefundState.Error -> {
                    showError(state.message)
                }
                is CompulsoryRefundState.NavigateToStatus -> {
                    navigateToStatus(state.refundId)
                }
                is CompulsoryRefundState.SubmitList -> {
                    compositeAdapter.submitList(state.items)
                }
                is CompulsoryRefundState.FileSelectionOpened -> {
                    showFileSelectionBottomSheet(state.mimeTypes)
                }

                is CompulsoryRefundState.FileNameLengthLimit -> {
                    // The three limit states only show an informational alert, and its dismiss
                    // callback does nothing.
                    requireContext().showOKAlert(getString(R.string.alert_message_attached_file_name_limit)) {}
                }

                is CompulsoryRefundState.FileSizeLimit -> {
                    requireContext().showOKAlert(getString(R.string.alert_message_attached_files_size_limit)) {}
                }

                is CompulsoryRefundState.FilesAmountLimit -> {
                    requireContext().showOKAlert(getString(R.string.alert_message_attached_files_limit)) {}
                }
            }
        }
    }

    private fun setupViews() = with(binding) {
        orderRefundRecyclerView.adapter = compositeAdapter

        val toolbarBinding = LayoutPlatformOrdersToolbarBinding.inflate(layoutInflater, toolbar, false)
        // The title is picked by the string in reason.second. For example, "visa" gives the visa
        // documents title, while a null reason or an unknown value falls back to the generic
        // refund title.
        toolbarBinding.header.text = when (safeArgs.requestDto.reason?.second) {
            "death" -> getString(R.string.compulsory_refund_docs_title_from_death)
            "visa" -> getString(R.string.compulsory_refund_docs_title_from_visa)
            "flight_cancellation" -> getString(R.string.compulsory_refund_docs_title_from_flight_cancellation)
            "illness" -> getString(R.string.compulsory_refund_docs_title_from_illness)
            else -> getString(R.string.refund)
        }

        toolbarBinding.backImage.setOnClickListener {
            // findNavControllerExt can return null, and then the back tap does nothing.
            findNavControllerExt()?.navigateUp()
        }

        // The header layout is inflated into a new view each time, and the binding is new for each
        // view, so headers do not pile up across recreations.
        this@with.toolbar.addView(toolbarBinding.root)

        actionButton.text = getString(R.string.compulsory_refund_init_text)
        actionButton.setOnClickListener {
            viewModel.dispatch(CompulsoryRefundAction.InitRefund)
        }
    }

    /**
     * A null or empty message is replaced by the generic service error text.
     */
    private fun showError(message: String?) {
            AlertManager.showOKAlertWithTitle(
                requireContext(),
                getString(R.string.refund_error_title),
                if (message.isNullOrEmpty()) getString(R.string.service_error_message) else message
            )
    }

    private fun configureLoadingState(isLoading: Boolean) {
        if (loadingFragment == null) loadingFragment =
            LoadingDialogFragment.getInstance(R.string.wait)
        if (isLoading) {
            // The dialog's class name serves as the fragment tag. The dialog is made
            // non-cancelable so the user cannot dismiss it while work is running.
            loadingFragment?.show(childFragmentManager, loadingFragment?.javaClass?.simpleName)
            loadingFragment?.isCancelable = false
        } else {
            loadingFragment?.dismiss()
        }
    }

    /**
     * The generated direction is chosen by isFromProduct. Both branches pass the same order id,
     * product id, new refund id and flag.
     */
    private fun navigateToStatus(refundId: String) = with(safeArgs) {
        findNavController().navigate(
            if (requestDto.isFromProduct) {
                AviaOrderCompulsoryRefundFragmentDirections.actionProductCompulsoryRefundFragmentToRefundStatusFragment(
                    requestDto.orderId,
                    requestDto.productId,
                    refundId,
                    requestDto.isFromProduct
                )
            } else {
                AviaOrderCompulsoryRefundFragmentDirections.actionOrderCompulsoryRefundFragmentToRefundStatusFragment(
                    requestDto.orderId,
                    requestDto.productId,
                    refundId,
                    requestDto.isFromProduct
                )
            }
        )
    }

    private fun showFileSelectionBottomSheet(mimeTypes: List<String>) {
        // Matching is case-insensitive on any entry. For example, ["application/pdf",
        // "image/jpeg"] gives true and opens the source sheet, while ["application/pdf"] goes
        // straight to the document picker.
        val isImages = mimeTypes.any { it.contains("image/", ignoreCase = true) }
        // Without image types only documents can be picked, so the source choice is skipped
        if (isImages.not()) {
            openDocumentProvider(mimeTypes)
            return
        }
        // Past the early return isImages is true and the list is non-empty, so all three flags
        // passed here are true.
        FileSourceSelectionBottomSheetFragment.newInstance(
            isImages,
            isImages,
            mimeTypes.isNotEmpty()
        ).apply {
            onFileSourceSelected = { fileSourceType ->
                when (fileSourceType) {
                    FileSourceType.Camera -> openCamera()
                    FileSourceType.Photo -> openGallery()
                    FileSourceType.Document -> openDocumentProvider(mimeTypes)
                }
            }
            // The identifier extension provides the tag for the bottom sheet fragment.
            show(this@AviaOrderCompulsoryRefundFragment.childFragmentManager, identifier)
        }
    }

    /**
     * Written by createImageFile before the camera starts, and read back when the
     * REQUEST_CODE_CAMERA result arrives.
     */
    private lateinit var currentPhotoPath: String

    private fun createImageFile(): File {
        // createTempFile adds random characters after the timestamp prefix, so two photos taken in
        // the same second still get distinct names. If getExternalFilesDir returns null, Java
        // places the file in the default temporary directory.
        val date = Date().toString("yyyy-MM-dd'T'HH:mm:ss")
        val storageDir: File? = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${date}_", ".jpg", storageDir).apply {
            currentPhotoPath = absolutePath
        }
    }

    private fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    requireContext().showOKAlert(getString(R.string.file_upload_error)) {}
                    null
                }
                photoFile?.also {
                    // getUriForFile throws IllegalArgumentException unless a FileProvider with
                    // this authority is configured to cover the file's directory.
                    val photoURI: Uri = FileProvider.getUriForFile(requireContext(), "com.valnevik.provider", it)
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    // With EXTRA_OUTPUT set, the camera writes the full image into the prepared
                    // file, so the result intent's data is not used for this request.
                    startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CAMERA -> {
                    // The photo is read from the path saved in createImageFile, which may have
                    // been restored in onCreate.
                    val file = File(currentPhotoPath)
                    viewModel.dispatch(CompulsoryRefundAction.AttachFiles(listOf(file)))
                }
                REQUEST_CODE_GALLERY -> {
                    // A multi-selection arrives as clipData. The return stops the single-Uri
                    // branch below from attaching a file a second time.
                    data?.clipData?.let { clipData ->
                        val files = mutableListOf<File>()
                        repeat(clipData.itemCount) {
                            files.add(requireContext().getActualFile(clipData.getItemAt(it).uri))
                        }
                        viewModel.dispatch(CompulsoryRefundAction.AttachFiles(files))
                        return
                    }
                    data?.data?.let { fileUri ->
                        val file = requireContext().getActualFile(fileUri)

                        viewModel.dispatch(CompulsoryRefundAction.AttachFiles(listOf(file)))
                    }
                }
                REQUEST_CODE_DOCUMENT -> {
                    // The picker can fill both data and clipData; clipData wins when present,
                    // and a data Uri without a path is skipped.
                    data?.data?.takeIf { it.path != null && data.clipData == null }?.let { fileUri ->
                        val file = requireContext().getActualFile(fileUri)

                        viewModel.dispatch(CompulsoryRefundAction.AttachFiles(listOf(file)))
                    }
                    // Each clip item is resolved to a File, and all of them are sent together in
                    // one AttachFiles action.
                    data?.clipData?.let { clipData ->
                        val files = mutableListOf<File>()
                        repeat(clipData.itemCount) {
                            files.add(requireContext().getActualFile(clipData.getItemAt(it).uri))
                        }
                        viewModel.dispatch(CompulsoryRefundAction.AttachFiles(files))
                    }
                }
            }
        }
    }

    private fun openCamera() {
        // hasCameraPermissions asks for the permission when it is missing. The toast appears right
        // away, and the camera is started later from onRequestPermissionsResult if the user grants
        // the permission.
        if (hasCameraPermissions()) {
            dispatchTakePictureIntent()
        } else {
            context?.toast(getString(R.string.camera_permission_is_required))
        }
    }

    private fun openDocumentProvider(mimeTypes: List<String>) {
        val documentLauncherIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        startActivityForResult(documentLauncherIntent, REQUEST_CODE_DOCUMENT)
    }

    private fun openGallery() {
        val galleryIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
        startActivityForResult(galleryIntent, REQUEST_CODE_GALLERY)
    }

    private fun openSampleFile(link: String) {
        ReceiptWebViewDialogFragment.newInstance(
            link,
            getString(R.string.sample_file_title),
            true
        ).apply {
            show(this@AviaOrderCompulsoryRefundFragment.childFragmentManager, tag)
        }
    }

    private fun hasCameraPermissions(): Boolean {
        val permission = Manifest.permission.CAMERA
        val isGranted =
            ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
        return if (isGranted) {
            true
        } else {
            // The request is asynchronous, and its outcome arrives in onRequestPermissionsResult
            // with REQUEST_CODE_PERMISSION.
            requestPermissions(arrayOf(permission), REQUEST_CODE_PERMISSION)
            false
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_CODE_PERMISSION) {
            // An empty grantResults array means the request was interrupted, and it is handled
            // like a denial.
            if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                dispatchTakePictureIntent()
            } else {
                context?.toast(getString(R.string.camera_permission_is_required))
            }
        }
    }

    private companion object {
        /**
         * The request codes tell the three picker results apart in onActivityResult. The
         * permission code is separate and is checked only in onRequestPermissionsResult.
         */
        const val REQUEST_CODE_CAMERA = 0
        const val REQUEST_CODE_GALLERY = 1
        const val REQUEST_CODE_DOCUMENT = 2
        const val REQUEST_CODE_PERMISSION = 100
        /**
         * The Bundle key under which currentPhotoPath is saved and restored.
         */
        const val STATE_PHOTO_PATH = "currentPhotoPath"
    }
}

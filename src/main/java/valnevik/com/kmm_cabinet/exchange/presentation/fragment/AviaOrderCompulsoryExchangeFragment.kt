/*
 * Runs the document upload step of a compulsory exchange. A composite adapter lists the required
 * documents, and user actions (upload, delete, submit) become actions dispatched to the view
 * model. The states the view model emits drive the UI: a loading dialog, alerts, list updates,
 * navigation to the exchange status screen, or opening a file picker. Files from the camera,
 * gallery or document provider come back in onActivityResult, are turned into File objects and are
 * sent back as AttachFiles. The camera path starts in openCamera, may detour through the
 * permission request, and depends on currentPhotoPath being set by createImageFile before capture
 * and kept across recreation.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.fragment

import android.Manifest
import android.app.Activity.RESULT_OK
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
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.AviaOrderCompulsoryExchangeViewModel
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.CompulsoryExchangeAction
import valnevik.com.kmm_cabinet.exchange.presentation.viewmodel.CompulsoryExchangeState
import valnevik.com.kmm_cabinet.order_details.presentation.fragment.ReceiptWebViewDialogFragment
import valnevik.com.kmm_cabinet.refund.presentation.adapter.AviaOrderCompulsoryRefundItemDelegateAdapter
import valnevik.com.kmm_cabinet.refund.presentation.adapter.AviaOrderCompulsoryRefundTitleDelegateAdapter
import valnevik.com.kmm_cabinet.refund.presentation.fragment.FileSourceSelectionBottomSheetFragment
import valnevik.com.kmm_cabinet.refund.presentation.fragment.FileSourceType
import valnevik.com.kmm_cabinet.utils.getActualFile
import valnevik.com.kmm_cabinet.utils.openFileWithActionView
import valnevik.com.kmm_payment.extensions.findNavControllerExt
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import com.valnevik.R
import com.galnemex.extensionkit.showOKAlert
import com.galnemex.extensionkit.toString
import com.galnemex.extensionkit.toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File
import java.io.IOException
import java.util.Date

/**
 * Request codes tell onActivityResult which picker returned, so the three values must stay
 * distinct; CAMERA_PERMISSION is matched separately in onRequestPermissionsResult.
 */
private const val REQUEST_TAKE_PHOTO = 0
private const val REQUEST_PICK_PHOTO = 1
private const val REQUEST_OPEN_DOCUMENTS = 2
private const val CAMERA_PERMISSION = 100
/**
 * Bundle key that keeps the pending photo path if the fragment is recreated while the camera app
 * is in front.
 */
private const val KEY_CURRENT_PHOTO_PATH = "current_photo_path"

class AviaOrderCompulsoryExchangeFragment : Fragment() {

    private var _binding: FragmentCabinetOrderCompulsoryRefundBinding? = null
    /**
     * Set only by createImageFile or restored in onCreate; reading it before either has happened
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var currentPhotoPath: String

    /**
     * binding is valid only between onCreateView and onDestroyView. Any access outside that span
     * throws because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Created on first use and then reused, so show and dismiss always act on the same dialog
     * instance.
     */
    private var loadingFragment: LoadingDialogFragment? = null
    private val safeArgs: AviaOrderCompulsoryExchangeFragmentArgs by navArgs()
    /**
     * Koin builds the view model with the navigation argument requestDto as its parameter, so the
     * navigation args must be readable when viewModel is first accessed.
     */
    private val viewModel: AviaOrderCompulsoryExchangeViewModel by viewModel {
        parametersOf(safeArgs.requestDto)
    }

    private val aviaOrderCompulsoryRefundTitleDelegateAdapter by lazy {
        AviaOrderCompulsoryRefundTitleDelegateAdapter()
    }

    private val aviaOrderCompulsoryRefundItemDelegateAdapter by lazy {
        // Item rows report user actions through these callbacks. Upload requests and deletions go
        // to the view model with the row position, while opening an attached file or a sample file
        // is handled inside the fragment.
        AviaOrderCompulsoryRefundItemDelegateAdapter(
            onFileUpload = { position, mimeTypes ->
                viewModel.dispatch(
                    action = CompulsoryExchangeAction.OpenFileSelection(
                        index = position,
                        mimeTypes = mimeTypes
                    )
                )
            },
            onDeleteFile = { position, file ->
                viewModel.dispatch(
                    action = CompulsoryExchangeAction.DeleteFile(
                        index = position,
                        file = file
                    )
                )
            },
            onFileOpen = { path ->
                path.openFileWithActionView(requireContext())
            },
            onSampleFileOpen = { link ->
                openSampleFile(link)
            }
        )
    }

    /**
     * Title and item delegates share one adapter, so a single SubmitList state can carry a mixed
     * list of headers and document rows.
     */
    private val compositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(aviaOrderCompulsoryRefundTitleDelegateAdapter)
            .add(aviaOrderCompulsoryRefundItemDelegateAdapter)
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The path is restored only when one was saved; otherwise currentPhotoPath stays
        // uninitialized.
        savedInstanceState?.getString(KEY_CURRENT_PHOTO_PATH)?.let { currentPhotoPath = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Without the isInitialized check, saving state before any photo was taken would throw.
        if (::currentPhotoPath.isInitialized) {
            outState.putString(KEY_CURRENT_PHOTO_PATH, currentPhotoPath)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment framework attaches the returned root view.
        _binding = FragmentCabinetOrderCompulsoryRefundBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        configureObservers()

        // Adapter, toolbar and observers are all set up before InitScreen is dispatched, so the
        // first states emitted already have a ready adapter and an active observer.
        viewModel.dispatch(action = CompulsoryExchangeAction.InitScreen)
    }

    private fun configureLoadingState(isLoading: Boolean) {
        // The dialog is created on the first call, even when that call only asks to hide it.
        if (loadingFragment == null) {
            loadingFragment = LoadingDialogFragment.getInstance(R.string.wait)
        }
        if (isLoading) {
            loadingFragment?.show(childFragmentManager, loadingFragment?.javaClass?.simpleName)
            // Marked not cancelable so back presses can't close it; only a later LoadingState with
            // isLoading false dismisses it.
            loadingFragment?.isCancelable = false
        } else {
            loadingFragment?.dismiss()
        }
    }

    private fun configureObservers() {
        // Observed with viewLifecycleOwner, so no state is handled after onDestroyView clears the
        // binding. Each state maps to one UI reaction, and the three limit states only show an OK
        // alert that does nothing on close.
        viewModel.orderExchangeState.observe(
            viewLifecycleOwner,
            { state ->
                when (state) {
                    is CompulsoryExchangeState.LoadingState -> {
                        configureLoadingState(state.isLoading)
                    }

                    is CompulsoryExchangeState.Error -> showError(state.message)

                    is CompulsoryExchangeState.SubmitList -> {
                        compositeAdapter.submitList(state.items)
                    }

                    is CompulsoryExchangeState.NavigateToStatus -> {
                        navigateToStatus(exchangeId = state.exchangeId)
                    }

                    is CompulsoryExchangeState.FileSelectionOpened -> {
                        showFileSelectionBottomSheet(mimeTypes = state.mimeTypes)
                    }

                    is CompulsoryExchangeState.FilesAmountLimit -> {
                        requireContext().showOKAlert(
                            message = getString(R.string.alert_message_attached_files_limit),
                            completion = {}
                        )
                    }

                    is CompulsoryExchangeState.FileSizeLimit -> {
                        requireContext().showOKAlert(
                            message = getString(R.string.alert_message_attached_files_size_limit),
                            completion = {}
                        )
                    }

                    is CompulsoryExchangeState.FileNameLengthLimit -> {
                        requireContext().showOKAlert(
                            message = getString(R.string.alert_message_attached_file_name_limit),
                            completion = {}
                        )
                    }
                }
            }
        )
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = Date().toString("yyyy-MM-dd'T'HH:mm:ss")
        // getExternalFilesDir can return null; File.createTempFile then falls back to the default
        // temporary directory.
        val storageDir: File? = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds random characters between prefix and suffix, so two photos taken in
        // the same second still get different names.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            // Remember the path so the taken photo can be attached after the camera returns
            currentPhotoPath = absolutePath
        }
    }

    /**
     * If no camera activity resolves, nothing happens. If the file can't be created, an alert is
     * shown and no intent is started. The camera writes the full image to the given URI, so the
     * result Intent carries no image data.
     */
    private fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    requireContext().showOKAlert(getString(R.string.file_upload_error), completion = {})
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    // The authority must match a FileProvider declared for the app, and storageDir
                    // must be covered by its path configuration, or getUriForFile throws
                    // IllegalArgumentException.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        requireContext(),
                        "com.valnevik.provider",
                        it
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO)
                }
            }
        }
    }

    /**
     * A check with a side effect: when the permission is missing it starts the system request and
     * returns false. The user's answer arrives later in onRequestPermissionsResult.
     */
    private fun hasCameraPermissions(): Boolean {
        return if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION
            )
            false
        } else {
            true
        }
    }

    private fun navigateToStatus(exchangeId: String) {
        // Both branches pass the same four arguments; isFromProduct only decides which navigation
        // action is used.
        findNavController().navigate(
            if (safeArgs.requestDto.isFromProduct) {
                AviaOrderCompulsoryExchangeFragmentDirections
                    .actionProductCompulsoryExchangeFragmentToExchangeStatusFragment(
                        safeArgs.requestDto.orderId,
                        safeArgs.requestDto.productId,
                        exchangeId,
                        safeArgs.requestDto.isFromProduct
                    )
            } else {
                AviaOrderCompulsoryExchangeFragmentDirections
                    .actionOrderCompulsoryExchangeFragmentToExchangeStatusFragment(
                        safeArgs.requestDto.orderId,
                        safeArgs.requestDto.productId,
                        exchangeId,
                        safeArgs.requestDto.isFromProduct
                    )
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code other than RESULT_OK is dropped without dispatching anything to the view
        // model.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_TAKE_PHOTO -> {
                    // currentPhotoPath is set by createImageFile just before the camera starts
                    // and is restored from saved state if the fragment is recreated.
                    val file = File(currentPhotoPath)
                    viewModel.dispatch(action = CompulsoryExchangeAction.AttachFiles(files = listOf(file)))
                }

                REQUEST_PICK_PHOTO -> {
                    when {
                        // A multi-select gallery pick fills clipData and a single pick fills data;
                        // clipData is checked first. For example, three selected photos give
                        // itemCount 3, indices 0 to 2 and three files in one AttachFiles action.
                        data?.clipData != null -> {
                            val clipData = data.clipData
                            val files = (0 until (clipData?.itemCount ?: 0)).map { i ->
                                requireContext().getActualFile(
                                    uri = clipData!!.getItemAt(i).uri
                                )
                            }
                            viewModel.dispatch(action = CompulsoryExchangeAction.AttachFiles(files = files))
                        }

                        data?.data != null -> {
                            val files = listOf(
                                requireContext().getActualFile(uri = data.data!!)
                            )
                            viewModel.dispatch(action = CompulsoryExchangeAction.AttachFiles(files = files))
                        }
                    }
                }

                // A single document arrives in data and several arrive in clipData; clipData wins
                // when both are present.
                REQUEST_OPEN_DOCUMENTS -> {
                    // Only a URI with a non-null path is used, and only when no clipData is
                    // present.
                    data?.data?.also { fileUri ->
                        if (fileUri.path != null && data.clipData == null) {
                            requireContext().getActualFile(fileUri).also { file ->
                                viewModel.dispatch(
                                    action = CompulsoryExchangeAction.AttachFiles(files = listOf(file))
                                )
                            }
                        }
                    }

                    // Each clip item is turned into a File and all of them are dispatched
                    // together, so two picked PDFs arrive as one AttachFiles with two files.
                    data?.clipData?.also { clipData ->
                        val files = (0 until clipData.itemCount).map { i ->
                            requireContext().getActualFile(uri = clipData.getItemAt(i).uri)
                        }
                        viewModel.dispatch(action = CompulsoryExchangeAction.AttachFiles(files = files))
                    }
                }
            }
        }
    }

    /**
     * Clears the view binding when the view is destroyed.
     */
    override fun onDestroyView() {
        // The binding is cleared before the superclass call, so nothing run from onDestroyView may
        // touch binding afterwards.
        _binding = null

        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        when (requestCode) {
            CAMERA_PERMISSION -> {
                // An empty grantResults array, as when the request is interrupted, counts as a
                // denial.
                if ((grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED)) {
                    dispatchTakePictureIntent()
                } else {
                    // context may be null if the fragment is detached by the time the answer
                    // arrives, and then no toast is shown.
                    context?.toast(getString(R.string.camera_permission_is_required))
                }
            }
        }
    }

    private fun openCamera() {
        // When permission is missing, the toast shows at once beside the system dialog; if the
        // user then grants it, onRequestPermissionsResult starts the camera.
        if (hasCameraPermissions()) {
            dispatchTakePictureIntent()
        } else {
            context?.toast(getString(R.string.camera_permission_is_required))
        }
    }

    private fun openDocumentProvider(mimeTypes: List<String>) {
        Intent(Intent.ACTION_OPEN_DOCUMENT).also { intent ->
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // The broad type is narrowed by EXTRA_MIME_TYPES, so the provider offers only the
            // types the document row accepts.
            intent.type = "*/*"
            intent.putExtra(
                Intent.EXTRA_MIME_TYPES,
                mimeTypes.toTypedArray()
            )
            // Multiple selection is allowed, so the result may come in clipData rather than data.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            startActivityForResult(intent, REQUEST_OPEN_DOCUMENTS)
        }
    }

    private fun openGallery() {
        // The gallery picker is limited to images from shared external media, whatever other types
        // the row accepts.
        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).also { intent ->
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            startActivityForResult(intent, REQUEST_PICK_PHOTO)
        }
    }

    private fun openSampleFile(link: String) {
        // The sample is shown in a dialog hosted by the child fragment manager, with isFile set so
        // the dialog treats the link as a file.
        ReceiptWebViewDialogFragment.newInstance(
            url = link,
            title = getString(R.string.sample_file_title),
            isFile = true
        ).also {
            it.show(childFragmentManager, it.tag)
        }
    }

    private fun setupViews() {
        with(binding) {
            orderRefundRecyclerView.adapter = compositeAdapter

            with(
                LayoutPlatformOrdersToolbarBinding.inflate(
                    layoutInflater,
                    toolbar,
                    false
                )
            ) {
                // The reason string from the navigation args picks the header; any reason other
                // than the two listed gets the generic exchange title.
                header.text = when (safeArgs.requestDto.reason) {
                    "flight_cancellation" -> {
                        getString(R.string.compulsory_exchange_docs_title_from_flight_cancellation)
                    }
                    "flight_time_change" -> {
                        getString(R.string.compulsory_exchange_docs_title_from_flight_time_change)
                    }
                    else -> {
                        getString(R.string.exchange)
                    }
                }
                backImage.setOnClickListener {
                    // findNavControllerExt can return null, and then the back button does nothing.
                    findNavControllerExt()?.navigateUp()
                }

                // Inflated with attachToParent false, then added to the toolbar by hand.
                toolbar.addView(root)
            }

            actionButton.text = getString(R.string.exchange_init_text)
            // Submitting only dispatches InitExchange; success comes back as NavigateToStatus and
            // failure as an Error state.
            actionButton.setOnClickListener {
                viewModel.dispatch(
                    action = CompulsoryExchangeAction.InitExchange
                )
            }
        }
    }

    private fun showError(message: String?) {
        AlertManager.showOKAlertWithTitle(
            requireContext(),
            getString(R.string.refund_error_title),
            message.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.service_error_message)
        )
    }

    private fun showFileSelectionBottomSheet(mimeTypes: List<String>) {
        // The match ignores case. For example, ["application/pdf", "image/jpeg"] gives true and
        // shows the bottom sheet with camera, photo and document options, while
        // ["application/pdf"] gives false and opens the document picker directly.
        val isImageAvailable = mimeTypes.any { type -> type.contains("image/", true) }
        if (!isImageAvailable) {
            openDocumentProvider(mimeTypes = mimeTypes)

            return
        }

        FileSourceSelectionBottomSheetFragment.newInstance(
            showCamera = isImageAvailable,
            showPhoto = isImageAvailable,
            showDocument = mimeTypes.isNotEmpty()
        ).also { fragment ->
            fragment.onFileSourceSelected = { fileSource ->
                when (fileSource) {
                    FileSourceType.Camera -> openCamera()
                    FileSourceType.Photo -> openGallery()
                    // The document option passes the full list, image types included, so images
                    // can also be picked as documents.
                    FileSourceType.Document -> openDocumentProvider(mimeTypes = mimeTypes)
                    else -> {
                        // Do nothing
                    }
                }
            }
        }.also { fragment -> fragment.show(childFragmentManager, fragment.identifier) }
    }
}

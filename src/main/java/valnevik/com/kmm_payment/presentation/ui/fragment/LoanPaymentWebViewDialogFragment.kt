/*
 * Shows a loan payment page in a full-screen WebView dialog and reports its outcome through two
 * optional callbacks when the page navigates to a URL ending in "success" or "error". It also
 * serves the page's file inputs with camera or gallery images. When the page asks for a file,
 * CardWebChromeClient stores the page's ValueCallback in filePathCallback and opens a source
 * bottom sheet. A permission check follows, then an activity is started for a result, and
 * onActivityResult or the permission result answers that callback. Each path that ends the flow
 * answers the stored callback with URIs or null, then clears the field so the next chooser starts
 * fresh.
 */
package valnevik.com.kmm_payment.presentation.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import valnevik.com.databinding.LayoutPaymentWebviewDialogFragmentBinding
import valnevik.com.util.AppPermission
import valnevik.com.util.FileUtils
import valnevik.com.util.FragmentDataBindingProperty
import valnevik.com.util.handlePermission
import valnevik.com.util.handlePermissionsResult
import valnevik.com.util.isGranted
import valnevik.com.util.requestPermission
import valnevik.com.widgets.FullScreenDialogFragment
import com.valnevik.R
import com.galnemex.extensionkit.toastLong
import java.io.File
import java.io.IOException

internal class LoanPaymentWebViewDialogFragment : FullScreenDialogFragment() {

    /**
     * Built from the payment layout; onCreateView returns its root, so the view exists before
     * onViewCreated wires the WebView.
     */
    val binding by FragmentDataBindingProperty<LayoutPaymentWebviewDialogFragmentBinding>(R.layout.layout_payment_webview_dialog_fragment)

    /**
     * The non-null assertion means a fragment created without newInstance fails on first access,
     * which happens in configureWebViewServices.
     */
    val loanUrl by lazy { arguments?.getString(BUNDLE_ARG_LOAN_URL)!! }

    /**
     * Set by the caller before the page finishes; each one is invoked just before dismiss, and
     * leaving it null only closes the dialog.
     */
    var onPaymentSuccess: (() -> Unit)? = null
    var onPaymentError: (() -> Unit)? = null

    /**
     * The page's pending file chooser callback, shared between the chrome client, onActivityResult
     * and onRequestPermissionsResult.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Assigned in dispatchTakePictureIntent before the camera starts, and read in onActivityResult
     * only for REQUEST_IMAGE_CAPTURE.
     */
    private lateinit var currentPhotoPath: String

    companion object {
        private const val BUNDLE_ARG_LOAN_URL = "loan_url"
        /**
         * These codes tell onActivityResult whether the result came from the camera or the gallery
         * picker.
         */
        private const val REQUEST_IMAGE_CAPTURE = 0
        private const val REQUEST_IMAGE_SELECT = 1

        fun newInstance(
            url: String
        ): LoanPaymentWebViewDialogFragment {
            return LoanPaymentWebViewDialogFragment().apply {
                arguments = bundleOf(BUNDLE_ARG_LOAN_URL to url)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeView.setOnClickListener { dismiss() }
        configureWebViewServices()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebViewServices() {
        val paymentWebView = binding.paymentWebView
        with(paymentWebView) {
            settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                allowFileAccess = true
            }
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // The progress update is guarded by view and isAdded because WebView callbacks can
            // still arrive after the fragment's view is gone.
            webChromeClient = CardWebChromeClient(
                onProgressChanged = { progress ->
                    if (view != null && isAdded) {
                        binding.progressBar.progress = progress
                    }
                },
                onShowFileChooser = {
                    showFileSelectionBottomSheet()
                }
            )
            // While a page loads, the WebView is hidden and the progress bar is shown;
            // onPageFinished swaps them back.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String) {
                    paymentWebView.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    paymentWebView.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    return when {
                        Uri.parse(url).lastPathSegment == "success" -> {
                            onPaymentSuccess?.invoke()
                            dismiss()
                            true
                        }

                        Uri.parse(url).lastPathSegment == "error" -> {
                            onPaymentError?.invoke()
                            dismiss()
                            true
                        }

                        else -> {
                            false
                        }
                    }
                }
            }
        }
        paymentWebView.loadUrl(loanUrl)
    }

    /**
     * The sheet offers only camera and photo and cannot be cancelled; selecting any other source
     * just closes the sheet.
     */
    fun showFileSelectionBottomSheet() {
        val fileSelectionBottomSheet =
            FileSourceSelectionBottomSheetFragment.newInstance(showCamera = true, showPhoto = true, showDocument = false, allowCancelation = false)
        fileSelectionBottomSheet.onFileSourceSelected = { fileSourceType ->
            when (fileSourceType) {
                FileSourceType.Photo -> openGallery()
                FileSourceType.Camera -> openCamera()
                else -> {
                    // nothing todo
                }
            }
            fileSelectionBottomSheet.dismiss()
        }
        fileSelectionBottomSheet.show(childFragmentManager, fileSelectionBottomSheet.tag)
    }

    /**
     * If the permission is already held, the camera starts at once; otherwise the request's answer
     * resumes the flow in onRequestPermissionsResult.
     */
    fun openCamera() {
        handlePermission(
            permission = AppPermission.Camera,
            onGranted = { dispatchTakePictureIntent() },
            onDenied = { permission -> requestPermission(permission) }
        )
    }

    /**
     * The gallery is gated on the write-storage permission, and a denial is handled the same way
     * as for the camera.
     */
    fun openGallery() {
        handlePermission(
            permission = AppPermission.WriteExternalStorage,
            onGranted = { dispatchGalleryIntent() },
            onDenied = { permission -> requestPermission(permission) },
        )
    }

    /**
     * The camera starts only if some activity handles the intent and the image file can be
     * created. The path is stored first so onActivityResult can build the URI. The FileProvider
     * URI tells the camera where to write the full image.
     */
    fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            val photoFile: File? = try {
                val imageFile = FileUtils.createImageFile(requireActivity())
                currentPhotoPath = imageFile.absolutePath
                imageFile
            } catch (ex: IOException) {
                null
            }
            photoFile?.also {
                val photoURI: Uri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.valnevik.provider",
                    it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        }
    }

    /**
     * Multiple selection is allowed, so the result may carry a single URI in data or several in
     * clipData.
     */
    fun dispatchGalleryIntent() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        ).apply {
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        startActivityForResult(intent, REQUEST_IMAGE_SELECT)
    }

    /**
     * Declared inner so it can read and replace the fragment's filePathCallback.
     */
    inner class CardWebChromeClient(
        private val onProgressChanged: (newProgress: Int) -> Unit,
        private val onShowFileChooser: () -> Unit
    ) : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            onProgressChanged.invoke(newProgress)
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // An earlier chooser still waiting is answered with null before the new callback
            // replaces it. Returning true tells the WebView that the app handles the chooser.
            if (this@LoanPaymentWebViewDialogFragment.filePathCallback != null) {
                this@LoanPaymentWebViewDialogFragment.filePathCallback?.onReceiveValue(null)
            }
            this@LoanPaymentWebViewDialogFragment.filePathCallback = filePathCallback
            onShowFileChooser.invoke()
            return true
        }

        override fun onPermissionRequest(request: PermissionRequest?) {
            // All requested resources are granted only when video capture is among them and the
            // app already holds the camera permission. Otherwise the app permission is requested
            // and this web request is denied, so the page must ask again after the permission is
            // granted.
            if (request?.let { requestedResources ->
                    requestedResources.resources.any { it == PermissionRequest.RESOURCE_VIDEO_CAPTURE } && this@LoanPaymentWebViewDialogFragment.isGranted(
                        AppPermission.Camera
                    )
                } == true) {
                request.grant(request.resources)
            } else if (request != null) {
                this@LoanPaymentWebViewDialogFragment.requestPermission(AppPermission.Camera)
                request.deny()
            }
        }

        override fun onPermissionRequestCanceled(request: PermissionRequest?) {
            // A toast is shown when the cancelled request did not include video capture; other
            // cancellations fall through to the default handling.
            if (request?.resources?.none { it == PermissionRequest.RESOURCE_VIDEO_CAPTURE } == true) {
                requireContext().toastLong(getString(R.string.permission_text))
            } else if (request != null) {
                super.onPermissionRequestCanceled(request)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that arrive while no chooser is pending go to the default handling.
        if (filePathCallback == null) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        // Defaults to empty, so an OK result with an unknown code or no data answers the page with
        // an empty array rather than null.
        var results: Array<Uri> = arrayOf()
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_IMAGE_CAPTURE -> {
                    results = arrayOf(Uri.fromFile(File(currentPhotoPath)))
                }

                REQUEST_IMAGE_SELECT -> {
                    data?.let { intent ->
                        intent.data?.let {
                            val file =
                                FileUtils.getActualFile(requireContext().applicationContext, it)
                            results = arrayOf(Uri.fromFile(file))
                        }
                        // clipData is read after data, so when both are present its array replaces
                        // the single result. Picking three images gives itemCount 3, which yields
                        // three file URIs.
                        intent.clipData?.let { clip ->
                            results = Array(clip.itemCount) { i ->
                                Uri.fromFile(FileUtils.getActualFile(requireContext().applicationContext, clip.getItemAt(i).uri))
                            }
                        }
                    }
                }

                else -> {
                    // nothing todo
                }
            }
            // The callback is answered once and then cleared, so a later chooser does not reuse
            // it.
            filePathCallback?.onReceiveValue(results)
            filePathCallback = null
            return
        }
        // A cancelled or failed activity answers the page with null, which ends its file input
        // without a selection.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A granted permission resumes the action it was requested for. The rationale and denied
        // branches cancel the pending chooser with null, and a denial also shows a toast.
        handlePermissionsResult(
            requestCode,
            permissions,
            grantResults,
            onPermissionGranted = { grantedPermission ->
                when (grantedPermission) {
                    AppPermission.Camera -> dispatchTakePictureIntent()
                    AppPermission.WriteExternalStorage -> dispatchGalleryIntent()
                    else -> {
                        // nothing todo
                    }
                }
            },
            onRationale = {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            },
            onDenied = {
                requireContext().toastLong(getString(R.string.permission_text))
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }
        )
    }
}

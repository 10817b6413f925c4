/*
 * Drives a compulsory-refund screen for one order. It loads card info, splits the HTML of the
 * "docs" card into the sections that need documents, keeps the files attached to each section, and
 * sends a refund-init request with the files encoded as base64. All output goes through one
 * LiveData of CompulsoryRefundState, and the UI sends every action through dispatch. InitScreen
 * has to run first so the sections exist, and OpenFileSelection sets the section that the next
 * AttachFiles stores files under.
 */
package valnevik.com.kmm_cabinet.refund.presentation.viewmodel

import android.util.Base64

import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import valnevik.com.kmm_cabinet.common.presentation.model.RequestType
import valnevik.com.kmm_cabinet.refund.presentation.adaptermodel.AviaOrderCompulsoryRefundItemAdapterModel
import valnevik.com.kmm_cabinet.refund.presentation.adaptermodel.AviaOrderCompulsoryRefundTitleAdapterModel
import valnevik.com.kmm_cabinet.refund.presentation.model.CompulsoryRequestDto
import valnevik.com.kmm_cabinet.utils.getMimeType
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import exchange.domain.model.CompulsoryCard
import exchange.domain.params.LoadCompulsoryParams
import exchange.domain.usecase.LoadExchangeCompulsoryCardInfoUseCase

import java.io.File

import refund.domain.params.RefundInitParams
import refund.domain.usecase.RefundInitUseCase

import util.except

internal class AviaOrderCompulsoryRefundViewModel(
    private val requestDto: CompulsoryRequestDto,
    private val loadCompulsoryDocsInfo: LoadExchangeCompulsoryCardInfoUseCase,
    private val refundInit: RefundInitUseCase,
) : ViewModel() {

    /**
     * Each new value replaces the last one, so an observer only ever sees the latest state,
     * whether that is a list, a loading flag, a limit or an error.
     */
    private val _orderRefundState: MutableLiveData<CompulsoryRefundState> = MutableLiveData()
    val orderRefundState: LiveData<CompulsoryRefundState>
        get() = _orderRefundState

    private val compulsoryDocs: MutableList<CompulsoryCard> = mutableListOf()
    private val compulsorySections: MutableList<String> = mutableListOf()

    /**
     * Starts at -1 and holds the section picked by the last OpenFileSelection. attachFiles writes
     * under this key.
     */
    private var currentIndex: Int = -1
    /**
     * Keys are section positions 0..n-1 in compulsorySections, the same indices
     * generateAdapterModelList gives its item rows.
     */
    private val attachedFiles: HashMap<Int, List<File>> = hashMapOf()

    /**
     * Returns true only when there is at least one section and every index from 0 to size-1 has a
     * non-empty list. For example, with 3 sections and files only at 0 and 2, index 1 makes it
     * false.
     */
    private fun validate(): Boolean {
        if (compulsorySections.isEmpty()) return false
        compulsorySections.indices.forEach {
            if (attachedFiles[it].isNullOrEmpty()) return false
        }
        return true
    }

    private fun hasFileNameLengthLimit(files: List<File>) = files.any {
        // A file name of 101 characters trips this; a name of exactly 100 does not.
        it.name.length > 100
    }

    // True when any of the files is larger than 5 MB
    private fun validateFileSize(files: List<File>) = files.any {
        // 5,767,168 bytes gives 5.5 and fails; exactly 5,242,880 bytes gives 5.0 and passes.
        val sizeMb = it.length().toDouble() / 1024 / 1024
        sizeMb > 5
    }

    /**
     * The count covers files already attached in all sections plus the new ones, the size check
     * covers only the new files, and the name check covers both. Only the first failing rule is
     * emitted, in the order count, size, name. For example, 3 attached plus 3 new makes 6, so
     * FilesAmountLimit is reported even if a new file is also too large.
     */
    private fun validateFiles(files: List<File>): Boolean {
        // This local shadows the field, so everything below uses the flattened list.
        val attachedFiles = attachedFiles.values.flatten()
        val size = attachedFiles.size + files.size
        val hasTooLargeFile = validateFileSize(files)
        val hasFileNameLengthLimit = hasFileNameLengthLimit(attachedFiles + files)

        return when {
            size > 5 -> {
                _orderRefundState.value = CompulsoryRefundState.FilesAmountLimit
                false
            }
            hasTooLargeFile -> {
                _orderRefundState.value = CompulsoryRefundState.FileSizeLimit
                false
            }
            hasFileNameLengthLimit -> {
                _orderRefundState.value = CompulsoryRefundState.FileNameLengthLimit
                false
            }
            else -> {
                true
            }
        }

    }

    /**
     * Section indices here are the keys of attachedFiles. The HTML is reduced to plain text, split
     * on newlines, and blank lines are dropped. The list is cleared before sections are added.
     */
    private fun configureCompulsorySections() {
        compulsorySections.clear()
        // Only the first card of type "docs" is used, and items with null text add nothing.
        compulsoryDocs.firstOrNull { it.type == "docs" }
            ?.items?.map { it.text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT).toString() } }
            ?.forEach {
                it?.let { compulsorySections.addAll(it.split("\n").filter { it.isNotBlank() }) }
            }
    }

    /**
     * The description card gives three title rows per item: its title, an empty spacer and its
     * text. If there is no description card, one null title row flagged true is added instead. If
     * the card exists but its items are null, no rows are added.
     */
    private fun generateAdapterModelList(
        showError: Boolean,
    ): List<DelegateAdapterItem> {
        val list: MutableList<DelegateAdapterItem> = mutableListOf()

        compulsoryDocs.firstOrNull { it.type == "description" }
            ?.apply {
                items?.forEach {
                    list += AviaOrderCompulsoryRefundTitleAdapterModel(
                        RequestType.REFUND,
                        it.title,
                        it.title != null
                    )
                    list += AviaOrderCompulsoryRefundTitleAdapterModel(
                        RequestType.REFUND,
                        null,
                        false
                    )
                    list += AviaOrderCompulsoryRefundTitleAdapterModel(
                        RequestType.REFUND,
                        it.text,
                        false
                    )
                }
            } ?: kotlin.run {
                list += AviaOrderCompulsoryRefundTitleAdapterModel(
                    RequestType.REFUND,
                    null,
                    true
                )
            }

        // The counter runs across all items, so row indices follow the same split-and-filter order
        // as configureCompulsorySections. The two must stay in step, or attachments will land on
        // the wrong rows.
        var sectionIndex = 0
        compulsoryDocs.firstOrNull { it.type == "docs" }
            ?.items
            ?.map { it.text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }?.toString() }
            ?.forEach { item ->
                val compulsorySection: CompulsoryCard.CompulsoryCardItem = compulsoryDocs.firstOrNull { it.type == "docs" }?.items?.firstOrNull() ?: return@forEach
                item?.let {
                    val sections = it.split("\n").filter { it.isNotBlank() }
                    sections.forEach { section ->
                        val index = sectionIndex++
                        val sectionFiles = attachedFiles[index] ?: emptyList()
                        // Sections with no files are flagged only when showError is set; otherwise
                        // every row is valid.
                        val isValid = if (showError) attachedFiles[index]?.isNotEmpty() ?: false else true

                        list += AviaOrderCompulsoryRefundItemAdapterModel(
                            compulsorySection.copy(text = section),
                            sectionFiles,
                            index,
                            isValid
                        )
                    }
                }
            }
        return list
    }

    /**
     * showError defaults to false, so any rebuild after an attach or delete clears the error marks
     * that initRefund set.
     */
    private fun constructUI(showError: Boolean = false) {
        _orderRefundState.value =
            CompulsoryRefundState.SubmitList(generateAdapterModelList(showError))
    }

    private fun changeLoadingState(isLoading: Boolean) {
        _orderRefundState.value = CompulsoryRefundState.LoadingState(isLoading)
    }

    private fun attachFiles(files: List<File>) {
        if (!validateFiles(files)) return

        // New files go before the ones already attached to the section.
        attachedFiles[currentIndex]?.let { attachedList ->
            attachedFiles[currentIndex] = files + attachedList
        } ?: run {
            attachedFiles[currentIndex] = files
        }

        constructUI()
    }

    private fun loadCompulsoryDocs() {
        changeLoadingState(true)

        // A missing reason is sent as an empty string.
        loadCompulsoryDocsInfo(
            LoadCompulsoryParams(
                requestDto.orderId,
                requestDto.productId,
                requestDto.reason?.second ?: ""
            )
        ) {
            // On success the docs are replaced and the sections rebuilt before the UI, so row
            // indices match the attachedFiles keys. Both branches are followed by
            // LoadingState(false).
            it.fold(
                onRight = {
                    compulsoryDocs.clear()
                    compulsoryDocs.addAll(it)
                    configureCompulsorySections()
                    constructUI()
                },
                onLeft = {
                    _orderRefundState.value = CompulsoryRefundState.Error(it.exception.message)
                },
            )

            changeLoadingState(false)
        }
    }

    private fun openFileSelection(index: Int, mimeTypes: List<String>) {
        currentIndex = index
        _orderRefundState.value = CompulsoryRefundState.FileSelectionOpened(mimeTypes)
    }

    /**
     * If the section has no list, nothing changes, but the UI is still rebuilt. A section emptied
     * by deletes counts as missing in validate.
     */
    private fun deleteFile(index: Int, file: File) {
        attachedFiles[index]?.let {
            attachedFiles[index] = it.except(file)
        }
        constructUI()
    }

    private fun initRefund() {
        // When validation fails, no request is sent and the list is rebuilt with empty sections
        // marked.
        if (!validate()) {
            constructUI(true)
            return
        }

        changeLoadingState(true)

        // Each entry takes its key and value from a pair in requestDto. Reason and flights are
        // left out when null, and a repeated key keeps the last value written.
        val params: HashMap<String, Any> = hashMapOf()
        params[requestDto.type.first] = requestDto.type.second
        requestDto.reason?.let { params[it.first] = it.second }
        params[requestDto.tickets.first] = requestDto.tickets.second
        requestDto.flights?.let { params[it.first] = it.second }
        params[requestDto.language.first] = requestDto.language.second

        // Files are numbered by their place in the flattened map values, not by section, giving
        // compulsory_docs[0]file, [1] and so on. Each file is read fully into memory and encoded
        // without line breaks.
        refundInit(
            RefundInitParams(
            requestDto.orderId,
            requestDto.productId,
            params,
            attachedFiles.values.flatten().mapIndexed { index, file ->
                RefundInitParams.File(
                    key = "compulsory_docs[$index]file",
                    type = file.getMimeType(),
                    name = file.name,
                    base64String = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
                )
            }
        )) {
            // On success the returned refundId goes out as NavigateToStatus, then loading is
            // turned off.
            it.fold(
                onLeft = {
                    _orderRefundState.value = CompulsoryRefundState.Error(it.exception.message)
                },
                onRight = { refundId ->
                    _orderRefundState.value = CompulsoryRefundState.NavigateToStatus(refundId)
                }
            )

            changeLoadingState(false)
        }
    }

    /**
     * The only public entry point; each action maps to exactly one private handler.
     */
    fun dispatch(action: CompulsoryRefundAction) {
        when(action) {
            is CompulsoryRefundAction.InitScreen -> loadCompulsoryDocs()
            is CompulsoryRefundAction.OpenFileSelection -> openFileSelection(action.index, action.mimeTypes)
            is CompulsoryRefundAction.DeleteFile -> deleteFile(action.index, action.file)
            is CompulsoryRefundAction.AttachFiles -> attachFiles(action.files)
            is CompulsoryRefundAction.InitRefund -> initRefund()
        }
    }

}

/*
 * Holds the state for a screen that collects compulsory documents before an exchange request is
 * sent. The UI sends actions through dispatch and observes orderExchangeState, which carries
 * loading flags, errors, the adapter list and navigation events. InitScreen loads the cards, which
 * are parsed into document sections, and the list is then built. Files are attached to one section
 * at a time: OpenFileSelection must come first so that currentIndex names the section.
 * InitExchange checks that every section has files, then sends them all Base64-encoded and
 * navigates on success.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.viewmodel

import android.util.Base64

import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import valnevik.com.kmm_cabinet.common.presentation.model.RequestType
import valnevik.com.kmm_cabinet.exchange.presentation.model.CompulsoryExchangeDto
import valnevik.com.kmm_cabinet.refund.presentation.adaptermodel.AviaOrderCompulsoryRefundItemAdapterModel
import valnevik.com.kmm_cabinet.refund.presentation.adaptermodel.AviaOrderCompulsoryRefundTitleAdapterModel
import valnevik.com.kmm_cabinet.utils.getMimeType
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import exchange.domain.model.CompulsoryCard
import exchange.domain.params.ExchangeInitParams
import exchange.domain.params.LoadCompulsoryParams
import exchange.domain.usecase.InitExchangeUseCase
import exchange.domain.usecase.LoadExchangeCompulsoryCardInfoUseCase

import java.io.File

import util.except

class AviaOrderCompulsoryExchangeViewModel(
    private val requestDto: CompulsoryExchangeDto,
    private val loadCompulsoryDocsInfo: LoadExchangeCompulsoryCardInfoUseCase,
    private val exchangeInit: InitExchangeUseCase
) : ViewModel() {
    /**
     * Receives every state change in turn; each setValue replaces the previous one, so observers
     * see events in the order they are posted.
     */
    private val _orderExchangeState: MutableLiveData<CompulsoryExchangeState> = MutableLiveData()
    val orderExchangeState: LiveData<CompulsoryExchangeState> = _orderExchangeState

    /**
     * Cards from the last successful load; the list is cleared before refilling, so a repeated
     * InitScreen does not duplicate cards.
     */
    private val compulsoryDocs = mutableListOf<CompulsoryCard>()
    /**
     * Section texts in display order; position here matches the index used in attachedFiles and in
     * the adapter items.
     */
    private val compulsorySections = mutableListOf<String>()
    /**
     * Section chosen by the last OpenFileSelection; attachFiles stores files under this key, and
     * -1 means no selection yet.
     */
    private var currentIndex = -1
    /**
     * Files per section index; a missing key and an empty list both count as no files in validate.
     */
    private val attachedFiles = hashMapOf<Int, List<File>>()

    fun dispatch(action: CompulsoryExchangeAction) {
        when (action) {
            is CompulsoryExchangeAction.AttachFiles ->
                attachFiles(action.files)
            is CompulsoryExchangeAction.DeleteFile ->
                deleteFile(action.index, action.file)
            is CompulsoryExchangeAction.OpenFileSelection ->
                openFileSelection(action.index, action.mimeTypes)
            is CompulsoryExchangeAction.InitExchange ->
                initExchange()
            is CompulsoryExchangeAction.InitScreen ->
                loadCompulsoryDocs()
        }
    }

    private fun loadCompulsoryDocs() {
        changeLoadingState(isLoading = true)
        loadCompulsoryDocsInfo(LoadCompulsoryParams(
            requestDto.orderId,
            requestDto.productId, requestDto.reason.orEmpty()
        )){ either ->
            either.fold({ errorDetails ->
                _orderExchangeState.value = CompulsoryExchangeState.Error(errorDetails.exception.message)
            }, { result ->
                compulsoryDocs.clear()
                // Sections must be parsed before constructUI so that validate and the list agree
                // on section count.
                compulsoryDocs.addAll(result)

                configureCompulsorySections()
                constructUI()
            })
            // Runs after either branch, so LoadingState(false) follows the Error or SubmitList
            // value.
            changeLoadingState(isLoading = false)
        }
    }

    private fun changeLoadingState(isLoading: Boolean) {
        _orderExchangeState.value = CompulsoryExchangeState.LoadingState(isLoading)
    }

    // Each non-blank line of the "docs" card text is one required document section
    private fun configureCompulsorySections() {
        // Rebuilt from scratch, so reloading never appends sections twice.
        compulsorySections.clear()
        compulsoryDocs.find {
            it.type == "docs"
        }?.items?.map {
            it.text?.let { html ->
                HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
            }
        }?.forEach { res ->
            res?.let {
                // For example, the text "Passport\n\nVisa" gives two sections, "Passport" and
                // "Visa", at indices 0 and 1.
                val items = it.split("\n").filter { item -> item.isNotBlank() }
                compulsorySections.addAll(items)
            }
        }
    }

    private fun constructUI(shouldShowError: Boolean = false) {
        val list = generateAdapterModelList(shouldShowError)
        _orderExchangeState.value = CompulsoryExchangeState.SubmitList(list)
    }

    private fun generateAdapterModelList(shouldShowError: Boolean): List<DelegateAdapterItem> {
        val adapterModels = mutableListOf<DelegateAdapterItem>()

        // Each description item adds three title rows: its title, flagged when non-null, then an
        // empty row, then its text. Without a description card a single flagged empty title is
        // added instead.
        compulsoryDocs.find { it.type == "description" }?.let { card ->
            card.items.forEach { item ->
                adapterModels.add(
                    AviaOrderCompulsoryRefundTitleAdapterModel(
                        RequestType.EXCHANGE,
                        item.title,
                        item.title != null
                    )
                )
                adapterModels.add(
                    AviaOrderCompulsoryRefundTitleAdapterModel(
                        RequestType.EXCHANGE,
                        null,
                        false
                    )
                )
                adapterModels.add(
                    AviaOrderCompulsoryRefundTitleAdapterModel(
                        RequestType.EXCHANGE,
                        item.text,
                        false
                    )
                )
            }
        } ?: run {
            adapterModels.add(
                AviaOrderCompulsoryRefundTitleAdapterModel(
                    RequestType.EXCHANGE,
                    null,
                    true
                )
            )
        }

        // Splits the docs text the same way configureCompulsorySections does, so this counter
        // walks the same indices as compulsorySections.
        var sectionIndex = 0
        compulsoryDocs.find {
            it.type == "docs"
        }?.items?.map {
            it.text?.let { html ->
                HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
            }
        }?.forEach { res ->
            res?.let { text ->
                compulsoryDocs.find {
                    // Every section row copies the first docs item, with only its text replaced by
                    // the section title.
                    it.type == "docs"
                }?.items?.firstOrNull()?.let { item ->
                    val titles = text.split("\n").filter { content -> content.isNotBlank() }
                    titles.forEach { title ->
                        val index = sectionIndex++
                        val copy = item.copy(text = title)
                        // The last argument is always true on normal rebuilds. With
                        // shouldShowError it is true only if the section has files, e.g. index 1
                        // with no entry gives false.
                        adapterModels.add(
                            AviaOrderCompulsoryRefundItemAdapterModel(
                                copy,
                                attachedFiles[index] ?: emptyList(),
                                index,
                                // When errors are shown, a section without files is marked invalid
                                shouldShowError.takeIf { it }?.let { !attachedFiles[index].isNullOrEmpty() } ?: true
                            )
                        )
                    }
                }
            }
        }

        return adapterModels
    }

    private fun openFileSelection(index: Int, mimeTypes: List<String>) {
        // Remembered here because the picker result arrives later as AttachFiles, which carries no
        // index.
        currentIndex = index
        _orderExchangeState.value = CompulsoryExchangeState.FileSelectionOpened(mimeTypes)
    }

    private fun attachFiles(files: List<File>) {
        // A rejected batch is dropped whole and the state already holds the limit event, so the
        // list is not rebuilt.
        if (validateFiles(files).not()) return

        attachedFiles[currentIndex].let {
            if (it != null) {
                // New files are placed before the ones already in that section.
                attachedFiles[currentIndex] = files.plus(it)
            } else {
                attachedFiles[currentIndex] = files
            }
        }
        constructUI()
    }

    private fun deleteFile(index: Int, file: File) {
        // Only an existing entry is changed; the list is rebuilt either way.
        attachedFiles[index]?.let {
            attachedFiles[index] = it.except(file)
        }
        constructUI()
    }

    private fun initExchange() {
        // On failure the list is rebuilt with error flags, so empty sections are marked and
        // nothing is sent.
        if (validate().not()) {
            constructUI(shouldShowError = true)
            return
        }

        changeLoadingState(isLoading = true)

        val orderId = requestDto.orderId
        val productId = requestDto.productId
        val params = requestDto.params
        // Files from all sections are numbered in one sequence in the order of the map's values,
        // e.g. two files give indices 0 and 1 in the field names. Every file is read into memory
        // and Base64-encoded without line breaks.
        val attachedFiles = attachedFiles.values.flatten().mapIndexed { index, file ->
            ExchangeInitParams.File(
                "data.compulsory_docs[${index}]file",
                file.getMimeType(),
                file.name,
                Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
            )
        }
        val exchangeInitParams = ExchangeInitParams(orderId, productId, params, attachedFiles)

        exchangeInit(exchangeInitParams) { either ->
            either.fold({ errorDetails ->
                _orderExchangeState.value = CompulsoryExchangeState.Error(errorDetails.exception.message)
            }, { result ->
                _orderExchangeState.value = CompulsoryExchangeState.NavigateToStatus(result.id)
            })
            changeLoadingState(isLoading = false)
        }
    }

    private fun validate(): Boolean {
        // With no parsed sections the exchange can never be started.
        if (compulsorySections.isEmpty()) return false

        val anyEmpty = compulsorySections.indices.any { index -> attachedFiles[index].isNullOrEmpty() }
        if (anyEmpty) return false

        return true
    }

    private fun validateFiles(files: List<File>): Boolean {
        val current = attachedFiles.values.flatten()
        // The limit counts files across all sections: 3 already attached plus 3 new gives 6, which
        // exceeds 5.
        val hasTooManyFiles = (current.size + files.size) > 5
        // Checks run in order and only the first failing one is reported: count, then size of new
        // files, then name length of all files.
        when {
            hasTooManyFiles -> {
                _orderExchangeState.value = CompulsoryExchangeState.FilesAmountLimit
            }
            validateFileSize(files) -> {
                _orderExchangeState.value = CompulsoryExchangeState.FileSizeLimit
            }
            hasFileNameLengthLimit(current.plus(files)) -> {
                _orderExchangeState.value = CompulsoryExchangeState.FileNameLengthLimit
            }
            else -> return true
        }
        return false
    }

    // True if any file name is longer than 100 characters
    private fun hasFileNameLengthLimit(files: List<File>): Boolean {
        return files.any { it.name.length > 100 }
    }

    // True if any file is larger than 5 MB
    private fun validateFileSize(files: List<File>): Boolean {
        // Bytes are divided by 1048576, so 6,000,000 bytes is about 5.72 MB and fails, while
        // exactly 5 MB passes.
        return files.any { file ->
            val mb = file.length().div(1048576.0)
            mb > 5
        }
    }
}

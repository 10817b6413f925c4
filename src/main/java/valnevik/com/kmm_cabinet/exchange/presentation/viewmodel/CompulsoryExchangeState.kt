/*
 * Defines the closed set of outcomes a compulsory exchange screen can be given, so a when over
 * CompulsoryExchangeState can cover every case without an else branch.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.viewmodel

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

sealed class CompulsoryExchangeState {
    data class SubmitList(val items: List<DelegateAdapterItem>) : CompulsoryExchangeState()
    data class LoadingState(val isLoading: Boolean) : CompulsoryExchangeState()
    data class FileSelectionOpened(val mimeTypes: List<String>) : CompulsoryExchangeState()
    data class NavigateToStatus(val exchangeId: String) : CompulsoryExchangeState()
    object FilesAmountLimit : CompulsoryExchangeState()
    object FileSizeLimit : CompulsoryExchangeState()
    object FileNameLengthLimit : CompulsoryExchangeState()
    /**
     * The message defaults to null, so Error() is valid with no text.
     */
    data class Error(val message: String? = null) : CompulsoryExchangeState()
}

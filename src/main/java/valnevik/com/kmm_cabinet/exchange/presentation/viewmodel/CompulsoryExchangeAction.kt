/*
 * Lists the actions of the compulsory exchange screen: screen and exchange start, opening file
 * selection for an index with allowed MIME types, attaching files, and deleting one file.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.viewmodel

import java.io.File

sealed class CompulsoryExchangeAction {
    object InitScreen : CompulsoryExchangeAction()
    object InitExchange : CompulsoryExchangeAction()

    data class OpenFileSelection(
        val index: Int,
        val mimeTypes: List<String>
    ) : CompulsoryExchangeAction()

    data class AttachFiles(
        val files: List<File>
    ) : CompulsoryExchangeAction()

    data class DeleteFile(
        val index: Int,
        val file: File
    ) : CompulsoryExchangeAction()
}

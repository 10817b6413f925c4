/*
 * Sealed hierarchy of input events: the objects carry no data, while the data classes carry an
 * index, a MIME type filter or java.io.File values. Because it is sealed, a when over it can cover
 * every case without an else branch.
 */
package valnevik.com.kmm_cabinet.refund.presentation.viewmodel

import java.io.File

sealed class CompulsoryRefundAction {
    object InitScreen : CompulsoryRefundAction()
    object InitRefund : CompulsoryRefundAction()
    /**
     * Pairs a position index with the list of MIME types that the file picker should accept.
     */
    data class OpenFileSelection(
        val index: Int,
        val mimeTypes: List<String>
    ) : CompulsoryRefundAction()

    data class AttachFiles(
        val files: List<File>
    ) : CompulsoryRefundAction()

    /**
     * Carries both a position and the File object itself.
     */
    data class DeleteFile(
        val index: Int,
        val file: File
    ) : CompulsoryRefundAction()
}

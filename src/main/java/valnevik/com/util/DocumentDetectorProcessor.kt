/*
 * Filters text blocks from a Google Mobile Vision detector and hands the ones that fit two fixed
 * line shapes to an OnDocumentDetectListener as a Block.
 */
package valnevik.com.util

import android.util.SparseArray
import valnevik.com.listeners.OnDocumentDetectListener
import valnevik.com.scanner.model.Block
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.text.TextBlock

class DocumentDetectorProcessor : Detector.Processor<TextBlock> {

    @JvmField
    var mOnDocumentDetectListener: OnDocumentDetectListener? = null

    override fun receiveDetections(detections: Detector.Detections<TextBlock>) {
        val detectedItems: SparseArray<TextBlock> = detections.detectedItems
        for (i in 0 until detectedItems.size()) {
            val textBlock = detectedItems.valueAt(i)
            // A block qualifies when its whole text exceeds 60 characters and it has either three
            // lines with the first starting "ID" or two lines with the first starting "P". Each
            // qualifying block in one frame triggers its own callback.
            if (textBlock.components.size == 3 && textBlock.value.length > 60 &&
                textBlock.components[0].value.startsWith("ID")
            ) {
                val block = Block(
                    textBlock.components[0].value,
                    textBlock.components[1].value,
                    textBlock.components[2].value
                )
                // The listener must be set before detections arrive; if it is null, the !! throws
                // on the first qualifying block.
                mOnDocumentDetectListener!!.onDocumentDetected(block)
            } else if (textBlock.components.size == 2 && textBlock.value.length > 60 &&
                textBlock.components[0].value.startsWith("P")
            ) {
                val block = Block(
                    textBlock.components[0].value,
                    textBlock.components[1].value
                )
                mOnDocumentDetectListener!!.onDocumentDetected(block)
            }
        }
    }

    fun setOnDocumentDetectListener(onDocumentDetectListener: OnDocumentDetectListener) {
        mOnDocumentDetectListener = onDocumentDetectListener
    }

    /**
     * Nothing is held, so there is nothing to free.
     */
    override fun release() {}

}

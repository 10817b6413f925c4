/*
 * Single-method callback that receives a scanner Block when a document is detected.
 */
package valnevik.com.listeners;

import valnevik.com.scanner.model.Block;

public interface OnDocumentDetectListener {

    void onDocumentDetected(Block block);
}

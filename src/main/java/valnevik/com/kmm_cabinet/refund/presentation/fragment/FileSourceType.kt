/*
 * Names the file sources that the selection sheet can report to its host.
 */
package valnevik.com.kmm_cabinet.refund.presentation.fragment

enum class FileSourceType {
    Camera,
    Photo,
    Document
}

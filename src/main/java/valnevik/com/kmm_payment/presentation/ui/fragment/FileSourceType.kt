/*
 * Names which source the user picked in the selection bottom sheet.
 */
package valnevik.com.kmm_payment.presentation.ui.fragment

enum class FileSourceType { Camera, Photo, Document }

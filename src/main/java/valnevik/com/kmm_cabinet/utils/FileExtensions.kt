/*
 * File helpers built on Android content and MIME APIs. One resolves a file's MIME type from its
 * extension, one copies a content uri into the cache directory, and one opens a file in an outside
 * viewer through a FileProvider uri.
 */
package valnevik.com.kmm_cabinet.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import valnevik.com.util.getFileName
import com.valnevik.R
import com.galnemex.extensionkit.toastLong
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Locale

fun File.getMimeType(fallback: String = "image/*"): String {
    // For "/a/photo.JPG" the extension "JPG" is lowercased to "jpg" and mapped to "image/jpeg"; a
    // missing or unknown extension returns the fallback.
    return MimeTypeMap.getFileExtensionFromUrl(toString())?.run {
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowercase(Locale.ROOT))
    } ?: fallback
}

// Copies the content behind the uri into a file in the cache directory
fun Context.getActualFile(uri: Uri): File {
    val context = this
    val fileDescriptor = context
        .contentResolver
        .openFileDescriptor(uri, "r", null)
        ?.fileDescriptor

    // Throws NullPointerException if the resolver gives no descriptor for the uri.
    val inputStream = FileInputStream(fileDescriptor!!)
    val file = File(context.cacheDir, File(context.contentResolver.getFileName(uri)).name)
    // Only the last name segment is kept, and this check also rejects names such as ".." that
    // would resolve outside the cache directory.
    if (file.canonicalFile.parentFile != context.cacheDir.canonicalFile) {
        inputStream.close()
        throw IllegalArgumentException("Invalid file name")
    }
    // A cached file with the same name is overwritten, and use closes both streams.
    FileOutputStream(file).use { outputStream ->
        inputStream.use { it.copyTo(outputStream) }
    }

    return file
}

fun File.openFileWithActionView(context: Context) {
    try {
        // The authority must match a declared FileProvider, or the call throws and the catch below
        // handles it.
        val imageUri = FileProvider.getUriForFile(
            context,
            "${context.applicationContext.packageName}.provider",
            this
        )

        context.startActivity(
            Intent(Intent.ACTION_VIEW).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                setDataAndType(imageUri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        )
    } catch (e: Exception) {
        // Any failure, including no app able to handle the intent, ends in a toast instead of a
        // crash.
        context.toastLong(context.getString(R.string.open_file_error))
    }
}

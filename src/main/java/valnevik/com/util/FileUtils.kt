/*
 * Creates and copies files in app-owned storage. It can make a uniquely named JPEG file for a
 * capture, or copy the content behind a Uri into the cache directory so callers can work with a
 * plain File.
 */
package valnevik.com.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Environment

import com.galnemex.extensionkit.toString

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

object FileUtils {
    @Throws(IOException::class)
    fun createImageFile(activity: Activity): File {
        val timeStamp = Date().toString("yyyyMMdd_HHmmss")
        val storageDir: File? = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts generated characters between prefix and suffix, so two calls in
        // the same second still get distinct names; a null storageDir makes it fall back to the
        // system temp directory.
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        )
    }

    fun getActualFile(context: Context, uri: Uri): File {
        val parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")
        val inputStream = FileInputStream(parcelFileDescriptor?.fileDescriptor!!)
        val fileName = File(context.contentResolver.getFileName(uri)).name
        val file = File(context.cacheDir, fileName)
        // The trailing separator and the canonical paths reject names that resolve outside the
        // cache dir, for example ".." resolving to its parent.
        val cacheDirPath = context.cacheDir.canonicalPath + File.separator
        if (!file.canonicalPath.startsWith(cacheDirPath)) {
            parcelFileDescriptor.close()
            throw IllegalArgumentException("Invalid file name: $fileName")
        }
        try {
            // FileOutputStream replaces any earlier cached file with the same name.
            FileOutputStream(file).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        } finally {
            inputStream.close()
            parcelFileDescriptor.close()
        }
        return file
    }
}

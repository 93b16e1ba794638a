package com.evribex.mailbox.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

/**
 * Files of downloaded mail items: a document the user saves where they choose, or a temporary file
 * in the app's cache that is shared with other apps through the app's FileProvider.
 */
object FileManager {

    private const val TAG = "FileManager"

    /** The cache folder of shared files; res/xml/file_paths.xml grants it as a cache-path. */
    private const val SHARED_FILES_FOLDER = "shared_files"

    /**
     * The authority of the app's FileProvider, declared in the manifest.
     */
    private fun authority(context: Context) = context.packageName + ".fileprovider"

    /**
     * The extension of a file of [contentType] ("application/pdf" gives "pdf"); a type the system
     * does not know gives its subtype.
     */
    @JvmStatic
    fun getExtensionFromContentType(contentType: String?): String {
        val type = contentType.orEmpty().substringBefore(';').trim()
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
            ?: type.substringAfter('/', "").substringAfter('+').ifEmpty { "bin" }
    }

    /**
     * Asks the user where to save a document of [contentType] named [fileName]; the chosen
     * location comes back as the result's data.
     */
    @JvmStatic
    fun createDocumentIntent(contentType: String?, fileName: String): Intent {
        return Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = contentType ?: "*/*"
            putExtra(Intent.EXTRA_TITLE, fileName)
        }
    }

    /**
     * Creates (or empties) the temporary file [fileName] and returns the content Uri other apps
     * can read it through, or null when it cannot be made.
     */
    @JvmStatic
    fun createEmptyFileAndGetUri(context: Context?, fileName: String): Uri? {
        if (context == null) return null
        return try {
            val folder = File(context.cacheDir, SHARED_FILES_FOLDER)
            if (!folder.exists() && !folder.mkdirs()) return null
            val file = File(folder, fileName)
            if (file.exists()) file.delete()
            if (!file.createNewFile()) return null
            FileProvider.getUriForFile(context, authority(context), file)
        } catch (e: IOException) {
            Log.e(TAG, "Cannot create $fileName", e)
            null
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "No FileProvider path for $fileName", e)
            null
        }
    }

    /**
     * Deletes the temporary file [fileName] if it is there.
     */
    @JvmStatic
    fun deleteTemporaryFile(context: Context?, fileName: String?) {
        if (context == null || fileName.isNullOrEmpty()) return
        val file = File(File(context.cacheDir, SHARED_FILES_FOLDER), fileName)
        if (file.exists() && !file.delete()) {
            Log.w(TAG, "Cannot delete $fileName")
        }
    }
}

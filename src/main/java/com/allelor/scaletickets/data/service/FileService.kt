package com.allelor.scaletickets.data.service

import android.webkit.MimeTypeMap
import com.allelor.scaletickets.ScaleTicketApplication
import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.SimpleRetrofitCallback
import com.allelor.scaletickets.data.model.event.FileEvent
import com.allelor.scaletickets.data.service.retrofit.api.FileApi
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.ResponseBody

/** Downloads files into the app's cache (the folder the FileProvider shares), posting a FileEvent. */
@Singleton
class FileService @Inject constructor(private val fileApi: FileApi) : BaseService() {

    /** The file is named as the URL's last path segment. */
    fun getFile(url: String) {
        val fileName = HttpUrl.parse(url)?.pathSegments()?.lastOrNull()?.takeIf { it.isNotEmpty() }
        fileApi.getFile(url).enqueue(SimpleRetrofitCallback(FileDownloadCallback(this, fileName)))
    }
}

/** The folder downloads are saved in. */
val downloadDir: File
    get() = File(ScaleTicketApplication.get().cacheDir, "downloads")

/**
 * Saves the body as the callback's file name ("download" without one), adding the extension of the body's type when
 * the name has none, and posts the saved file or the error.
 */
fun ResponseBody.saveResponse(callback: FileDownloadCallback) {
    val name = callback.fileName ?: "download"
    val extension = contentType()?.let {
        MimeTypeMap.getSingleton().getExtensionFromMimeType("${it.type()}/${it.subtype()}")
    }
    val file = File(downloadDir, if (extension == null || name.contains('.')) name else "$name.$extension")
    try {
        downloadDir.mkdirs()
        use { body -> file.outputStream().use { body.byteStream().copyTo(it) } }
        callback.service.sendEvent(FileEvent(file))
    } catch (e: IOException) {
        file.delete()
        callback.service.sendEvent(FileEvent(ApiError(e.message ?: e.javaClass.simpleName)))
    }
}

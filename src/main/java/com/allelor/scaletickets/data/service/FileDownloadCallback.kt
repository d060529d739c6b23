/*
 * Download callback that passes a successful ResponseBody to the saveResponse extension along with
 * itself, which gives that extension the owning FileService and the target fileName. API errors
 * and validation errors become FileEvents posted through that service.
 */
package com.allelor.scaletickets.data.service

import com.allelor.module_commons.utils.validation.ValidationError
import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.DomainCallback
import com.allelor.scaletickets.data.model.event.FileEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import okhttp3.ResponseBody

class FileDownloadCallback(
    internal val service: FileService,
    internal val fileName: String?
) : DomainCallback<ResponseBody> {

    override fun success(response: ResponseBody?) {
        // The downloaded body is handled off the calling thread
        GlobalScope.async {
            // A null body skips saving, and no event is posted here.
            response?.saveResponse(this@FileDownloadCallback)
        }
    }

    override fun failure(error: ApiError) {
        service.sendEvent(FileEvent(error))
    }

    override fun validationError(error: ValidationError) {
        service.sendEvent(FileEvent(error))
    }
}

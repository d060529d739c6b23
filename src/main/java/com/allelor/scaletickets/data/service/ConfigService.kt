/*
 * ConfigUtils and the metadata cache are kept in step. On success both get the same freshly loaded
 * metadata before the event goes out, so a subscriber that reads ConfigUtils when the event
 * arrives sees the new values.
 */
package com.allelor.scaletickets.data.service

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.SimpleDomainCallback
import com.allelor.scaletickets.data.domain.base.SimpleRetrofitCallback
import com.allelor.scaletickets.data.model.ApplicationMetadata
import com.allelor.scaletickets.data.model.event.GetApplicationMetadataEvent
import com.allelor.scaletickets.data.service.retrofit.AppService
import com.allelor.scaletickets.modules.names.ApplicationMetadataPref
import com.allelor.scaletickets.utils.ConfigUtils
import com.allelor.scaletickets.utils.JsonPreference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Loads the company's app metadata into ConfigUtils and its cache, posting GetApplicationMetadataEvent. When the API
 * cannot be reached, the cached metadata is used and the failure is still posted.
 */
@Singleton
class ConfigService @Inject constructor(
    private val appService: AppService,
    private val companySlug: String,
    @ApplicationMetadataPref private val cache: JsonPreference<ApplicationMetadata>
) : BaseService() {

    fun getApplicationMetadata() {
        appService.getApplicationMetadata(companySlug).enqueue(
            SimpleRetrofitCallback(object : SimpleDomainCallback<ApplicationMetadata>() {
                override fun success(item: ApplicationMetadata?) {
                    // This is cached before it is applied, so a later failed load falls back to
                    // it; a null item is passed on to the cache, to ConfigUtils and to the event
                    // as it is.
                    cache.set(item)
                    ConfigUtils.setConfig(item)
                    sendEvent(GetApplicationMetadataEvent(item))
                }

                override fun failure(error: ApiError) {
                    // With nothing cached, ConfigUtils keeps whatever config it already had. The
                    // failure event is posted either way, so subscribers learn that the API was
                    // not reached.
                    cache.get()?.let { ConfigUtils.setConfig(it) }
                    sendEvent(GetApplicationMetadataEvent(error))
                }
            })
        )
    }
}

/*
 * Groups the five per-service API modules, so including this one module installs all of their
 * providers.
 */
package com.allelor.scaletickets.modules.apis

import dagger.Module

@Module(includes = [
    FuturesApiModule::class,
    CashBidApiModule::class,
    OfferApiModule::class,
    FilesApiModule::class,
    StwApiModule::class])
class MicroserviceModule {

}

package com.allelor.scaletickets

import android.app.Application

class ScaleTicketApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: ScaleTicketApplication

        @JvmStatic
        fun get(): ScaleTicketApplication = instance
    }
}

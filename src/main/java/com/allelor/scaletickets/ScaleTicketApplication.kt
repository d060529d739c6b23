package com.allelor.scaletickets

import android.app.Application
import com.allelor.notify.NotifyManager
import com.allelor.scaletickets.data.model.User
import com.allelor.scaletickets.modules.base.AppGraph
import com.allelor.scaletickets.modules.base.AppInjector
import com.evernote.android.state.StateSaver
import com.google.firebase.FirebaseApp
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Starts the app's services (Firebase from the shipped google-services values, push registration, state saving,
 * analytics) and holds the graph that injects every screen.
 */
class ScaleTicketApplication : Application(), HasAndroidInjector {

    lateinit var graph: AppGraph
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        FirebaseApp.initializeApp(this)
        NotifyManager.init(this)
        StateSaver.setEnabledForAllActivitiesAndSupportFragments(this, true)
        graph = AppGraph(this)
        graph.trackersUtil().setEnabled(true)
    }

    override fun androidInjector(): AndroidInjector<Any> = AppInjector(graph)

    companion object {
        private lateinit var instance: ScaleTicketApplication

        /** The signed-in user once loaded; cleared on logout. */
        @JvmStatic
        var user: User? = null

        @JvmStatic
        fun get(): ScaleTicketApplication = instance
    }
}

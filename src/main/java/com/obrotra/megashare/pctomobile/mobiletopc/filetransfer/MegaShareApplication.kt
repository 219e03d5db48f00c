/*
 * Starts the global Koin container with applicationModule when the app is created, so every get
 * and viewModel lookup elsewhere resolves from it; onTerminate stops it again.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class MegaShareApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MegaShareApplication)
            modules(applicationModule)
        }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}

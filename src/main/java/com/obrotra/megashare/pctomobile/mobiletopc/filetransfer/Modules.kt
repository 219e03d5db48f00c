/*
 * Koin module that wires the app's helpers, view models and web servers. Factory entries build a
 * new instance on each request, viewModel entries are kept for their owner's lifecycle, and each
 * get() resolves its argument from this same container.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer

import androidx.fragment.app.Fragment
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.gateway.ActivityHelper
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.gateway.WifiApi
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.main.ModelMainView
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.receive.ModelReceiveView
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.receive.NavigationReceive
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.send.ModelSendViewMainView
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.setting.NavigationSetting
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.webserver.WebServerMultipleFiles
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.webserver.WebServerSingleFile
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.webserver.WebServerText
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val applicationModule = module {

    // A factory rather than a single, so each view model receiving an ActivityHelper gets its own
    // instance.
    factory {
        ActivityHelper()
    }

    factory {
        WifiApi(context = get())
    }

    viewModel {
        ModelMainView(
            context = get(),
        )
    }

    viewModel {
        ModelSendViewMainView(
            context = get(),
            wifiApi = get(),
            activityHelper = get()
        )
    }

    // The view model outlives its fragment, so the NavigationReceive built here holds only the
    // application context.
    viewModel {
        ModelReceiveView(
            context = get(),
            wifiApi = get(),
            navigationReceive = NavigationReceive(get())
        )
    }

    // The fragment is not in the container; callers must pass it with parametersOf, or resolution
    // fails.
    factory { (fragment: Fragment) -> NavigationSetting(fragment) }

    // The caller supplies the port at resolution time, so each server can be built for a different
    // port; no range check happens here.
    factory { (port: Int) -> WebServerText(port) }
    factory { (port: Int) -> WebServerSingleFile(context = get(), port) }
    factory { (port: Int) -> WebServerMultipleFiles(context = get(), port) }
}

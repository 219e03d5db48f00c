/*
 * Checks that the Koin graph the application starts can build every definition the app asks for.
 * It also checks that ActivityHelper is built fresh on each request and that each web server binds
 * the port passed as its parameter.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer

import androidx.fragment.app.Fragment
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.gateway.ActivityHelper
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.gateway.WifiApi
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.main.ModelMainView
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.receive.ModelReceiveView
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.send.ModelSendViewMainView
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.setting.NavigationSetting
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.webserver.WebServer
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.webserver.WebServerMultipleFiles
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.webserver.WebServerSingleFile
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.webserver.WebServerText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ModulesTest {
    @Test
    fun applicationModuleResolvesEveryDefinition() {
        // Reads the global Koin container, which must already be started when the test runs.
        val koin = GlobalContext.get()
        koin.get<ActivityHelper>()
        koin.get<WifiApi>()
        koin.get<ModelMainView>()
        koin.get<ModelSendViewMainView>()
        koin.get<ModelReceiveView>()
        // NavigationSetting needs its fragment passed in as a parameter.
        koin.get<NavigationSetting> { parametersOf(Fragment()) }
        // Two lookups giving different objects shows that ActivityHelper is not one shared
        // instance.
        assertNotSame(koin.get<ActivityHelper>(), koin.get<ActivityHelper>())
        // Each server is new and listens on the port it was given.
        val port = ServerSocket(0).use { it.localPort }
        for (server in listOf<WebServer>(
            koin.get<WebServerText> { parametersOf(port) },
            koin.get<WebServerSingleFile> { parametersOf(port) },
            koin.get<WebServerMultipleFiles> { parametersOf(port) }
        )) {
            server.start()
            // A listening port equal to the requested one shows the parameter reached the server;
            // each server is stopped so the next can bind the same port.
            assertEquals(port, server.listeningPort)
            server.stop()
        }
    }
}

/*
 * Checks StopperThread's idle stop against a real WebServerText on a free local port, with a 1000
 * ms limit. A request at 600 ms keeps the service running at 1200 ms, yet the service has stopped
 * itself by 2200 ms.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer

import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.webserver.WebServerText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class StopperThreadTest {
    @Test
    fun idleServiceStopsItselfAndARequestPostponesThat() {
        val service = Robolectric.buildService(ShareService::class.java).create().get()
        // Binding to port 0 picks a free port, which is released before the server takes it.
        val port = ServerSocket(0).use { it.localPort }
        val server = WebServerText(port).apply { start() }
        StopperThread(service, server, 1000).start()
        Thread.sleep(600)
        httpGet("http://127.0.0.1:$port/")
        Thread.sleep(600)
        assertFalse(shadowOf(service).isStoppedBySelf)
        Thread.sleep(1000)
        assertTrue(shadowOf(service).isStoppedBySelf)
        server.stop()
    }
}

/*
 * Runs one web share at a time in the background. Each start command reads a ShareRequest and a
 * port from its Intent, builds the matching WebServer through Koin with that port, hands it the
 * text or Uris, starts it and pairs it with a StopperThread. A new command first stops the
 * previous server and thread, so shares replace each other rather than pile up. The companion's
 * sharing LiveData is the one flag the send screen observes, set when a server starts and cleared
 * on destroy.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.MutableLiveData
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.logging.MyLog
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.webserver.WebServer
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.webserver.WebServerMultipleFiles
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.webserver.WebServerSingleFile
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.webserver.WebServerText
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * Serves the ShareRequest of its Intent on the port of its Intent until it is stopped, by the user
 * or by its StopperThread.
 */
class ShareService : Service() {
    companion object {
        const val EXTRA_REQUEST = "share_request"
        const val EXTRA_PORT = "share_port"

        /** True from the start of a share until the service is destroyed. */
        val sharing = MutableLiveData(false)
    }

    private var webServer: WebServer? = null
    private var stopperThread: StopperThread? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val request = intent?.getParcelableExtra<ShareRequest>(EXTRA_REQUEST)
        // With no request, from a null Intent or a missing extra, there is nothing to serve, so
        // the service stops itself at once.
        if (request == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        // A missing port extra reads as 0.
        val port = intent.getIntExtra(EXTRA_PORT, 0)
        // Any earlier share is stopped before the fields are reused, so a second request never
        // leaves the first server running.
        stopServer()
        val server = when (request) {
            is ShareRequest.ShareRequestText -> get<WebServerText> { parametersOf(port) }.also { it.text = request.text }
            is ShareRequest.ShareRequestSingleFile -> get<WebServerSingleFile> { parametersOf(port) }.also { it.uri = request.uri }
            is ShareRequest.ShareRequestMultipleFile -> get<WebServerMultipleFiles> { parametersOf(port) }.also { it.uris = request.uris }
        }
        server.start()
        MyLog.i("Sharing on port $port")
        webServer = server
        stopperThread = StopperThread(this, server).also { it.start() }
        sharing.value = true
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stopServer()
        sharing.value = false
        super.onDestroy()
    }

    private fun stopServer() {
        stopperThread?.cancel()
        webServer?.stop()
    }
}

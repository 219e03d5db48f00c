/*
 * Runs a background thread that stops the given service once the web server has gone autoStopTime
 * milliseconds without being accessed. On each pass it works out a deadline from the server's last
 * access time and sleeps until that deadline. cancel ends the loop.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer

import android.app.Service

import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.logging.MyLog
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.webserver.WebServer

class StopperThread(
    private val service: Service,
    private val webServer: WebServer,
    private val autoStopTime: Int = TIME_AUTO_STOP
) :
    Thread() {
    /**
     * Volatile so that when cancel sets this from another thread, run sees the change.
     */
    @Volatile
    private var isStopped = false

    companion object {
        private const val TIME_AUTO_STOP = 5 * 60 * 1000 //5mins
    }

    override fun run() {

        while (!isStopped) {
            // The deadline is worked out again on every pass, because an access made during the
            // sleep moves it later. For example, a last access at 1000 plus 300000 gives 301000.
            val nextTime = webServer.lastAccessTime + autoStopTime
            if (System.currentTimeMillis() >= nextTime) {
                MyLog.i("Auto stop service after ${nextTime}ms")
                service.stopSelf()
                break
            } else {
                // maxOf keeps the sleep time from going negative if the clock passes the deadline
                // between the check and this call.
                sleep(maxOf(0L, nextTime - System.currentTimeMillis()))
            }
        }
    }

    fun cancel() {
        // The loop checks the flag only after its current sleep returns, so the thread can keep
        // running for up to one more sleep.
        isStopped = true
    }
}

/*
 * Runs the app's launch path under Robolectric with no assertions. It fakes the Wi-Fi address,
 * passes the splash screen and the how-to screen if it appears, and gives ActivityMain a share
 * intent built from system properties. It then runs the service that was started and polls it
 * until the service stops itself or time runs out.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.SplahActivity
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.main.ActivityHowTo
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.main.ActivityMain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Starts the app in its host here (README, "Start"): the phone's Wi-Fi address is this machine's,
 * the launcher is followed to ActivityMain, which then gets the files (-Dfiles=a,b) or the text
 * (-Dtext=...) as another app would share them, and the share service runs until it stops by itself
 * or -Dminutes pass. Left out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        setWifiAddress("127.0.0.1")
        val splash = Robolectric.buildActivity(SplahActivity::class.java).setup().get()
        // Advances the main looper's clock by 2.5 s and runs the tasks that are due by then, so
        // nextStartedActivity holds only a start made within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        var next = shadowOf(splash).nextStartedActivity
        // The how-to screen is passed by clicking its continue button and taking the activity that
        // click starts.
        if (next.component?.className == ActivityHowTo::class.java.name) {
            val howTo = Robolectric.buildActivity(ActivityHowTo::class.java, next).setup().get()
            howTo.findViewById<View>(R.id.contunue_btn)!!.performClick()
            next = shadowOf(howTo).nextStartedActivity
        }
        Robolectric.buildActivity(ActivityMain::class.java, next).setup()
        println("Reached ${next.component?.className}")

        // An unset or empty property splits into one empty string, which the filter drops, so a
        // text share follows. -Dfiles=a.txt,,b.pdf gives two URIs.
        val files = System.getProperty("files", "").split(",").filter { it.isNotEmpty() }
        val share = if (files.isEmpty()) {
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, System.getProperty("text", "Hello"))
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(
                Intent.EXTRA_STREAM, ArrayList(files.map { Uri.fromFile(File(it).absoluteFile) })
            )
        }
        val main = Robolectric.buildActivity(ActivityMain::class.java, share.setClass(app, ActivityMain::class.java)).setup().get()
        // Takes the oldest service start queued by the activities above and runs it with flags 0
        // and start id 1.
        val service = Robolectric.buildService(ShareService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        println("Sharing at ${main.findViewById<TextView>(R.id.url)!!.text}")
        // -Dminutes may be fractional: 0.5 gives 30000 ms, and the default 10 gives 600000 ms.
        val end = System.currentTimeMillis() + (System.getProperty("minutes", "10").toDouble() * 60000).toLong()
        while (!shadowOf(service.get()).isStoppedBySelf && System.currentTimeMillis() < end) {
            Thread.sleep(500)
        }
        service.destroy()
        println("Stopped")
    }
}

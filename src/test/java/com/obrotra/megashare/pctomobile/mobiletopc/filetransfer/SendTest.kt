/*
 * End-to-end Robolectric tests of sending. Picking files or media, or receiving text or files from
 * another app, must start ShareService, show the address and QR code, and serve the content over
 * real HTTP until the share is stopped. Each test builds the service from the Intent the app sent,
 * and the After step destroys it so that no server outlives its test.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.main.ActivityMain
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.io.File
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
class SendTest {
    private val app = RuntimeEnvironment.getApplication()
    private var service: ServiceController<ShareService>? = null

    @After
    fun stopService() {
        // Destroying runs the service's onDestroy, which stops the web server and frees its port
        // even when a test fails.
        service?.destroy()
    }

    private fun main(intent: Intent = Intent(app, ActivityMain::class.java)): ActivityMain {
        // Gives the Wi-Fi a loopback address, so sharing is enabled and the shown URL points at
        // this machine.
        setWifiAddress("127.0.0.1")
        return Robolectric.buildActivity(ActivityMain::class.java, intent).setup().get()
    }

    /** Creates the service that the app started, as Android would, and gives the address shown. */
    private fun startedService(activity: Activity): String {
        val intent = shadowOf(app).nextStartedService
        // startCommand runs onStartCommand, which builds and starts the real server.
        service = Robolectric.buildService(ShareService::class.java, intent).create().startCommand(0, 1)
        return activity.findViewById<TextView>(R.id.url)!!.text.toString()
    }

    private fun file(name: String, text: String) = Uri.fromFile(File(app.cacheDir, name).apply { writeText(text) })

    private fun pick(activity: Activity, button: Int, vararg uris: Uri): Intent {
        activity.findViewById<View>(button)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        val result = Intent().apply {
            // The picker's result carries the picked Uris as clip data: the first seeds the clip
            // and the rest are added after it.
            clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result)
        return picker
    }

    @Test
    fun pickedFilesAreServedAsLinkedPageUntilStopped() {
        val activity = main()
        val picker = pick(activity, R.id.share_file, file("a.txt", "first"), file("b.txt", "second"))
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        val url = startedService(activity)
        // The URL is the loopback address with whatever free port was chosen.
        assertTrue(url.matches(Regex("http://127\\.0\\.0\\.1:\\d+")))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_sharing_send)!!.visibility)
        assertNotNull(activity.findViewById<View>(R.id.qrcode)!!.background)

        val page = httpGet(url).body
        val links = Regex("href=\"([^\"]+)\"").findAll(page).map { it.groupValues[1] }.toList()
        // Following each link on the root page must download the matching file, in order.
        assertEquals(listOf("first", "second"), links.map { httpGet(url + it).body })
        assertTrue(page.contains("b.txt"))
        // Index 2 is past the two shared files, so it must give 404.
        assertEquals(404, httpGet("$url/2").code)

        activity.findViewById<View>(R.id.stop_share)!!.performClick()
        assertEquals(ShareService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        // The stop click is only recorded, so the test destroys the service itself; after that the
        // main layout returns and the port refuses connections.
        service!!.destroy()
        service = null
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_main)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_sharing_send)!!.visibility)
        assertTrue(runCatching { httpGet(url) }.exceptionOrNull() is ConnectException)
    }

    @Test
    fun onePickedMediaFileIsServedWithItsName() {
        val activity = main()
        val picker = pick(activity, R.id.share_media, file("photo.jpg", "jpeg bytes"))
        // The media button asks for images and videos only, split out of its one comma-joined
        // string.
        assertArrayEquals(arrayOf("image/*", "video/*"), picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        val answer = httpGet(startedService(activity))
        assertEquals("jpeg bytes", answer.body)
        // The download keeps the file's own name for the browser.
        assertEquals("attachment; filename=\"photo.jpg\"", answer.disposition)
        assertEquals(404, httpGet(activity.findViewById<TextView>(R.id.url)!!.text.toString() + "/other").code)
    }

    @Test
    fun cancelledPickSharesNothing() {
        val activity = main()
        activity.findViewById<View>(R.id.share_file)!!.performClick()
        // A cancelled pick returns no Uris, which share(List) ignores, so no service is started.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun textFromAnotherAppIsServedAsPage() {
        val send = Intent(Intent.ACTION_SEND).setClass(app, ActivityMain::class.java)
            .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "a <b> note")
        val page = httpGet(startedService(main(send))).body
        // The text's angle brackets must come back as entities, which shows the page escapes what
        // it embeds.
        assertTrue(page, page.contains("a &lt;b&gt; note"))
    }

    @Test
    fun filesFromAnotherAppAreServed() {
        val send = Intent(Intent.ACTION_SEND_MULTIPLE).setClass(app, ActivityMain::class.java).setType("*/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(file("c.txt", "third"), file("d.txt", "fourth")))
        val url = startedService(main(send))
        // Index 1 is the second Uri of the stream list.
        assertEquals("fourth", httpGet("$url/1").body)
    }

    @Test
    fun shareButtonsNeedAWifiAddress() {
        // No Wi-Fi address is set here, so both share buttons must be disabled; main() sets one
        // and enables them.
        val activity = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        assertFalse(activity.findViewById<View>(R.id.share_file)!!.isEnabled)
        assertFalse(activity.findViewById<View>(R.id.share_media)!!.isEnabled)
        assertTrue(main().findViewById<View>(R.id.share_file)!!.isEnabled)
    }
}

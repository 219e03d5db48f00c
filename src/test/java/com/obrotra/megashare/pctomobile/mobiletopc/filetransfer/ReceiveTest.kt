/*
 * Robolectric tests of the received-files screen. Files written to the app's folder on external
 * storage are listed by name in a two-column grid, and empty files are left out. An empty-state
 * view shows when none are found, and storage permissions are requested when missing. The main
 * screen's receive button opens the list, and the toolbar's arrow closes it.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.ActivityShowFiles
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.main.ActivityMain
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReceiveTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun receive(vararg files: Pair<String, String>) {
        // Creates the folder the screen lists and writes each name and content pair into it; empty
        // content makes an empty file.
        val folder = File(Environment.getExternalStorageDirectory(), "MegaShare").apply { mkdirs() }
        files.forEach { File(folder, it.first).writeText(it.second) }
    }

    private fun showFiles() = Robolectric.buildActivity(ActivityShowFiles::class.java).setup().get()

    private fun shownNames(activity: Activity): List<String> {
        // Drains the main looper, so posted work such as loading the list finishes before the rows
        // are counted.
        shadowOf(Looper.getMainLooper()).idle()
        val recycler = activity.findViewById<RecyclerView>(R.id.file_recycler)!!
        assertEquals(2, (recycler.layoutManager as GridLayoutManager).spanCount)
        // Sorted, because the tests check names, not row order.
        return (0 until recycler.childCount).map { (recycler.getChildAt(it) as TextView).text.toString() }.sorted()
    }

    @Test
    fun listsTheNonEmptyReceivedFiles() {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE)
        // The file named empty has no content and must be left out of the list.
        receive("a.txt" to "a", "b.png" to "b", "empty" to "")
        val activity = showFiles()
        assertEquals(listOf("a.txt", "b.png"), shownNames(activity))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.NoImagesAvailable)!!.visibility)
    }

    @Test
    fun saysSoWhenNoFilesWereReceived() {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE)
        assertEquals(View.VISIBLE, showFiles().findViewById<View>(R.id.NoImagesAvailable)!!.visibility)
    }

    @Test
    fun asksForStorageAndListsOnceGranted() {
        receive("a.txt" to "a")
        val activity = showFiles()
        val request = shadowOf(activity).lastRequestedPermission
        // With no permission granted, the screen asks for WRITE then READ and shows nothing until
        // the answer comes.
        assertArrayEquals(arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE), request.requestedPermissions)
        assertEquals(emptyList<String>(), shownNames(activity))
        // Both results are 0, which is PackageManager.PERMISSION_GRANTED, so the list must fill
        // after the grant.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0, 0))
        assertEquals(listOf("a.txt"), shownNames(activity))
    }

    @Test
    fun receiveButtonOpensTheFilesAndTheArrowClosesThem() {
        val controller = Robolectric.buildActivity(ActivityMain::class.java).setup()
        // Done twice with a recreate between, so the button must still work on a recreated
        // activity.
        repeat(2) {
            controller.get().findViewById<View>(R.id.show_received_files)!!.performClick()
            assertEquals(ActivityShowFiles::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
            controller.recreate()
        }
        val activity = showFiles()
        val toolbar = activity.findViewById<Toolbar>(R.id.Images_toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }
}

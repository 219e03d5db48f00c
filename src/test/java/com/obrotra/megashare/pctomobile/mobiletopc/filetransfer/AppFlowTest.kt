/*
 * Robolectric tests of the first-run flow. The splash screen opens the how-to screen until the
 * "isonce" flag in the share_once preferences is false, and the main screen after that. The
 * how-to's continue button clears that flag.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer

import android.content.Context
import android.os.Looper
import android.view.View
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.SplahActivity
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.main.ActivityHowTo
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.main.ActivityMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppFlowTest {
    /**
     * The same preferences file the app reads, so the test can seed and check the flag.
     */
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("share_once", Context.MODE_PRIVATE)

    private fun splashOpens(): String? {
        val splash = Robolectric.buildActivity(SplahActivity::class.java).setup().get()
        // Nothing may start before 2400 ms and something must start by 2500 ms, which pins the
        // splash delay between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun splashOpensHowToOnTheFirstRunAndMainAfterThat() {
        assertEquals(ActivityHowTo::class.java.name, splashOpens())
        // commit, not apply, so the write is done before the next splash reads it.
        preferences.edit().putBoolean("isonce", false).commit()
        assertEquals(ActivityMain::class.java.name, splashOpens())
    }

    @Test
    fun continueStoresTheFirstRunAndOpensMain() {
        val howTo = Robolectric.buildActivity(ActivityHowTo::class.java).setup().get()
        howTo.findViewById<View>(R.id.contunue_btn)!!.performClick()
        assertFalse(preferences.getBoolean("isonce", true))
        assertEquals(ActivityMain::class.java.name, shadowOf(howTo).nextStartedActivity.component?.className)
    }
}

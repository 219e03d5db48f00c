/*
 * Checks that each kind of ShareRequest survives being written to a Parcel and read back equal,
 * including a multiple-file request with no Uris.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareRequestTest {
    private fun <T> roundTrip(request: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        request.writeToParcel(parcel, 0)
        // Rewinds to the start, so the creator reads what was just written.
        parcel.setDataPosition(0)
        // The parcel is recycled only after the object has been read back from it.
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun eachRequestComesBackWholeFromAParcel() {
        val text = ShareRequest.ShareRequestText("hello")
        val single = ShareRequest.ShareRequestSingleFile(Uri.parse("content://files/1"))
        val multiple = ShareRequest.ShareRequestMultipleFile(listOf(Uri.parse("content://files/1"), Uri.parse("file:///a.txt")))
        // An empty list must round-trip too, coming back equal to the request that was written.
        val none = ShareRequest.ShareRequestMultipleFile(emptyList())
        assertEquals(text, roundTrip(text, ShareRequest.ShareRequestText.CREATOR))
        assertEquals(single, roundTrip(single, ShareRequest.ShareRequestSingleFile.CREATOR))
        assertEquals(multiple, roundTrip(multiple, ShareRequest.ShareRequestMultipleFile.CREATOR))
        assertEquals(none, roundTrip(none, ShareRequest.ShareRequestMultipleFile.CREATOR))
    }
}

/*
 * Writes info lines to Logcat under one fixed tag, so the app's logs filter together.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.logging

import android.util.Log

object MyLog {
    private const val TAG = "MegaShare"

    fun i(message: String) {
        Log.i(TAG, message)
    }
}

/*
 * Opens the received files screen from a plain Context.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.receive

import android.content.Context
import android.content.Intent
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.ActivityShowFiles

class NavigationReceive(private val context: Context) {
    fun openReceivedFiles() {
        // The new-task flag lets the screen start from a context that is not an activity, such as
        // the application, which Android otherwise refuses.
        context.startActivity(Intent(context, ActivityShowFiles::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.receive

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.ActivityShowFiles

class NavigationReceive(private val fragment: Fragment, private val context: Context) {
    fun openReceivedFiles() {
        fragment.startActivity(Intent(context, ActivityShowFiles::class.java))
    }
}

/*
 * Model of the receive screen: its only action hands off to NavigationReceive to open the list of
 * received files.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.receive

import android.content.Context
import androidx.lifecycle.ViewModel
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.gateway.WifiApi

class ModelReceiveView(
    private val context: Context,
    private val wifiApi: WifiApi,
    private val navigationReceive: NavigationReceive
) : ViewModel() {
    fun showReceivedFiles() = navigationReceive.openReceivedFiles()
}

/*
 * Reads the phone's Wi-Fi address from WifiManager, both as dotted text for display and as a yes
 * or no for whether one is assigned.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.gateway

import android.content.Context
import android.net.wifi.WifiManager
import android.text.format.Formatter

class WifiApi(private val context: Context) {
    private fun ipAddress(): Int {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.connectionInfo.ipAddress
    }

    /** The phone's address on the Wi-Fi, as text. */
    fun deviceIp(): String = Formatter.formatIpAddress(ipAddress())

    /**
     * WifiManager reports 0 when no address is assigned, so that is the test.
     */
    fun hasIpAddress(): Boolean = ipAddress() != 0
}

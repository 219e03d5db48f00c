/*
 * Shared test helpers: one fakes the device's Wi-Fi connection address through Robolectric
 * shadows, and the other makes a blocking HTTP GET and captures the status, Content-Disposition
 * and body.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer

import android.net.wifi.WifiManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL

/** Gives the phone this Wi-Fi address, as the Wi-Fi would. */
fun setWifiAddress(address: String) {
    val info = ShadowWifiInfo.newInstance()
    shadowOf(info).setInetAddress(InetAddress.getByName(address))
    val wifiManager = RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java)
    shadowOf(wifiManager).setConnectionInfo(info)
}

/**
 * disposition is null when the response has no such header.
 */
class HttpAnswer(val code: Int, val disposition: String?, val body: String)

fun httpGet(url: String): HttpAnswer {
    val connection = URL(url).openConnection() as HttpURLConnection
    /**
     * For status 400 and up, HttpURLConnection's inputStream throws, so the body is read from
     * errorStream instead.
     */
    val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
    return HttpAnswer(connection.responseCode, connection.getHeaderField("Content-Disposition"), stream.use { String(it.readBytes()) })
}

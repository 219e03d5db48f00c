/*
 * Holds the send screen's state as LiveData the layout binds to. That state is the Wi-Fi address,
 * whether sharing is possible, the chosen port, a QR code of the download address, and the
 * service's sharing flag. A share picks a free port, renders the address as a QR image, then
 * starts ShareService with the request and port; stopping asks the service to stop. The Wi-Fi
 * state is read at creation, again before each share and on every resume of the send screen.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.send

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.R
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ShareRequest
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ShareService
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.gateway.ActivityHelper
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.gateway.WifiApi
import java.net.ServerSocket

class ModelSendViewMainView(
    private val context: Context,
    private val wifiApi: WifiApi,
    private val activityHelper: ActivityHelper
) : ViewModel() {
    companion object {
        private const val QR_SIZE = 256
    }

    private val ip = MutableLiveData<String>()
    private val port = MutableLiveData<Int>()
    private val ableToShare = MutableLiveData<Boolean>()
    private val qrCodeImage = MutableLiveData<Drawable>()

    init {
        readWifi()
    }

    fun deviceIp(): MutableLiveData<String> = ip

    fun devicePort(): MutableLiveData<Int> = port

    fun isAbleToShare(): LiveData<Boolean> = ableToShare

    fun isSharing(): MutableLiveData<Boolean> = ShareService.sharing

    fun qrCode(): MutableLiveData<Drawable> = qrCodeImage

    /** Sharing needs an address on the Wi-Fi. */
    fun readWifi() {
        ip.value = wifiApi.deviceIp()
        ableToShare.value = wifiApi.hasIpAddress()
    }

    /** One Uri is shared as a single file, several as a list; none shares nothing. */
    fun share(uris: List<Uri>) {
        when (uris.size) {
            0 -> return
            1 -> share(ShareRequest.ShareRequestSingleFile(uris[0]))
            else -> share(ShareRequest.ShareRequestMultipleFile(uris))
        }
    }

    /** Starts the share service on a free port and shows its address as text and as a QR code. */
    fun share(request: ShareRequest) {
        readWifi()
        // Binding port 0 lets the system choose a free port, and the socket is closed at once so
        // the server can bind the same number.
        val freePort = ServerSocket(0).use { it.localPort }
        port.value = freePort
        // The QR code encodes the download_url string filled with the address and port, computed
        // before the service is started.
        qrCodeImage.value = qrCode(context.getString(R.string.download_url, ip.value, freePort))
        context.startService(
            Intent(context, ShareService::class.java)
                .putExtra(ShareService.EXTRA_REQUEST, request)
                .putExtra(ShareService.EXTRA_PORT, freePort)
        )
    }

    fun stopShare() {
        context.stopService(Intent(context, ShareService::class.java))
    }

    private fun qrCode(text: String): Drawable {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
        // Pixel index it maps to column it % 256 and row it / 256, the row-major order that
        // createBitmap expects; index 300, for example, is column 44 of row 1.
        val pixels = IntArray(QR_SIZE * QR_SIZE) { if (matrix[it % QR_SIZE, it / QR_SIZE]) Color.BLACK else Color.WHITE }
        return BitmapDrawable(context.resources, Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888))
    }
}

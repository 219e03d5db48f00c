/*
 * Serves one file at the root, so uri must be set before the first request; any other path gets
 * 404.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.webserver

import android.content.Context
import android.net.Uri

class WebServerSingleFile(private val context: Context, port: Int) : WebServer(port) {
    lateinit var uri: Uri

    override fun respond(path: String) = if (path == "/") fileResponse(context, uri) else null
}

/*
 * Serves the Uris of a multiple-file share, with names escaped for the page and taken from the
 * same lookup as the download header.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.webserver

import android.content.Context
import android.net.Uri

/** The root is a page that links each file; /N downloads the Nth file. */
class WebServerMultipleFiles(private val context: Context, port: Int) : WebServer(port) {
    var uris: List<Uri> = emptyList()

    override fun respond(path: String): Response? {
        if (path == "/") {
            return page(uris.indices.joinToString("", "<ul>", "</ul>") {
                val name = escape(fileName(context, uris[it]))
                "<li><a href=\"/$it\" download=\"$name\">$name</a></li>"
            })
        }
        // A path that is not a whole index into uris, such as /2 with two files or /abc, yields
        // null and so 404.
        return path.removePrefix("/").toIntOrNull()?.let { uris.getOrNull(it) }?.let { fileResponse(context, it) }
    }
}

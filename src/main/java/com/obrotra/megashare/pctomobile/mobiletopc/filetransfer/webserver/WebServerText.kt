/*
 * Serves the shared text, HTML-escaped, as a page at the root only.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.webserver

class WebServerText(port: Int) : WebServer(port) {
    var text = ""

    override fun respond(path: String) = if (path == "/") page("<pre>${escape(text)}</pre>") else null
}

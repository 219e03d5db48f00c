/*
 * Base for the three NanoHTTPD servers. serve logs each request, stamps the access time and
 * delegates to the subclass's respond, turning a null answer into 404. The helpers build an HTML
 * page, escape text for it, and stream a content Uri as a download named after the file.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.webserver

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.text.TextUtils
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.logging.MyLog
import fi.iki.elonen.NanoHTTPD

/**
 * Serves what is shared to a browser on the same network. Every request moves lastAccessTime, which
 * StopperThread reads to stop an idle share.
 */
abstract class WebServer(port: Int) : NanoHTTPD(port) {
    /**
     * Written on the server's request threads and read from another thread, hence volatile.
     */
    @Volatile
    var lastAccessTime = System.currentTimeMillis()
        private set

    override fun serve(session: IHTTPSession): Response {
        lastAccessTime = System.currentTimeMillis()
        MyLog.i("${session.method} ${session.uri}")
        return respond(session.uri) ?: newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found")
    }

    /** The response to a path, or null when the path names nothing that is shared. */
    protected abstract fun respond(path: String): Response?

    protected fun page(body: String): Response = newFixedLengthResponse(
        Response.Status.OK, MIME_HTML,
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>MegaShare</title></head><body>$body</body></html>"
    )

    protected fun escape(text: String): String = TextUtils.htmlEncode(text)

    /** The file's bytes, with its type and, for the browser's download, its name. */
    protected fun fileResponse(context: Context, uri: Uri): Response {
        val resolver = context.contentResolver
        // An unknown type falls back to application/octet-stream, and the stream is sent chunked
        // because its length is not known up front.
        val response = newChunkedResponse(
            Response.Status.OK, resolver.getType(uri) ?: "application/octet-stream", resolver.openInputStream(uri)
        )
        response.addHeader("Content-Disposition", "attachment; filename=\"${fileName(context, uri)}\"")
        return response
    }

    /**
     * Tries the provider's display name first, then the Uri's last path segment, then "file"; a
     * cursor with no rows also falls through.
     */
    protected fun fileName(context: Context, uri: Uri): String =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "file"
}

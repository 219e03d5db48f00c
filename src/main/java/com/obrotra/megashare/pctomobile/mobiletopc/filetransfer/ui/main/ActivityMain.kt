/*
 * Loads the main layout and, on a fresh start only, turns an incoming send Intent into a share. It
 * goes through the activity's ModelSendViewMainView, which the send fragment also uses.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.R
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ShareRequest
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.send.ModelSendViewMainView
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Hosts the send and receive screens, and shares what another app sends here. */
class ActivityMain : AppCompatActivity() {
    private val viewModel: ModelSendViewMainView by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // A saved state means the activity is being recreated and its Intent was already handled;
        // sharing again would start a second share on a new port.
        if (savedInstanceState == null) {
            shareFromIntent(intent)
        }
    }

    private fun shareFromIntent(intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SEND -> {
                val text = intent.getStringExtra(Intent.EXTRA_TEXT)
                // Text is chosen only when the type is exactly text/plain and text is present;
                // otherwise the stream Uri, if any, is shared as one file.
                if (intent.type == "text/plain" && text != null) {
                    viewModel.share(ShareRequest.ShareRequestText(text))
                } else {
                    intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.let { viewModel.share(listOf(it)) }
                }
            }
            Intent.ACTION_SEND_MULTIPLE ->
                intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.let { viewModel.share(it) }
        }
    }
}

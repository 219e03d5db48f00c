/*
 * The send screen binds its layout to the activity-wide ModelSendViewMainView, lets the user pick
 * files or media, and hands the picked Uris to the model to share. On every resume it rereads the
 * Wi-Fi state, so the buttons and the address follow network changes.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.send

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.databinding.FragmentSendBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FragmentSend : Fragment() {
    private val viewModel: ModelSendViewMainView by sharedViewModel()

    /** Opens the system picker for the given types, several files allowed; a cancel picks none. */
    private val picker = registerForActivityResult(object : ActivityResultContracts.GetMultipleContents() {
        override fun createIntent(context: Context, input: String): Intent =
            super.createIntent(context, "*/*").putExtra(Intent.EXTRA_MIME_TYPES, input.split(",").toTypedArray())
    }) { uris -> viewModel.share(uris) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSendBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, the LiveData the layout reads would not update the views.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.viewModel = viewModel
        binding.shareFile.setOnClickListener { picker.launch("*/*") }
        binding.shareMedia.setOnClickListener { picker.launch("image/*,video/*") }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.readWifi()
    }
}

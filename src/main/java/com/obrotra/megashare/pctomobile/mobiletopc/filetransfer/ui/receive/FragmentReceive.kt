/*
 * Shows the receive layout and sends any tap on its root view to the receive model, which opens
 * the list of received files.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.receive

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentReceive : Fragment(R.layout.fragment_receive) {
    private val viewModel: ModelReceiveView by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setOnClickListener { viewModel.showReceivedFiles() }
    }
}

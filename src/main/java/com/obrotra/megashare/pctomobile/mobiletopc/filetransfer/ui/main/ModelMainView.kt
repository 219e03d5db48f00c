/*
 * A view model with no state or members beyond the context it is given.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.main

import android.content.Context
import androidx.lifecycle.ViewModel

class ModelMainView(private val context: Context) : ViewModel()

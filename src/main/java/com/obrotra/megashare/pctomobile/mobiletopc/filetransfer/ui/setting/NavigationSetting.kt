/*
 * Holds a fragment and has no members of its own.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.setting

import androidx.fragment.app.Fragment

class NavigationSetting(private val fragment: Fragment)

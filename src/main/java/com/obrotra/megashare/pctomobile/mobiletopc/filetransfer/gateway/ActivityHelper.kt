/*
 * Has no members, and it is only passed in as a dependency.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.gateway

class ActivityHelper

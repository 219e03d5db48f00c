/*
 * Models the three kinds of thing a user can share: a piece of text, one file URI, or a list of
 * file URIs. Each is a Parcelable so it can travel through Android parcels. Each subclass's
 * writeToParcel writes its fields and its CREATOR reads them back in that same order, so the two
 * sides must change together.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

sealed class ShareRequest : Parcelable {
    data class ShareRequestText(val text: String) : ShareRequest() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
        }

        companion object CREATOR : Parcelable.Creator<ShareRequestText> {
            override fun createFromParcel(parcel: Parcel): ShareRequestText {
                // The non-null assertion throws if the parcel holds a null string; writeToParcel
                // always writes the non-null text, so a parcel it produced reads back cleanly.
                return ShareRequestText(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ShareRequestText?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ShareRequestSingleFile(val uri: Uri) : ShareRequest() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(uri, flags)
        }

        companion object CREATOR : Parcelable.Creator<ShareRequestSingleFile> {

            override fun createFromParcel(parcel: Parcel): ShareRequestSingleFile {
                // The cast to Uri throws if the parcel stored null in this slot, so the class
                // loader is passed to let the Uri be rebuilt from the parcel.
                return ShareRequestSingleFile(parcel.readParcelable<Uri>(ShareRequestSingleFile::class.java.classLoader) as Uri)
            }

            override fun newArray(size: Int): Array<ShareRequestSingleFile?> {
                return arrayOfNulls(size)
            }
        }

    }


    data class ShareRequestMultipleFile(val uris: List<Uri>) : ShareRequest() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count goes first so createFromParcel knows how many URIs follow; for two URIs
            // the parcel holds 2, then each URI in list order.
            parcel.writeInt(uris.size)
            uris.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<ShareRequestMultipleFile> {

            override fun createFromParcel(parcel: Parcel): ShareRequestMultipleFile {
                // A count of 0 reads no URIs and yields an empty list, which matches what
                // writeToParcel wrote for an empty list.
                val numberElements = parcel.readInt()
                val list: MutableList<Uri> = mutableListOf()
                repeat(numberElements) {
                    list.add(parcel.readParcelable<Uri>(ShareRequestMultipleFile::class.java.classLoader) as Uri)
                }
                return ShareRequestMultipleFile(list)
            }

            override fun newArray(size: Int): Array<ShareRequestMultipleFile?> {
                return arrayOfNulls(size)
            }
        }
    }
}

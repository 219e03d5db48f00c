/*
 * Shows a list of file paths in a RecyclerView, one TextView row each, labelled with the file name
 * alone.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File

class ReceivedFileAdapter(private val files: ArrayList<String>, private val context: Context) :
    RecyclerView.Adapter<ReceivedFileAdapter.FileHolder>() {

    class FileHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    /**
     * The row layout's root must itself be a TextView, or the cast fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FileHolder(LayoutInflater.from(context).inflate(R.layout.item_received_file, parent, false) as TextView)

    override fun onBindViewHolder(holder: FileHolder, position: Int) {
        /**
         * Only the last path segment is shown, so "/x/y/a.txt" is shown as "a.txt".
         */
        holder.name.text = File(files[position]).name
    }

    override fun getItemCount() = files.size
}

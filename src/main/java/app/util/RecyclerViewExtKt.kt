/*
 * Adds RecyclerView helpers: onItemClick registers a ChildClickAttacher as a child attach
 * listener, and getViewContext returns a holder's item view context.
 */
package app.util

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.ChildClickAttacher

fun RecyclerView.onItemClick(listener: (Int, View) -> Unit) {
    this.addOnChildAttachStateChangeListener(ChildClickAttacher(this, listener, null))
}

fun RecyclerView.ViewHolder.getViewContext(): Context {
    return this.itemView.context
}

/*
 * Shows each string of the list as one text row, in order. An empty list shows nothing, which is
 * how sections without a heading label stay blank.
 */
package app.offer.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.LinearTextBinding

internal class LabelListAdapter(private val labels: List<String>) :
    RecyclerView.Adapter<LabelViewHolder>() {

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        holder.bind(labels[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder =
        LinearTextBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            LabelViewHolder(it)
        }

    override fun getItemCount(): Int = labels.size
}

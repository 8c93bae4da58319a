/*
 * Lists legal terms in a RecyclerView as single-title rows inflated from legalTermItem; tapping a
 * row passes its LegalTermUi to onTapLegalTerm.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.store.LegalTermUi
import app.res.LayoutIds
import app.res.ViewResourceIds

class LegalTermsAdapter(private val legalTerms: List<LegalTermUi>, private val onTapLegalTerm: (LegalTermUi) -> Unit) : RecyclerView.Adapter<LegalTermsAdapter.LegalTermViewHolder>() {

    override fun onBindViewHolder(holder: LegalTermViewHolder, position: Int) {
        val legalTerm = legalTerms[position]
        holder.bind(legalTerm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegalTermViewHolder {
        return LegalTermViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.legalTermItem, parent, false))
    }

    /**
     * The row count follows the list given at construction, and the adapter offers no way to
     * change it.
     */
    override fun getItemCount(): Int = legalTerms.size

    inner class LegalTermViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textView: TextView = view.findViewById(ViewResourceIds.legalTermTitle)

        fun bind(legalTerm: LegalTermUi) {
            // Rebound each time a holder is reused, so the click reports the term now shown rather
            // than an earlier one.
            itemView.setOnClickListener { onTapLegalTerm.invoke(legalTerm) }
            textView.text = legalTerm.title

        }
    }
}

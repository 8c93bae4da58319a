package app.product.card

import androidx.recyclerview.widget.RecyclerView

/**
 * Generic base that adds no members beyond RecyclerView.ViewHolder.
 */
abstract class BaseViewHolder<T>(view: android.view.View) : RecyclerView.ViewHolder(view)

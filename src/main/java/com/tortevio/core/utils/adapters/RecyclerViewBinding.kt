/*
 * Item view holder base built from a binding's root view.
 */
package com.tortevio.core.utils.adapters

import app.recycler.ItemViewHolder
import binding.ViewRootBinding

abstract class RecyclerViewBinding<B : ViewRootBinding, T>(
  private val binding: B,
) : ItemViewHolder<T>(binding.root)

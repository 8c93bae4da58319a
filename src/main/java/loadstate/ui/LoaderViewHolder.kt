/*
 * Row holder for the loader layout. Bind passes true to setVisible on the root only when the state
 * is Loading, and false for any other state.
 */
package loadstate.ui

import androidx.paging.LoadState
import app.ui.binding5.LinearLayoutBindingBase
import app.ui.extensions.setVisible
import app.viewholder.BindingViewHolder

internal class LoaderViewHolder(binding: LinearLayoutBindingBase) :
    BindingViewHolder<LinearLayoutBindingBase, LoadState>(binding) {

    override fun bind(item: LoadState) {
        binding.rootLayout.setVisible(item is LoadState.Loading)
    }
}

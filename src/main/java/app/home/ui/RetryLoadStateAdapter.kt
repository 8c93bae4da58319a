package app.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.ButtonTextBinding
import app.binding2.EndOfListBinding
import app.binding2.LoadingStateBinding
import z1.w_2
import z1.x_2

class RetryLoadStateAdapter(private val retryAction: () -> Unit) : x_2<BaseStateViewHolder>() {
    /**
     * Each holder binds itself; only the error holder does anything, wiring up retry.
     */
    override fun e(holder: BaseStateViewHolder, loadState: w_2) = holder.bind(loadState)

    /**
     * The w_2 subtype picks the holder; any other subtype throws, so new subtypes need a branch
     * here.
     */
    override fun f(parent: ViewGroup, loadState: w_2): BaseStateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (loadState) {
            is w_2.b_2 ->         LoadingStateViewHolder(LoadingStateBinding.inflate(inflater, parent, false))
            is w_2.c_2 ->         EndOfListViewHolder(EndOfListBinding.inflate(inflater, parent, false))
            is w_2.a_2 ->         ErrorStateViewHolder(ButtonTextBinding.inflate(inflater, parent, false),retryAction)
            else -> throw Exception("State ${loadState::class.simpleName}  is not supported")
        }
    }
}

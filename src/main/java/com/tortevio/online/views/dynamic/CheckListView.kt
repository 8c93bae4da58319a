/*
 * Shows a titled checklist of options in a RecyclerView and reports which are ticked. bind stores
 * the entry, fills OptionAdapter with one CheckUi per option and attaches it. Each holder restores
 * its tick from the option's saveStateValue bundle and writes it back on click. Clicks pass
 * through the adapter's toggles subject into changed, and getValueOrShowError reads the same items
 * to return the joined keys or a required-field error. bind must run before either is used, since
 * both read state.
 */
package com.tortevio.online.views.dynamic

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CheckedItemBinding
import app.binding2.TextListBinding
import decoration.DividerDecoration
import app.ui.extensions3.setTextOrHide
import app.form.element.ChoiceOption
import app.form.element.ElementEntry
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import res.R
import design.R as DesignR

class CheckListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle),
    FormField {

    private lateinit var state: ElementEntry.CheckboxEntry
    private val binding = TextListBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Emits the joined keys of the checked options whenever one is toggled, and the map reads
     * state, so subscribe only after bind.
     */
    override val changed: Observable<Pair<String, Bundle>> =
        Observable.defer { adapter.toggles }.map {
            // Keys use joinToString's default ", " separator, so ticking options with keys a and c
            // sends "a, c" under the entry's key.
            this.state.key to Bundle().apply {
                putString(state.key, adapter.items.filter { checkUi -> checkUi.isChecked }
                    .joinToString { checkUi -> checkUi.option.key })
            }
        }

    /**
     * Declared after changed, so the defer above keeps this field from being read before it is
     * set.
     */
    private val adapter = OptionAdapter()

    fun bind(data: ElementEntry.CheckboxEntry) {
        state = data
        adapter.submitItems(data.options.map { CheckUi(false, it) })
        binding.titleText.text = data.label

        // The divider is added only while the list has no decoration, so calling bind again does
        // not stack dividers.
        ContextCompat.getDrawable(
            context,
            DesignR.drawable.divider
        )?.takeIf { binding.list.itemDecorationCount == 0 }?.let {
            binding.list.addItemDecoration(
                DividerDecoration(it)
            )
        }

        binding.list.adapter = adapter
    }

    /**
     * Only a required entry with no ticked option fails, which puts the error under the title and
     * focuses the title. Otherwise the error is cleared and the joined keys are returned, which
     * may be empty.
     */
    override fun getValueOrShowError(): FormResult =
        if (state.required && adapter.items.filter { it.isChecked }
                .joinToString(transform = { it.option.key }).isBlank()) {
            binding.titleText.requestFocus()
            binding.subtitleText.setTextOrHide(context.getString(R.string.required_field_error))
            FormResult.ErrorResult
        } else {
            binding.subtitleText.setTextOrHide(null)
            FormResult.ValueResult(
                state.key,
                adapter.items.filter { checkUi -> checkUi.isChecked }
                    .joinToString { it.option.key }
            )
        }

    class OptionAdapter internal constructor() :
        RecyclerView.Adapter<CheckViewHolder>() {
        lateinit var items: List<CheckUi>

        val toggles: PublishSubject<Unit> = PublishSubject.create()

        override fun onBindViewHolder(holder: CheckViewHolder, position: Int) {
            // Reassigned on every bind because holders are recycled, so each click reaches this
            // adapter's subject.
            holder.onToggle = { toggles.onNext(Unit) }
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckViewHolder {
            return CheckViewHolder(
                CheckedItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        fun submitItems(options: List<CheckUi>) {
            items = options
            notifyItemRangeChanged(0, itemCount)
        }

        override fun getItemCount(): Int = items.size

    }

    companion object {

        data class CheckUi(var isChecked: Boolean, val option: ChoiceOption)

        class CheckViewHolder(private val binding: CheckedItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            var onToggle: (() -> Unit)? = null

            fun bind(item: CheckUi) {
                // The saved bundle decides the tick, not the false that bind set, so the choice
                // survives rebinding and recycling.
                item.isChecked = item.option.saveStateValue.getBoolean(item.option.key, false)
                binding.checkedText.apply {
                    isChecked = item.isChecked
                    text = item.option.label
                    setOnClickListener {
                        binding.checkedText.apply {
                            // The flip is copied into the CheckUi and the bundle before
                            // signalling, so changed reads the new state.
                            isChecked = !isChecked
                            item.isChecked = isChecked
                            item.option.saveStateValue.putBoolean(item.option.key, item.isChecked)
                            onToggle?.invoke()
                        }
                    }
                }
            }
        }
    }

}

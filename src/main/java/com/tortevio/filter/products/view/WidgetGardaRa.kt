/*
 * Renders a GardaRaUi as a titled box of tappable text chips that an icon can show or hide.
 * setState must run first: it stores the model, builds one TextView per item, attaches click
 * handlers and restores the expand state. Taps go to selectChoice, which changes the items'
 * isSelected flags or removes an item, restyles the affected chips, refreshes the title through
 * the model's formatterTitle and pushes the whole item list to onStateChanged. The widget keeps
 * and mutates the same item objects passed in, so whoever holds that GardaRaUi also sees the
 * selection changes.
 */
package com.tortevio.filter.products.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import databinding.WidgetCollapsingBoxBinding
import app.ui.extensions.setTextColorRes
import gardara.GardaRaBehavior
import gardara.GardaRaChoice
import gardara.GardaRaMode
import gardara.GardaRaUi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import designsystem.AppDrawables
import app.res.DimenRes
import theme.PriceColorRes

class WidgetGardaRa @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Chip of the selected item in Single mode, used to restyle it when another chip is tapped;
     * null until setState finds a selected item.
     */
    private var selectedView: TextView? = null

    /**
     * Starts as Collapsed, but setState replaces it with the model's behavior, and toggleExpanded
     * only flips between Expanded and Collapsed.
     */
    private var expandState = GardaRaBehavior.Collapsed

    private val binding: WidgetCollapsingBoxBinding =
        WidgetCollapsingBoxBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set by setState and read by selectChoice; the click listeners that call selectChoice are
     * only attached in setState, after this is assigned.
     */
    private lateinit var state: GardaRaUi

    /**
     * A PublishSubject emits only to current subscribers, so a late subscriber sees no earlier
     * selections; hide() stops callers from pushing values themselves.
     */
    private val stateSubject = PublishSubject.create<List<GardaRaChoice>>()
    val onStateChanged: Observable<List<GardaRaChoice>> = stateSubject.hide()

    /**
     * Picks the background and text colour from item.isSelected, so it must be called after every
     * flag change to keep the chip in step with its item.
     */
    private fun updateItemStyle(view: TextView, item: GardaRaChoice) {
        @DrawableRes val background =
            if (item.isSelected) AppDrawables.backgroundChoiceSelected else AppDrawables.backgroundChoiceUnselected
        view.background = ContextCompat.getDrawable(context, background)

        @ColorRes val textColor =
            if (item.isSelected) PriceColorRes.textChoiceSelected else PriceColorRes.textChoiceUnselected
        view.setTextColorRes(textColor)
    }

    /**
     * Swaps the icon and shows or hides the chip container for Collapsed and Expanded;
     * ExpandedForce is left unchanged.
     */
    private fun toggleExpanded() {
        when (expandState) {
            GardaRaBehavior.Collapsed -> {
                @DrawableRes val icon = AppDrawables.iconExpanded
                binding.imageChangeExpandState.setImageDrawable(
                    ContextCompat.getDrawable(context, icon)
                )
                expandState = GardaRaBehavior.Expanded
                binding.containerFiltersSelected.visibility = VISIBLE
            }
            GardaRaBehavior.Expanded -> {
                @DrawableRes val icon = AppDrawables.iconCollapsed
                binding.imageChangeExpandState.setImageDrawable(
                    ContextCompat.getDrawable(context, icon)
                )
                expandState = GardaRaBehavior.Collapsed
                binding.containerFiltersSelected.visibility = GONE
            }
            GardaRaBehavior.ExpandedForce -> {}
        }

        // In ExpandedForce the toggle icon is hidden and the chips stay visible, so the box cannot
        // be collapsed.
        when (expandState) {
            GardaRaBehavior.ExpandedForce -> {
                binding.imageChangeExpandState.visibility = View.GONE
                binding.containerFiltersSelected.visibility = VISIBLE
            }
            GardaRaBehavior.Expanded, GardaRaBehavior.Collapsed -> {}
        }
    }

    /**
     * Example in Single mode with items A (selected) and B: tapping B clears A's flag, restyles
     * A's chip, marks B as selected, restyles it and makes B's chip the selectedView.
     */
    private fun selectChoice(view: TextView, item: GardaRaChoice) {
        when (state.mode) {
            GardaRaMode.Single -> {
                // A second tap on the selected item clears it only when the model allows an empty
                // selection; otherwise the tap falls through to the empty branch below.
                if (item.isSelected && state.emptySelectedAvailable) {
                    item.isSelected = false
                    updateItemStyle(view, item)
                    state.items.any { it.isSelected }
                } else if (!item.isSelected) {
                    // The previous item is found by its flag in the list, since selectedView holds
                    // only the chip and not the item.
                    selectedView?.let { oldView ->
                        state.items.firstOrNull { it.isSelected }
                            ?.also { selected ->
                                selected.isSelected = false
                                updateItemStyle(oldView, selected)
                            }
                    }

                    selectedView = view
                    item.isSelected = true
                    updateItemStyle(view, item)
                    state.items.count { it.isSelected }
                } else {
                    // NO OP
                }
            }
            GardaRaMode.Multiple -> TODO()
            // Removes both the chip and its item, so the emitted list is one shorter.
            GardaRaMode.Exclude -> {
                binding.containerFiltersSelected.removeView(view)
                state.items.remove(item)
            }
        }

        // The title comes from the tapped item, or the empty-selection title when that tap just deselected it.
        val selectedLabel =
            state.formatterTitle(if (state.mode == GardaRaMode.Single && !item.isSelected) null else item)
        binding.textTitle.text = selectedLabel
        // The full list is emitted after every tap, including taps that changed nothing.
        stateSubject.onNext(state.items)
    }

    /**
     * Rebuilds the widget from a new model; calling it again discards all old chips and their
     * listeners.
     */
    fun setState(data: GardaRaUi) {
        state = data
        binding.textTitle.text = when (state.mode) {
            GardaRaMode.Single -> {
                // Cleared here and set again in the loop below for the selected item's chip.
                selectedView = null
                val formatter = state.formatterTitle
                formatter(state.items.firstOrNull { it.isSelected })
            }
            GardaRaMode.Multiple -> state.formatterTitle(null)
            GardaRaMode.Exclude -> state.formatterTitle(null)
        }

        // The title is hidden when the model has no items.
        binding.textTitle.visibility = if (state.items.isEmpty()) GONE else VISIBLE

        expandState = data.behavior
        binding.containerFiltersSelected.visibility = when (data.behavior) {
            GardaRaBehavior.ExpandedForce, GardaRaBehavior.Expanded -> VISIBLE
            GardaRaBehavior.Collapsed -> GONE
        }

        val icon =
            if (data.behavior == GardaRaBehavior.Collapsed) AppDrawables.iconCollapsed else AppDrawables.iconExpanded
        binding.imageChangeExpandState.setImageDrawable(ContextCompat.getDrawable(context, icon))

        // The toggle icon is shown only when the behavior reports isCollapsing.
        binding.imageChangeExpandState.visibility = if (data.behavior.isCollapsing) VISIBLE else GONE
        binding.imageChangeExpandState.setOnClickListener { toggleExpanded() }

        binding.containerFiltersSelected.removeAllViews()
        data.items.forEach { item ->
            val container = binding.containerFiltersSelected
            val view = TextView(context)

            when (state.mode) {
                GardaRaMode.Single -> {
                    if (item.isSelected) selectedView = view
                    view.setOnClickListener { selectChoice(view, item) }
                }
                GardaRaMode.Multiple -> { view.setOnClickListener { selectChoice(view, item) } }
                // Exclude chips get no click listener here.
                GardaRaMode.Exclude -> { /* NO OP */ }
            }

            view.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // Margins go only on the right and bottom edges, which spaces each chip from the
                // chips after and below it.
                setMargins(
                    0, 0,
                    view.context.resources.getDimensionPixelSize(DimenRes.choiceMargin),
                    view.context.resources.getDimensionPixelSize(DimenRes.choiceMargin)
                )
            }
            view.text = item.label

            val padding = view.context.resources.getDimensionPixelSize(DimenRes.choicePadding)
            view.setPadding(padding, padding, padding, padding)

            // The initial style follows each item's isSelected flag as the model gives it.
            updateItemStyle(view, item)
            container.addView(view)
        }
    }
}

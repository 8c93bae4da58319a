/*
 * Shows one tab per SlotDayUi and, for the selected tab, a list of hour items built by the view
 * model. render() rebuilds the tabs on each Success and keeps the list in days, which the tab
 * positions index into. Clicking an hour writes the day and the hour into the view model's
 * selectedSlot and selectedHour. Save calls saveSlot(), and SlotSavedWithSuccess posts the Result
 * and closes the sheet.
 */
package com.tortevio.online.slot

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.disposables.addTo
import app.disposables.onPause
import com.google.android.material.tabs.TabLayout
import com.tortevio.core.IconMessageState
import com.tortevio.online.slot.databinding.FragmentReserveSlotBinding
import java.time.format.DateTimeFormatter
import slots.SlotDayUi
import ui.livedata.HiltReserveSlotFragment

/**
 * Bottom sheet listing the bookable slots day by day; reserving one hands its expiry minutes back
 * to the caller under "ReserveSlotBottomSheetDialog_result".
 */
class ReserveSlotFragment : HiltReserveSlotFragment() {

    override val viewBinding: FragmentReserveSlotBinding by lazy {
        FragmentReserveSlotBinding.inflate(layoutInflater, null, false)
    }

    override val viewModel: ReserveSlotViewModel by viewModels()

    /**
     * It is replaced on each Success before the tabs are rebuilt, so tab positions always match
     * this list.
     */
    private var days: List<SlotDayUi> = emptyList()

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.reserveSlotHours.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.reserveSlotSave.setOnClickListener { viewModel.saveSlot() }
        viewBinding.reserveSlotDays.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Relies on the tabs having been added in the same order as days.
            override fun onTabSelected(tab: TabLayout.Tab) = showDay(days[tab.position])
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    override fun onResume() {
        super.onResume()
        // Each subscription loads the slots again.
        viewModel.viewState.subscribe(::render).addTo(onPause)
    }

    private fun render(state: ViewState) {
        when (state) {
            is ViewState.Loading -> viewBinding.reserveSlotMessage.visibility = android.view.View.GONE
            is ViewState.Success -> {
                days = state.value
                // Tabs are added unselected, and the one selection below then shows a single day.
                viewBinding.reserveSlotDays.removeAllTabs()
                days.forEach { day ->
                    viewBinding.reserveSlotDays.addTab(
                        viewBinding.reserveSlotDays.newTab().setText(day.date.format(DateTimeFormatter.ofPattern("EEE dd/MM"))),
                        false
                    )
                }
                // The day holding the already reserved hour is shown first, else the first day.
                val index = days.indexOfFirst { day -> day.hours.any { it.isSelected } }.coerceAtLeast(0)
                // indexOfFirst gives -1 when no hour is selected, and coerceAtLeast turns that
                // into 0. For example, a selected hour on the third day gives 2. With no days,
                // getTabAt returns null and no list is set.
                viewBinding.reserveSlotDays.getTabAt(index)?.select()
            }
            is ViewState.Error -> with(viewBinding.reserveSlotMessage) {
                visibility = android.view.View.VISIBLE
                // Strategies other than IconMessageState give null, which clears the text.
                text = (state.strategy as? IconMessageState)?.message?.resolve(context)
            }
            is ViewState.SlotSavedWithSuccess -> {
                // The request key must match the caller's listener. The Result parcel is read back
                // under the result key.
                setFragmentResult(
                    "ReserveSlotBottomSheetDialog_request",
                    bundleOf("ReserveSlotBottomSheetDialog_result" to Companion.Result(state.saveMinutes))
                )
                dismiss()
            }
        }
    }

    private fun showDay(day: SlotDayUi) {
        viewBinding.reserveSlotHours.adapter = SlotListAdapter(
            viewModel.buildSlotItems(day),
            { hour ->
                viewModel.selectedSlot = day
                // selectedHour stays null unless the reported hour has isSelected set, and Save is
                // enabled only then.
                viewModel.selectedHour = hour.takeIf { it.isSelected }
                viewBinding.reserveSlotSave.isEnabled = viewModel.selectedHour != null
            },
            viewModel.isGroceryJourney(),
            viewModel.isPickUpJourney()
        )
    }

    companion object {
        /**
         * The minutes the reservation is kept, read back by the home page.
         */
        class Result(val saveMinutes: Int) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(saveMinutes)
            }

            /**
             * Naming the companion CREATOR exposes the static CREATOR field that Parcelable needs.
             */
            companion object CREATOR : Parcelable.Creator<Result> {
                override fun createFromParcel(parcel: Parcel) = Result(parcel.readInt())

                override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
            }
        }
    }
}

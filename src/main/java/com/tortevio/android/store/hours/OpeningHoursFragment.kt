/*
 * Builds a bottom-sheet dialog that shows a store's current open or closed status, its weekly
 * hours and its upcoming special-date hours. The fragment reads its arguments lazily from its
 * bundle and splits them into regular and exceptional lists. onViewCreated then resolves the
 * status, styles it, and passes the lists to adapters. Status resolution checks today's
 * exceptional entry before the regular weekday entry, so a matching exceptional date decides the
 * status whenever one exists.
 */
package com.tortevio.android.store.hours

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.tortevio.android.store.hours.adapter.ExceptionalHoursAdapter
import com.tortevio.android.store.hours.adapter.RegularHoursAdapter
import com.tortevio.android.store.hours.databinding.DialogOpeningHoursBinding
import com.tortevio.android.store.hours.model.OpeningStatus
import com.tortevio.core.extension.isBetween
import com.tortevio.core.route.dialog.ExceptionalHourArgs
import com.tortevio.core.route.dialog.OpeningHoursFragmentArgs
import com.tortevio.core.route.dialog.RegularHourArgs
import com.tortevio.design_system.DesignSystemColors
import app.ui.extensions.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal class OpeningHoursFragment : BaseBottomSheetFragment<DialogOpeningHoursBinding>() {
    /**
     * The value is read on first access, so this must not be touched before arguments are set. A
     * bundle without a "PARAMETER" entry throws here.
     */
    private val args: OpeningHoursFragmentArgs
            by lazy {
                arguments?.getParcelable<OpeningHoursFragmentArgs>("PARAMETER")
                    ?: throw IllegalArgumentException("OpeningHoursFragmentArgs is mandatory")
            }

    /**
     * Only the Online and Physical variants carry hours, and any other variant throws. The
     * exceptional list below follows the same rule.
     */
    private val regularHours: List<RegularHourArgs>
            by lazy {
                (args as? OpeningHoursFragmentArgs.Online)?.regular
                    ?: (args as? OpeningHoursFragmentArgs.Physical
                        ?: throw IllegalArgumentException("OpeningHoursFragmentArgs is mandatory")).regular
            }

    private val exceptionalHours: List<ExceptionalHourArgs>
            by lazy {
                (args as? OpeningHoursFragmentArgs.Online)?.special
                    ?: (args as? OpeningHoursFragmentArgs.Physical
                        ?: throw IllegalArgumentException("OpeningHoursFragmentArgs is mandatory")).special
            }

    override val viewBinding: DialogOpeningHoursBinding by ViewBindingDelegate(this)

    override val viewModel: OpeningHoursViewModel by viewModels()

    /**
     * The getter runs on each access, and the cast only succeeds once the dialog exists as a
     * BottomSheetDialog.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
        get() = (dialog as BottomSheetDialog).behavior

    /**
     * Reports closed when today has no regular entry, when the entry is not Open, or when the
     * current time fails isBetween for its range. Open messages show both bounds formatted as
     * HH:mm.
     */
    private fun resolveStatus(context: Context): OpeningStatus {
        val now = LocalDateTime.now()
        // first check if there is an exceptional opening hour corresponding to the current date
        return findExceptionalStatus(now, context)
        ?: regularHours
            .find { it.day == now.dayOfWeek }
            .let { it as? RegularHourArgs.Open }
            .let { it?.startHour to it?.endHour }
            .let { (startHour, endHour) ->
                if (startHour != null
                    && endHour != null
                    && now.toLocalTime().isBetween(startHour, endHour)
                ) OpeningStatus(
                    true,
                    context.getString(
                        HoursStrings.openWithHours,
                        startHour.format(DateTimeFormatter.ofPattern("HH:mm")),
                        endHour.format(DateTimeFormatter.ofPattern("HH:mm"))
                    )
                )
                else OpeningStatus(false, context.getString(HoursStrings.closedMessage))
            }
    }

    /**
     * Returns null only when no exceptional entry matches today's date. A matching entry that is
     * not Open gives a closed status, which overrides the regular hours. For example, an Open
     * 10:00–14:00 exception checked at 15:00 reports closed, even if the regular weekday hours run
     * 09:00–18:00.
     */
    private fun findExceptionalStatus(
        now: LocalDateTime,
        context: Context
    ): OpeningStatus? =
        exceptionalHours
            .find { it.date == now.toLocalDate() }
            ?.let { (it as? ExceptionalHourArgs.Open)?.startHour to (it as? ExceptionalHourArgs.Open)?.endHour }
            ?.let { (startHour, endHour) ->
                if (startHour != null
                    && endHour != null
                    && now.toLocalTime().isBetween(startHour, endHour)
                    ) OpeningStatus(
                    true,
                    context.getString(
                        HoursStrings.openWithHours,
                        startHour.format(DateTimeFormatter.ofPattern("HH:mm")),
                        endHour.format(DateTimeFormatter.ofPattern("HH:mm"))
                    )
                )
                else OpeningStatus(false, context.getString(HoursStrings.closedMessage))
            }

    /**
     * Keeps entries dated strictly after today and no later than two months ahead, in ascending
     * date order. An exception for today is dropped here, although resolveStatus still uses it.
     */
    private fun sortedUpcomingExceptions(list: List<ExceptionalHourArgs>) =
        list.filter { LocalDate.now().isBefore(it.date) && !it.date.isAfter(LocalDate.now().plusMonths(2))
        }.sortedWith(ExceptionalHourDateComparator())

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        viewBinding.closeButton.setOnClickListener(::onCloseClick)

        viewBinding.statusText.apply {
            text = SpannableStringBuilder().apply {
                val status = resolveStatus(requireContext())
                val statusMessage = status.message
                append(statusMessage)

                val colorId = if (status.isOpen) DesignSystemColors.openStatusColor else DesignSystemColors.closedStatusColor

                val statusToBold = requireContext()
                    .getString(if (status.isOpen) HoursStrings.openLabel else HoursStrings.closedLabel)

                // The open or closed label is found case-insensitively inside the message, and
                // both spans cover its first occurrence.
                val indexOf = statusMessage.indexOf(statusToBold, startIndex = 0, ignoreCase = true)
                setSpan(StyleSpan(Typeface.BOLD), indexOf, indexOf + statusToBold.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), colorId)), indexOf, indexOf + statusToBold.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }.let(SpannableString::valueOf)
        }

        viewBinding.regularHoursList.adapter = RegularHoursAdapter(regularHours)

        // Visibility follows the unfiltered list, while the adapter below receives only the
        // filtered upcoming entries.
        viewBinding.exceptionalHourGroup.setVisible(exceptionalHours.isNotEmpty())

        viewBinding.exceptionalHoursList.adapter = ExceptionalHoursAdapter(sortedUpcomingExceptions(exceptionalHours))
    }

    /**
     * Orders entries by ascending date via compareValues, which gives sortedUpcomingExceptions its
     * order.
     */
    class ExceptionalHourDateComparator : Comparator<ExceptionalHourArgs> {
        override fun compare(first: ExceptionalHourArgs, second: ExceptionalHourArgs) = compareValues(first.date, second.date)
    }
}

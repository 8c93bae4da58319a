/*
 * Shows a bottom sheet of a store's opening hours, built from an OpeningHoursFragmentArgs parcel
 * stored in the fragment's arguments. The parcel is read lazily, and its regular and exceptional
 * hour lists are pulled out by further lazies on first use. When the view is created, today's
 * status is worked out: an exceptional entry for today wins, otherwise the regular entry for the
 * weekday decides. That status text gets its status word styled, and both hour lists are handed to
 * their adapters. The view binding comes from a delegate that inflates on first access and drops
 * the binding when the view lifecycle is destroyed.
 */
package app.hours.ui

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.android.store.hours.OpeningHoursViewModel
import com.tortevio.android.store.hours.databinding.DialogOpeningHoursBinding
import com.tortevio.core.route.dialog.ExceptionalHourArgs
import com.tortevio.core.route.dialog.OpeningHoursFragmentArgs
import com.tortevio.core.route.dialog.RegularHourArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.home.store.ExceptionalHourUi
import app.ui.extensions.setVisible
import app.util.isTimeInRange
import app.hours.adapter.RegularHoursAdapter
import app.hours.adapter.ExceptionalHoursAdapter
import theme.PriceColorRes
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Needs a Physical or Online OpeningHoursFragmentArgs under PARAMETER_KEY in its arguments before
 * any hours are read.
 */
class OpeningHoursDialog : HiltOpeningHoursFragment() {

    companion object {
        private const val PARAMETER_KEY = "PARAMETER"
    }

    override val viewModel: OpeningHoursViewModel by viewModels()
    private val viewBindingDelegate = ViewBindingDelegate(this)
    /**
     * Any OpeningHoursFragmentArgs subtype other than Physical or Online throws here on first
     * access.
     */
    private val regularHoursLazy = lazy {
        when (val parameter = openingHoursFragmentArgs) {
            is OpeningHoursFragmentArgs.Physical -> parameter.regular
            is OpeningHoursFragmentArgs.Online -> parameter.regular
            else -> throw IllegalArgumentException("OpeningHoursFragmentArgs is mandatory")
        }
    }
    /**
     * Null arguments, or a missing or null value under the key, throw IllegalArgumentException.
     * API 33 and above use the typed getParcelable overload, and older releases fall back to the
     * untyped one.
     */
    private val argsLazy = lazy {
        arguments?.let {
            val parameter: OpeningHoursFragmentArgs? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(PARAMETER_KEY, OpeningHoursFragmentArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(PARAMETER_KEY)
            }
            parameter
        } ?: throw IllegalArgumentException("OpeningHoursFragmentArgs is mandatory")
    }

    override val viewBinding: DialogOpeningHoursBinding by viewBindingDelegate

    /**
     * Caches one binding per view, inflated from the fragment's layoutInflater the first time it
     * is read.
     */
    class ViewBindingDelegate(private val fragment: Fragment) :
        ReadOnlyProperty<Fragment, DialogOpeningHoursBinding> {

        /**
         * Registered while the fragment is being constructed, so every later view lifecycle owner
         * gets its own observer that clears the cached binding.
         */
        init {
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
                owner.lifecycle.addObserver(ViewLifecycleObserver(this))
            }
        }

        private var binding: DialogOpeningHoursBinding? = null

        override operator fun getValue(thisRef: Fragment, property: KProperty<*>): DialogOpeningHoursBinding =
            binding ?: DialogOpeningHoursBinding.inflate(fragment.layoutInflater).also { binding = it }

        private class ViewLifecycleObserver(private val delegate: ViewBindingDelegate) :
            DefaultLifecycleObserver {
            /**
             * After this clears the binding, the next read inflates a fresh binding instead of
             * reusing views from a destroyed hierarchy.
             */
            override fun onDestroy(owner: LifecycleOwner) {
                delegate.binding = null
            }
        }
    }

    private val exceptionalHoursLazy = lazy {
        when (val parameter = openingHoursFragmentArgs) {
            is OpeningHoursFragmentArgs.Physical -> parameter.special
            is OpeningHoursFragmentArgs.Online -> parameter.special
            else -> throw IllegalArgumentException("OpeningHoursFragmentArgs is mandatory")
        }
    }

    private val openingHoursFragmentArgs: OpeningHoursFragmentArgs
        get() = argsLazy.value

    private val regularHours: List<RegularHourArgs>
        get() = regularHoursLazy.value
    private val exceptionalHours: List<ExceptionalHourArgs>
        get() = exceptionalHoursLazy.value

    /**
     * An exceptional entry for today takes precedence. Without one, the first regular entry
     * matching today's weekday is used. A missing weekday or a non-Open entry leaves both hours
     * null, which counts as closed. When open, each hour is formatted with HH:mm, so a start of
     * 9:05 becomes "09:05" in the message.
     */
    private fun regularStatus(context: Context): ExceptionalHourUi {
        val now = LocalDateTime.now()

        exceptionalStatus(now, context)?.let { return it }

        val dayArgs = regularHours.firstOrNull { it.day == now.dayOfWeek }
        val startHour = (dayArgs as? RegularHourArgs.Open)?.startHour
        val endHour = (dayArgs as? RegularHourArgs.Open)?.endHour

        val isOpen: Boolean =
            startHour != null && endHour != null && now.toLocalTime().isTimeInRange(startHour, endHour)
        val nextWorkingDayDate: String = if (isOpen) {
            context.getString(
                OpeningHoursStyleIds.hoursButtonStyle,
                startHour?.format(DateTimeFormatter.ofPattern("HH:mm")),
                endHour?.format(DateTimeFormatter.ofPattern("HH:mm"))
            )
        } else {
            context.getString(OpeningHoursStyleIds.hoursTitleStyle)
        }
        return ExceptionalHourUi(isOpen, nextWorkingDayDate)
    }

    /**
     * Upcoming exceptional opening dates, sorted by date
     */
    private fun sortedUpcomingExceptionalHours(list: List<ExceptionalHourArgs>) = list.filter {
        // Today and the limit are recomputed for each element. plusMonths clamps to the last valid
        // day, so a 31st two months before a 30-day month gives a limit of the 30th.
        val today = LocalDate.now()
        val limit = today.plusMonths(2)
        // This keeps only dates strictly after today and no later than two months ahead, so
        // today's entry drives the status but is left out of the list.
        today.isBefore(it.date) && !it.date.isAfter(limit)
    }.sortedWith(EndDateComparator())

    /**
     * Returns null only when no entry's date equals today, which is what lets regularStatus fall
     * back to the weekday hours. A non-Open entry dated today yields a closed status rather than
     * null.
     */
    private fun exceptionalStatus(now: LocalDateTime, context: Context): ExceptionalHourUi? {
        val dayArgs = exceptionalHours.firstOrNull { it.date == now.toLocalDate() }
            ?: return null
        val startHour = (dayArgs as? ExceptionalHourArgs.Open)?.startHour
        val endHour = (dayArgs as? ExceptionalHourArgs.Open)?.endHour

        val isOpen: Boolean =
            startHour != null && endHour != null && now.toLocalTime().isTimeInRange(startHour, endHour)
        val nextWorkingDayDate: String = if (isOpen) {
            context.getString(
                OpeningHoursStyleIds.hoursButtonStyle,
                startHour?.format(DateTimeFormatter.ofPattern("HH:mm")),
                endHour?.format(DateTimeFormatter.ofPattern("HH:mm"))
            )
        } else {
            context.getString(OpeningHoursStyleIds.hoursTitleStyle)
        }
        return ExceptionalHourUi(isOpen, nextWorkingDayDate)
    }

    /**
     * Sorts by date ascending, and compareValues places a null date before any non-null one.
     */
    class EndDateComparator : Comparator<ExceptionalHourArgs> {
        override fun compare(o1: ExceptionalHourArgs?, o2: ExceptionalHourArgs?): Int {
            return compareValues(o1?.date, o2?.date)
        }
    }

    /**
     * Dismisses the dialog on click
     */
    private fun dismissOnClick(view: View) {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the sheet collapsed each time the view is created.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        with(viewBinding) {
            closeButton.setOnClickListener(::dismissOnClick)
            openingStatusText.text = SpannableStringBuilder().apply {
                // The status is computed once here, at view creation, and is not refreshed while
                // the sheet stays open.
                val status = regularStatus(requireContext())
                append(status.dateFormatted)

                val openingStatus = status.isOpen
                // The colour and the word to highlight both follow isOpen, so the open colour
                // styles the open word and the closed colour styles the closed word.
                val openingColorHour = if (openingStatus) {
                    PriceColorRes.openColor
                } else {
                    PriceColorRes.closedColor
                }

                val hour = if (status.isOpen) {
                    OpeningHoursStyleIds.hoursDialogStyle
                } else {
                    OpeningHoursStyleIds.hoursTextStyle
                }

                // indexOf matches this resolved string inside the status text without regard to
                // case, and only the first occurrence is styled.
                val hourString = requireContext().getString(hour)

                // Highlights the status word inside the status text
                val spanIndex = status.dateFormatted.indexOf(
                    hourString,
                    startIndex = 0, ignoreCase = true
                )

                // Make text bold
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    spanIndex,
                    spanIndex + hourString.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                // Covers the same range as the bold span. With inclusive-inclusive flags, text
                // inserted at either edge would also take the style. The builder is then copied
                // into a SpannableString for the TextView.
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            openingColorHour
                        )
                    ),
                    spanIndex,
                    spanIndex + hourString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }.let(SpannableString::valueOf)

            // Regular hours are shown unfiltered and in the order they came in the arguments.
            regularHoursList.adapter = RegularHoursAdapter(regularHours)
            // Visibility depends on the full exceptional list, while the adapter below receives
            // only the filtered, date-sorted upcoming entries.
            exceptionalHourGroup.setVisible(exceptionalHours.isNotEmpty())
            exceptionalHoursList.adapter =
                ExceptionalHoursAdapter(sortedUpcomingExceptionalHours(exceptionalHours))
        }
    }
}

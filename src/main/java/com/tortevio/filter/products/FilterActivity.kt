/*
 * Drives a filter screen with four panels, global list, category tree, option detail and numeric
 * range, from FilterState values emitted by FilterViewModel. onResume subscribes renderViewState
 * to the view model's stream until the next pause. Each state fills its panel and calls
 * switchViewMode, which records viewMode and shows only that panel's view. viewMode then decides
 * what back, apply and reset do. In the range panel, two text inputs and a RangeSlider are kept in
 * step through touch and focus listeners, validateRangeInput and syncSliderFromInputs;
 * focusedInput remembers the input last focused.
 */
package com.tortevio.filter.products

import app.disposables.onPause
import filter.ui.adapter.SelectableListAdapter as CategoryAdapter
import filter.ui.adapter.FilterListAdapter
import filter.ui.adapter.FilterAdapter as ProductAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.tortevio.core.IconMessageState
import com.tortevio.core.TextResource
import com.tortevio.filter.products.databinding.DialogFilterContainerBinding
import com.google.android.material.slider.RangeSlider
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding4.widget.textChanges
import app.recycler.ListDividerDecoration
import designsystem.AppDrawables
import designsystem.AppStrings
import app.disposables.addTo
import app.ui.extensions3.hideKeyboard
import app.ui.extensions3.setMaxLength
import app.ui.extensions3.setTextOrHide
import app.ui.extensions3.showKeyboard
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import recycler.addFocusOnIdle
import app.util.capitalizeEachWords
import app.util.digitsOnly
import app.util.formatCurrency
import app.util.logTag
import app.util.observeOnMainObservable
import app.util.showSnackbar
import gardara.GardaRaChoiceView

class FilterActivity : FilterActivityBase() {

    /**
     * Inflates the binding with the activity's layoutInflater on first read and caches it. The
     * onDestroy observer drops the cache, so a read after destruction would inflate a fresh,
     * detached binding.
     */
    override val viewBinding: DialogFilterContainerBinding by object :
        ReadOnlyProperty<AppCompatActivity, DialogFilterContainerBinding> {
        private var binding: DialogFilterContainerBinding? = null

        init {
            // El binding se libera cuando la actividad se destruye
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }

        override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): DialogFilterContainerBinding =
            binding ?: DialogFilterContainerBinding.inflate(layoutInflater).also { binding = it }
    }

    /**
     * Debounced search-bar subscription for the detail panel. It is disposed when another global
     * or category state arrives, before a new one is made, and in onStop.
     */
    private var searchSubscription: Disposable? = null
    /**
     * Assigned only when an input gains focus and not cleared when focus leaves. Range checks
     * therefore run against the input focused most recently.
     */
    private var focusedInput: TextInputEditText? = null
    /**
     * Written only by updateHeader. Read by the back callback, onApplyClick and onResetClick.
     */
    private var viewMode: FilterKind = FilterKind.GLOBAL
    /**
     * Id of the range filter last shown. onApplyClick sends nothing in range mode while this is
     * null.
     */
    private var currentQuery: String? = null
    /**
     * Minimum gap between the low and high range values. It is given to the slider and used by
     * validateRangeInput when clamping the text inputs.
     */
    private var minSeparation = 1
    /**
     * Must be set, first by a ShowGlobal state, before updateHeader runs with GLOBAL, which reads
     * it to label the apply button.
     */
    private lateinit var currentNumberOfResult: TextResource

    override val viewModel: FilterViewModel by viewModels()

    /**
     * Taps on global-list items go to selectOption. The category adapter below forwards taps to
     * selectCategoryChild.
     */
    private val productAdapter by lazy { ProductAdapter { viewModel.selectOption(it) } }
    private val filterAdapter by lazy { FilterListAdapter() }
    private val categoryAdapter by lazy { CategoryAdapter { viewModel.selectCategoryChild(it) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From any panel other than global, back returns to the global panel instead of closing
        // the activity.
        onBackPressedDispatcher.addCallback(this) {
            when (viewMode) {
                FilterKind.GLOBAL -> finish()
                else -> switchViewMode(FilterKind.GLOBAL)
            }
        }

        viewBinding.viewOutside.setOnClickListener { onClearSearchClick(it) }

        // Listeners de los inputs del rango (TextInputEditText)
        viewBinding.minRange.setupTextInputListeners()
        viewBinding.minRange.setMaxLength(9)
        viewBinding.maxRange.setupTextInputListeners()
        viewBinding.maxRange.setMaxLength(9)

        // Every touch event on the slider also clears keyboard focus and copies the slider values
        // into both text inputs.
        viewBinding.rangeSlider.setOnTouchListener { v, event -> onRangeSliderTouch(viewBinding.rangeSlider, v, event) }

        // Inicialización de decoradores
        viewBinding.layoutCategories.rvCategories.addItemDecoration(
            ListDividerDecoration(viewBinding.layoutCategories.rvCategories.context)
        )
        viewBinding.layoutDetail.rvDetail.addItemDecoration(ListDividerDecoration(viewBinding.layoutDetail.rvDetail.context))
        viewBinding.layoutGlobal.rvFilters.addItemDecoration(ListDividerDecoration(viewBinding.layoutGlobal.rvFilters.context))

        // Any scroll of the content hides the keyboard.
        viewBinding.scrollView.setOnScrollChangeListener(
            View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onContentScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.bindCollapsingState(viewBinding.layoutGlobal.gardaRa.onStateChanged)
        // The subscription is added to the onPause container, so states are rendered only while
        // resumed and a new subscription is made on each resume.
        viewModel.viewState.observeOnMainObservable().subscribe(::renderViewState).addTo(onPause)
    }

    private fun renderViewState(state: FilterState) {
        Log.d(logTag, "Receive View State $state")
        // Runs for every state. ShowDetail reopens the keyboard afterwards when it shows a search
        // bar.
        hideKeyboard()
        when (state) {
            is FilterState.Loading -> {
                viewBinding.loader.isVisible = true
            }

            is FilterState.Error -> {
                // Errors that are not an IconMessageState are ignored, and the loader stays as it
                // was.
                val error = state.error as? IconMessageState ?: return
                viewBinding.loader.isVisible = false
                error.showSnackbar(viewBinding.root)
            }

            is FilterState.ShowGlobal -> {
                viewBinding.tvTitle.setText(FilterStrings.filterTitle)
                viewBinding.loader.isVisible = false

                // Leaving the detail panel stops search filtering.
                searchSubscription?.dispose()

                viewBinding.layoutGlobal.gardaRa.setState(state.sort)
                val quickFilters = viewBinding.layoutGlobal.clQuickFilters
                // The quick-filter row is hidden when nothing is selected, but its old chips are
                // still removed below.
                quickFilters.isVisible = state.selectedData.isNotEmpty()

                // Quita las opciones anteriores, conservando las vistas fijas del contenedor
                val iterator = quickFilters.iterator()
                // Options are removed from both the container and the flow helper, so the flow's
                // referenced ids match the container's children. Only header, footer and the flow itself stay.
                while (iterator.hasNext()) {
                    val view = iterator.next()
                    if (view.id != Ids.header && view.id != Ids.footer && view !== viewBinding.layoutGlobal.flowQuickFilters) {
                        iterator.remove()
                        viewBinding.layoutGlobal.flowQuickFilters.removeView(view)
                    }
                }

                // Each selected label becomes a new chip with a generated id. The chip is added to
                // both the container and the flow helper so the flow lays it out, and a click
                // forwards its value to selectChoice.
                state.selectedData.forEach { label ->
                    val categoryItem = GardaRaChoiceView(quickFilters.context).apply {
                        this.id = ViewCompat.generateViewId()
                        this.value = label
                        this.setOnClickListener { data -> viewModel.selectChoice(data) }
                    }
                    quickFilters.addView(categoryItem)
                    viewBinding.layoutGlobal.flowQuickFilters.addView(categoryItem)
                }

                viewBinding.layoutGlobal.rvFilters.addFocusOnIdle()

                // The product adapter is attached once and reused across renders, while the
                // category and detail lists get their adapter set on every render.
                if (viewBinding.layoutGlobal.rvFilters.adapter == null) {
                    viewBinding.layoutGlobal.rvFilters.adapter = productAdapter
                }

                productAdapter.setItems(state.data)

                // Stored before switchViewMode, because updateHeader writes this count onto the
                // apply button.
                currentNumberOfResult = state.numberOfResult
                switchViewMode(FilterKind.GLOBAL)
            }

            is FilterState.ShowCategory -> {
                viewBinding.tvTitle.text = state.data.label.resolve(this)
                viewBinding.loader.isVisible = false

                searchSubscription?.dispose()

                val categoryTitle = viewBinding.layoutCategories.tvCategoryTitle
                // Uses the fallback title string when the category has no parentTitle.
                categoryTitle.setTextOrHide(
                    state.data.parentTitle?.resolve(categoryTitle.context) ?: getString(FilterStrings.categoryTitleFallback)
                )
                // The title works as an up button: with no parentId it returns to the global
                // panel, otherwise it asks the view model for the parent category.
                categoryTitle.setOnClickListener {
                    val selectedId = state.data.parentId
                    if (selectedId == null) switchViewMode(FilterKind.GLOBAL)
                    else viewModel.showCategory(selectedId)
                }

                viewBinding.layoutCategories.rvCategories.addFocusOnIdle()
                viewBinding.layoutCategories.rvCategories.adapter = categoryAdapter
                categoryAdapter.setItems(state.data.child)

                switchViewMode(FilterKind.CATEGORIES)
            }

            is FilterState.ShowDetail -> {
                viewBinding.loader.isVisible = false

                viewBinding.layoutDetail.btnBackDetail.setOnClickListener { onSearchClick(it) }
                viewBinding.layoutDetail.flSearch.isVisible = state.showSearchBar
                viewBinding.layoutDetail.viewSeparatorSearch.isGone = !state.showSearchBar
                // The previous subscription is disposed first, so only one is active. Text changes
                // skip the current text and are debounced by 500 ms before filtering the adapter's
                // list.
                if (state.showSearchBar) {
                    searchSubscription?.dispose()
                    searchSubscription = viewBinding.layoutDetail.etSearchBar
                        .textChanges()
                        .skipInitialValue()
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .subscribe {
                            filterAdapter.filter.filter(it)
                        }
                } else {
                    searchSubscription?.dispose()
                }

                viewBinding.layoutDetail.rvDetail.setBackgroundResource(
                    if (state.showSearchBar) AppDrawables.listBackgroundWithSearch else AppDrawables.listBackground
                )
                viewBinding.layoutDetail.rvDetail.addFocusOnIdle()
                viewBinding.layoutDetail.rvDetail.adapter = filterAdapter

                // allowMultiSelection is passed with the items, so the adapter decides whether one
                // or several options can be picked.
                filterAdapter.submitItems(state.data, state.allowMultiSelection)

                switchViewMode(FilterKind.DETAIL)

                // Opened only after the panel switch, because renderViewState hid the keyboard at
                // its start.
                if (state.showSearchBar) showKeyboard(viewBinding.layoutDetail.etSearchBar)
            }

            is FilterState.ShowRange -> {
                // Kept so onApplyClick can send this filter's id with the chosen bounds.
                currentQuery = state.data.id
                viewBinding.btnBackRange.setOnClickListener { switchViewMode(FilterKind.GLOBAL) }
                viewBinding.minRangeLayout.hint = getString(FilterStrings.minRangeHint, state.data.name.capitalizeEachWords())
                // Selected bounds are shown as currency with zero decimals. syncSliderFromInputs
                // reads them back through digitsOnly.
                viewBinding.minRangeLayout.editText?.setText(state.data.selectedMin.formatCurrency(numberOfDigit = 0))
                viewBinding.maxRangeLayout.hint = getString(FilterStrings.maxRangeHint, state.data.name.capitalizeEachWords())
                viewBinding.maxRangeLayout.editText?.setText(state.data.selectedMax.formatCurrency(numberOfDigit = 0))
                // The bounds, step and separation are set before the selected values, so the
                // values are checked against the new range.
                viewBinding.rangeSlider.valueFrom = state.data.min.toFloat()
                viewBinding.rangeSlider.valueTo = state.data.max.toFloat()
                viewBinding.rangeSlider.stepSize = 1.0f
                viewBinding.rangeSlider.setMinSeparationValue(minSeparation.toFloat())
                viewBinding.rangeSlider.values = listOf(state.data.selectedMin.toFloat(), state.data.selectedMax.toFloat())
                switchViewMode(FilterKind.RANGE)
            }

            is FilterState.SetResult -> {
                // The result goes back to the caller under the "FILTER_SELECTED" extra with
                // RESULT_OK, and the activity closes.
                val intent = Intent().putExtra("FILTER_SELECTED", state.result)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Click listeners are set again on every start.
        viewBinding.btnClose.setOnClickListener(::onBackClick)
        viewBinding.btnApply.setOnClickListener(::onApplyClick)
        viewBinding.btnReset.setOnClickListener(::onResetClick)
    }

    override fun onStop() {
        super.onStop()
        searchSubscription?.dispose()
    }

    private fun onClearSearchClick(view: View) {
        hideKeyboard()
        focusedInput?.clearFocus()
    }

    /**
     * Returns false so the slider's own touch handling, including dragging, still runs after this
     * listener.
     */
    private fun onRangeSliderTouch(slider: RangeSlider, view: View, event: MotionEvent): Boolean {
        hideKeyboard()
        focusedInput?.clearFocus()
        slider.performClick()
        val min = slider.values.first()
        val max = slider.values.last()
        viewBinding.minRangeLayout.editText?.setText(min.formatCurrency(numberOfDigit = 0))
        viewBinding.maxRangeLayout.editText?.setText(max.formatCurrency(numberOfDigit = 0))
        return false
    }

    private fun onContentScrolled(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        hideKeyboard()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSearchClick(view: View) {
        hideKeyboard()
        switchViewMode(FilterKind.GLOBAL)
    }

    /**
     * The apply action depends on the panel. Categories sends the selected item if there is one,
     * detail sends the selected items, range validates and then applies the bounds, and global
     * applies all filters.
     */
    private fun onApplyClick(view: View) {
        when (viewMode) {
            FilterKind.CATEGORIES -> categoryAdapter.getSelectedItem()?.let { viewModel.selectCategory(it) }
            FilterKind.DETAIL -> viewModel.selectDetail(filterAdapter.getSelectedItems())
            FilterKind.RANGE -> {
                hideKeyboard()
                // Order matters: the focused input is clamped first, then the slider copies both
                // inputs, so the values read below are clamped. Example: with separation 1, a min
                // of 600 against a max of 500 becomes 499, and the slider becomes [499, 500].
                focusedInput?.let { validateRangeInput(it) }
                syncSliderFromInputs()
                val filterId = currentQuery ?: return

                viewModel.applyRange(
                    filterId = filterId,
                    minValue = viewBinding.rangeSlider.values.first().toInt(),
                    maxValue = viewBinding.rangeSlider.values.last().toInt()
                )
            }
            else -> viewModel.applyFilters()
        }
    }

    /**
     * Reset clears filters only on the global panel. Elsewhere it returns to the global panel
     * without changing anything.
     */
    private fun onResetClick(view: View) {
        hideKeyboard()
        when (viewMode) {
            FilterKind.GLOBAL -> viewModel.resetFilters()
            else -> switchViewMode(FilterKind.GLOBAL)
        }
    }

    private fun TextInputEditText.setupTextInputListeners() {
        setOnTouchListener { v, event -> onTextInputTouch(this, v, event) }
        setOnFocusChangeListener { v, hasFocus -> onTextInputFocusChange(this, v, hasFocus) }
    }

    /**
     * Each touch replaces the currency text with its digits, so the user edits a plain number.
     * Returning false lets normal cursor and focus handling continue.
     */
    private fun onTextInputTouch(editText: TextInputEditText, v: View, event: MotionEvent): Boolean {
        editText.performClick()
        editText.setText(editText.text.toString().digitsOnly())
        // Permite que el clic continúe para otros comportamientos
        return false
    }

    private fun onTextInputFocusChange(editText: TextInputEditText, v: View, hasFocus: Boolean) {
        // On losing focus, one empty field is filled, the focused input is clamped, the slider is
        // synced, and the text is formatted back to currency with the unfocused background.
        if (!hasFocus) {
            fillEmptyRangeField()
            focusedInput?.let { validateRangeInput(it) }
            syncSliderFromInputs()
            val value = editText.text.toString().digitsOnly().toFloat()
            editText.setText(value.formatCurrency(numberOfDigit = 0))
            editText.background = ContextCompat.getDrawable(editText.context, AppDrawables.inputBackground)
        } else {
            editText.background = ContextCompat.getDrawable(editText.context, AppDrawables.inputBackgroundFocused)
            // The focused background is applied here, and this input becomes the one later range
            // checks clamp.
            focusedInput = editText
        }
    }

    /**
     * The only place viewMode changes. On the global panel the apply button shows the result count
     * and reset shows its own label. On other panels the buttons show the confirm and apply
     * labels.
     */
    private fun updateHeader(value: FilterKind) {
        viewMode = value

        when (value) {
            FilterKind.GLOBAL -> {
                val numbers = currentNumberOfResult.resolve(this)
                viewBinding.btnApply.text = numbers
                viewBinding.btnReset.text = getString(FilterStrings.resetLabel)
            }

            else -> {
                viewBinding.btnApply.text = getString(FilterStrings.confirmLabel)
                viewBinding.btnReset.text = getString(AppStrings.applyLabel)
            }
        }
    }

    private fun fillEmptyRangeField() {
        // Does nothing until some range input has been focused. Because of the else-if, only the
        // min field is filled when both are empty. Example: with a slider from 0 to 500 and an
        // empty min, the min gets "0".
        if (focusedInput == null) return
        val minStr = viewBinding.minRange.text.toString().digitsOnly()
        val maxStr = viewBinding.maxRange.text.toString().digitsOnly()

        if (minStr.isEmpty()) {
            // El campo MÍNIMO está vacío. Usar valueFrom del slider.
            viewBinding.minRangeLayout.editText?.setText(viewBinding.rangeSlider.valueFrom.toInt().toString())
        } else if (maxStr.isEmpty()) {
            // El campo MÁXIMO está vacío. Usar valueTo del slider.
            viewBinding.maxRangeLayout.editText?.setText(viewBinding.rangeSlider.valueTo.toInt().toString())
        }
    }

    /**
     * Gestiona la visibilidad de las vistas principales de la actividad
     * utilizando ConstraintSet para transiciones fluidas.
     */
    private fun switchViewMode(type: FilterKind) {
        // Called first so viewMode matches the panel being shown.
        updateHeader(type)

        // Iniciar la transición animada.
        TransitionManager.beginDelayedTransition(viewBinding.container,
            AutoTransition().apply { duration = 200 }
        )

        if (type == FilterKind.GLOBAL) {
            viewBinding.tvTitle.setText(FilterStrings.filterTitle)
        }

        // Aplicar los cambios de visibilidad usando un ConstraintSet
        val constraintSet = ConstraintSet()
        // Cloning keeps the current constraints, so only visibility changes when the set is
        // applied.
        constraintSet.clone(viewBinding.container)

        // Each FilterKind's id names a view in the container. The chosen one is made visible and
        // every other kind's view is set to GONE.
        constraintSet.setVisibility(type.id, View.VISIBLE)

        FilterKind.entries.filter { it.id != type.id }.forEach {
            constraintSet.setVisibility(it.id, View.GONE)
        }

        constraintSet.applyTo(viewBinding.container)
    }

    /**
     * Sincroniza los valores ingresados en los TextInputEditText con los valores del RangeSlider.
     * Si alguno de los campos está vacío, no se actualiza.
     */
    private fun syncSliderFromInputs() {
        // The text may hold currency formatting, so only digitsOnly's result is parsed.
        val minStr = viewBinding.minRange.text.toString().digitsOnly()
        val maxStr = viewBinding.maxRange.text.toString().digitsOnly()

        // 1. Validar que ambos campos no estén vacíos
        if (minStr.isEmpty() || maxStr.isEmpty()) {
            return
        }

        // 2. Convertir a valores flotantes
        val minValue = minStr.toFloat()
        val maxValue = maxStr.toFloat()

        // 3. Actualizar los valores del Slider
        viewBinding.rangeSlider.values = listOf(minValue, maxValue)
    }

    /**
     * Valida los límites de los inputs, asegurando que no se excedan
     * los valores mínimos/máximos del slider y que se respete la separación mínima requerida.
     */
    private fun validateRangeInput(txtInput: TextInputEditText) {
        // Both fields are read, but only the one passed in is clamped against the other.
        val minStr = viewBinding.minRange.text.toString().digitsOnly()
        val maxStr = viewBinding.maxRange.text.toString().digitsOnly()
        val slider = viewBinding.rangeSlider

        if (txtInput == viewBinding.minRange && minStr.isNotEmpty()) {
            val min = minStr.toInt()
            val max = maxStr.toInt()

            // Example: with separation 1, a min of 600 and a max of 500 gives 601 >= 500, so the
            // min becomes 499 and the slider becomes [499, 500]. The check below still uses the
            // original min.
            if (min + minSeparation >= max) {
                // Forzar el mínimo a permitir la separación mínima con el máximo fijo
                txtInput.setText((max - minSeparation).toString())
                slider.values = listOf((max - minSeparation).toFloat(), maxStr.toFloat())
                txtInput.text?.let { editable -> txtInput.setSelection(editable.length) }
            }
            // Example: with valueFrom 100, a typed min of 50 and a max of 500, the min becomes 100
            // and the slider becomes [100, 500].
            if (min < slider.valueFrom) {
                // Forzar el mínimo al valor inicial del slider
                txtInput.setText(slider.valueFrom.toInt().toString())
                slider.values = listOf(slider.valueFrom, maxStr.toFloat())
                txtInput.text?.let { editable -> txtInput.setSelection(editable.length) }
            }
        } else if (txtInput == viewBinding.maxRange && maxStr.isNotEmpty()) {
            val min = minStr.toInt()
            val max = maxStr.toInt()

            // Example: with separation 1, a min of 300 and a max of 300 gives 299 <= 300, so the
            // max becomes 301.
            if (max - minSeparation <= min) {
                // Forzar el máximo a permitir la separación mínima con el mínimo fijo
                txtInput.setText((min + minSeparation).toString())
                slider.values = listOf(minStr.toFloat(), (min + minSeparation).toFloat())
                txtInput.text?.let { editable -> txtInput.setSelection(editable.length) }
            }

            // The upper clamp applies only when valueTo is above 1. Example: with valueTo 1000, a
            // max of 1500 becomes 1000.
            if (slider.valueTo > 1 && max > slider.valueTo) {
                // Forzar el máximo al valor final del slider si hay rango definido
                txtInput.setText(slider.valueTo.toInt().toString())
                slider.values = listOf(minStr.toFloat(), slider.valueTo)
                txtInput.text?.let { editable -> txtInput.setSelection(editable.length) }
            }
        }
    }
}

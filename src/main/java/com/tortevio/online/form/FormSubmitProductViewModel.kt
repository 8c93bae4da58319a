/*
 * Loads a form's elements, keeps the values the user has entered, and submits the filled form with
 * a product keyword. A single BehaviorSubject carries every state. loadProducts pushes Loading and
 * then Loaded or Error. submitForm pushes Submitted or Error. bindSavedState gathers per-element
 * bundles into savedBundle, and loadProducts copies them back into freshly loaded elements.
 */
package com.tortevio.online.form

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.form.element.ElementContainer
import app.form.element.toElementContainer
import app.res.submitErrorMessageId
import app.util.emptyIfNull
import app.util.mergeWithAction
import app.util.observeOnIo
import app.util.observeOnMainCompletable
import app.util.observeOnMainMaybe
import app.util.subscribeOnIoCompletable
import app.util.subscribeOnIoSingle
import app.crm.repository.CrmRepository
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.route.fragment.NoResultParameter
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.home.model.ElementEntryResultDTO
import com.tortevio.online.views.dynamic.FormField
import com.tortevio.online.views.dynamic.FormResult
import com.tortevio.online.views.dynamic.toSubmitForm
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.addTo
import journey.JourneyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FormSubmitProductViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val formRepository: CrmRepository,
    private val journeyRepository: JourneyRepository
) : BaseViewModel() {

    // Set once the form elements have been delivered; further subscriptions skip reloading.
    private var loading = false
    /**
     * Construction throws IllegalArgumentException when the saved state has no "PARAMETER" entry;
     * its keyword goes into every submission.
     */
    private val noResultParameter: NoResultParameter =
        savedStateHandle.get<NoResultParameter?>("PARAMETER")
            ?: throw IllegalArgumentException("NoResultParameter is MANDATORY")

    /**
     * Replays the latest state, so a subscriber that arrives after Loaded or Error still receives
     * it.
     */
    private val stateSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create<FormState>()

    // Loading of the form elements is triggered through the exposed state stream.
    private val stateObservable = stateSubject.hide().mergeWithAction { loadProducts() }

    /**
     * Written on the IO thread by bindSavedState and read on the main thread by loadProducts, so
     * both lock it.
     */
    private val savedBundle = Bundle()

    val state: Observable<FormState> get() = stateObservable

    fun setLoading(flag: Boolean) {
        loading = flag
    }

    /**
     * Each field is asked for its value and may show its error; a single ErrorResult cancels the
     * submission without any state change.
     */
    fun submitForm(formId: String, form: List<FormField>) {
        val fr = form.map { f -> f.getValueOrShowError() }
        if (fr.isEmpty() || fr.none { f -> f is FormResult.ErrorResult }) {
            // Falls back to an empty store reference when there is no journey or any link in the
            // chain is null.
            val sc =
                journeyRepository.getJourney()?.currentGroceryActiveContext?.context?.seller?.storeReference?.id
                    ?: ""
            val d = fr.filterIsInstance<FormResult.ValueResult>()
                .toSubmitForm(formId, noResultParameter.keyword, sc)
            formRepository.submitCustomerForm(d)
                .subscribeOnIoCompletable()
                .observeOnMainCompletable()
                .subscribe({ stateSubject.onNext(FormState.Submitted) }) {
                    // Submit failures report their own message id, while load failures use the
                    // generic error.
                    stateSubject.onNext(FormState.Error(submitErrorMessageId))
                }.addTo(compositeDisposable)
        }
    }

    fun bindSavedState(changed: Observable<Pair<String, Bundle>>) {
        // A later pair with the same key replaces the bundle stored earlier.
        changed.observeOnIo()
            .subscribe { pair ->
                synchronized(savedBundle) {
                    savedBundle.putBundle(pair.first, pair.second)
                }
            }
            .addTo(compositeDisposable)
    }

    private fun loadProducts() {
        // If the mapper yields an empty Maybe, neither callback runs, so the state stays Loading
        // and the flag stays false.
        if (!loading) {
            stateSubject.onNext(FormState.Loading)
            formRepository
                .loadElementEntries()
                .subscribeOnIoSingle()
                .flatMapMaybe(ResultMapper)
                .observeOnMainMaybe()
                .subscribe({ data: ElementContainer ->
                    setLoading(true)
                    // Restore the values the user already entered before the elements were reloaded.
                    synchronized(savedBundle) {
                        if (!savedBundle.isEmpty) {
                            data.items.forEach { element ->
                                val saved = savedBundle.getBundle(element.key) ?: Bundle()
                                element.saveStateValue = saved
                            }
                        }
                    }
                    stateSubject.onNext(FormState.Loaded(data))
                }, {
                    stateSubject.onNext(FormState.Error(CoreResourceIds.genericError))
                })
                .addTo(compositeDisposable)
        }
    }

    /**
     * Stateless adapter that lets flatMapMaybe use the DTO-to-container conversion.
     */
    private object ResultMapper :
        Function<ElementEntryResultDTO, MaybeSource<out ElementContainer>> {
        override fun apply(it: ElementEntryResultDTO): MaybeSource<out ElementContainer> {
            return it.toElementContainer().emptyIfNull()
        }
    }
}

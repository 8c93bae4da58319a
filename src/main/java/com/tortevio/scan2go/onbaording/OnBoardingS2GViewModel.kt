/*
 * Builds the three onboarding steps and the current store name once, during construction, and
 * exposes them as read-only LiveData for the fragment. It also reports the next click and the page
 * view to the analytics manager.
 */
package com.tortevio.scan2go.onbaording

import javax.inject.Inject
import app.analytics2.AnalyticsManager
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tortevio.core.viewmodel.BaseViewModel
import app.plp.ids.DrawableIds
import app.plp.ids.StringIds
import app.onboarding.model.ImageViewModel
import resource.Resource
import store.location.StoreProvider
import java.lang.ref.WeakReference

class OnBoardingS2GViewModel @Inject constructor(
    context: Context,
    private val storeRepository: StoreProvider,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    fun getStepsLiveData(): LiveData<Resource<List<ImageViewModel>>> = stepsLiveData
    fun getStoreNameLiveData(): LiveData<Resource<String>> = storeNameLiveData

    private val stepsLiveData = MutableLiveData<Resource<List<ImageViewModel>>>()
    private val storeNameLiveData = MutableLiveData<Resource<String>>()

    /**
     * Only a weak reference is kept; if the context is gone when load runs, no steps are posted
     * and the pager stays empty.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    override val pageType: String = "SCANTOGO"
    override val pageSubType: String = "SCANTOGO_ONBOARDING"

    /**
     * Runs after the property initializers above because of declaration order; moving those below
     * this block would leave them null when load reads them.
     */
    init {
        load()
    }

    fun trackNextClick() {

        analyticsManager.trackEventFromBuilder(OnboardingTrackingEvent.StartScanEvent)
    }

    private fun load() {
        contextRef.get()?.run {
            val step1 = ImageViewModel(
                ContextCompat.getDrawable(this, DrawableIds.onboardingStep1),
                "1",
                getString(StringIds.onboardingStep1Text)
            )
            val step2 = ImageViewModel(
                ContextCompat.getDrawable(this, DrawableIds.onboardingStep2),
                "2",
                getString(StringIds.onboardingStep2Text)
            )
            val step3 = ImageViewModel(
                ContextCompat.getDrawable(this, DrawableIds.onboardingStep3),
                "3",
                getString(StringIds.onboardingStep3Text)
            )

            // setValue must run on the main thread, so this view model has to be created there.
            stepsLiveData.setValue(Resource.Success(listOf(step1, step2, step3)))
        }

        // Posts only when a store with a non-null name exists; otherwise the fragment leaves its
        // subtitle untouched.
        storeRepository.getStore()?.name?.let {
            storeNameLiveData.setValue(Resource.Success(it))
        }
    }

    override fun onTrackPage() {
        super.onTrackPage()
        // Sends the fixed page type and subtype declared above, after the base class tracking.
        analyticsManager.trackPageWithParams(pageType, pageSubType)
    }

}

/*
 * Abstract activity base that sets its subclass's binding root as the content view and, on every
 * resume, records a page view and then asks the update controller whether an update is required.
 * An optional update shows a two-choice dialog whose callbacks both record a refusal. A mandatory
 * update starts the clear-task route and finishes this activity. Any other result goes straight to
 * the consent check, so consent is reached only when no update is pending or through the first
 * dialog callback.
 */
package com.tortevio.core

import android.os.Bundle
import android.util.Log
import androidx.viewbinding.ViewBinding
import com.tortevio.core.viewmodel.BaseViewModel
import app.consent.onetrust.ConsentRepository
import app.inappupdate.UpdateController
import app.inappupdate.UpdateType
import dagger.Lazy as InjectedProvider
import javax.inject.Inject
import routing.CoreRouter
import app.util.buildOptionalCancelDialog
import app.util.logTag

abstract class BaseUpdateActivity: InjectableActivityBase() {

    abstract val viewModel: BaseViewModel
    abstract val viewBinding: ViewBinding

    @Inject
    lateinit var _coreRouter: InjectedProvider<CoreRouter>

    @Inject
    lateinit var inAppUpdateUpdateRepository: UpdateController

    @Inject
    lateinit var consentRepository: ConsentRepository

    /**
     * Overlay currently shown by showInActivity; detachActivityView removes it from its parent and
     * sets this back to null.
     */
    var genericView: GenericView? = null
    private var dialogHandle: DialogHandle = NoOpDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(viewBinding.root)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onTrackPage()

        when (inAppUpdateUpdateRepository.getRequiredUpdate()) {
            UpdateType.OPTIONAL -> {
                Log.d(logTag(), "A new Optional version is found")
                buildOptionalCancelDialog(
                    getString(R.string.update_in_app_optional_version_title),
                    getString(R.string.update_in_app_optional_version_message),
                    getString(R.string.update_in_app_optional_version_button_positive),
                    getString(R.string.update_in_app_optional_version_button_negative),
                    true,
                    {
                        inAppUpdateUpdateRepository.saveVersionRefusal()
                        consentRepository.showConsentPageIfNecessary(this)
                    },
                    {
                        inAppUpdateUpdateRepository.saveVersionRefusalAndShowDialog(this)
                    }
                ).show()
            }

            UpdateType.MANDATORY -> {
                Log.d(logTag(), "A new Mandatory version is found")
                // The dagger Lazy resolves the router on its first get, and finish closes this
                // activity, so no consent check follows in this branch.
                _coreRouter.get().createClearTaskRoute(this).start()
                finish()
            }

            else -> {
                consentRepository.showConsentPageIfNecessary(this)
            }
        }

    }
}

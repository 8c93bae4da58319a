/*
 * Shows a full-screen dialog that asks the user to turn on notifications. The refuse and accept
 * buttons only forward to the view model's onRefuse and onAccept. The view model then answers
 * through actionState, which opens the system notification settings or closes the dialog, and
 * through viewState. When viewState is waiting for permission and consent is given, the dialog
 * subscribes to the pending ids and dismisses itself. The binding is inflated lazily by a delegate
 * and dropped when the view lifecycle is destroyed.
 */
package com.tortevio.notification.popup

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.tortevio.notification.R
import com.tortevio.notification.databinding.PushNotifPopupBinding
import com.tortevio.core.BaseAppCompatViewModelFragment as BaseDialogFragment
import app.disposables.addTo
import app.disposables.pauseDisposables
import app.util.observeOnMainObservable
import app.push.subscriptions.subscribeAll
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class NotificationPopupDialog : NotificationPopupDialogBase() {

    /**
     * Created with the fragment, so the delegate's init registers its observer before any view
     * exists.
     */
    private val viewBindingDelegate = ViewBindingDelegate(this)

    override val viewBinding: PushNotifPopupBinding
        get() = viewBindingDelegate.getValue(this, ::viewBinding)

    /**
     * Resolves to this dialog, so the store, extras and factory all come from the fragment itself.
     */
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { this }

    override val viewModel by createViewModelLazy(
        viewModelClass = PopupPushNotifViewModel::class,
        storeProducer = { ownerLazy.value.viewModelStore },
        extrasProducer = {
            (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = {
            (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )

    override fun onResume() {
        super.onResume()
        // These subscriptions are made again on every resume, so they are collected in
        // pauseDisposables() rather than kept in fields.
        viewModel.actionState.observeOnMainObservable().subscribe { action ->
            when (action) {
                is PopupAction.RequestPermission -> openNotificationSettings()
                is PopupAction.Close -> this@NotificationPopupDialog.dismiss()
            }
        }.addTo(pauseDisposables())

        viewModel.viewState.observeOnMainObservable().subscribe {
            // For example, after returning from settings with consent given, the ids are
            // subscribed and the dialog closes; without consent the dialog stays open.
            if (it is NotificationState.WaitingNotificationPermission) {
                if (viewModel.isConsentGiven()) {
                    subscribeAll(it.subscriptionIds)
                    this@NotificationPopupDialog.dismiss()
                }
            }
        }.addTo(pauseDisposables())
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then; MATCH_PARENT in both
        // directions makes it fill the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.decorView?.setBackgroundColor(requireContext().getColor(R.color.iconsTintOrBackgroundColor))
        // The first access to viewBinding here inflates the layout if it has not been inflated
        // yet.
        viewBinding.refuseButton.setOnClickListener(::onFirstButtonClick)
        viewBinding.acceptButton.setOnClickListener(::onSecondButtonClick)
        viewBinding.mediaLottie.visibility = View.VISIBLE
    }

    private fun onFirstButtonClick(view: View) {
        viewModel.onRefuse()
    }

    private fun onSecondButtonClick(view: View) {
        viewModel.onAccept()
    }

    private fun openNotificationSettings() {
        // Below API 26 nothing is launched, and the dialog stays as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Si Android 8.0 (API level 26) ou supérieur
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // If the fragment is detached, context is null and the package extra is null.
                putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
            }
            startActivity(intent)
        }
    }

    // Inflates the binding on first access and drops it when the view is destroyed.
    private class ViewBindingDelegate(private val fragment: Fragment) :
        ReadOnlyProperty<Fragment, PushNotifPopupBinding> {
        private var binding: PushNotifPopupBinding? = null

        init {
            // Every new view lifecycle gets its own clear observer.
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                viewLifecycleOwner.lifecycle.addObserver(ViewBindingClearObserver())
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): PushNotifPopupBinding {
            // Inflated without a parent and cached until the view lifecycle ends.
            return binding ?: PushNotifPopupBinding.inflate(fragment.layoutInflater).also {
                binding = it
            }
        }

        private inner class ViewBindingClearObserver : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // The next getValue after this inflates a fresh binding.
                binding = null
            }
        }
    }
}

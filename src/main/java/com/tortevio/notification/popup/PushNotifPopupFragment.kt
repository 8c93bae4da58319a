/*
 * Shows a full-screen popup that asks the user to open the app's notification settings, driven by
 * a view model. The buttons only call into the view model. The fragment reacts to what the view
 * model's `actionState` emits: `RequestPermission` opens the system settings screen and `Close`
 * dismisses the popup. Both state streams are subscribed in `onResume` and disposed on pause, so
 * each resume subscribes afresh.
 */
package com.tortevio.notification.popup

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.tortevio.core.extension.asObservable
import com.tortevio.notification.R
import com.tortevio.notification.databinding.PushNotifPopupBinding
import com.tortevio.notification.ext.track
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onPause

internal class PushNotifPopupFragment : BasePopupFragment<PushNotifPopupBinding>() {

    override val viewBinding by ViewBindingDelegate(this)

    override val viewModel by viewModels<PopupPushNotifViewModel>()

    private fun onCloseClick(view: View) {
        viewModel.dismiss()
    }

    private fun onOpenSettingsClick(view: View) {
        viewModel.confirm()
    }

    private fun openNotificationSettings() {
        // The settings action and package extra exist only from API 26 (O), so on older devices
        // this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
                .also(::startActivity)
        }
    }


    override fun onResume() {
        super.onResume()

        // Events emitted while the fragment is paused reach no subscriber here.
        viewModel.actionState
            .asObservable()
            .subscribe {
                when(it) {
                    is PopupAction.RequestPermission -> openNotificationSettings()
                    is PopupAction.Close -> dismiss()
                }
            }.disposeBy(onPause)


        viewModel.viewState
            .asObservable()
            .subscribe {
                if (it is PopupState.Ready) {
                    // The payload is tracked and the popup dismissed only when the state is
                    // `Ready` and `canOpenSettings()` returns true; any other state leaves the
                    // popup showing.
                    if (viewModel.canOpenSettings()) {
                        it.payload.track()
                        dismiss()
                    }
                }
            }.disposeBy(onPause)

    }

    override fun onStart() {
        super.onStart()

        // Stretches the dialog window to fill the screen in both dimensions and paints its decor
        // view with the popup background colour.
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            window?.decorView?.setBackgroundColor(requireContext().getColor(R.color.notification_popup_background))
        }


        // Listeners are set again on every start, replacing the earlier ones on the same views.
        with(viewBinding) {
            closeButton.setOnClickListener(::onCloseClick)
            openSettingsButton.setOnClickListener(::onOpenSettingsClick)
            mediaLottie.visibility = View.VISIBLE
        }
    }

}

/*
 * Shows a screen of notification switches: one switch for all notifications, then one per
 * configured subscription, each forwarding taps to PreferenceCenterViewModel. Every time the
 * fragment resumes, it rebuilds the list from the view model's current state and subscribes to two
 * streams from that view model, disposing both on pause. The action stream drives the toolbar and
 * the switch states, and opens system or consent screens. The view-state stream handles pending
 * enable requests once consent is present, turning the listed subscriptions on in both the view
 * model and the list. The list itself is set up once per view in onViewCreated.
 */
package com.tortevio.notification.preferencecenter

import app.disposables.onPause
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.disposables.addTo
import app.notification.NotificationAdapter
import app.notification.NotificationParameterUi
import app.notification.PreferenceCenterBaseFragment
import app.push.subscriptions.getConfigurationItems
import app.resources.ids.StyleResourceIds
import app.util.dpToPx
import app.util.observeOnMainObservable
import app.util.toAppCompatActivity
import com.tortevio.core.TextResource
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.notification.databinding.FragmentPreferenceCenterBinding
import decoration.GridSpanConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PreferenceCenterFragment : PreferenceCenterBaseFragment() {

    // Inflated on first access and released when the view lifecycle is destroyed.
    override val viewBinding: FragmentPreferenceCenterBinding by object :
        ReadOnlyProperty<Fragment, FragmentPreferenceCenterBinding> {
        // Cached binding for the current view; null before the first read and after the view is
        // destroyed, so the next read inflates a fresh one.
        private var binding: FragmentPreferenceCenterBinding? = null

        init {
            // Each new view lifecycle gets its own observer, so the binding is cleared for every
            // view the fragment creates, not just the first.
            viewLifecycleOwnerLiveData.observe(this@PreferenceCenterFragment) { owner ->
                owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        // Inflates lazily on first access and keeps returning the same binding until onDestroy of
        // the view lifecycle resets it.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentPreferenceCenterBinding =
            binding ?: FragmentPreferenceCenterBinding.inflate(layoutInflater).also { binding = it }
    }

    /**
     * Scoped to this fragment, whereas the toolbar view model below is shared with the host
     * activity.
     */
    override val viewModel: PreferenceCenterViewModel by viewModels()
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    /**
     * Assigned in onResume before either stream is subscribed; the handlers below rely on that
     * order, because reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: NotificationAdapter

    private fun setAllNotificationsChecked(checked: Boolean) {
        // Updates only the first holder marked as the all-notifications item; if none is found,
        // the safe call does nothing.
        adapter.holders.find { it.isAllNotificationsItem }?.isChecked = checked
    }

    private fun setSubscriptionChecked(subscriptionId: String, checked: Boolean) {
        // Updates the first holder whose id matches; an unknown id changes nothing.
        adapter.holders.find { it.subscriptionId == subscriptionId }?.isChecked = checked
    }

    private fun allNotificationsParameter(): NotificationParameterUi {
        return NotificationParameterUi(
            title = requireContext().getString(StyleResourceIds.secondStyleId),
            description = requireContext().getString(StyleResourceIds.firstStyleId),
            subscriptionId = "",
            isAllNotificationsParameter = true,
            isChecked = viewModel.isAllEnabled(true),
            onClick = { viewModel.toggleAllSubscriptions() },
        )
    }

    /**
     * Builds one entry per configuration item for this preference center, reading each switch's
     * checked state from the view model when the list is built.
     */
    private fun subscriptionParameters(): MutableList<NotificationParameterUi?> =
        getConfigurationItems(viewModel.preferenceCenterId).map {
            // An item without a title becomes a null entry, left out of the adapter's list.
            val title = it.title ?: return@map null
            val description = it.description.orEmpty()
            val subscriptionId = it.subscriptionId
            NotificationParameterUi(
                title = title,
                description = description,
                subscriptionId = subscriptionId,
                isChecked = viewModel.isSubscriptionEnabled(
                    subscriptionId
                ),
                onClick = { viewModel.onSwitchToggled(subscriptionId) },
            )
        }.toMutableList()

    override fun onResume() {
        super.onResume()

        val items =
            mutableListOf<NotificationParameterUi?>(allNotificationsParameter())
        val subscriptionItems = subscriptionParameters()
        items.addAll(subscriptionItems)
        // Null entries for untitled items are dropped here; for example, with three configuration
        // items of which one has no title, the adapter gets three rows: the all-notifications row
        // at the top plus two subscription rows.
        adapter = NotificationAdapter(items.filterNotNull())
        viewBinding.recyclerView.adapter = adapter

        viewModel.actionState
            .observeOnMainObservable()
            .subscribe { action ->
                when (action) {
                    is PreferenceAction.Header ->
                        toolbarViewModel.showToolbar(
                            ToolbarUi.Title(
                                TextResource.NoArgs(StyleResourceIds.thirdStyleId),
                                startButton = ToolbarAction.BackAction { activity?.onBackPressed() },
                                null,
                            )
                        )

                    is PreferenceAction.CheckAllNotificationsSwitch -> setAllNotificationsChecked(
                        action.state
                    )

                    is PreferenceAction.CheckAllSwitch -> {
                        // Sets every holder, including the all-notifications row, to the same
                        // state.
                        adapter.holders.forEach { holder ->
                            holder.isChecked = action.state
                        }
                    }

                    is PreferenceAction.CheckSwitch -> {
                        setSubscriptionChecked(action.subscriptionId, action.state)
                    }

                    is PreferenceAction.RedirectToAppNotificationSettings -> {
                        openAppNotificationSettings()
                    }

                    is PreferenceAction.RedirectToOneTrustSettings -> {
                        // Hands the host activity to the view model, cast as an AppCompatActivity,
                        // so it can show its consent dialog.
                        viewModel.showConsentDialog(requireActivity().toAppCompatActivity())
                    }
                }
            }
            .addTo(onPause)

        viewModel.viewState
            .observeOnMainObservable()
            .subscribe { viewState ->
                when (viewState) {
                    is PreferenceViewState.WaitingNotificationPermission -> {
                        // Without consent the request is left pending: no permission prompt and no
                        // switch changes.
                        if (!viewModel.isConsentGiven()) return@subscribe
                        viewModel.requestNotificationPermission()

                        // Each listed id is enabled in the view model first and then on screen, so
                        // the all-notifications switch below is computed from state that already
                        // includes them.
                        viewState.subscriptionIds.forEach {
                            viewModel.setSubscriptionState(
                                it, true
                            )
                            setSubscriptionChecked(
                                it, true
                            )
                        }
                        setAllNotificationsChecked(viewModel.isAllEnabled())
                        // The full id list is passed again in one call after the per-id updates.
                        viewModel.updateSubscriptions(viewState.subscriptionIds, true)
                    }

                    is PreferenceViewState.WaitingOneTrustConsentAndNotificationPermission -> {
                        // Same sequence as the branch above, but gated on isConsentAccepted
                        // instead of isConsentGiven.
                        if (!viewModel.isConsentAccepted()) return@subscribe
                        viewModel.requestNotificationPermission()

                        viewState.subscriptionIds.forEach {
                            viewModel.setSubscriptionState(
                                it,
                                true
                            )
                            setSubscriptionChecked(
                                it,
                                true
                            )
                        }
                        setAllNotificationsChecked(viewModel.isAllEnabled())
                        viewModel.updateSubscriptions(viewState.subscriptionIds, true)
                    }
                }
            }.addTo(onPause)
    }

    private fun openAppNotificationSettings() {
        // The per-app notification settings screen is opened only on API 26 and above; on older
        // versions this call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Targets the system screen for this app by passing its package name as the extra;
            // NEW_TASK is added to the intent.
            Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("android.provider.extra.APP_PACKAGE", context?.packageName)
                .run {
                    startActivity(this)
                }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.apply {
            // Vertical list; the decoration's lambda ignores its arguments and returns 12 dp
            // converted to pixels for every call.
            layoutManager =
                LinearLayoutManager(context)
            addItemDecoration(
                GridSpanConfig({ _, _, _ -> dpToPx(12) })
            )
        }
    }
}

/*
 * Shows a message history list and keeps the shared toolbar in step with it. In onResume it
 * subscribes to two view model streams and adds both subscriptions to onPause. The view-state
 * stream shows the empty template, builds the toolbar or swaps in a new adapter. The action stream
 * edits that adapter, sets editMode or opens a message screen. A left swipe asks the view model to
 * delete a row, and the view model answers through OnDeleteCell. editMode is set only by the
 * action stream and is read by the toolbar buttons.
 */
package com.tortevio.message.history

import app.disposables.onPause
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import theme.PriceColorRes
import com.tortevio.core.TextResource
import com.tortevio.core.showInViewHost
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.message.history.databinding.FragmentMessageHistoryBinding
import app.disposables.addTo
import app.ui.extensions.setVisible
import app.chat.messages.MessageAdapter
import designsystem.AppDrawables
import app.util.observeOnMainObservable
import app.util.toSnackbarConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class MessageListFragment : BaseMessageListFragment() {

    /**
     * Supplies the binding lazily and lets it go when the view lifecycle ends, so each new view of
     * the fragment gets a fresh inflation.
     */
    private class ViewBindingDelegate(
        private val fragment: Fragment
    ) : ReadOnlyProperty<Fragment, FragmentMessageHistoryBinding> {
        /**
         * Null until first read and again after each view destruction.
         */
        private var binding: ViewBinding? = null

        init {
            // Registers a destroy observer on every new view lifecycle owner, so each view
            // instance clears the binding it created.
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { lifecycleOwner ->
                lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        override operator fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentMessageHistoryBinding {
            // Inflates only when nothing is cached, so repeated reads during one view lifetime
            // return the same binding.
            binding = binding ?: FragmentMessageHistoryBinding.inflate(fragment.layoutInflater)
            return binding as FragmentMessageHistoryBinding
        }
    }

    override val viewBinding: FragmentMessageHistoryBinding by ViewBindingDelegate(this)

    /**
     * Applies 16 pixels of padding (setPadding takes pixels, not dp) on every side of the layout
     * handed to it by showInViewHost.
     */
    private object PaddingApplier : (ConstraintLayout) -> Unit {
        override fun invoke(layout: ConstraintLayout) {
            layout.setPadding(16, 16, 16, 16)
        }
    }


    private lateinit var adapter: MessageAdapter

    override val viewModel: MessageListViewModel by viewModels()

    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    /**
     * Decides what the toolbar buttons do when tapped; it changes only on EnterEditMode and
     * ExitEditMode actions.
     */
    private var editMode = false

    override fun onResume() {
        super.onResume()
        // Both subscriptions are made again on each resume, so state emitted after that point
        // reaches this screen.
        viewModel.viewState
            .observeOnMainObservable()
            .subscribe {
                when (it) {
                    is HistoryState.Empty -> {
                        viewBinding.rvMessage.setVisible(false)
                        // The list is hidden and the empty template is shown over the root view
                        // instead.
                        showInViewHost(it.template.toSnackbarConfig(), viewBinding.root, PaddingApplier)
                    }

                    is HistoryState.Header -> {
                        // The icon is fixed when this Header is handled; if EnterEditMode arrives
                        // later, the edit icon stays until the next Header.
                        val iconDrawable =
                            if (editMode) AppDrawables.icDelete
                            else AppDrawables.icEdit
                        val title = TextResource.NoArgs(RouteEncoder.toolbarTitle)
                        val counter = it.numberOfMessageUnRead
                        // In edit mode the back button only leaves edit mode; otherwise it leaves
                        // the screen.
                        val startButton = ToolbarAction.BackAction {
                            if (editMode) {
                                viewModel.exitEditMode()
                            } else {
                                activity?.onBackPressed()
                            }
                        }
                        // An empty box gets no end button, so edit mode cannot be entered from the
                        // toolbar.
                        val endButton = if (it.isEmptyBox) {
                            null
                        } else {
                            // editMode is read when the button is tapped, not when it is built:
                            // the first tap enters edit mode and a tap in edit mode deletes the
                            // selection.
                            ToolbarAction.IconAction(iconDrawable) {
                                if (editMode) {
                                    viewModel.deleteSelected()
                                } else {
                                    viewModel.enterEditMode()
                                }
                            }
                        }


                        toolbarViewModel.showToolbar(
                            ToolbarUi.TitleCounter(
                                title = title,
                                counter = counter,
                                startButton = startButton,
                                endButton = endButton
                            )
                        )
                    }

                    is HistoryState.ShowList -> {
                        // Each ShowList replaces the adapter with one holding its own copy of the
                        // list. OnDeleteCell and RefreshList use this lateinit field, so they
                        // require a ShowList to have arrived first.
                        adapter = MessageAdapter(
                            ArrayList(it.data),
                            { messageId -> viewModel.openMessage(messageId) },
                            { messageId -> viewModel.toggleSelection(messageId) }
                        )
                        viewBinding.rvMessage.adapter = adapter
                    }
                }
            }
            .addTo(onPause)

        viewModel.actionState
            .observeOnMainObservable()
            .subscribe {
                when (it) {
                    is MessageListAction.OnDeleteCell -> {
                        // Removes only the row at the position the view model reports, without
                        // rebuilding the adapter.
                        adapter.removeItem(it.position)
                    }

                    is MessageListAction.RefreshList -> {
                        adapter.updateItems(it.data)
                    }

                    MessageListAction.ExitEditMode -> {
                        editMode = false
                    }

                    MessageListAction.EnterEditMode -> editMode = true
                    is MessageListAction.OpenMessageCenter -> activity?.let { hostActivity ->
                        startActivity(
                            Intent(hostActivity, MessageHistoryActivity::class.java)
                                .apply {
                                    // The tapped message's id travels to the new activity under
                                    // this extra key.
                                    putExtra("messageReporting", it.messageId)
                                }
                        )
                    }

                    else -> {}
                }
            }.addTo(onPause)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * The list data is populated in onResume
         * because the subscription is done there
         */
        viewBinding.rvMessage.apply {

            adapter = adapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // itemTouchHelper is declared below, but property initializers run during construction, so
        // it already exists here.
        itemTouchHelper.attachToRecyclerView(viewBinding.rvMessage)
    }

    // Swiping a row to the left deletes it; the delete background and icon are drawn behind the row.
    private val swipeCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
        // Returning false means rows are never reordered by dragging.
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return false
        }

        // absoluteAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is not
        // bound to an item.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // The view model decides what to delete and reports back through OnDeleteCell.
            viewModel.deleteAt(viewHolder.absoluteAdapterPosition)
        }

        // Runs on every frame of a swipe, so both drawables are loaded and tinted again each time.
        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            val deleteIcon = requireContext().getDrawable(AppDrawables.icDelete) ?: throw Exception("")
            deleteIcon.setTint(Color.WHITE)
            val background = requireContext().getDrawable(PriceColorRes.deleteBackground) ?: throw Exception("")

            val itemView: View = viewHolder.itemView

            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )

            // For a row 120 tall and a 48-square icon, iconTop is top + 36 and iconMargin is 36.
            // With a width of 1080, the icon spans 996 to 1044 horizontally and top + 36 to top +
            // 84 vertically. The icon is thus centred vertically, with a right margin equal to its
            // vertical margin.
            val iconTop: Int =
                itemView.top + (itemView.height - deleteIcon.intrinsicHeight) / 2
            val iconMargin: Int = (itemView.height - deleteIcon.intrinsicHeight) / 2
            val iconLeft: Int = itemView.width - deleteIcon.intrinsicWidth - iconMargin
            val iconRight: Int = iconLeft + deleteIcon.intrinsicWidth
            val iconBottom: Int = iconTop + deleteIcon.intrinsicHeight

            // A negative dX is a left swipe. The background covers only the uncovered strip, so
            // with right at 1080 and dX of -300 it spans 780 to 1080.
            if (dX < 0) {
                background.setBounds(
                    itemView.right + dX.toInt(),
                    itemView.top,
                    itemView.right,
                    itemView.bottom
                )

                deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom)

            } else if (dX > 0) {
                background.setBounds(
                    itemView.left + dX.toInt(),
                    itemView.top,
                    itemView.left,
                    itemView.bottom
                )
                deleteIcon.setBounds(
                    iconTop,
                    iconTop,
                    iconTop,
                    iconBottom
                )

            }
            background.draw(c)
            deleteIcon.draw(c)
        }
    }

    /**
     * Must stay declared after swipeCallback. Initializers run in order, so moving it above would
     * pass a null callback.
     */
    private val itemTouchHelper = ItemTouchHelper(swipeCallback)
}

/*
 * Fills one reused layout from a GenericData state. A connection state shows a fixed no-connection
 * text, an optional description, a fixed icon and a retry button; a message state shows its own
 * texts, icon and up to two action buttons. Each branch sets visibility on every view it uses,
 * because an earlier render may have hidden it. Button clicks go through private handlers that
 * cast back to the rendered state and run its callback.
 */
package com.tortevio.core

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import ui.binding.animation.ConfirmDialogBinding
import designsystem.AppDrawables
import designsystem.AppStrings

class GenericView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflates generic_view into this view as its child and binds it with ConfirmDialogBinding, so
     * that layout must contain the views the binding needs.
     */
    private val binding = ConfirmDialogBinding.bind(LayoutInflater.from(context).inflate(R.layout.generic_view, this, true))

    private fun onActionClick(action: DialogAction, view: View) {
        action.onClick.invoke()
    }

    /**
     * Only wired from the MessageData branch, so the cast holds there; a null action or a null
     * onClick makes the click do nothing.
     */
    private fun onStateActionClick(state: GenericData, view: View) {
        val messageData = state as GenericData.MessageData
        messageData.action?.let { dialogAction ->
            dialogAction.onClick?.invoke()
        }
    }

    private fun onStateRetryClick(state: GenericData, view: View) {
        (state as GenericData.ConnectData).connectAction.invoke()
    }

    /**
     * Stretches this view to fill its parent before rendering. It writes into the existing
     * layoutParams, which are null until the view has been given some, as when it is added to a
     * parent.
     */
    fun renderFullScreen(state: GenericData) {
        val layoutParams = layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        setLayoutParams(layoutParams)
        renderState(state)
    }

    /**
     * Handles only ConnectData and MessageData; any other state leaves the view as the previous
     * render left it.
     */
    fun renderState(state: GenericData) {
        if (state is GenericData.ConnectData) {
            binding.subtitleView.setText(context.getString(AppStrings.noConnectionTitle))
            // A null descriptionId hides titleView; otherwise the number is converted to a string
            // resource id and shown there.
            val num = state.descriptionId
            if (num != null) {
                val descriptionId = num.toInt()
                binding.titleView.setText(context.getString(descriptionId))
                binding.titleView.setVisibility(View.VISIBLE)
            } else {
                binding.titleView.setVisibility(View.GONE)
            }
            binding.iconView.setImageResource(AppDrawables.noConnection)
            binding.iconView.setVisibility(View.VISIBLE)
            // The button type decides which button carries retry and hides the other; for example,
            // ButtonType.Secondary hides primaryButton and puts retry on secondaryButton.
            val retryButton: MaterialButton = when (state.buttonType) {
                ButtonType.Primary -> {
                    binding.secondaryButton.setVisibility(View.GONE)
                    binding.primaryButton
                }
                ButtonType.Secondary -> {
                    binding.primaryButton.setVisibility(View.GONE)
                    binding.secondaryButton
                }
            }
            retryButton.setVisibility(View.VISIBLE)
            retryButton.setText(retryButton.context.getString(AppStrings.retry))
            retryButton.setOnClickListener { onStateRetryClick(state, it) }
        } else if (state is GenericData.MessageData) {
            binding.subtitleView.setText(state.message.resolve(context))
            val subMessage = state.subMessage
            if (subMessage != null) {
                binding.titleView.setText(subMessage.resolve(context))
                binding.titleView.setVisibility(View.VISIBLE)
            } else {
                binding.titleView.setVisibility(View.GONE)
            }
            binding.iconView.setImageResource(state.icon)
            binding.iconView.setVisibility(View.VISIBLE)
            // With ButtonType.Secondary this is secondaryButton, the same view as secondButton.
            val primaryButton: MaterialButton = when (state.buttonType) {
                ButtonType.Primary -> {
                    binding.secondaryButton.setVisibility(View.GONE)
                    binding.primaryButton
                }
                ButtonType.Secondary -> {
                    binding.primaryButton.setVisibility(View.GONE)
                    binding.secondaryButton
                }
            }
            // The second action always goes to the second button.
            val secondButton: MaterialButton = binding.secondaryButton
            // With no action, the button is hidden but still gets its text and listener; a click
            // would find no action and do nothing.
            primaryButton.setVisibility(if (state.action != null) View.VISIBLE else View.GONE)
            val action = state.action
            // A null action or a null actionId sets null text.
            primaryButton.setText(action?.actionId?.let { actionId ->
                primaryButton.context.getString(actionId)
            })
            primaryButton.setOnClickListener { onStateActionClick(state, it) }
            // Without a secondAction, secondaryButton keeps whatever this render already set. With
            // ButtonType.Secondary, the next lines overwrite the primary action's text and click.
            val secondAction = state.secondAction ?: return
            secondButton.setVisibility(View.VISIBLE)
            secondButton.setText(secondAction.actionId)
            secondButton.setOnClickListener { onActionClick(secondAction, it) }
        }
    }
}

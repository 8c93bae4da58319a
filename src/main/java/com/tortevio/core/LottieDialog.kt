package com.tortevio.core

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.airbnb.lottie.LottieAnimationView
import java.lang.ref.WeakReference

class LottieDialog(
    context: Context,
    val type: LoaderType.LottieLoader
) : DialogHandle {

    /**
     * Held weakly here and strongly by [heldDialog], so the dialog lives as long as this handle.
     */
    private val dialogRef: WeakReference<AlertDialog>

    private val heldDialog: AlertDialog

    init {
        val builder = AlertDialog.Builder(context)

        val layoutInflater = LayoutInflater.from(context)
        // The root of item_loader must be a LottieAnimationView, or this cast throws.
        val view = layoutInflater.inflate(R.layout.item_loader, null) as LottieAnimationView
        view.setAnimation(type.lottieRes)
        builder.setView(view)

        val dialog = builder.create().apply {
            // Back presses and outside taps cannot close it; only dismiss does.
            setCancelable(false)
            window?.setBackgroundDrawable(
                ColorDrawable(context.getColor(android.R.color.transparent))
            )
        }
        heldDialog = dialog
        dialogRef = WeakReference(dialog)
    }

    override fun show() {
        dialogRef.get()?.show()
    }
    override fun dismiss() {
        dialogRef.get()?.dismiss()
    }
}

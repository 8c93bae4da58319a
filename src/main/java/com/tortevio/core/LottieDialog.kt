/*
 * Wraps a non-cancelable AlertDialog that shows only a Lottie animation, taken from the given
 * LoaderType, on a transparent window. Show and dismiss pass straight to that dialog.
 */
package com.tortevio.core

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.airbnb.lottie.LottieAnimationView

class LottieDialog(
    context: Context,
    val type: LoaderType.LottieLoader
) : DialogHandle {

    /**
     * Held strongly, so the dialog lives as long as this handle.
     */
    private val dialog: AlertDialog

    init {
        val builder = AlertDialog.Builder(context)

        val layoutInflater = LayoutInflater.from(context)
        // The root of the inflated layout must be a LottieAnimationView, or this cast throws.
        val view = layoutInflater.inflate(R.layout.item_loader, null) as LottieAnimationView
        view.setAnimation(type.lottieRes)
        builder.setView(view)

        dialog = builder.create().apply {
            // Back presses and outside taps cannot close it; only dismiss does.
            setCancelable(false)
            window?.setBackgroundDrawable(
                ColorDrawable(context.getColor(android.R.color.transparent))
            )
        }
    }

    override fun show() {
        dialog.show()
    }
    override fun dismiss() {
        dialog.dismiss()
    }
}

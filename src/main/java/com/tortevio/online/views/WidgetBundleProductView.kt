/*
 * A collapsible card that lists the products of a bundle and merges every row's item events into
 * one stream. bind shows the title only when products exist and calls animateExpand(false), which
 * shows the product container and turns the arrow to 180 degrees. It then rebuilds the rows: old
 * subscriptions and views are dropped, and one BundleItemView is added per product. Each row's
 * onItemClicked is forwarded into actionSubject on the main thread.
 */
package com.tortevio.online.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.LinearItemBinding
import app.bundle.BundleItemEvent
import app.bundle.BundleItemView
import app.bundle.PackBundle
import app.ui.extensions.setVisible
import app.ui.extensions3.animateRotation
import app.util.observeOnMainObservable
import app.util.subscribeOnIoObservable
import designsystem.AppDrawables
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import transitions.ExpandTransition
import transitions.TransitionHelper

class WidgetBundleProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Holds the subscriptions to the rows currently shown and is cleared on every bind.
     */
    private val disposables = CompositeDisposable()
    private val binding = LinearItemBinding.inflate(LayoutInflater.from(context), this)
    private val actionSubject = PublishSubject.create<BundleItemEvent>()

    val onActionListener: Observable<BundleItemEvent> = actionSubject

    init {
        setBackgroundResource(AppDrawables.bundleWidgetBackground)
    }

    /**
     * Passing true hides the container and turns the arrow to 0 degrees; passing false shows it
     * and turns the arrow to 180. The transition must begin before setVisible so that it records
     * the starting state and animates the change.
     */
    private fun animateExpand(isExpanded: Boolean) {
        binding.ivArrow.animateRotation(
            toDegrees = if (isExpanded) 0f else 180f
        )

        with(ExpandTransition()) {
            setInterpolator(AccelerateDecelerateInterpolator())
            TransitionHelper.beginDelayedTransition(this@WidgetBundleProductView, this)
        }

        binding.containerPackProduct.setVisible(!isExpanded)
    }

    fun bind(data: PackBundle) {
        binding.tvTitlePack.setVisible(data.products.isNotEmpty())
        animateExpand(false)

        binding.ivArrow.setOnClickListener {
            binding.containerPackProduct.apply {
                // Toggles based on the container's current visibility: if it is visible, it gets
                // hidden.
                animateExpand(this.visibility == VISIBLE)
            }
        }

        with(binding.containerPackProduct) {
            // Remove existing views
            disposables.clear()
            // Subscriptions are cleared before the views are removed, so rows from the previous
            // bundle stop forwarding events.
            removeAllViews()

            // Add new views
            data.products.forEach { product ->
                val view = BundleItemView(context).apply { bind(product) }

                view.onItemClicked
                    .subscribeOnIoObservable()
                    .observeOnMainObservable()
                    .subscribe(
                        {
                            // The empty error handler drops errors from a row, so the merged
                            // stream never fails.
                            actionSubject.onNext(it)
                        },
                        {}
                    )
                    .also { it.addTo(disposables) }

                // Rows are appended in the order of data.products.
                addView(view)
            }
        }
    }
}

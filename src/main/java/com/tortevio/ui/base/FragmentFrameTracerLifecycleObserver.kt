package com.tortevio.ui.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope

internal class FragmentFrameTracerLifecycleObserver(private val fragment: Fragment) : LifecycleObserver {

    private var tracer: FrameTracer? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        tracer?.stop()
        tracer = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onStart() {
        // A tracer lives only from resume to pause. The null check keeps a repeated start from
        // replacing a running one.
        if (tracer == null) {
            tracer = FrameTracer(fragment.lifecycleScope, fragment.javaClass.simpleName)
        }
        tracer?.start(fragment.requireActivity())
    }
}

package transitions

import android.view.ViewGroup
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

object TransitionHelper {

    /**
     * Animates the next layout change of the given view with the given transition.
     */
    fun beginDelayedTransition(view: ViewGroup, transition: Transition) {
        TransitionManager.beginDelayedTransition(view, transition)
    }

    /**
     * Animates the next layout change of the given view with the default transition.
     */
    fun animateLayoutChanges(view: ViewGroup) {
        TransitionManager.beginDelayedTransition(view, AutoTransition())
    }
}

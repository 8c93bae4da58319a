/*
 * Shows a fixed list of image view models as RecyclerView pages and reports touches on each page
 * through two callbacks, one when a press starts and one when it ends.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageLayoutBinding
import app.onboarding.model.ImageViewModel

class OnboardingAdapter(
    private val onBoardingBindings: List<ImageViewModel>,
    private val onActionUp: () -> Unit,
    private val onActionDown: () -> Unit
) : RecyclerView.Adapter<OnboardingViewHolder>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ImageLayoutBinding.inflate(inflater, parent, false)
        // The listener is attached once per created holder rather than per bind, so recycled
        // holders keep it.
        binding.root.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> onActionDown.invoke()
                MotionEvent.ACTION_UP -> {
                    onActionUp.invoke()
                    // The touch listener consumes the event, so performClick is called by hand to
                    // keep click and accessibility handling working.
                    view.performClick()
                }
            }
            // Returning true consumes every event; other actions such as ACTION_CANCEL reach
            // neither callback.
            return@setOnTouchListener true
        }
        return OnboardingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        holder.bind(onBoardingBindings[position])
    }

    override fun getItemCount(): Int = onBoardingBindings.size

}

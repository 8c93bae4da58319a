/*
 * Binds one image view model into the inflated image layout by setting it as the binding's data
 * variable.
 */
package app.onboarding

import app.databinding2.ImageLayoutBinding
import app.onboarding.model.ImageViewModel
import app.viewholder.BindingViewHolder

class OnboardingViewHolder(
    binding: ImageLayoutBinding
) : BindingViewHolder<ImageLayoutBinding, ImageViewModel>(binding) {
    override fun bind(item: ImageViewModel) {
        binding.setImageViewModel(item)
    }
}

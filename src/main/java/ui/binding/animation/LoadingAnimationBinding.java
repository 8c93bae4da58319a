/*
 * Binds a layout whose root view is itself the Lottie animation view, so no child lookup takes
 * place. The root and animationView fields both refer to that same object.
 */
package ui.binding.animation;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;

public final class LoadingAnimationBinding implements ViewBinding {

    private final LottieAnimationView rootView;
    public final LottieAnimationView animationView;

    private LoadingAnimationBinding(final LottieAnimationView rootView,
                                    final LottieAnimationView animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

    public static LoadingAnimationBinding bind(final View rootView) {
        // A null root gives a NullPointerException with the message "rootView" instead of failing
        // later in the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LottieAnimationView throws ClassCastException here.
        final LottieAnimationView animationView = (LottieAnimationView) rootView;
        return new LoadingAnimationBinding((LottieAnimationView) rootView, animationView);
    }

    @Override
    public LottieAnimationView getRoot() {
        return rootView;
    }
}

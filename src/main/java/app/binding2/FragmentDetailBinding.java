/*
 * Holds typed references to the children of the detail fragment's layout, found once so callers
 * avoid repeated lookups. Both inflate methods inflate the layout without attaching it, optionally
 * add it to the parent, and then hand the view to bind. bind looks up eight required children in a
 * fixed order. It then either builds the binding with the root cast to FrameLayout or throws for
 * the first child it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import app.res.ViewResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDetailBinding implements ViewBinding {
    /**
     * The inflated or supplied view itself, returned by getRoot; bind requires it to be a
     * FrameLayout.
     */
    private final FrameLayout root;

    public final LottieAnimationView animationView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView messageText;

    private FragmentDetailBinding(@NonNull FrameLayout root, @NonNull LottieAnimationView animationView,
            @NonNull MaterialButton actionButton, @NonNull LinearLayout contentLayout,
            @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout footerLayout,
            @NonNull ImageView badgeImage, @NonNull NestedScrollView scrollView,
            @NonNull TextView messageText) {
        this.root = root;
        this.animationView = animationView;
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.badgeImage = badgeImage;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the layout is inflated without parent layout parameters and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView separately still lets the inflater use the parent for
        // layout parameters; when attachToParent is true the parent must be non-null, since
        // addView is called on it.
        View view = inflater.inflate(LayoutIds.fragment_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentDetailBinding bind(@NonNull View view) {
        // Stops at the first required child that is missing and reports its resource name.
        int id;
        // Each break leaves id holding the lookup that failed, so the code after the block knows
        // which resource to name.
        missingId: {
            id = ViewResourceIds.detail_animation_view;
            // The lookup order here differs from the constructor's parameter order; if both the
            // action button and the badge image are missing, the action button is the one
            // reported, because it is checked first.
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (animationView == null) {
                break missingId;
            }

            id = ViewResourceIds.detail_action_button;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewResourceIds.detail_content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewResourceIds.detail_header_layout;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ViewResourceIds.detail_footer_layout;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ViewResourceIds.detail_badge_image;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = ViewResourceIds.detail_scroll_view;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewResourceIds.detail_message_text;
            TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
            if (messageText == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded.
            return new FragmentDetailBinding((FrameLayout) view, animationView, actionButton,
                    contentLayout, headerLayout, footerLayout, badgeImage, scrollView, messageText);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message; it runs only on the failure path.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

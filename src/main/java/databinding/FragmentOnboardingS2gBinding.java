/*
 * Data binding for the onboarding layout with no expressions. The constructor looks up five views
 * once, and the two setters put click listeners straight onto the action and back views. The
 * overrides report nothing to bind, so only these fields and setters connect callers to the
 * layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tortevio.R;

/**
 * Binding of fragment_onboarding_s2g: the steps pager with its tab dots, the store name, and the
 * next and back buttons that run the given click listeners.
 */
public class FragmentOnboardingS2gBinding extends ViewDataBinding {

    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final TextView subtitleView;
    public final View actionButton;
    public final View backButton;

    public FragmentOnboardingS2gBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        // findViewById yields null for any id the layout lacks, and that field then stays null.
        viewPager = root.findViewById(R.id.viewPager);
        tabLayout = root.findViewById(R.id.tabLayout);
        subtitleView = root.findViewById(R.id.subtitleView);
        actionButton = root.findViewById(R.id.actionButton);
        backButton = root.findViewById(R.id.backButton);
    }

    @NonNull
    public static FragmentOnboardingS2gBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so root layout params from the layout are not applied.
        return new FragmentOnboardingS2gBinding(null, inflater.inflate(R.layout.fragment_onboarding_s2g, null, false));
    }

    public void setActionClickListener(@Nullable OnClickListener listener) {
        // No listener field is kept, so there is no getter; passing null removes the current
        // handler.
        actionButton.setOnClickListener(listener);
    }

    public void setBackClickListener(@Nullable OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // false because this binding declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

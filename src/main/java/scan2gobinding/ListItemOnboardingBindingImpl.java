/*
 * Puts an onboarding step's picture into the image view inside the setter itself, so this binding
 * never has deferred work.
 */
package scan2gobinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding2.ImageLayoutBinding;
import app.onboarding.model.ImageViewModel;
import com.tortevio.scan2go.R;

/**
 * Binding of list_item_onboarding: shows the onboarding step's picture.
 */
public class ListItemOnboardingBindingImpl extends ImageLayoutBinding {

    public ListItemOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.imageView));
        // Clears the root's own tag before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setImageViewModel(ImageViewModel imageViewModel) {
        this.imageViewModel = imageViewModel;
        // A null model clears the image instead of leaving the old picture. The view changes at
        // once rather than on a later binding pass.
        imageView.setImageDrawable(imageViewModel == null ? null : imageViewModel.getImage());
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false because setImageViewModel applies its change immediately and leaves nothing
     * pending.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id, so the image model can only be set through setImageViewModel and
     * not by variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}

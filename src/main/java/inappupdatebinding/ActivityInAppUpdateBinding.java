/*
 * Holds the in-app update prompt's three views and the ErrorMessage they show. setErrorMessage and
 * setVariable store a message and request a rebind, and executeBindings later copies it onto the
 * views. The dirty flag is set by the setter and by invalidateAll, cleared when bindings run, and
 * is what hasPendingBindings reports.
 */
package inappupdatebinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.error4.ErrorMessage;
import com.tortevio.R;

/**
 * Binding of activity_in_app_update: the update prompt shows the errorMessage's image, title and
 * button label, and the button runs its action.
 */
public class ActivityInAppUpdateBinding extends ViewDataBinding {

    public final ImageView updateImage;
    public final TextView updateTitle;
    public final Button updateButton;

    @Nullable
    private ErrorMessage errorMessage;

    /**
     * Starts true so a new binding reports pending work before its first executeBindings.
     */
    private boolean dirty = true;

    public ActivityInAppUpdateBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        updateImage = root.findViewById(R.id.updateImage);
        updateTitle = root.findViewById(R.id.updateTitle);
        updateButton = root.findViewById(R.id.updateButton);
        root.setTag(null);
        setRootTag(root);
    }

    @Nullable
    public ErrorMessage getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(@Nullable ErrorMessage errorMessage) {
        this.errorMessage = errorMessage;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Cleared first. A null message binds nothing, so the views keep their previous content.
        dirty = false;
        // The click listener captures this local copy, so a click runs the action of the message
        // bound here even after the field is replaced.
        ErrorMessage message = errorMessage;
        if (message == null) return;
        // A null icon leaves the current image in place rather than clearing it.
        if (message.getIcon() != null) updateImage.setImageResource(message.getIcon());
        updateTitle.setText(message.getTitle());
        updateButton.setText(message.getRetryButtonTitle());
        updateButton.setOnClickListener(v -> {
            if (message.getRetryAction() != null) message.getRetryAction().invoke();
        });
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted. Null or a non-ErrorMessage returns false, so a message
        // can't be cleared through this method.
        if (!(variable instanceof ErrorMessage)) return false;
        setErrorMessage((ErrorMessage) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}

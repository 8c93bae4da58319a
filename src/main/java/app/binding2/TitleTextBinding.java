/*
 * Concrete data binding that writes the text variable into a single title view. setText,
 * setVariable and invalidateAll mark dirty bits under the object's lock and request a rebind.
 * executeBindings later takes and clears the bits and pushes the current text to the view when
 * either bit is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.DataBindingIds;

public class TitleTextBinding extends BaseTextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsIndex = null;

    private final TextView titleText;

    // Bit 0: text changed; bit 1: everything invalidated.
    private long dirtyFlags = -1L;

    public TitleTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array with the view found in root; the constructor below
        // takes slot 0 as the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsIndex));
    }

    private TitleTextBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local fields means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[0];
        this.titleText.setTag(null);
        setRootTag(root);
        // invalidateAll() sets the invalidated bit, so the first pass writes the text even when setText is
        // never called.
        invalidateAll();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(DataBindingIds.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setText arriving mid-bind sets a fresh
            // bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String currentText = text;
        // Mask 3 covers both bits: after a lone setText the flags are 1, after invalidateAll they
        // are 2, and either case writes the text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(titleText, currentText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (DataBindingIds.text == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

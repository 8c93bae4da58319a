/*
 * Concrete binding for the header row with a single TextView. It keeps the last item given to
 * setItem but writes nothing to the view. executeBindings only clears the dirty flags, so the
 * TextView keeps whatever the inflated layout gave it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import memo.MemoItemBinding;

public class LabelBinding extends AbstractLabelBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;
    static {
        viewIds = null;
    }

    private long dirtyFlags = -1L;

    public LabelBinding(DataBindingComponent component, View root) {
        // Only one view slot is mapped; the TextView at index 0 is the only bound view.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, includes, viewIds));
    }

    private LabelBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (TextView) bindings[0]);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(MemoItemBinding Item) {
        // Stores the item without setting a dirty bit or requesting a rebind; nothing in
        // executeBindings reads it.
        this.item = Item;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

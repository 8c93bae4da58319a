/*
 * Concrete binding for the catalog photo layout that turns the stored click listeners and item
 * count into button state. Each listener or count setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the bits under the
 * object lock and updates only the buttons whose bit, or the invalidate-all bit 0x80, is set.
 * Listeners reach the buttons through cached forwarder objects, and the item count decides whether
 * fabCart and fabNext are visible.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortevio.catalog.BR;
import com.tortevio.catalog.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ortiz.touchview.TouchImageView;

import app.ui.extensions.ViewExtKt;

public class CatalogBindingImpl extends CatalogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only contentRoot and imageView are found by id, into slots 6 and 7; mapBindings fills
        // slots 0 to 5 from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_root, 6);
        sViewsWithIds.put(R.id.image_view, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    private ClickForwarderE mOldAddListener;
    /**
     * Forwarders are created on first use and reused on every later rebind. mOldAddListener
     * carries onCloseClick, mOldCloseListener carries onAddClick and mOldAddClickListener carries
     * onNextClick.
     */
    private ClickForwarderA mOldBackListener;
    private ClickForwarderB mOldCloseListener;
    private ClickForwarderC mOldAddClickListener;
    private ClickForwarderD mOldShareListener;

    /**
     * Bits: 0x1 onCloseClick, 0x4 onBackClick, 0x8 onShareClick, 0x10 itemCount, 0x20 onNextClick,
     * 0x40 onAddClick and 0x80 everything. The value starts fully set, and the constructor's
     * invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public CatalogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CatalogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: fabBack is slot 1, fabNext 2, fabAdd 3,
        // fabShare 4 and fabCart 5.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[1]
            , (FloatingActionButton) bindings[5]
            , (FloatingActionButton) bindings[2]
            , (FloatingActionButton) bindings[4]
            , (FloatingActionButton) bindings[3]
            , (ConstraintLayout) bindings[6]
            , (TouchImageView) bindings[7]
            );
        // mapBindings has already read these binding tags, so they are cleared here; setRootTag
        // then stores this binding on the root view.
        this.fabBack.setTag(null);
        this.fabCart.setTag(null);
        this.fabNext.setTag(null);
        this.fabShare.setTag(null);
        this.fabAdd.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True from the first setter call that sets a bit until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    /**
     * Routes a BR id to its typed setter and returns false for ids this layout does not declare. A
     * value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.onCloseClick == variableId) {
            setOnCloseClick((View.OnClickListener) variable);
        } else if (BR.onBackClick == variableId) {
            setOnBackClick((View.OnClickListener) variable);
        } else if (BR.onShareClick == variableId) {
            setOnShareClick((View.OnClickListener) variable);
        } else if (BR.onAddClick == variableId) {
            setOnAddClick((View.OnClickListener) variable);
        } else if (BR.itemCount == variableId) {
            setItemCount((Integer) variable);
        } else if (BR.selectedIndex == variableId) {
            setSelectedIndex((Integer) variable);
        } else if (BR.onNextClick == variableId) {
            setOnNextClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * No observable fields are registered (the constructor passes zero local fields), so no field
     * change can start a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setOnCloseClick(@Nullable View.OnClickListener OnCloseClick) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // value. The other bit-setting setters repeat this store, mark, notify and request order.
        this.onCloseClick = OnCloseClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onCloseClick);
        super.requestRebind();
    }
    @Override
    public void setOnBackClick(@Nullable View.OnClickListener OnBackClick) {
        this.onBackClick = OnBackClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onBackClick);
        super.requestRebind();
    }
    @Override
    public void setOnShareClick(@Nullable View.OnClickListener OnShareClick) {
        this.onShareClick = OnShareClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onShareClick);
        super.requestRebind();
    }
    @Override
    public void setOnAddClick(@Nullable View.OnClickListener OnAddClick) {
        this.onAddClick = OnAddClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onAddClick);
        super.requestRebind();
    }
    @Override
    public void setItemCount(@Nullable Integer ItemCount) {
        this.itemCount = ItemCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.itemCount);
        super.requestRebind();
    }
    @Override
    public void setSelectedIndex(@Nullable Integer SelectedIndex) {
        this.selectedIndex = SelectedIndex;
    }
    @Override
    public void setOnNextClick(@Nullable View.OnClickListener OnNextClick) {
        this.onNextClick = OnNextClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onNextClick);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs meanwhile sets its
        // bit again and gets another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onCloseClick = this.onCloseClick;
        android.view.View.OnClickListener onBackClick = this.onBackClick;
        android.view.View.OnClickListener onShareClick = this.onShareClick;
        java.lang.Integer itemCount = this.itemCount;
        android.view.View.OnClickListener onNextClick = this.onNextClick;
        android.view.View.OnClickListener onAddClick = this.onAddClick;
        ClickForwarderE onCloseClickForwarder = null;
        ClickForwarderA onBackClickForwarder = null;
        ClickForwarderD onShareClickForwarder = null;
        boolean itemCountAboveOne = false;
        ClickForwarderC onNextClickForwarder = null;
        ClickForwarderB onAddClickForwarder = null;

        // Each mask pairs one variable bit with 0x80, so 0x81 runs when onCloseClick changed or
        // after invalidateAll. A null listener leaves the forwarder null, which clears the
        // button's listener further down.
        if ((dirtyFlags & 0x81L) != 0) {
                if (onCloseClick != null) {
                    onCloseClickForwarder = ((mOldAddListener == null) ? (mOldAddListener = new ClickForwarderE()) : mOldAddListener).withListener(onCloseClick);
                }
        }
        if ((dirtyFlags & 0x84L) != 0) {
                if (onBackClick != null) {
                    onBackClickForwarder = ((mOldBackListener == null) ? (mOldBackListener = new ClickForwarderA()) : mOldBackListener).withListener(onBackClick);
                }
        }
        if ((dirtyFlags & 0x88L) != 0) {
                if (onShareClick != null) {
                    onShareClickForwarder = ((mOldShareListener == null) ? (mOldShareListener = new ClickForwarderD()) : mOldShareListener).withListener(onShareClick);
                }
        }
        if ((dirtyFlags & 0x90L) != 0) {
                // safeUnbox turns a null count into 0. So a null count or 1 gives false, and 2 or
                // more gives true.
                itemCountAboveOne = safeUnbox(itemCount) > 1;
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                if (onNextClick != null) {
                    onNextClickForwarder = ((mOldAddClickListener == null) ? (mOldAddClickListener = new ClickForwarderC()) : mOldAddClickListener).withListener(onNextClick);
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                if (onAddClick != null) {
                    // This forwarder, built from onAddClick, is attached to fabCart, while the
                    // onCloseClick forwarder goes to fabAdd.
                    onAddClickForwarder = ((mOldCloseListener == null) ? (mOldCloseListener = new ClickForwarderB()) : mOldCloseListener).withListener(onAddClick);
                }
        }
        // Views are written only after every value is computed, each under the mask that produced
        // its value, so a view whose variable did not change keeps its current listener.
        if ((dirtyFlags & 0x84L) != 0) {
            this.fabBack.setOnClickListener(onBackClickForwarder);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.fabCart.setOnClickListener(onAddClickForwarder);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // fabCart and fabNext share one flag; ViewExtKt.setVisible decides how the boolean
            // maps to a visibility.
            ViewExtKt.setVisible(this.fabCart, itemCountAboveOne);
            ViewExtKt.setVisible(this.fabNext, itemCountAboveOne);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.fabNext.setOnClickListener(onNextClickForwarder);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.fabShare.setOnClickListener(onShareClickForwarder);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.fabAdd.setOnClickListener(onCloseClickForwarder);
        }
    }

    // Listener Stub Implementations
    public static class ClickForwarderA implements android.view.View.OnClickListener  {
        /**
         * The five ClickForwarder classes are identical mutable holders, so reusing one across
         * rebinds only swaps the listener it forwards to.
         */
        private android.view.View.OnClickListener listener;

        /**
         * Returns null for a null listener so the result can go straight to setOnClickListener.
         * executeBindings only calls it with non-null listeners.
         */
        public ClickForwarderA withListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            if (listener == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is read at click time and is non-null, because a forwarder is attached
            // only after it has received a non-null listener.
            this.listener.onClick(arg0);
        }
    }
    public static class ClickForwarderB implements android.view.View.OnClickListener  {
        private android.view.View.OnClickListener listener;

        public ClickForwarderB withListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            if (listener == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
    public static class ClickForwarderC implements android.view.View.OnClickListener  {
        private android.view.View.OnClickListener listener;

        public ClickForwarderC withListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            if (listener == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
    public static class ClickForwarderD implements android.view.View.OnClickListener  {
        private android.view.View.OnClickListener listener;

        public ClickForwarderD withListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            if (listener == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
    public static class ClickForwarderE implements android.view.View.OnClickListener  {
        private android.view.View.OnClickListener listener;

        public ClickForwarderE withListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            if (listener == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}

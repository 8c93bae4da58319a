/*
 * Binds a MemoBinding to a list row with a title, a subtitle and two FloatingActionButtons. The
 * title shows the memo's name, and the subtitle gets a plural count text built from the size of
 * its item list. Clicks on the two FABs and on the whole row are forwarded to caller-supplied
 * Kotlin callbacks along with the current item and count. Nothing is observed, so the texts
 * refresh only when the item is set again or everything is invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tortevio.core.CoreResourceIds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.BR;
import callback.ClickListener;
import app.plp.ids.StringIds;
import app.ui.extensions.TextViewExtKt;
import memo.MemoBinding;
import memo.MemoItemBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class FabPairBinding extends AbstractFabPairBinding implements ClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;
    static {
        viewIds = null;
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener onPrimaryClickHandler;
    private final View.OnClickListener onRemoveClickHandler;
    private final View.OnClickListener onSecondaryClickHandler;

    /**
     * Dirty bits are 0x1 count, 0x2 primary callback, 0x4 secondary callback, 0x8 item-changed
     * callback, 0x10 item and 0x20 full rebind. executeBindings acts only on 0x10 and 0x20; the
     * other bits just keep hasPendingBindings true until the next pass, because the callbacks and
     * count are read at click time.
     */
    private long dirtyFlags = -1L;

    public FabPairBinding(DataBindingComponent component, View root) {
        // There are five slots: root 0, title 1, subtitle 2, secondary FAB 3 and primary FAB 4.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, viewIds));
    }

    private FabPairBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has no local field to handle.
        super(component, root, 0
            , (FloatingActionButton) bindings[4]
            , (FloatingActionButton) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]);
        this.primaryFab.setTag(null);
        this.secondaryFab.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        onSecondaryClickHandler = new ClickListener(this, 2);
        onPrimaryClickHandler = new ClickListener(this, 3);
        onRemoveClickHandler = new ClickListener(this, 1);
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
    public void setOnPrimaryClick(Function1<MemoBinding, Unit> OnPrimaryClick) {
        this.onPrimaryClick = OnPrimaryClick;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onPrimaryClick);
        super.requestRebind();
    }

    @Override
    public void setOnItemChanged(Function2<MemoBinding, Integer, Unit> OnItemChanged) {
        this.onItemChanged = OnItemChanged;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onItemChanged);
        super.requestRebind();
    }

    @Override
    public void setOnSecondaryClick(Function1<MemoBinding, Unit> OnSecondaryClick) {
        this.onSecondaryClick = OnSecondaryClick;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onSecondaryClick);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer Count) {
        // count appears in no view; it is only passed to onItemChanged when the primary FAB is
        // clicked.
        this.count = Count;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setItem(MemoBinding Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1:
            {
                // A null item is still passed to the callback; only a missing callback suppresses
                // the click.
                MemoBinding item = this.item;
                Function1<MemoBinding, Unit> onPrimaryClick = this.onPrimaryClick;
                if (onPrimaryClick != null) {
                    onPrimaryClick.invoke(item);
                }
                break;
            }
            case 2:
            {
                Function1<MemoBinding, Unit> onSecondaryClick = this.onSecondaryClick;
                MemoBinding item = this.item;
                if (onSecondaryClick != null) {
                    onSecondaryClick.invoke(item);
                }
                break;
            }
            case 3:
            {
                Function2<MemoBinding, Integer, Unit> onItemChanged = this.onItemChanged;
                MemoBinding item = this.item;
                // For example, with count 2 set, a primary FAB click calls onItemChanged(item, 2);
                // with no count set it passes null.
                java.lang.Integer count = this.count;
                if (onItemChanged != null) {
                    onItemChanged.invoke(item, count);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MemoBinding item = this.item;
        int countFlag = 0;
        int countPlural = 0;
        java.lang.String titleTextString = null;
        List<MemoItemBinding> itemGetItems = null;
        int itemGetItemsSize = 0;

        if ((dirtyFlags & 0x30L) != 0) {
            // Both resource ids are taken on an item change or full rebind and passed to
            // setTextPlural together with the item count.
            countFlag = StringIds.countLabel;
            countPlural = CoreResourceIds.countPlural;
            if(item != null) {
                // read item.name
                titleTextString = item.getName();
                // read item.items
                itemGetItems = item.getItems();
            }
            // A memo with three items gives a size of 3. A null item or null list leaves it at 0,
            // so the subtitle is still set, with a count of 0.
            if(itemGetItems != null) {
                // read item.items.size()
                itemGetItemsSize = itemGetItems.size();
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.primaryFab.setOnClickListener(onPrimaryClickHandler);
            this.secondaryFab.setOnClickListener(onSecondaryClickHandler);
            // Listeners are set only on a full rebind, because each handler reads the current
            // callbacks and item when clicked.
            this.rootLayout.setOnClickListener(onRemoveClickHandler);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextString);
                TextViewExtKt.setTextPlural(this.subtitleText, itemGetItemsSize, countPlural, countFlag);
        }
    }
}

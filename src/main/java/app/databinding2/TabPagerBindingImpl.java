/*
 * Binds two click listeners to the fab and the action button of a tab-pager screen.
 * setFabClickListener sets bit 0x1, setActionClickListener sets 0x2, and invalidateAll sets 0x4.
 * executeBindings reapplies a listener only when its bit or 0x4 is set. The action listener is not
 * attached directly: it is wrapped in one DelegatingClickListener that is created lazily and
 * reused on later passes. setVariable routes the two BR ids to these setters.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortevio.scan2go.BR;
import com.tortevio.core.NavDestinations;

public class TabPagerBindingImpl extends TabPagerLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 3 to 11 hold views that have ids but no binding expression. Slots 0 to 2 are the root
    // scroll view, the fab and the action button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(NavDestinations.appBar, 3);
    sViewsWithIds.put(NavDestinations.toolbar, 4);
    sViewsWithIds.put(NavDestinations.frameLayout, 5);
    sViewsWithIds.put(NavDestinations.pagerImage, 6);
    sViewsWithIds.put(NavDestinations.pagerSubtitle, 7);
    sViewsWithIds.put(NavDestinations.pagerCard, 8);
    sViewsWithIds.put(NavDestinations.viewPager, 9);
    sViewsWithIds.put(NavDestinations.tabLayout, 10);
    sViewsWithIds.put(NavDestinations.pagerTitle, 11);
  }

  // views
  @NonNull
  private final NestedScrollView scrollView;
  /**
   * Created on the first pass with a non-null action listener, then reused. Each later pass only
   * swaps the listener it forwards to.
   */
  @Nullable
  private TabPagerBindingImpl.DelegatingClickListener clickHandler;
  // state
  private long mDirtyFlags = -1L;


  public TabPagerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots cover the highest index used, 11.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private TabPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
        , (android.widget.FrameLayout) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (com.google.android.material.tabs.TabLayout) bindings[10]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (androidx.viewpager2.widget.ViewPager2) bindings[9]
    );
    this.fab.setTag(null);
    this.actionButton.setTag(null);
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    // Attaches this binding to the root view so it can later be found from that view.
    setRootTag(root);
    // The first pass binds both listeners, because 0x4 is in both masks.
    invalidateAll();
  }

  /**
   * No observable fields are tracked (the local field count is 0).
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Sets bit 0x1, which mask 0x5 tests.
   */
  @Override
  public void setFabClickListener(View.OnClickListener fabClickListener) {
    this.fabClickListener = fabClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fabClickListener);
    super.requestRebind();
  }

  /**
   * Sets bit 0x2, which mask 0x6 tests.
   */
  @Override
  public void setActionClickListener(View.OnClickListener actionClickListener) {
    this.actionClickListener = actionClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.actionClickListener);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener fabClickListener = this.fabClickListener;
    android.view.View.OnClickListener androidxDatabindingViewDataBindingSafeUnboxActionClickListener = null;
    android.view.View.OnClickListener actionClickListener = this.actionClickListener;
    TabPagerBindingImpl.DelegatingClickListener actionClickHandler = null;

    // For example, after setActionClickListener only, dirtyFlags is 0x2. Then 0x2 & 0x6 is
    // non-zero, so the action button is rewired, while 0x2 & 0x5 is zero, so the fab is left
    // alone.
    if ((dirtyFlags & 0x6L) != 0) {
          androidxDatabindingViewDataBindingSafeUnboxActionClickListener = actionClickListener;
        // A null listener skips the wrapper entirely, so the action button gets a null listener
        // below.
        if (androidxDatabindingViewDataBindingSafeUnboxActionClickListener != null) {
            if (this.clickHandler == null) {
                this.clickHandler = new DelegatingClickListener();
            }
      // Updates the reused wrapper in place, so the button receives the same wrapper object on
      // every pass.
      actionClickHandler = this.clickHandler.withListener(androidxDatabindingViewDataBindingSafeUnboxActionClickListener);
        }
    }
    // The fab gets the listener as given, with no wrapper.
    if ((dirtyFlags & 0x5L) != 0) {
      this.fab.setOnClickListener(fabClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.actionButton.setOnClickListener(actionClickHandler);
    }
  }

  // Forwards clicks to the listener it was last given
  public static class DelegatingClickListener implements View.OnClickListener{
        /**
         * The target of onClick, replaced by each withListener call.
         */
        private View.OnClickListener value;

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }

        /**
         * Returns null for a null listener, so a caller that installs the result clears the click
         * listener instead of installing a wrapper with nothing to forward to.
         */
        public TabPagerBindingImpl.DelegatingClickListener withListener(final View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
  // dirty flag
  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending.
    synchronized (this) {
      if(mDirtyFlags != 0)return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns 0x4 rather than ORing it. This is still complete because both masks include 0x4.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * Unknown ids return false without changing anything. A value that is not an OnClickListener
   * throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.fabClickListener == variableId) {
      setFabClickListener((View.OnClickListener) variable);
    } else if (BR.actionClickListener == variableId) {
      setActionClickListener((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}

/*
 * Concrete binding that maps the dialog's views into slots, records which variables changed in a
 * bit mask, and applies only those changes when bindings run. The bits are 0x1 fab listener, 0x2
 * second text, 0x4 first text, 0x8 primary listener, 0x10 secondary listener and 0x20 full
 * refresh. Each setter stores its value, sets its bit under the lock, notifies and requests a
 * rebind. executeBindings then takes and clears the mask and updates each view group whose bit or
 * 0x20 is set. Click listeners reach the views through reusable wrapper objects, one per button.
 */
package rating.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.zendevan.ZendevanBindingIds;
import app.zendevan.ZendevanViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RatingDialogFragmentBindingImpl extends RatingDialogFragmentBinding {
  /**
   * No included layouts, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slot indices 6 to 14 in the bindings array. Slots 0 to 5 are the views whose
   * tags the constructor clears after mapping.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ZendevanViewIds.footerLayout, 6);
    sViewsWithIds.put(ZendevanViewIds.contentScroll, 7);
    sViewsWithIds.put(ZendevanViewIds.startIcon, 8);
    sViewsWithIds.put(ZendevanViewIds.endIcon, 9);
    sViewsWithIds.put(ZendevanViewIds.titleText, 10);
    sViewsWithIds.put(ZendevanViewIds.startGuideline, 11);
    sViewsWithIds.put(ZendevanViewIds.endGuideline, 12);
    sViewsWithIds.put(ZendevanViewIds.agreeCheckBox, 13);
    sViewsWithIds.put(ZendevanViewIds.headerLayout, 14);
  }
  // views
  private final TextView firstTextView;
  /**
   * Only this class sees these two text views; they come from slots 2 and 3 and are bound in
   * executeBindings.
   */
  private final TextView secondTextView;
  // variables
  private RatingDialogFragmentBindingImpl.FabClickListener fabListenerWrapper;
  private RatingDialogFragmentBindingImpl.PrimaryClickListener primaryListenerWrapper;
  private RatingDialogFragmentBindingImpl.SecondaryClickListener secondaryListenerWrapper;

  /**
   * Starts with every bit set, so the binding counts as pending from construction until the first
   * executeBindings; guarded by synchronizing on this.
   */
  private long dirtyFlags = -1L;

  public RatingDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 15 is the slot count, indices 0 to 14, covering every index used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private RatingDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because no observable fields are tracked, which is why
    // onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        
        , (MaterialButton) bindings[4]
        , (MaterialButton) bindings[5]
        , (FloatingActionButton) bindings[1]
        , (LinearLayout) bindings[14]
        , (Guideline) bindings[11]
        , (Guideline) bindings[12]
        , (LinearLayout) bindings[6]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (CheckBox) bindings[13]
        , (CoordinatorLayout) bindings[0]
        , (TextView) bindings[10]
        , (NestedScrollView) bindings[7]
        );
    // Clears the tags left on the bound views once they have been mapped into slots.
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.fab.setTag(null);
    this.firstTextView = (TextView) bindings[2];
    this.firstTextView.setTag(null);
    this.secondTextView = (TextView) bindings[3];
    this.secondTextView.setTag(null);
    this.rootLayout.setTag(null);
    // invalidateAll schedules a full first bind, so a null text hides its view and a null listener
    // clears its handler even if no setter is ever called.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero mask counts as pending, including the initial all-ones value.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x20 alone because every group test in executeBindings includes 0x20, so this
        // one bit refreshes all views and makes earlier bits redundant.
        dirtyFlags = 0x20L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is never a change to
    // react to.
    return false;
  }

  @Override
  public void setPrimaryClickListener(View.OnClickListener PrimaryClickListener) {
    this.mPrimaryClickListener = PrimaryClickListener;
    synchronized(this) {
      // Example: calling setPrimaryClickListener and then setFirstText before a rebind leaves the
      // mask at 0x8 | 0x4 = 0xC, so only the primary button and the first text view are updated.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(ZendevanBindingIds.primaryClickListener);
    super.requestRebind();
  }

  @Override
  public void setFabClickListener(View.OnClickListener FabClickListener) {
    this.mFabClickListener = FabClickListener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ZendevanBindingIds.fabClickListener);
    super.requestRebind();
  }

  @Override
  public void setSecondaryClickListener(View.OnClickListener SecondaryClickListener) {
    this.mSecondaryClickListener = SecondaryClickListener;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(ZendevanBindingIds.secondaryClickListener);
    super.requestRebind();
  }

  @Override
  public void setFirstText(String FirstText) {
    this.mFirstText = FirstText;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(ZendevanBindingIds.firstText);
    super.requestRebind();
  }

  @Override
  public void setSecondText(String SecondText) {
    this.mSecondText = SecondText;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ZendevanBindingIds.secondText);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // This local shadows the field, so the rest of the method works on a snapshot of the mask.
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and resetting under the lock means a setter that runs during binding sets its bit
      // in the fresh mask and triggers a later rebind, so its change is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The variables are read after the mask is taken; defaults below mean a null value hides a
    // text view or removes a click handler.
    android.view.View.OnClickListener fabClickListener = this.mFabClickListener;
    java.lang.String secondText = this.mSecondText;
    java.lang.String firstText = this.mFirstText;
    android.view.View.OnClickListener primaryClickListener = this.mPrimaryClickListener;
    android.view.View.OnClickListener secondaryClickListener = this.mSecondaryClickListener;
    boolean secondTextViewSecondText = false;
    RatingDialogFragmentBindingImpl.FabClickListener fabClickListenerWrapperAndroidViewViewOnClickListenerNull = null;
    boolean firstTextViewFirstTextNull = false;
    RatingDialogFragmentBindingImpl.PrimaryClickListener primaryListenerWrapperAndroidViewViewOnClickListenerNull = null;
    RatingDialogFragmentBindingImpl.SecondaryClickListener secondaryListenerWrapperAndroidViewViewOnClickListenerNull = null;

    // 0x21 is the fab bit 0x1 plus the full-refresh bit 0x20.
    if ((dirtyFlags & 0x21L) != 0) {
      if (fabClickListener != null) {
        RatingDialogFragmentBindingImpl.FabClickListener fabClickListenerWrapper = this.fabListenerWrapper;
        if (fabClickListenerWrapper == null) {
          fabClickListenerWrapper = new RatingDialogFragmentBindingImpl.FabClickListener();
          this.fabListenerWrapper = fabClickListenerWrapper;
        }
        // setListener returns the wrapper only for a non-null listener; a null listener leaves
        // this local null.
        fabClickListenerWrapperAndroidViewViewOnClickListenerNull = fabClickListenerWrapper.setListener(fabClickListener);
      }
    }
    if ((dirtyFlags & 0x22L) != 0) {
      if (secondText != null) {
          // the second text view is only visible when it has text
          secondTextViewSecondText = true;
      }
    }
    // Example: with mask 0x20 and firstText "Hi", the flag becomes true and the view gets the
    // text; with firstText null the flag stays false.
    if ((dirtyFlags & 0x24L) != 0) {
      if (firstText != null) {
          // the first text view is only visible when it has text
          firstTextViewFirstTextNull = true;
      }
    }
    if ((dirtyFlags & 0x28L) != 0) {
      if (primaryClickListener != null) {
        RatingDialogFragmentBindingImpl.PrimaryClickListener primaryClickListenerWrapper = this.primaryListenerWrapper;
        if (primaryClickListenerWrapper == null) {
          primaryClickListenerWrapper = new RatingDialogFragmentBindingImpl.PrimaryClickListener();
          this.primaryListenerWrapper = primaryClickListenerWrapper;
        }
        primaryListenerWrapperAndroidViewViewOnClickListenerNull = primaryClickListenerWrapper.setListener(primaryClickListener);
      }
    }
    if ((dirtyFlags & 0x30L) != 0) {
      if (secondaryClickListener != null) {
        RatingDialogFragmentBindingImpl.SecondaryClickListener secondaryClickListenerWrapper = this.secondaryListenerWrapper;
        if (secondaryClickListenerWrapper == null) {
          secondaryClickListenerWrapper = new RatingDialogFragmentBindingImpl.SecondaryClickListener();
          this.secondaryListenerWrapper = secondaryClickListenerWrapper;
        }
        secondaryListenerWrapperAndroidViewViewOnClickListenerNull = secondaryClickListenerWrapper.setListener(secondaryClickListener);
      }
    }
    // Views are touched only after all wrappers are resolved; passing null to setOnClickListener
    // removes the button's handler.
    if ((dirtyFlags & 0x28L) != 0) {
      this.primaryButton.setOnClickListener(primaryListenerWrapperAndroidViewViewOnClickListenerNull);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      this.secondaryButton.setOnClickListener(secondaryListenerWrapperAndroidViewViewOnClickListenerNull);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      this.fab.setOnClickListener(fabClickListenerWrapperAndroidViewViewOnClickListenerNull);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      // The visibility flag computed above is applied before the text, and both use the same
      // snapshot of firstText.
      app.ui.extensions.ViewExtKt.setVisible(this.firstTextView, firstTextViewFirstTextNull);
      TextViewBindingAdapter.setText(this.firstTextView, firstText);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      app.ui.extensions.ViewExtKt.setVisible(this.secondTextView, secondTextViewSecondText);
      TextViewBindingAdapter.setText(this.secondTextView, secondText);
    }
  }

  /**
   * Forwarding handler. setListener stores the target and returns this only when it is non-null,
   * so a view gets this wrapper only while it has a target to call.
   */
  public static class FabClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    public RatingDialogFragmentBindingImpl.FabClickListener setListener(android.view.View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      this.value.onClick(view);
    }
  }
  /**
   * Same forwarding pattern as FabClickListener, used for the primary button.
   */
  public static class PrimaryClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    public RatingDialogFragmentBindingImpl.PrimaryClickListener setListener(android.view.View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      this.value.onClick(view);
    }
  }
  /**
   * Same forwarding pattern as FabClickListener, used for the secondary button.
   */
  public static class SecondaryClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    public RatingDialogFragmentBindingImpl.SecondaryClickListener setListener(android.view.View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      this.value.onClick(view);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (ZendevanBindingIds.primaryClickListener == variableId) {
      setPrimaryClickListener((View.OnClickListener) variable);
    } else if (ZendevanBindingIds.fabClickListener == variableId) {
      setFabClickListener((View.OnClickListener) variable);
    } else if (ZendevanBindingIds.secondaryClickListener == variableId) {
      setSecondaryClickListener((View.OnClickListener) variable);
    } else if (ZendevanBindingIds.firstText == variableId) {
      setFirstText((String) variable);
    } else if (ZendevanBindingIds.secondText == variableId) {
      setSecondText((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}

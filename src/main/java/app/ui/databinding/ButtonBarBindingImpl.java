/*
 * Binds one ActionItem to four buttons, a label and two layouts. setModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes those flags under a lock,
 * reads every field of the item and picks icons and descriptions from its colorRes. It then pushes
 * the results to the views. Four nested wrapper classes carry the item's click listeners; each is
 * created once and reused on later rebinds. A null item binds the defaults false, 0 and null,
 * which still selects the empty and single icons and the other description.
 */
package app.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.LinearLayoutBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.extensions.TextViewExtKt;
import app.ui.extensions.ViewExtKt;

import app.ui.item.ActionItem;
import app.ui.item.AddressViewState;
import app.ui.item.BR;
import app.ui.item.OfferState;
import app.ui.item.OfferStateMapper;

import com.google.android.material.button.MaterialButton;

import designsystem.AppDrawables;

import res.ResourceHelper;

import shared.CommonDrawables;

public class ButtonBarBindingImpl extends ButtonBarBinding  {

  /**
   * Null because this layout has no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null because no views are looked up by id alone; only the seven mapped slots are used.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout container;
  // listeners
  @Nullable
  private FourthClickListener mFourthListener;
  /**
   * Each wrapper stays null until an item first supplies the matching listener, then is kept and
   * re-targeted on later passes.
   */
  @Nullable
  private ThirdClickListener mThirdListener;
  @Nullable
  private FirstClickListener mFirstListener;
  @Nullable
  private SecondClickListener mSecondListener;
  /**
   * Bit 0x1 means the model changed and 0x2 means a full invalidate. Higher bits are set only on
   * the local copy inside executeBindings to record which colorRes or visibility branch applies.
   * The -1 start value is replaced by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1;
  @NonNull
  private final TextView label;

  public ButtonBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for seven view slots from the root and hands the array to the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ButtonBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is 0 container, 1 neutral, 2 buttonContainer, 3 action, 4 label, 5 negative, 6
    // positive. The superclass takes them in its own parameter order, so indices and casts must
    // match the layout.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[6]
        , (MaterialButton) bindings[5]
        , (MaterialButton) bindings[1]
        , (MaterialButton) bindings[3]
        , (LinearLayout) bindings[2]
        );
    // Clears the tags that mapBindings used to find each view.
    this.positiveButton.setTag(null);
    this.negativeButton.setTag(null);
    this.neutralButton.setTag(null);
    this.actionButton.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.label = (TextView) bindings[4];
    this.label.setTag(null);
    this.buttonContainer.setTag(null);
    // Links the root view to this binding.
    setRootTag(root);
    // Marks everything dirty so the first pass binds every view even before setModel is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, leaving only the full-invalidate bit set.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit still set, including one from setModel, means executeBindings has work left.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setModel(@Nullable ActionItem Model) {
    // The field is written before the lock. The dirty bit is set under the lock that
    // executeBindings uses to take and clear flags, so the change is seen in this pass or the
    // next.
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the model property, then schedules executeBindings.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the model variable is known; any other id returns false so the caller learns it was not
    // taken.
    if (variableId != BR.model) return false;
    setModel((ActionItem) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so a field change never
    // causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags in one locked step; bits set after this wait for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A local copy, so a setModel during this pass cannot swap the item halfway through.
    ActionItem model = this.model;
    // These defaults stand whenever the item is null or the dirty bits are clear.
    int modelPriority = 0;
    int modelStyle = 0;
    boolean modelIsChecked = false;
    ThirdClickListener mThirdListenerValue = null;
    FirstClickListener mFirstListenerValue = null;
    boolean modelIsEnabledInverted = false;
    SecondClickListener mSecondListenerValue = null;
    int modelColorRes = 0;
    boolean modelColorResIsZero = false;
    int countFormatRes = 0;
    int modelLabelRes = 0;
    boolean modelIsBadgeVisible = false;
    java.lang.String modelSubtitle = null;
    FourthClickListener mFourthListenerValue = null;
    boolean modelColorResIsOne = false;
    int countLabelRes = 0;
    boolean modelIsEnabled = false;
    Drawable neutralButtonIcon = null;
    java.lang.String modelBadge = null;
    boolean modelIsHighlighted = false;
    Drawable actionButtonIcon = null;
    java.lang.String modelTitle = null;
    Drawable modelIcon = null;
    java.lang.String otherDescriptionText = null;
    java.lang.String singleDescriptionText = null;
    Drawable negativeButtonIcon = null;
    java.lang.String actionButtonDescription = null;

    // Runs when the item changed (0x1) or everything was invalidated (0x2). If neither bit is set,
    // no later block runs either, because every higher bit is set inside this one.
    if ((dirtyFlags & 0x3L) != 0) {
      // These resource ids come from static fields, not from the item.
      countLabelRes = OfferState.countLabel;
      countFormatRes = OfferStateMapper.countFormat;
      android.view.View.OnClickListener modelTrailingClickListener = null;
      android.view.View.OnClickListener modelOverflowClickListener = null;
      int modelFirstColorRes = 0;
      android.view.View.OnClickListener modelSecondaryClickListener = null;
      android.view.View.OnClickListener modelLeadingClickListener = null;
      boolean modelIsVisible = false;

      // With a null item every local keeps its default, so colorRes reads as 0 and the empty icon
      // is chosen for the negative button.
      if (model != null) {
        // read model.trailingClickListener
        modelTrailingClickListener = model.getTrailingClickListener();
        // read model.overflowClickListener
        modelOverflowClickListener = model.getOverflowClickListener();
        // read model.badge
        modelBadge = model.getBadge();
        // read model.colorRes
        modelFirstColorRes = model.getColorRes();
        // read model.isChecked
        modelIsChecked = model.isChecked();
        // read model.secondaryClickListener
        modelSecondaryClickListener = model.getSecondaryClickListener();
        // read model.leadingClickListener
        modelLeadingClickListener = model.getLeadingClickListener();
        // read model.priority
        modelPriority = model.getPriority();
        // read model.labelRes
        modelLabelRes = model.getLabelRes();
        // read model.colorRes
        modelColorRes = model.getColorRes();
        // read model.isBadgeVisible
        modelIsBadgeVisible = model.isBadgeVisible();
        // read model.isHighlighted
        modelIsHighlighted = model.isHighlighted();
        // read model.title
        modelTitle = model.getTitle();
        // read model.isEnabled
        modelIsEnabled = model.isEnabled();
        // read model.style
        modelStyle = model.getStyle();
        // read model.subtitle
        modelSubtitle = model.getSubtitle();
        // read model.isVisible
        modelIsVisible = model.isVisible();
      }
      // Sets 0x20 when the item is visible and 0x10 when it is not.
      if ((dirtyFlags & 0x3L) != 0) {
        if(modelIsVisible) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }

      // A null listener leaves the value null, so the button's click listener is cleared below. A
      // non-null one is put into the reused wrapper.
      if (modelTrailingClickListener != null) {
        if (mThirdListener == null) {
          mThirdListener = new ThirdClickListener();
        }
        mThirdListenerValue = mThirdListener.setListener(modelTrailingClickListener);
      }
      if (modelOverflowClickListener != null) {
        if (mFirstListener == null) {
          mFirstListener = new FirstClickListener();
        }
        mFirstListenerValue = mFirstListener.setListener(modelOverflowClickListener);
      }
      // read model.colorRes == 1
      modelColorResIsOne = modelFirstColorRes == 1;
      // read model.colorRes == 0
      modelColorResIsZero = modelColorRes == 0;
      // read model.colorRes > 1
      boolean modelColorResIsMany = modelColorRes > 1;
      // read !model.isEnabled
      modelIsEnabledInverted = !modelIsEnabled;
      // Visible items get the active icon; others get the default icon from AddressViewState.
      neutralButtonIcon = ResourceHelper.getDrawable(neutralButton.getContext(), modelIsVisible ? CommonDrawables.activeIcon : AddressViewState.defaultIcon);
      // Sets 0x8 when colorRes is exactly 1 and 0x4 otherwise; this decides which description
      // string is loaded below.
      if ((dirtyFlags & 0x3L) != 0) {
        if(modelColorResIsOne) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }
      // Sets 0x40 when colorRes is nonzero, the only case that asks the item for its icon, and
      // 0x80 when it is 0.
      if ((dirtyFlags & 0x3L) != 0) {
        if(modelColorResIsZero) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }
      // Sets 0x200 when colorRes is above 1 and 0x100 otherwise, matching the action icon chosen
      // below.
      if ((dirtyFlags & 0x3L) != 0) {
        if(modelColorResIsMany) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
      }
      // The secondary listener reaches the action button through the fourth wrapper.
      if (modelSecondaryClickListener != null) {
        if (mFourthListener == null) {
          mFourthListener = new FourthClickListener();
        }
        mFourthListenerValue = mFourthListener.setListener(modelSecondaryClickListener);
      }
      // The leading listener reaches the positive button through the second wrapper.
      if (modelLeadingClickListener != null) {
        if (mSecondListener == null) {
          mSecondListener = new SecondClickListener();
        }
        mSecondListenerValue = mSecondListener.setListener(modelLeadingClickListener);
      }
      // For example, colorRes 3 gives multipleIcon, while 0 or 1 give singleIcon.
      if (modelColorResIsMany) {
        actionButtonIcon = ResourceHelper.getDrawable(actionButton.getContext(), AppDrawables.multipleIcon);
      }
      else {
        actionButtonIcon = ResourceHelper.getDrawable(actionButton.getContext(), AppDrawables.singleIcon);
      }
    }
    // The item's icon is fetched only for a nonzero colorRes; a zero count uses the empty icon
    // instead.
    if ((dirtyFlags & 0x40L) != 0) {
      if (model != null) {
        // read model.getIcon(getRoot().getContext())
        modelIcon = model.getIcon(getRoot().getContext());
      }
    }
    // Only one of the two strings is loaded per pass: colorRes 1 sets 0x8, and any other value
    // sets 0x4.
    if ((dirtyFlags & 0x4L) != 0) {
      otherDescriptionText = getRoot().getContext().getString(OfferState.otherDescription);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      singleDescriptionText = getRoot().getContext().getString(OfferState.singleDescription);
    }
    // Worked cases: colorRes 0 gives the other description and emptyIcon. colorRes 1 gives the
    // single description and the item's icon. colorRes 5 gives the other description and the
    // item's icon.
    if ((dirtyFlags & 0x3L) != 0) {
      actionButtonDescription = modelColorResIsOne ? singleDescriptionText : otherDescriptionText;
      negativeButtonIcon = modelColorResIsZero ? ResourceHelper.getDrawable(negativeButton.getContext(), AppDrawables.emptyIcon) : modelIcon;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

      ViewExtKt.setVisible(this.positiveButton, modelIsEnabledInverted);
      // The positive button's visibility flag is !isEnabled and the negative button's is
      // isEnabled, so each item state binds the two opposite ways.
      this.positiveButton.setOnClickListener(mSecondListenerValue);
      ViewExtKt.applyStyle(this.negativeButton, modelStyle);
      ViewExtKt.applyPriority(this.negativeButton, modelPriority);
      this.negativeButton.setIcon(negativeButtonIcon);
      ViewExtKt.setVisible(this.negativeButton, modelIsEnabled);
      // The enabled state follows isHighlighted, not isEnabled.
      this.negativeButton.setEnabled(modelIsHighlighted);
      // The overflow listener arrives through the first wrapper.
      this.negativeButton.setOnClickListener(mFirstListenerValue);
      // isChecked drives both the neutral button's visibility and, below, the container's active
      // state.
      ViewExtKt.setVisible(this.neutralButton, modelIsChecked);
      // The trailing listener arrives through the third wrapper.
      this.neutralButton.setOnClickListener(mThirdListenerValue);
      this.neutralButton.setIcon(neutralButtonIcon);
      this.actionButton.setOnClickListener(mFourthListenerValue);
      this.actionButton.setIcon(actionButtonIcon);
      LinearLayoutBindingAdapter.setActive(this.container, modelIsChecked);
      TextViewBindingAdapter.setText(this.label, modelTitle);
      // Runs after setText on the same label, with colorRes as the count and the two static
      // resource ids.
      TextViewExtKt.setCountText(this.label, modelColorRes, countFormatRes, countLabelRes);
      // Passes the badge flag, the enabled flag and the label resource to the button container.
      ViewExtKt.bindContainer(this.buttonContainer, modelIsBadgeVisible, modelIsEnabled, modelLabelRes);
      // Content descriptions are set only when the build SDK reports 4 or higher.
      if(getBuildSdkInt() >= 4) {
        // api target 4

        this.negativeButton.setContentDescription(modelBadge);
        this.neutralButton.setContentDescription(modelSubtitle);
        // Uses the string chosen above by whether colorRes equals 1.
        this.actionButton.setContentDescription(actionButtonDescription);
      }
    }
  }
  // Listener Stub Implementations
  public static class FirstClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    /**
     * Returns null for a null target, so a view would get no listener rather than a wrapper with
     * nothing to call.
     */
    public FirstClickListener setListener(android.view.View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // executeBindings hands this wrapper to a view only after setListener with a non-null
      // target, so value is set when a click arrives.
      this.value.onClick(arg0);
    }
  }
  public static class SecondClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    /**
     * Same rule as the first wrapper: a null target yields null.
     */
    public SecondClickListener setListener(android.view.View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }
  public static class ThirdClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    /**
     * Same rule as the first wrapper: a null target yields null.
     */
    public ThirdClickListener setListener(android.view.View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }
  public static class FourthClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    /**
     * Same rule as the first wrapper: a null target yields null.
     */
    public FourthClickListener setListener(android.view.View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }
}

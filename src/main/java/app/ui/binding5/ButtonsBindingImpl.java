/*
 * Binds an ErrorMessage view model to the error panel views. The setter and invalidateAll mark
 * bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * reads the view model, icon resource and drawables into locals, and writes only the views whose
 * bits are set. Button clicks go through two ClickListener objects whose ids are matched in
 * _internalCallbackOnClick. That method looks up the matching action on the current view model at
 * click time.
 */
package app.ui.binding5;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;

import com.google.android.material.button.MaterialButton;

import app.error4.ErrorMessage;

import app.ui.extensions.ImageViewExtKtKt;
import app.ui.extensions.ViewExtKt;

import kotlin.Unit;

import loadstate.BR;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ButtonsBindingImpl extends ButtonsBindingBase implements ClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final LinearLayout mboundView0;

  private final ImageView mboundView1;

  /**
   * Holds id 2; set on leftButton, so its clicks run the view model's second action.
   */
  private final View.OnClickListener mCallback2;

  /**
   * Holds id 1; set on rightButton, so its clicks run the view model's retry action.
   */
  private final View.OnClickListener mCallback1;

  /**
   * Bit 0x1 marks a new viewModel and 0x10 a full rebind. Bits 0x2, 0x4 and 0x8 gate the reads of
   * iconResId, leftIcon and rightIcon. Bits 0x20 to 0x400 record branch results within one
   * executeBindings pass.
   */
  private long mDirtyFlags = -1;

  public ButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Maps six tagged views: indices 0 to 5 are the root layout, the icon image, messageView,
    // titleView, rightButton and leftButton.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[5]
        , (MaterialButton) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    this.leftButton.setTag(null);
    this.rightButton.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.titleView.setTag(null);
    this.messageView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickListener(this, 2);
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 overlaps every mask tested in executeBindings (0x11, 0x12, 0x14, 0x18 and 0x10), so
        // one pass after this rewrites every view.
        mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registered fields (local field count 0), changes inside an ErrorMessage reach the
    // views only through setViewModel or invalidateAll.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the viewModel variable is accepted; any other id returns false and changes nothing.
    if (BR.viewModel == variableId) {
      setViewModel((ErrorMessage) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ErrorMessage ViewModel) {
    this.viewModel = ViewModel;
    // The bit is set under the same lock that executeBindings uses to snapshot and clear the
    // flags, so a change made during a pass is kept for the next one.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Fields are copied once so every view in this pass uses the same values, even if a setter
    // runs meanwhile.
    ErrorMessage viewModel = this.viewModel;
    Integer iconResId = this.iconResId;
    Drawable leftIcon = this.leftIcon;
    Drawable rightIcon = this.rightIcon;
    java.lang.Integer intendedTintColorResId = null;
    java.lang.Integer viewModelIcon = null;
    java.lang.String viewModelSecondButtonTitle = null;
    java.lang.String viewModelDescription = null;
    java.lang.String viewModelRetryButtonTitle = null;
    java.lang.String viewModelTitle = null;
    boolean viewModelRetryActionNotNull = false;
    boolean viewModelSecondActionNotNull = false;
    boolean viewModelDescriptionNotNull = false;
    boolean leftIconNull = false;
    boolean rightIconNull = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxIconResId_ = false;

    // With a null viewModel every text stays null and every NotNull flag stays false, so
    // setVisible receives false for both buttons and titleView.
    if ((dirtyFlags & 0x11L) != 0) {
        kotlin.jvm.functions.Function0<Unit> viewModelRetryAction = null;
        kotlin.jvm.functions.Function0<Unit> viewModelSecondAction = null;

        if (viewModel != null) {
            // read viewModel.getRetryAction()
            viewModelRetryAction = viewModel.getRetryAction();
            // read viewModel.getSecondAction()
            viewModelSecondAction = viewModel.getSecondAction();
            // read viewModel.title
            viewModelTitle = viewModel.getTitle();
            // read viewModel.getRetryButtonTitle()
            viewModelRetryButtonTitle = viewModel.getRetryButtonTitle();
            // read viewModel.description
            viewModelDescription = viewModel.getDescription();
            // read viewModel.getSecondButtonTitle()
            viewModelSecondButtonTitle = viewModel.getSecondButtonTitle();
            // read viewModel.icon
            viewModelIcon = viewModel.getIcon();
        }

        viewModelRetryActionNotNull = viewModelRetryAction != null;
        viewModelSecondActionNotNull = viewModelSecondAction != null;
        viewModelDescriptionNotNull = viewModelDescription != null;
    }
    // safeUnbox turns a null iconResId into 0, so null and 0 both take the transparent branch.
    if ((dirtyFlags & 0x12L) != 0) {
        // read androidx.databinding.ViewDataBinding.safeUnbox(iconResId)
        androidxDatabindingViewDataBindingSafeUnboxIconResId_ = ViewDataBinding.safeUnbox(iconResId) != 0;
        if((dirtyFlags & 0x12L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxIconResId_) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
    }
    if ((dirtyFlags & 0x14L) != 0) {
        // read leftIcon == null
        leftIconNull = leftIcon == null;
        if((dirtyFlags & 0x14L) != 0) {
            if(leftIconNull) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // read rightIcon == null
        rightIconNull = rightIcon == null;
        if((dirtyFlags & 0x18L) != 0) {
            if(rightIconNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
    }

    // iconResId.intValue() only runs when safeUnbox gave a nonzero value, which means iconResId is
    // non-null there.
    if ((dirtyFlags & 0x12L) != 0) {
        // a zero icon resource falls back to a transparent background
        intendedTintColorResId = ((androidxDatabindingViewDataBindingSafeUnboxIconResId_) ? (iconResId.intValue()) : (ViewDataBinding.getColorFromResource(mboundView0, android.R.color.transparent)));
    }
    if ((dirtyFlags & 0x14L) != 0) {
        // read leftIcon
        leftIcon = ((leftIconNull) ? (null) : (leftIcon));
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // read rightIcon
        rightIcon = ((rightIconNull) ? (null) : (rightIcon));
    }

    if ((dirtyFlags & 0x18L) != 0) {
        // leftButton's start drawable follows rightIcon and dirty bit 0x8.
        TextViewBindingAdapter.setDrawableStart(leftButton, rightIcon);
    }
    // Listeners are attached only on a full rebind, because the two callback objects never change
    // and read the view model when clicked.
    if ((dirtyFlags & 0x10L) != 0) {
        leftButton.setOnClickListener(mCallback2);
        rightButton.setOnClickListener(mCallback1);
    }
    // Each button is shown only when its action exists. titleView receives the description and is
    // shown only when it is non-null, and messageView receives the title.
    if ((dirtyFlags & 0x11L) != 0) {
        TextViewBindingAdapter.setText(leftButton, viewModelSecondButtonTitle);
        ViewExtKt.setVisible(leftButton, viewModelSecondActionNotNull);
        TextViewBindingAdapter.setText(rightButton, viewModelRetryButtonTitle);
        ViewExtKt.setVisible(rightButton, viewModelRetryActionNotNull);
        ViewExtKt.bindErrorIcon(mboundView1, viewModel);
        ImageViewExtKtKt.setImageResourceWithTint(mboundView1, viewModelIcon, null);
        TextViewBindingAdapter.setText(titleView, viewModelDescription);
        ViewExtKt.setVisible(titleView, viewModelDescriptionNotNull);
        TextViewBindingAdapter.setText(messageView, viewModelTitle);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        // rightButton's start drawable follows leftIcon and dirty bit 0x4.
        TextViewBindingAdapter.setDrawableStart(rightButton, leftIcon);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        // convertColorToDrawable wraps the chosen int in a ColorDrawable for the root's
        // background.
        ViewBindingAdapter.setBackground(mboundView0, Converters.convertColorToDrawable(intendedTintColorResId));
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // A null view model, a null action or an unknown sourceId ends the click without doing
    // anything.
    kotlin.jvm.functions.Function0<Unit> viewModelAction;

    if (sourceId == 1) {
        ErrorMessage viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        // viewModel.getRetryAction()
        viewModelAction = viewModel.getRetryAction();
        if (viewModelAction == null) {
            return;
        }
    }
    else if (sourceId == 2) {
        ErrorMessage viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        // viewModel.getSecondAction()
        viewModelAction = viewModel.getSecondAction();
        if (viewModelAction == null) {
            return;
        }
    }
    else {
        return;
    }
    viewModelAction.invoke();
  }
}

/*
 * Binds a text to a title view and a click listener to an action button. setText and
 * setClickListener store the value, set dirty bit 0x2 or 0x1, notify observers and request a
 * rebind, while invalidateAll sets 0x4. executeBindings snapshots the bits, then updates the title
 * when 0x2 or 0x4 is set and the button listener when 0x1 or 0x4 is set. The listener is installed
 * through one reused ClickListenerHolder that forwards clicks.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import loadstate.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextClickBindingImpl extends TextClickBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Starts at -1, but the constructor's invalidateAll replaces it with 4 before any binding runs.
   */
  private long mDirtyFlags = -1;
  private final LinearLayout rootLayout;
  private final TextView titleView;
  private final MaterialButton actionButton;
  /**
   * Created for the first non-null listener and reused afterwards, so rebinding does not allocate
   * a new wrapper.
   */
  private TextClickBindingImpl.ClickListenerHolder listenerHolder;

  public TextClickBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TextClickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.actionButton = (MaterialButton) bindings[2];
    this.actionButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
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
    return false;
  }

  @Override
  public void setText(String Text) {
    this.text = Text;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    View.OnClickListener clickListener = this.clickListener;
    String Text = this.text;
    TextClickBindingImpl.ClickListenerHolder clickListenerAndroidViewViewOnClickListenerNull = null;

    // Example: after only setText the flags are 0x2. Since 0x2 & 0x5 is 0, the button listener is
    // left alone, while 0x2 & 0x6 updates the title.
    if ((dirtyFlags & 0x5L) != 0) {

        if (clickListener != null) {

            // read (clickListener) != (null) ? clickListener : null
            if (listenerHolder == null) {
                    listenerHolder = new ClickListenerHolder();
            }
            // For a non-null listener setListener returns the holder itself. A null clickListener
            // skips this branch and leaves the local null, so the button's listener is cleared.
            clickListenerAndroidViewViewOnClickListenerNull = listenerHolder.setListener(clickListener);
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(titleView, Text);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        actionButton.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
    }
    }
  public static class ClickListenerHolder implements View.OnClickListener {
    private View.OnClickListener listener;
    public TextClickBindingImpl.ClickListenerHolder setListener(View.OnClickListener listener) {
        this.listener = listener;
        // Returning null for a null listener lets the result go straight to setOnClickListener to
        // clear it.
        return (listener == null) ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.listener.onClick(arg0);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Unknown ids are not stored and return false.
    if (BR.text == variableId) {
      setText((String) variable);
    } else if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}

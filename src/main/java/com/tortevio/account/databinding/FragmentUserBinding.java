/*
 * Holds the eight views with ids in the fragment_user layout, plus a set of nullable variables: a
 * text, a loading flag, a container object, a click listener and no-argument callbacks. Inflation
 * runs mapBindings once to fill one array slot per listed id, and the private constructor copies
 * slots 1 to 8 into final fields. Each typed setter stores its value, sets the single dirty bit
 * under the object lock and requests a rebind. executeBindings then clears the bit, and each
 * getter returns the last stored value.
 */
package com.tortevio.account.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.tortevio.account.R;

public class FragmentUserBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final TextView userDetails;

  @NonNull
  public final RecyclerView entriesList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Null until setNumberOfVouchers is called; every variable below holds only the last value
   * passed to its setter.
   */
  @Nullable
  protected String mNumberOfVouchers;

  /**
   * Boxed, so it can be null as well as true or false; null means no loading state has been set.
   */
  @Nullable
  protected Boolean mIsLoading;

  /**
   * Typed as Object, so any value is accepted without a cast check.
   */
  @Nullable
  protected Object mCardContainer;

  /**
   * The only variable held as a view click listener; the variables after it are Kotlin callbacks
   * that take no arguments and return Unit.
   */
  @Nullable
  protected OnClickListener mCreateOrSaveCardDeepLink;

  @Nullable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mCallToCreateOrSaftyCardDeepLink;

  @Nullable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mCallToHistoryDeepLink;

  @Nullable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mCallToTicketListDeepLink;

  @Nullable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mCallToVouchersDeepLink;

  @Nullable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mCallToCharityInCheckoutDeepLink;

  @Nullable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mCallToCharityOutCheckoutDeepLink;

  @Nullable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mCallToOnlineClientDeepLink;

  @Nullable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mCallToPrivacyDeepLink;

  @Nullable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mCallToContactUs;

  @Nullable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mCallToUrlSourdline;

  @Nullable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mCallToContextFragment;

  @Nullable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mCallToLogout;

  /**
   * Maps a view id to its slot in the array returned by mapBindings. Slot numbers must match the
   * casts in the private constructor; for example, R.id.shimmer maps to slot 8, which is read as a
   * ShimmerFrameLayout.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content, 1);
    sViewsWithIds.put(R.id.userInfo, 2);
    sViewsWithIds.put(R.id.userDetails, 3);
    sViewsWithIds.put(R.id.entriesList, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(R.id.actionButton, 6);
    sViewsWithIds.put(R.id.versionText, 7);
    sViewsWithIds.put(R.id.shimmer, 8);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows the flags to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots cover indices 0 to 8. The ids in sViewsWithIds fill slots 1 to 8, and slot 0 is
    // not read here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private FragmentUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Registers zero local field observers, so onFieldChange never has an observed field to react
    // to.
    super(bindingComponent, root, 0);
    this.content = (LinearLayout) bindings[1];
    this.userInfo = (TextView) bindings[2];
    this.userDetails = (TextView) bindings[3];
    this.entriesList = (RecyclerView) bindings[4];
    this.recyclerView = (RecyclerView) bindings[5];
    this.actionButton = (MaterialButton) bindings[6];
    this.versionText = (TextView) bindings[7];
    this.shimmer = (ShimmerFrameLayout) bindings[8];
    // Tags the root view with this binding so the binding can later be found from the view.
    setRootTag(root);
    // Marks the binding dirty so a first rebind pass is requested right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards the flags against setters called on other threads while a rebind pass reads
    // or clears them.
    synchronized (this) {
      // Sets only bit 0x1, the one bit every setter uses, so a single pass covers all variables.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while any bit is set, which holds from construction or a setter call until
      // executeBindings resets the flags to zero.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id, so no variable can be set through the generic id-based path;
    // callers must use the typed setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a change notification never marks the binding dirty.
    return false;
  }

  public void setNumberOfVouchers(@Nullable String numberOfVouchers) {
    this.mNumberOfVouchers = numberOfVouchers;
    synchronized (this) {
      // All setters share bit 0x1. For example, calling setIsLoading and then setCallToLogout
      // gives 0x1 | 0x1 = 0x1, which is still one pending pass.
      mDirtyFlags |= 0x1L;
    }
    // Schedules a rebind pass instead of running it at once, so several setter calls in a row are
    // handled by one pass.
    requestRebind();
  }

  public void setIsLoading(@Nullable Boolean isLoading) {
    this.mIsLoading = isLoading;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public void setCardContainer(@Nullable Object cardContainer) {
    this.mCardContainer = cardContainer;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public void setCreateOrSaveCardDeepLink(@Nullable OnClickListener createOrSaveCardDeepLink) {
    this.mCreateOrSaveCardDeepLink = createOrSaveCardDeepLink;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public void setCallToCreateOrSaftyCardDeepLink(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> callToCreateOrSaftyCardDeepLink) {
    this.mCallToCreateOrSaftyCardDeepLink = callToCreateOrSaftyCardDeepLink;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public void setCallToHistoryDeepLink(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> callToHistoryDeepLink) {
    this.mCallToHistoryDeepLink = callToHistoryDeepLink;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public void setCallToTicketListDeepLink(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> callToTicketListDeepLink) {
    this.mCallToTicketListDeepLink = callToTicketListDeepLink;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public void setCallToVouchersDeepLink(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> callToVouchersDeepLink) {
    this.mCallToVouchersDeepLink = callToVouchersDeepLink;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public void setCallToCharityInCheckoutDeepLink(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> callToCharityInCheckoutDeepLink) {
    this.mCallToCharityInCheckoutDeepLink = callToCharityInCheckoutDeepLink;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public void setCallToCharityOutCheckoutDeepLink(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> callToCharityOutCheckoutDeepLink) {
    this.mCallToCharityOutCheckoutDeepLink = callToCharityOutCheckoutDeepLink;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public void setCallToOnlineClientDeepLink(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> callToOnlineClientDeepLink) {
    this.mCallToOnlineClientDeepLink = callToOnlineClientDeepLink;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public void setCallToPrivacyDeepLink(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> callToPrivacyDeepLink) {
    this.mCallToPrivacyDeepLink = callToPrivacyDeepLink;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public void setCallToContactUs(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> callToContactUs) {
    this.mCallToContactUs = callToContactUs;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public void setCallToUrlSourdline(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> callToUrlSourdline) {
    this.mCallToUrlSourdline = callToUrlSourdline;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public void setCallToContextFragment(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> callToContextFragment) {
    this.mCallToContextFragment = callToContextFragment;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public void setCallToLogout(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> callToLogout) {
    this.mCallToLogout = callToLogout;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only resets the flags; no variable is read and no view is written here.
      mDirtyFlags = 0;
    }
  }

  @Nullable
  public String getNumberOfVouchers() {
    // Returns the value last passed to the setter, or null before any call; every getter below
    // works the same way.
    return mNumberOfVouchers;
  }

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @Nullable
  public Object getCardContainer() {
    return mCardContainer;
  }

  @Nullable
  public OnClickListener getCreateOrSaveCardDeepLink() {
    return mCreateOrSaveCardDeepLink;
  }

  @Nullable
  public kotlin.jvm.functions.Function0<kotlin.Unit> getCallToCreateOrSaftyCardDeepLink() {
    return mCallToCreateOrSaftyCardDeepLink;
  }

  @Nullable
  public kotlin.jvm.functions.Function0<kotlin.Unit> getCallToHistoryDeepLink() {
    return mCallToHistoryDeepLink;
  }

  @Nullable
  public kotlin.jvm.functions.Function0<kotlin.Unit> getCallToTicketListDeepLink() {
    return mCallToTicketListDeepLink;
  }

  @Nullable
  public kotlin.jvm.functions.Function0<kotlin.Unit> getCallToVouchersDeepLink() {
    return mCallToVouchersDeepLink;
  }

  @Nullable
  public kotlin.jvm.functions.Function0<kotlin.Unit> getCallToCharityInCheckoutDeepLink() {
    return mCallToCharityInCheckoutDeepLink;
  }

  @Nullable
  public kotlin.jvm.functions.Function0<kotlin.Unit> getCallToCharityOutCheckoutDeepLink() {
    return mCallToCharityOutCheckoutDeepLink;
  }

  @Nullable
  public kotlin.jvm.functions.Function0<kotlin.Unit> getCallToOnlineClientDeepLink() {
    return mCallToOnlineClientDeepLink;
  }

  @Nullable
  public kotlin.jvm.functions.Function0<kotlin.Unit> getCallToPrivacyDeepLink() {
    return mCallToPrivacyDeepLink;
  }

  @Nullable
  public kotlin.jvm.functions.Function0<kotlin.Unit> getCallToContactUs() {
    return mCallToContactUs;
  }

  @Nullable
  public kotlin.jvm.functions.Function0<kotlin.Unit> getCallToUrlSourdline() {
    return mCallToUrlSourdline;
  }

  @Nullable
  public kotlin.jvm.functions.Function0<kotlin.Unit> getCallToContextFragment() {
    return mCallToContextFragment;
  }

  @Nullable
  public kotlin.jvm.functions.Function0<kotlin.Unit> getCallToLogout() {
    return mCallToLogout;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false so the inflater never attaches the view itself. A given parent still
    // supplies the layout params, and attachment happens below only when requested.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Uses the app-wide default binding component, which may be null.
    return new FragmentUserBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}

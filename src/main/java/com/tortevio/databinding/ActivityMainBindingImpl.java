/*
 * Fills ActivityMainBinding from the inflated tree and tracks a single dirty bit. The static table
 * maps each child id to its slot in the array that mapBindings fills, and the private constructor
 * casts each slot to its field type. invalidateAll and setViewModel set bit 0x1 and request a
 * rebind. executeBindings writes nothing to the views and only clears the flags.
 */
package com.tortevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tortevio.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  /**
   * Keys are view ids and values are array slots 1 to 14; slot 0, read as constraintLayout, is not
   * in this table.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerLayout, 1);
    sViewsWithIds.put(R.id.backButtonContainer, 2);
    sViewsWithIds.put(R.id.backButton, 3);
    sViewsWithIds.put(R.id.accountHeader, 4);
    sViewsWithIds.put(R.id.userGivenName, 5);
    sViewsWithIds.put(R.id.userCustomerNumber, 6);
    sViewsWithIds.put(R.id.searchContainer, 7);
    sViewsWithIds.put(R.id.searchBar, 8);
    sViewsWithIds.put(R.id.cartContainer, 9);
    sViewsWithIds.put(R.id.cartButton, 10);
    sViewsWithIds.put(R.id.contentContainer, 11);
    sViewsWithIds.put(R.id.rvSearch, 12);
    sViewsWithIds.put(R.id.snackbarContainer, 13);
    sViewsWithIds.put(R.id.bottomNavigation, 14);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x1, so a new
   * binding reports pending bindings until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has fifteen slots: the fourteen ids in the table plus slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (FrameLayout) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (FrameLayout) bindings[7], (EditText) bindings[8], (FrameLayout) bindings[9], (ImageView) bindings[10], (FrameLayout) bindings[11], (RecyclerView) bindings[12], (CoordinatorLayout) bindings[13], (BottomNavigationView) bindings[14]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so setViewModel is the only way to set the view model.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable Object viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

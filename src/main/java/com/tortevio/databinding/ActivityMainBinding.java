/*
 * Declares the activity_main binding: its view fields and a viewModel variable, with the work of
 * filling them left to ActivityMainBindingImpl. inflate builds the detached view tree, attaches it
 * to parent if asked, and hands the root to ActivityMainBindingImpl together with the default
 * binding component. The Impl then maps each view by id into this constructor.
 */
package com.tortevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tortevio.R;

public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final FrameLayout backButtonContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout accountHeader;

  @NonNull
  public final TextView userGivenName;

  @NonNull
  public final TextView userCustomerNumber;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final FrameLayout cartContainer;

  @NonNull
  public final ImageView cartButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Backing value for the viewModel variable. It is set only through setViewModel in the subclass
   * and read by getViewModel, and it stays null until set.
   */
  @Nullable
  protected Object mViewModel;

  /**
   * Receives every view already resolved; the subclass reads them from its mapped array by
   * position and passes them in the order declared here.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, ConstraintLayout headerLayout, FrameLayout backButtonContainer, ImageView backButton, LinearLayout accountHeader, TextView userGivenName, TextView userCustomerNumber, FrameLayout searchContainer, EditText searchBar, FrameLayout cartContainer, ImageView cartButton, FrameLayout contentContainer, RecyclerView rvSearch, CoordinatorLayout snackbarContainer, BottomNavigationView bottomNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.headerLayout = headerLayout;
    this.backButtonContainer = backButtonContainer;
    this.backButton = backButton;
    this.accountHeader = accountHeader;
    this.userGivenName = userGivenName;
    this.userCustomerNumber = userCustomerNumber;
    this.searchContainer = searchContainer;
    this.searchBar = searchBar;
    this.cartContainer = cartContainer;
    this.cartButton = cartButton;
    this.contentContainer = contentContainer;
    this.rvSearch = rvSearch;
    this.snackbarContainer = snackbarContainer;
    this.bottomNavigation = bottomNavigation;
  }

  /**
   * The implementation stores the value, marks the binding dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Object getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent, so nothing is attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   * DataBindingUtil.getDefaultComponent supplies the app-wide default binding component.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActivityMainBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}

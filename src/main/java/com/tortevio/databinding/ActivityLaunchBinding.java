/*
 * Inflates activity_launch and resolves its views in one pass. inflate hands the detached root to
 * bind, which looks up every required child by id under the root and either returns a binding
 * holding all of them or throws, naming the first id it could not find. The root ConstraintLayout
 * is kept twice, once as rootView for getRoot and once as mainContainer. Every field is final and
 * set at construction, so a binding keeps the views found at bind time.
 */
package com.tortevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.tortevio.R;

/**
 * Binding of the shell layout: app bar with title, search field and action buttons, the nav host,
 * the search results overlay and the bottom tabs.
 */
public final class ActivityLaunchBinding implements ViewBinding {

  /**
   * Returned by getRoot; the same object as mainContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final MaterialButton cartButton;

  @NonNull
  public final ImageView endButton;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final TextView searchCancelButton;

  @NonNull
  public final RecyclerView searchResultList;

  /**
   * Container of the results overlay; searchResultList is looked up from the root, not from inside
   * this wrapper.
   */
  @NonNull
  public final ConstraintLayout searchResultWrapper;

  @NonNull
  public final ImageView startButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCounter;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityLaunchBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BottomNavigationView bottomNavigation, @NonNull MaterialButton cartButton,
      @NonNull ImageView endButton, @NonNull ConstraintLayout mainContainer,
      @NonNull EditText searchBar, @NonNull TextView searchCancelButton,
      @NonNull RecyclerView searchResultList, @NonNull ConstraintLayout searchResultWrapper,
      @NonNull ImageView startButton, @NonNull Toolbar toolbar, @NonNull TextView toolbarCounter,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomNavigation = bottomNavigation;
    this.cartButton = cartButton;
    this.endButton = endButton;
    this.mainContainer = mainContainer;
    this.searchBar = searchBar;
    this.searchCancelButton = searchCancelButton;
    this.searchResultList = searchResultList;
    this.searchResultWrapper = searchResultWrapper;
    this.startButton = startButton;
    this.toolbar = toolbar;
    this.toolbarCounter = toolbarCounter;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached.
   */
  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   * Inflation itself never attaches, so bind always runs on the root before it is added.
   */
  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported: if both toolbar and toolbarTitle are absent, the
   * exception names toolbar, because its check comes first.
   */
  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out with id set to it, so only the first absent view is reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.cartButton;
      MaterialButton cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.endButton;
      ImageView endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      // The root itself carries the mainContainer id.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.searchBar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchCancelButton;
      TextView searchCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelButton == null) {
        break missingId;
      }

      id = R.id.searchResultList;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.searchResultWrapper;
      ConstraintLayout searchResultWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchResultWrapper == null) {
        break missingId;
      }

      id = R.id.startButton;
      ImageView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarCounter;
      TextView toolbarCounter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCounter == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView and mainContainer receive the same ConstraintLayout. The cast throws
      // ClassCastException if the layout root has another type.
      return new ActivityLaunchBinding((ConstraintLayout) rootView, appBar, bottomNavigation,
          cartButton, endButton, mainContainer, searchBar, searchCancelButton, searchResultList,
          searchResultWrapper, startButton, toolbar, toolbarCounter, toolbarTitle);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns that
    // int into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

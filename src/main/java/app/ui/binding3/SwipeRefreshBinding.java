/*
 * Binds the view tree of the layout_swipe_refresh layout, rooted at a SwipeRefreshLayout, to final
 * fields for its twenty-three required views. Seven of those come from included layouts. bind
 * finds each one by its include id and wraps it with RowItemBinding.bind, so those fields hold
 * nested RowItemBinding objects rather than plain views. The inflate overloads inflate unattached,
 * optionally add the root to a parent, and call bind. bind checks ids in the order the fields are
 * declared and throws a NullPointerException naming the first missing one. Each nested
 * RowItemBinding.bind call runs as soon as its include is found, before later ids are checked.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.order.common.ViewIds;
import app.res.LayoutIds;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class SwipeRefreshBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind casts the tree's root to SwipeRefreshLayout to fill it.
   */
  @NonNull
  private final SwipeRefreshLayout root;

  /**
   * Bound from ViewIds.label_filter_single; textView2 comes from label_filter_item and textView3
   * from label_filter_shop.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Bound from ViewIds.button_scan; materialButton below comes from button_section_more.
   */
  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final MaterialButton materialButton;

  /**
   * linearLayout1, linearLayout2 and linearLayout3 come from container_section_scanner,
   * container_section_payment and container_offers, in that order.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * Binding for the include with id included_item_account; the found view itself is not stored as
   * a separate field.
   */
  @NonNull
  public final RowItemBinding includedLayout1;

  /**
   * Bound from ViewIds.sectionImage.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * From included_item_payment; includedLayout3 and includedLayout4 below come from
   * included_item_receipt and included_item_basket.
   */
  @NonNull
  public final RowItemBinding includedLayout2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RowItemBinding includedLayout3;

  @NonNull
  public final RowItemBinding includedLayout4;

  /**
   * guidelineStart and guidelineEnd are bound from guideline_start and guideline_end.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * From included_item_voucher; includedLayout6 comes from included_title_vouchers, and both use
   * the RowItemBinding type.
   */
  @NonNull
  public final RowItemBinding includedLayout5;

  @NonNull
  public final RowItemBinding includedLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * From included_item_offer, the last include bind checks.
   */
  @NonNull
  public final RowItemBinding includedLayout7;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Private; it takes the seven nested bindings already built, so it never calls
   * RowItemBinding.bind itself.
   */
  private SwipeRefreshBinding(@NonNull SwipeRefreshLayout root, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull ImageButton imageButton,
      @NonNull MaterialButton materialButton, @NonNull LinearLayout linearLayout1,
      @NonNull RowItemBinding includedLayout1, @NonNull ImageView imageView,
      @NonNull RowItemBinding includedLayout2, @NonNull LinearLayout linearLayout2,
      @NonNull RowItemBinding includedLayout3, @NonNull RowItemBinding includedLayout4,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
      @NonNull NestedScrollView scrollView, @NonNull RowItemBinding includedLayout5,
      @NonNull RowItemBinding includedLayout6, @NonNull ConstraintLayout constraintLayout,
      @NonNull FrameLayout frameLayout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView textView3, @NonNull ViewPager2 viewPager,
      @NonNull RowItemBinding includedLayout7, @NonNull LinearLayout linearLayout3) {
    this.root = root;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.imageButton = imageButton;
    this.materialButton = materialButton;
    this.linearLayout1 = linearLayout1;
    this.includedLayout1 = includedLayout1;
    this.imageView = imageView;
    this.includedLayout2 = includedLayout2;
    this.linearLayout2 = linearLayout2;
    this.includedLayout3 = includedLayout3;
    this.includedLayout4 = includedLayout4;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.scrollView = scrollView;
    this.includedLayout5 = includedLayout5;
    this.includedLayout6 = includedLayout6;
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.shimmerLayout = shimmerLayout;
    this.textView3 = textView3;
    this.viewPager = viewPager;
    this.includedLayout7 = includedLayout7;
    this.linearLayout3 = linearLayout3;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwipeRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, while a
    // non-null parent still shapes its layout params.
    View root = inflater.inflate(LayoutIds.layout_swipe_refresh, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeRefreshBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this block with id naming the missing view. The return at
    // the end runs only if all twenty-three lookups succeed.
    missingId: {
      id = ViewIds.label_filter_single;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.label_filter_item;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.button_scan;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = ViewIds.button_section_more;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = ViewIds.container_section_scanner;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = ViewIds.included_item_account;
      // Looked up as a plain View because only RowItemBinding.bind, called after the null check,
      // receives it.
      View includedLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout1 == null) {
        break missingId;
      }
      // Called before any later id is looked up, so whatever it raises comes ahead of a
      // missing-view error for those later ids.
      RowItemBinding binding_includedLayout1 = RowItemBinding.bind(includedLayout1);

      id = ViewIds.sectionImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.included_item_payment;
      View includedLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout2 == null) {
        break missingId;
      }
      RowItemBinding binding_includedLayout2 = RowItemBinding.bind(includedLayout2);

      id = ViewIds.container_section_payment;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ViewIds.included_item_receipt;
      View includedLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout3 == null) {
        break missingId;
      }
      RowItemBinding binding_includedLayout3 = RowItemBinding.bind(includedLayout3);

      id = ViewIds.included_item_basket;
      View includedLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout4 == null) {
        break missingId;
      }
      RowItemBinding binding_includedLayout4 = RowItemBinding.bind(includedLayout4);

      id = ViewIds.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = ViewIds.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.included_item_voucher;
      View includedLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout5 == null) {
        break missingId;
      }
      RowItemBinding binding_includedLayout5 = RowItemBinding.bind(includedLayout5);

      id = ViewIds.included_title_vouchers;
      View includedLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout6 == null) {
        break missingId;
      }
      RowItemBinding binding_includedLayout6 = RowItemBinding.bind(includedLayout6);

      id = ViewIds.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ViewIds.label_filter_shop;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.included_item_offer;
      View includedLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout7 == null) {
        break missingId;
      }
      // Last nested binding; only container_offers is checked after it.
      RowItemBinding binding_includedLayout7 = RowItemBinding.bind(includedLayout7);

      id = ViewIds.container_offers;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top view is not a SwipeRefreshLayout. The
      // nested bindings, not the raw include views, are passed on.
      return new SwipeRefreshBinding((SwipeRefreshLayout) rootView, textView1, textView2,
          imageButton, materialButton, linearLayout1, binding_includedLayout1, imageView,
          binding_includedLayout2, linearLayout2, binding_includedLayout3, binding_includedLayout4,
          guidelineStart, guidelineEnd, scrollView, binding_includedLayout5, binding_includedLayout6,
          constraintLayout, frameLayout, shimmerLayout, textView3, viewPager,
          binding_includedLayout7, linearLayout3);
    }

    // Example: if every view up to scrollView is found but included_item_voucher is not, id holds
    // ViewIds.included_item_voucher, no RowItemBinding is built for it, and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

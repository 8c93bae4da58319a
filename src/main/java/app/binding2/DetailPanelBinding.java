/*
 * Binds an already inflated detail-panel layout, whose root must be a ConstraintLayout, and
 * exposes its required children as final public fields: barriers, nested layouts, lists, images,
 * texts, buttons and divider views. Only bind is offered, so the caller inflates the view and
 * passes its root in. bind searches for each child by resource id in a fixed order and stops at
 * the first missing one, throwing a NullPointerException that names it. Otherwise it passes all
 * views to the private constructor. The private rootView and the public infoLayout are the same
 * object, taken from the root rather than from a search.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewResourceIds;

import com.google.android.material.button.MaterialButton;

public final class DetailPanelBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as infoLayout, because bind casts the root into
   * both.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper, yet bind requires it like any other view. A layout without this id
   * fails to bind.
   */
  @NonNull public final Barrier bottomBarrier;

  @NonNull public final ConstraintLayout bottomLayout;

  @NonNull public final MaterialButton cancelButton;

  @NonNull public final TextView caption2Text;

  @NonNull public final View dividerBottom;

  @NonNull public final View dividerMiddle;

  @NonNull public final View dividerTop;

  @NonNull public final View edgeView;

  @NonNull public final ConstraintLayout extraLayout;

  @NonNull public final FrameLayout frameLayout;

  @NonNull public final ConstraintLayout headerLayout;

  /**
   * Not looked up by id. bind fills it with the root view cast to ConstraintLayout, so it always
   * equals getRoot().
   */
  @NonNull public final ConstraintLayout infoLayout;

  @NonNull public final TextView labelOne;

  @NonNull public final TextView labelTwo;

  @NonNull public final MaterialButton submitButton;

  @NonNull public final Barrier topBarrier;

  @NonNull public final TextView valueOne;

  @NonNull public final TextView valueTwo;

  @NonNull public final ConstraintLayout bodyLayout;

  @NonNull public final ConstraintLayout detailLayout;

  /**
   * Filled from the panelFooterLayout resource id rather than an id named footerLayout. That
   * pairing must be kept if either the field or the id is renamed.
   */
  @NonNull public final ConstraintLayout footerLayout;

  @NonNull public final ConstraintLayout panelLayout;

  @NonNull public final ConstraintLayout sectionOne;

  @NonNull public final ConstraintLayout sectionTwo;

  @NonNull public final ConstraintLayout stripLayout;

  @NonNull public final ImageView backgroundImage;

  @NonNull public final ImageView badgeImage;

  @NonNull public final ImageView iconImage;

  @NonNull public final ImageView logoImage;

  @NonNull public final ImageView thumbnailImage;

  @NonNull public final RecyclerView itemList;

  @NonNull public final RecyclerView relatedList;

  @NonNull public final RelativeLayout overlayLayout;

  @NonNull public final TextView dateText;

  @NonNull public final TextView descriptionText;

  @NonNull public final TextView hintText;

  @NonNull public final TextView nameText;

  @NonNull public final TextView noteText;

  @NonNull public final TextView statusText;

  @NonNull public final View separatorOne;

  @NonNull public final View spacerView;

  /**
   * Parameter order differs from both the field declaration order and the lookup order in bind.
   * Many parameters share a type (ConstraintLayout, TextView, ImageView, View), so a transposed
   * argument still compiles and silently stores the wrong view.
   */
  private DetailPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bottomBarrier,
      @NonNull ConstraintLayout bottomLayout, @NonNull MaterialButton cancelButton,
      @NonNull TextView caption2Text, @NonNull View dividerBottom, @NonNull View dividerMiddle,
      @NonNull View dividerTop, @NonNull View edgeView, @NonNull ConstraintLayout extraLayout,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull MaterialButton submitButton, @NonNull Barrier topBarrier,
      @NonNull TextView valueOne, @NonNull TextView valueTwo, @NonNull ConstraintLayout bodyLayout,
      @NonNull ConstraintLayout detailLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull ConstraintLayout panelLayout, @NonNull ConstraintLayout sectionOne,
      @NonNull ConstraintLayout sectionTwo, @NonNull ConstraintLayout stripLayout,
      @NonNull ImageView backgroundImage, @NonNull ImageView badgeImage, @NonNull ImageView iconImage,
      @NonNull ImageView logoImage, @NonNull ImageView thumbnailImage, @NonNull RecyclerView itemList,
      @NonNull RecyclerView relatedList, @NonNull RelativeLayout overlayLayout,
      @NonNull TextView dateText, @NonNull TextView descriptionText, @NonNull TextView hintText,
      @NonNull TextView nameText, @NonNull TextView noteText, @NonNull TextView statusText,
      @NonNull View separatorOne, @NonNull View spacerView) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.bottomLayout = bottomLayout;
    this.cancelButton = cancelButton;
    this.caption2Text = caption2Text;
    this.dividerBottom = dividerBottom;
    this.dividerMiddle = dividerMiddle;
    this.dividerTop = dividerTop;
    this.edgeView = edgeView;
    this.extraLayout = extraLayout;
    this.frameLayout = frameLayout;
    this.headerLayout = headerLayout;
    this.infoLayout = infoLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.submitButton = submitButton;
    this.topBarrier = topBarrier;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.bodyLayout = bodyLayout;
    this.detailLayout = detailLayout;
    this.footerLayout = footerLayout;
    this.panelLayout = panelLayout;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.stripLayout = stripLayout;
    this.backgroundImage = backgroundImage;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.thumbnailImage = thumbnailImage;
    this.itemList = itemList;
    this.relatedList = relatedList;
    this.overlayLayout = overlayLayout;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.hintText = hintText;
    this.nameText = nameText;
    this.noteText = noteText;
    this.statusText = statusText;
    this.separatorOne = separatorOne;
    this.spacerView = spacerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPanelBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is read only by the throw after the block.
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      // backgroundImage is searched first, so a layout missing it reports that id regardless of
      // what else is absent.
      id = ViewResourceIds.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = ViewResourceIds.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.bodyLayout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The barrier only needs its id to exist somewhere below rootView. It is treated exactly
      // like the views around it.
      id = ViewResourceIds.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = ViewResourceIds.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewResourceIds.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ViewResourceIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewResourceIds.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewResourceIds.detailLayout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.relatedList;
      RecyclerView relatedList = ViewBindings.findChildViewById(rootView, id);
      if (relatedList == null) {
        break missingId;
      }

      id = ViewResourceIds.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewResourceIds.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = ViewResourceIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewResourceIds.panelLayout;
      ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      View separatorOne;
      id = ViewResourceIds.separatorOne;
      separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      ConstraintLayout sectionOne;
      id = ViewResourceIds.sectionOne;
      sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = ViewResourceIds.sectionTwo;
      ConstraintLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      View dividerTop;
      id = ViewResourceIds.dividerTop;
      dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      View dividerBottom;
      id = ViewResourceIds.dividerBottom;
      dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      ImageView badgeImage;
      id = ViewResourceIds.badgeImage;
      badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      View dividerMiddle;
      id = ViewResourceIds.dividerMiddle;
      dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      ConstraintLayout footerLayout;
      // The id searched here is panelFooterLayout, not footerLayout. If this view is missing, the
      // exception names panelFooterLayout.
      id = ViewResourceIds.panelFooterLayout;
      footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // No id is assigned in this step, so id still holds panelFooterLayout's value. That is
      // harmless, because hintText's id replaces it before the next possible break. A root that is
      // not a ConstraintLayout throws ClassCastException here: views missing from earlier steps
      // are reported, but later lookups never run.
      ConstraintLayout infoLayout;
      infoLayout = (ConstraintLayout) rootView;

      TextView hintText;
      id = ViewResourceIds.hintText;
      hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      ConstraintLayout extraLayout;
      id = ViewResourceIds.extraLayout;
      extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      TextView noteText;
      id = ViewResourceIds.noteText;
      noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      ConstraintLayout stripLayout;
      id = ViewResourceIds.stripLayout;
      stripLayout = ViewBindings.findChildViewById(rootView, id);
      if (stripLayout == null) {
        break missingId;
      }

      View spacerView;
      id = ViewResourceIds.spacerView;
      spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      ConstraintLayout bottomLayout;
      id = ViewResourceIds.bottomLayout;
      bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      TextView labelOne;
      id = ViewResourceIds.labelOne;
      labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      TextView labelTwo;
      id = ViewResourceIds.labelTwo;
      labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      MaterialButton cancelButton;
      id = ViewResourceIds.cancelButton;
      cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      Barrier bottomBarrier;
      id = ViewResourceIds.bottomBarrier;
      bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      TextView caption2Text;
      id = ViewResourceIds.caption2Text;
      caption2Text = ViewBindings.findChildViewById(rootView, id);
      if (caption2Text == null) {
        break missingId;
      }

      RelativeLayout overlayLayout;
      id = ViewResourceIds.overlayLayout;
      overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      ImageView iconImage;
      id = ViewResourceIds.iconImage;
      iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      TextView valueOne;
      id = ViewResourceIds.valueOne;
      valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      TextView valueTwo;
      id = ViewResourceIds.valueTwo;
      valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      FrameLayout frameLayout;
      id = ViewResourceIds.frameLayout;
      frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // edgeView is the last lookup, so its id is reported only when every earlier view was found.
      View edgeView;
      id = ViewResourceIds.edgeView;
      edgeView = ViewBindings.findChildViewById(rootView, id);
      if (edgeView == null) {
        break missingId;
      }

      // Arguments follow the constructor, which begins with bottomBarrier and bottomLayout, not
      // the order in which the views were found above. The root is cast again here for the private
      // rootView.
      return new DetailPanelBinding((ConstraintLayout) rootView, bottomBarrier, bottomLayout,
          cancelButton, caption2Text, dividerBottom, dividerMiddle, dividerTop, edgeView,
          extraLayout, frameLayout, headerLayout, infoLayout, labelOne, labelTwo, submitButton,
          topBarrier, valueOne, valueTwo, bodyLayout, detailLayout, footerLayout, panelLayout,
          sectionOne, sectionTwo, stripLayout, backgroundImage, badgeImage, iconImage, logoImage,
          thumbnailImage, itemList, relatedList, overlayLayout, dateText, descriptionText, hintText,
          nameText, noteText, statusText, separatorOne, spacerView);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

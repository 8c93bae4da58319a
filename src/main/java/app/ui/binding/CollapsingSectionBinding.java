/*
 * Binds a section whose views already exist, since there is no inflate method; FilterSheetBinding
 * calls bind on the view it finds under Ids.category_section. bind resolves six children in a
 * fixed order: content layout, flow, tag list, separator, caption and the WidgetGardaRa view. It
 * throws a NullPointerException naming the first one absent. container and the root are the same
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevio.filter.products.Ids;
import com.tortevio.filter.products.view.WidgetGardaRa;

public final class CollapsingSectionBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout container;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final Flow flow;

  @NonNull public final RecyclerView tagList;

  @NonNull public final View separator;

  @NonNull public final TextView caption;

  @NonNull public final WidgetGardaRa gardaRa;

  private CollapsingSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout contentLayout,
      @NonNull Flow flow, @NonNull RecyclerView tagList, @NonNull View separator,
      @NonNull TextView caption, @NonNull WidgetGardaRa gardaRa) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.flow = flow;
    this.tagList = tagList;
    this.separator = separator;
    this.caption = caption;
    this.gardaRa = gardaRa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsingSectionBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup. A root of the wrong type fails with ClassCastException
    // before any missing children are checked.
    ConstraintLayout container = (ConstraintLayout) rootView;
    // id is reassigned before each lookup, so after a break it still names the view just searched.
    // For example, a missing separator leaves id at Ids.separator for the message.
    int id = Ids.content_layout;
    missingId: {
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = Ids.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }
      id = Ids.tag_list;
      // The RecyclerView is only referenced here; its adapter and layout manager are left for the
      // caller to set.
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }
      id = Ids.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      id = Ids.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }
      id = Ids.collapsing_box;
      // WidgetGardaRa is required too. A view with this ID but of another type throws
      // ClassCastException here instead of NullPointerException.
      WidgetGardaRa gardaRa = ViewBindings.findChildViewById(rootView, id);
      if (gardaRa == null) {
        break missingId;
      }
      return new CollapsingSectionBinding((ConstraintLayout) rootView, container, contentLayout, flow,
          tagList, separator, caption, gardaRa);
    }
    // getResourceName throws Resources.NotFoundException instead if id has no matching resource.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

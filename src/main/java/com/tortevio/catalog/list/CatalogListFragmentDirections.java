/*
 * Builds the navigation action from the catalog list to the catalog detail screen, with three
 * arguments: a required catalogId, a nullable title and an int page. The constructor checks
 * catalogId and then stores all three in a map. getArguments writes them into a Bundle as two
 * strings and an int, and the typed getters read the same map back. equals and hashCode cover all
 * three values plus the action id.
 */
package com.tortevio.catalog.list;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.tortevio.catalog.CatalogIds;

import java.util.HashMap;

public class CatalogListFragmentDirections {
  public static ActionCatalogListFragmentToCatalogDetailFragment actionToCatalogDetailFragment(
      String catalogId, String title, int page) {
    return new ActionCatalogListFragmentToCatalogDetailFragment(catalogId, title, page);
  }

  public static class ActionCatalogListFragmentToCatalogDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCatalogListFragmentToCatalogDetailFragment(String catalogId,
        String title, int page) {
      // Only catalogId is checked. A null title is stored as null, and page is autoboxed into the
      // map.
      if (catalogId == null) {
        throw new IllegalArgumentException("Argument \"catalogId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("catalogId", catalogId);
      this.arguments.put("title", title);
      this.arguments.put("page", page);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("catalogId")) {
        String catalogId = (String) arguments.get("catalogId");
        __result.putString("catalogId", catalogId);
      }
      // Title is put even when it is null, so the Bundle then holds a null string under "title"
      // instead of lacking the key.
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("page")) {
        // The cast unboxes the stored Integer. The constructor always stores page, so no missing
        // value reaches this unboxing.
        int page = (int) arguments.get("page");
        __result.putInt("page", page);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return CatalogIds.actionListToDetail;
    }

    public String getCatalogId() {
      return (String) arguments.get("catalogId");
    }

    public String getTitle() {
      return (String) arguments.get("title");
    }

    public int getPage() {
      // Unboxing cast. It could throw NullPointerException only if "page" were absent, which
      // construction rules out.
      return (int) arguments.get("page");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCatalogListFragmentToCatalogDetailFragment that = (ActionCatalogListFragmentToCatalogDetailFragment) object;
      if (arguments.containsKey("catalogId") != that.arguments.containsKey("catalogId")) {
        return false;
      }
      if (getCatalogId() != null ? !getCatalogId().equals(that.getCatalogId()) : that.getCatalogId() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
        return false;
      }
      // page is an int, so it is compared by value; catalogId and title above use null-safe
      // equals.
      if (getPage() != that.getPage()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCatalogId() != null ? getCatalogId().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      // Each step multiplies the running value by 31 and adds the next part, with a null title
      // adding 0. For example, starting from 1 with catalogId hash 0, a null title and page 2, the
      // running value is 31, then 961, then 29793 before the action id is folded in. Int overflow
      // wraps, as Java defines.
      result = 31 * result + getPage();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCatalogListFragmentToCatalogDetailFragment(actionId=" + getActionId() + "){"
          + "catalogId=" + getCatalogId()
          + ", title=" + getTitle()
          + ", page=" + getPage()
          + "}";
    }
  }
}

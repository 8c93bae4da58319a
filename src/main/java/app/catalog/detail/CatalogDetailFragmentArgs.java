/*
 * Carries the catalog detail screen's three navigation arguments, catalogId, title and page, in
 * one map keyed by those names, and reads them back through typed getters. An instance comes from
 * fromBundle, fromSavedStateHandle or the nested builder, and toBundle writes the map back out to
 * a Bundle. Both readers require all three keys to be present; catalogId must be non-null and
 * title may be null. equals, hashCode and toString work from the getter values.
 */
package app.catalog.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CatalogDetailFragmentArgs implements NavArgs {
  @SuppressWarnings("unused")
  private final HashMap arguments = new HashMap();

  private CatalogDetailFragmentArgs() {
  }

  @SuppressWarnings("unused")
  public static CatalogDetailFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    CatalogDetailFragmentArgs __args = new CatalogDetailFragmentArgs();
    // contains tests the key, not its value, so a key mapped to null passes this check. That is
    // how title can arrive as null, while a null catalogId is then rejected by the check below.
    if (!savedStateHandle.contains("catalogId")) {
      throw new IllegalArgumentException("Required argument \"catalogId\" is missing and does not have an android:defaultValue");
    }
    String catalogId = savedStateHandle.get("catalogId");
    if (catalogId == null) {
      throw new IllegalArgumentException("Argument \"catalogId\" is marked as non-null but was passed a null value.");
    }
    __args.arguments.put("catalogId", catalogId);
    if (!savedStateHandle.contains("title")) {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    @Nullable String title;
    title = savedStateHandle.get("title");
    __args.arguments.put("title", title);
    if (!savedStateHandle.contains("page")) {
      throw new IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue");
    }
    // The stored value is unboxed from Integer, so a null under page throws a NullPointerException
    // rather than the IllegalArgumentException used for the other keys.
    int page = savedStateHandle.<Integer>get("page");
    __args.arguments.put("page", page);
    return __args;
  }

  public static CatalogDetailFragmentArgs fromBundle(Bundle bundle) {
    CatalogDetailFragmentArgs __args = new CatalogDetailFragmentArgs();
    // Sets the loader the bundle uses when it unparcels its contents, before the first containsKey
    // call can trigger that unparcelling.
    bundle.setClassLoader(CatalogDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("catalogId")) {
      String catalogId;
      catalogId = bundle.getString("catalogId");
      if (catalogId == null) {
        throw new IllegalArgumentException("Argument \"catalogId\" is marked as non-null but was passed a null value.");
      }
      __args.arguments.put("catalogId", catalogId);
    } else {
      throw new IllegalArgumentException("Required argument \"catalogId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      @Nullable String title;
      title = bundle.getString("title");
      __args.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("page")) {
      int page;
      // Bundle.getInt returns 0 when the stored value is not an int, so a page of the wrong type
      // becomes 0 instead of failing.
      page = bundle.getInt("page");
      __args.arguments.put("page", page);
    } else {
      throw new IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue");
    }
    return __args;
  }

  @SuppressWarnings("unused")
  @NonNull
  public String getCatalogId() {
    return (String) arguments.get("catalogId");
  }

  @SuppressWarnings("unused")
  @Nullable
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unused")
  public int getPage() {
    // Unboxes the stored Integer; every creation path stores page as a boxed int.
    return (Integer) arguments.get("page");
  }

  @SuppressWarnings("unused")
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // Every creation path puts all three keys, so the result holds catalogId, title and page. A
    // null title is written as a present key with a null value, which fromBundle accepts because
    // containsKey is true.
    if (arguments.containsKey("catalogId")) {
      String catalogId = (String) arguments.get("catalogId");
      __outBundle.putString("catalogId", catalogId);
    }
    if (arguments.containsKey("title")) {
      @Nullable String title = (String) arguments.get("title");
      __outBundle.putString("title", title);
    }
    if (arguments.containsKey("page")) {
      int page = (Integer) arguments.get("page");
      __outBundle.putInt("page", page);
    }
    return __outBundle;
  }

  @SuppressWarnings("unused")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    CatalogDetailFragmentArgs that = (CatalogDetailFragmentArgs) object;
    // Key presence is compared before the value, so an instance that lacks a key differs from one
    // that holds that key with a null value.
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
    if (getPage() != that.getPage()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unused")
  @Override
  public int hashCode() {
    int result = 1;
    // This uses the 31-multiplier combination. With catalogId hash h, a null title and page 2, the
    // result is 31*31*(31+h) + 2.
    result = 31 * result + (getCatalogId() != null ? getCatalogId().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + getPage();
    return result;
  }

  @SuppressWarnings("unused")
  @Override
  public String toString() {
    return "CatalogDetailFragmentArgs{"
        + "catalogId=" + getCatalogId()
        + ", title=" + getTitle()
        + ", page=" + getPage()
        + "}";
  }

  /**
   * Only the builder uses this constructor. putAll copies the builder's entries into this
   * instance's own map, so the built args do not share the builder's map.
   */
  private CatalogDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unused")
  public static final class CatalogDetailFragmentArgsBuilder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unused")
    public CatalogDetailFragmentArgsBuilder(@NonNull String catalogId, @Nullable String title,
        int page) {
      // @NonNull is not enforced at run time, so a null catalogId is rejected here with the same
      // message the readers use.
      if (catalogId == null) {
        throw new IllegalArgumentException("Argument \"catalogId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("catalogId", catalogId);
      this.arguments.put("title", title);
      this.arguments.put("page", page);
    }

    @SuppressWarnings("unused")
    @NonNull
    public CatalogDetailFragmentArgs build() {
      CatalogDetailFragmentArgs result = new CatalogDetailFragmentArgs(arguments);
      return result;
    }
  }
}

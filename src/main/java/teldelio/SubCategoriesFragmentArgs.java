/*
 * Holds the two string navigation arguments of the subcategories fragment, categoryId and
 * displayType, rebuilt from either a SavedStateHandle or a Bundle. Both factories require both
 * keys to be present and throw IllegalArgumentException otherwise. categoryId must also be
 * non-null, while displayType may be null as long as its key exists. Values live in a raw HashMap
 * keyed by argument name. The getters cast them back to String, and equals, hashCode and toString
 * are built on those getters.
 */
package teldelio;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class SubCategoriesFragmentArgs implements androidx.navigation.NavArgs {
  /**
   * The map is keyed by argument name, and each getter casts its entry back to String.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so every instance comes from a factory and holds both keys.
   */
  private SubCategoriesFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static SubCategoriesFragmentArgs fromSavedStateHandle(SavedStateHandle __savedStateHandle) {
    SubCategoriesFragmentArgs __ret = new SubCategoriesFragmentArgs();
    // The contains check separates a missing key, which throws the "required argument" error, from
    // a key that is present but null, which is checked next.
    if(__savedStateHandle.contains("categoryId")) {
      String categoryId;
      categoryId = __savedStateHandle.get("categoryId");
      if (categoryId == null) {
        throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
      }
      __ret.arguments.put("categoryId", categoryId);
    } else {
      throw new IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue");
    }
    // displayType has no null check, so a present key with a null value is stored as null.
    if(__savedStateHandle.contains("displayType")) {
      String displayType;
      displayType = __savedStateHandle.get("displayType");
      __ret.arguments.put("displayType", displayType);
    } else {
      throw new IllegalArgumentException("Required argument \"displayType\" is missing and does not have an android:defaultValue");
    }
    return __ret;
  }

  @SuppressWarnings("unchecked")
  public static SubCategoriesFragmentArgs fromBundle(Bundle bundle) {
    SubCategoriesFragmentArgs __result = new SubCategoriesFragmentArgs();
    // The class loader is set on the bundle before any value is read from it.
    bundle.setClassLoader(SubCategoriesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("categoryId")) {
      String categoryId;
      // A present key whose value is null or not a String reaches the null check below and throws.
      categoryId = bundle.getString("categoryId");
      if (categoryId == null) {
        throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("categoryId", categoryId);
    } else {
      throw new IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("displayType")) {
      String displayType;
      // A present displayType key whose value is not a String comes back null and is stored as
      // such.
      displayType = bundle.getString("displayType");
      __result.arguments.put("displayType", displayType);
    } else {
      throw new IllegalArgumentException("Required argument \"displayType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getCategoryId() {
    return (String) arguments.get("categoryId");
  }

  @SuppressWarnings("unchecked")
  public String getDisplayType() {
    return (String) arguments.get("displayType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SubCategoriesFragmentArgs that = (SubCategoriesFragmentArgs) object;
    // Both factories always store both keys, so for any two instances this key-presence test
    // matches, and equality rests on the values compared below.
    if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
      return false;
    }
    // Two null values count as equal, so two instances whose displayType are both null can still
    // be equal.
    if (getCategoryId() != null ? !getCategoryId().equals(that.getCategoryId()) : that.getCategoryId() != null) {
      return false;
    }
    if (arguments.containsKey("displayType") != that.arguments.containsKey("displayType")) {
      return false;
    }
    if (getDisplayType() != null ? !getDisplayType().equals(that.getDisplayType()) : that.getDisplayType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Null values hash as 0. For example, categoryId "a" (hash 97) with a null displayType gives
    // 31*(31*1+97)+0 = 3968.
    result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
    result = 31 * result + (getDisplayType() != null ? getDisplayType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubCategoriesFragmentArgs{"
        + "categoryId=" + getCategoryId()
        + ", displayType=" + getDisplayType()
        + "}";
  }
}

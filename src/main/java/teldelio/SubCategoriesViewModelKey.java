package teldelio;

public final class SubCategoriesViewModelKey implements bh.a_2{
  public static String getKey() {
    // The key is derived from the literal name, so changing that string changes the key.
    return ah.b_2.d(SubCategoriesViewModelName.getViewModelName());
  }

}

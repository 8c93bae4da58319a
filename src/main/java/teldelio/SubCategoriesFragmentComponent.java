/*
 * Declares the single injection method that SubCategoriesFragmentBase.inject calls after casting
 * the generated component to this type.
 */
package teldelio;

import com.tortevio.online.subcategories.SubCategoriesFragment;

public interface SubCategoriesFragmentComponent {
  void injectFragment(SubCategoriesFragment fragment);
}

/*
 * Assigns a Lazy dependency to the fragment's dependency field, so the fragment creates the value
 * only on its first get.
 */
package rating.hilt;

import dagger.Lazy;
import dagger.MembersInjector;

import com.tortevio.online.rating.RatingDialogFragment;

public abstract class RatingDialogMembersInjector implements MembersInjector<RatingDialogFragment> {
 public static void injectDependency(RatingDialogFragment instance, Lazy<Object> dependency) {
    instance.dependency = dependency;
  }
}

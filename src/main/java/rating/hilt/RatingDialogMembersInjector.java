package rating.hilt;

import Og.a_2;
import Og.b_2;

import com.tortevio.online.rating.RatingDialogFragment;

public final class RatingDialogMembersInjector implements b_2<RatingDialogFragment> {
 /**
  * Writes the field directly. A null instance throws NullPointerException.
  */
 public static void injectDependency(RatingDialogFragment instance, a_2<Object> dependency) {
    instance.dependency = dependency;
  }
}

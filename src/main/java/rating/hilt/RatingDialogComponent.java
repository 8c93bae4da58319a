/*
 * Declares the injection entry point that HiltRatingDialogFragmentBase.inject casts its component
 * to.
 */
package rating.hilt;

import com.tortevio.online.rating.RatingDialogFragment;

public interface RatingDialogComponent {
  void injectRatingDialog(RatingDialogFragment ratingDialogFragment);
}

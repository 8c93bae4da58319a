package rating

/**
 * What a button of the rating dialog does; RatingDialogViewModel.handleNavigation acts on it.
 */
enum class RatingButtonType {
    HAPPY,
    NOT_HAPPY,
    RATE_APP,
    REVIEW_APP,
    CUSTOMER_SERVICE,
    DISMISS,
}

/*
 * Chooses whether FakeSnackBar shows its view instantly or slides it.
 */
package snackbar

sealed class Animation {
    object NoAnimation : Animation()
    object FadeAnimation : Animation()
}

/*
 * Declares the injection call that SignInActivityBase.inject makes on the activity's component.
 */
package com.tortevio.authentication.activity;

public interface SignInActivityComponent {
    void inject(SignInActivity aSignInActivity);
}

/*
 * Declares the injection call that SignOutActivityBase.inject makes on the activity's component.
 */
package com.tortevio.authentication.activity;

public interface SignOutActivityComponent {
    void inject(SignOutActivity signOutActivity);
}

/*
 * Stores the given AuthRepository in SignOutActivity.authRepository through the static
 * injectViewModelFactory, assigning the value as is, null included.
 */
package com.tortevio.authentication.activity;

import dagger.MembersInjector;

import app.auth2.AuthRepository;

public abstract class SignOutActivityInjector implements MembersInjector<SignOutActivity> {

    public static void injectViewModelFactory(SignOutActivity instance,
                                              AuthRepository authRepository) {
    instance.authRepository = authRepository;
    }
}

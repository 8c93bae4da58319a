package com.tortevio.authentication.activity;

import dagger.MembersInjector;

import app.auth2.a_2;

public final class SignOutActivityInjector implements MembersInjector<SignOutActivity> {

    public static void injectViewModelFactory(SignOutActivity instance,
                                              a_2 authRepository) {
    // Only stores authRepository in the field; nothing else is set.
    instance.authRepository = authRepository;
    }
}

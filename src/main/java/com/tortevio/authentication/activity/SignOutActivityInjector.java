package com.tortevio.authentication.activity;

import Og.b_2;

import app.auth2.a_2;

public final class SignOutActivityInjector implements b_2<SignOutActivity> {

    public static void injectViewModelFactory(SignOutActivity instance,
                                              a_2 authRepository) {
    // Only stores authRepository in the field; nothing else is set.
    instance.authRepository = authRepository;
    }
}

package com.tortevio.authentication.activity;

import com.tortevio.environment.model.Environment;

import Og.b_2;

import app.auth2.a_2;

public final class SignInActivityInjector implements b_2<SignInActivity> {

    public static void injectViewModelFactory(SignInActivity instance,
                                              a_2 authRepository) {
    // Plain field assignment; a null argument is stored as given.
    instance.authRepository = authRepository ;
    }

    public static void injectEnvironment(SignInActivity instance, Environment environment) {
        // Plain field assignment; a null argument is stored as given.
        instance.environment = environment ;
    }
}

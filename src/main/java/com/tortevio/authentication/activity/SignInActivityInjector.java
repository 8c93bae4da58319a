/*
 * Assigns SignInActivity's dependency fields directly: the AuthRepository through
 * injectViewModelFactory and the Environment through injectEnvironment. Each setter only stores
 * the value it is given, so a null argument leaves the field null.
 */
package com.tortevio.authentication.activity;

import com.tortevio.environment.model.Environment;

import dagger.MembersInjector;

import app.auth2.AuthRepository;

public abstract class SignInActivityInjector implements MembersInjector<SignInActivity> {

    public static void injectViewModelFactory(SignInActivity instance,
                                              AuthRepository authRepository) {
    instance.authRepository = authRepository ;
    }

    public static void injectEnvironment(SignInActivity instance, Environment environment) {
        instance.environment = environment ;
    }
}

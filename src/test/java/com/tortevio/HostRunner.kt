package com.tortevio

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox

/**
 * Robolectric as the device: as Android does, it creates the manifest's content providers (among
 * them Firebase's FirebaseInitProvider, which makes the default FirebaseApp) before the
 * Application's onCreate. Robolectric has this step but leaves it off by default.
 */
class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun getSandbox(method: FrameworkMethod): AndroidSandbox = super.getSandbox(method).also { sandbox ->
        val environment = sandbox.testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
    }
}

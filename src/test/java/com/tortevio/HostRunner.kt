package com.tortevio

import backend.Backend
import backend.standard
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox

/**
 * Robolectric as the device: as Android does, it creates the manifest's content providers (among
 * them Firebase's FirebaseInitProvider, which makes the default FirebaseApp) before the
 * Application's onCreate. Robolectric has this step but leaves it off by default.
 *
 * Unless -Dbackend.url names a server, each test gets a new backend stand-in (stubs/backend) on a free
 * port of this machine, started before the Application so that the environment's URLs point at it.
 *
 * The device's Play services are the plain stand-in of PlayServices.kt (its shadows).
 */
class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun getSandbox(method: FrameworkMethod): AndroidSandbox = super.getSandbox(method).also { sandbox ->
        val environment = sandbox.testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        if (givenUrl == null) {
            backend?.stop()
            backend = Backend.standard().start().also { System.setProperty("backend.url", it.baseUrl) }
        }
    }

    override fun getExtraShadows(method: FrameworkMethod): Array<Class<*>> = super.getExtraShadows(method) + playServicesShadows

    companion object {
        private val givenUrl: String? = System.getProperty("backend.url")
        private var backend: Backend? = null
    }
}

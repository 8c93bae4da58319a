package favorite.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import com.tortevio.online.favorite.MyFavoriteProductsFragment;

import Wg.f_2;
import Zg.c_2;
import Zg.d_2;
import Zg.e_2;

/**
 * Builds its context wrapper and component once per instance, and injects members exactly once on
 * first attach.
 */
public abstract class FavoriteProductsFragmentBase extends BaseBindingFragment implements c_2 {
    private ContextWrapper componentContext;
    private boolean contextInitialized;
    private final Object componentLock = new Object();
    /**
     * Marked volatile so other threads only see the manager once it is fully built, as the
     * double-checked locking below requires.
     */
    private volatile f_2 cachedComponentManager;
    private boolean injected = false;

    /**
     * Runs only once. Later calls keep the first wrapper, even if super.getContext() returns
     * something else by then.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = f_2.b(super.getContext(), this);
            contextInitialized = Sg.a_2.a(super.getContext());
        }
    }

    public final f_2 componentManager() {
        // The first check skips locking once the manager exists. The second check, inside the
        // lock, stops two threads from both creating one.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }

        return cachedComponentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and nothing has been initialized yet.
        // Otherwise it returns the kept wrapper, not the host's context.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }

        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Vg.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag is set before injecting, so repeat onAttach calls, from either overload, never
        // inject twice.
        if (!injected) {
            injected = true;
            // generatedComponent must implement FragmentInjector, or this cast throws
            // ClassCastException.
            FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
            FavoriteProductsFragmentBase unsafeFavProdFrag = e_2.a(this);
            fragmentInjector.injectFavoriteProductsFragment((MyFavoriteProductsFragment) unsafeFavProdFrag);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, or when f_2.d of the kept wrapper is this same activity
        // instance. It must be evaluated before initializeComponentContext, which would set
        // componentContext.
        boolean nullOrSameContext = componentContext == null ||
                f_2.d(componentContext) == activity;
        d_2.c(nullOrSameContext, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // cloneInContext returns a new inflater and leaves the parent's inflater unchanged.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }
}

/*
 * Gives the favorite-products fragment its Hilt wiring: it wraps the host context, lazily builds
 * one FragmentComponentManager, and injects the concrete MyFavoriteProductsFragment through the
 * generated component at most once per instance. Attach is the entry point: either onAttach
 * overload first creates the wrapper and then injects, and afterwards getContext and
 * onGetLayoutInflater hand that wrapper out. The Activity overload also checks that a kept wrapper
 * still belongs to the same activity, so re-attaching a retained instance to a different activity
 * fails at once.
 */
package favorite.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import com.tortevio.online.favorite.MyFavoriteProductsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class FavoriteProductsFragmentBase extends BaseBindingFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Holds the FragmentGetContextFix flag result read when the wrapper is built; when true,
     * getContext keeps returning the wrapper even after the host context has gone away.
     */
    private boolean contextInitialized;
    private final Object componentLock = new Object();
    /**
     * Volatile so that the unlocked first check in componentManager sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    /**
     * Keeps inject to one pass per instance, even when several attach callbacks run.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only on the first call; later calls keep it even if the host context has
     * changed, which is why onAttach(Activity) checks it beforehand.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the lock is taken only while no manager exists, and
     * createComponentManager runs at most once.
     */
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }

        return cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach while the flag is false, there is no host context, so no
        // wrapper is built or returned.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }

        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt's factory create injected ViewModels and falls back to the fragment's default
        // factory for all others.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before the injection call, so an injection that throws is not attempted again on
            // a later attach.
            injected = true;
            // The generated component must implement FragmentInjector, and the runtime object must
            // be a MyFavoriteProductsFragment, otherwise these casts throw ClassCastException.
            FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
            FavoriteProductsFragmentBase unsafeFavProdFrag = UnsafeCasts.unsafeCast(this);
            fragmentInjector.injectFavoriteProductsFragment((MyFavoriteProductsFragment) unsafeFavProdFrag);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, or when FragmentComponentManager.findActivity of the kept wrapper is this same activity
        // instance. It must be evaluated before initializeComponentContext, which would set
        // componentContext.
        boolean nullOrSameContext = componentContext == null ||
                FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(nullOrSameContext, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // An androidx Fragment calls onAttach(Activity) from super.onAttach(Context) when it is
        // hosted by an activity, so the wrapper and the injection may already exist here and the
        // next two calls do nothing.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a Hilt wrapper so that views inflated for this fragment can
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

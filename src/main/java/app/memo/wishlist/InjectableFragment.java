/*
 * Bottom-sheet fragment base that connects to a Hilt-generated component and injects itself once.
 * Both onAttach overloads wrap the base context in a component-aware ContextWrapper and then call
 * inject. inject casts the generated component to ViewModelInjector and passes this fragment as an
 * AddProductToWishlistDialog. The component manager is created lazily under a lock and backs
 * generatedComponent, while getContext and onGetLayoutInflater hand out wrapped contexts so views
 * and view models resolve through this fragment.
 */
package app.memo.wishlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBottomSheetFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class InjectableFragment extends BaseBottomSheetFragment
        implements GeneratedComponentManagerHolder {
    /**
     * Built at most once by componentManager; volatile so the unlocked first check sees a fully
     * constructed manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so that both onAttach overloads together inject only once.
     */
    private boolean injected = false;

    private ContextWrapper componentContext;

    /**
     * Read by getContext: when true, the wrapper is still returned after the base context has gone
     * null.
     */
    private boolean contextFallbackEnabled;

    /**
     * The null check means the wrapper is built only once, from whatever base context is present
     * on the first call.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFallbackEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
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
        // Without the fallback, a detached fragment reports null just as the base class would.
        if (super.getContext() == null && !contextFallbackEnabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory through Hilt so this fragment's Hilt view models can be
        // created.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before the call, so the cast to AddProductToWishlistDialog requires the concrete
            // subclass to be that type.
            injected = true;
            ((ViewModelInjector) generatedComponent()).inject((AddProductToWishlistDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedContext = componentContext;
        // A wrapper left from an earlier attach must belong to this same activity, because the
        // cached wrapper is never rebuilt.
        Preconditions.checkState(wrappedContext == null ||
                        FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning onto a component wrapper lets views inflated by this fragment reach its
        // component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

}

/*
 * Gives the store locator's address fragment Hilt support. A FragmentComponentManager, created
 * once on demand, supplies the generated component. inject() casts that component to
 * AddressFragmentInjector to fill the fragment's fields. Both onAttach overloads wrap the host
 * context before injecting, so the component exists by the time fields are set. getContext and the
 * layout inflater hand out FragmentComponentManager context wrappers.
 */
package app.storelocator.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import com.tortevio.storelocator.address.AddressFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * The Hilt base of the store locator's address step (AddressFragment), as LocateListFragmentHiltBase is for the list
 * page: its injection and its view models from the Hilt factory. The fields below are set lazily on first use and
 * never cleared.
 */
public abstract class AddressFragmentHiltBase extends BaseBindingFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    /**
     * Records FragmentGetContextFix's flag for the host context. While true, getContext returns
     * the old wrapper even when the fragment has no host context.
     */
    private boolean isGeneratedContext;

    /**
     * Volatile so the unlocked read in componentManager() never sees a partly built manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject(). The flag is never reset, so a second attach does not inject again.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        // Runs only on the first call. Later calls keep the wrapper of the first host context,
        // which is why onAttach(Activity) checks that the activity still matches.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isGeneratedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking so the component manager is created only once.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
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
        // Null only while there is no host context and the fix flag is unset. Otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !isGeneratedContext) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models asked for without an explicit factory come from the Hilt fragment factory,
        // which falls back to the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before calling the injector, so re-entering inject() during
            // injection does nothing.
            injected = true;
            ((AddressFragmentInjector) generatedComponent()).inject((AddressFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedContext = this.componentContext;
        // The stored wrapper must belong to this activity. A fragment reattached to another
        // activity fails here instead of keeping the old activity's wrapper.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses the context from FragmentComponentManager.createContextWrapper; the superclass inflater is left as it was.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context overload follows the same steps as the activity overload, so injection
        // happens on whichever attach the framework calls.
        initializeComponentContext();
        inject();
    }
}

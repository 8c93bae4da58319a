/*
 * Base fragment that connects a SaveCardStepOneFragment to Hilt. When attached it builds a wrapped
 * context once. It then obtains the fragment component through the lazily created
 * FragmentComponentManager, casts it to SaveCardStepOneFragmentInjector and injects the fragment's
 * members at most once. getContext, the layout inflater and the default view-model factory each
 * run through Hilt helpers. Both onAttach overloads rely on the same cached wrapper and injected
 * flag.
 */
package app.livedata;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import com.tortevio.loyalty.link.step.one.SaveCardStepOneFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class SaveCardStepOneFragmentHiltBase extends BaseBindingFragment implements GeneratedComponentManagerHolder {
    /**
     * Made from the first attach context and never replaced, so attaching again to another context
     * leaves the first wrapper in place.
     */
    private ContextWrapper componentContext;

    /**
     * Written only while the wrapper is being built; as long as it is false, getContext returns
     * null whenever the superclass has no context.
     */
    private boolean isGeneratedContext;

    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    /**
     * Keeps injection to at most one call, since both onAttach overloads invoke inject.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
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
        // Example: no superclass context with the flag false returns null; with the flag true it
        // returns the cached wrapper, as the flag is only set once that wrapper exists.
        if (super.getContext() == null && !isGeneratedContext) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set ahead of the call, so an injection that throws is not repeated on a later
            // attach.
            injected = true;
            ((SaveCardStepOneFragmentInjector) generatedComponent()).inject((SaveCardStepOneFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedContext = this.componentContext;
        // When a wrapper already exists, the activity behind it must be the one now attaching, or
        // the check fails with this message.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone bound to the context from FragmentComponentManager.createContextWrapper; the inflater from the superclass stays
        // as it was.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}

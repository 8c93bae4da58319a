/*
 * Base fragment that hooks a FutureChallengeFragment into Hilt. Attaching builds a wrapped context
 * once. It then takes the fragment component from the lazily created FragmentComponentManager,
 * casts it to FutureChallengeFragmentInjector and injects the fragment's members at most once.
 * getContext, the layout inflater and the default view-model factory are each passed through Hilt
 * helpers. The cached wrapper and the injected flag are shared by both onAttach overloads.
 */
package app.dashboard.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import com.tortevio.defiwaaoh.dashboard.FutureChallengeFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class FutureChallengeFragmentHiltBase extends BaseBindingFragment implements GeneratedComponentManagerHolder {
    /**
     * Created from the first attach context and never swapped out, so a later attach to another
     * context keeps the original wrapper.
     */
    private ContextWrapper componentContext;

    /**
     * Assigned only when the wrapper is built; while false, getContext returns null whenever the
     * superclass has no context.
     */
    private boolean isGeneratedContext;

    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    /**
     * Ensures the component injects this fragment at most once, although both onAttach overloads
     * call inject.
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
        // Example: with no superclass context and the flag false the result is null; with the flag
        // true it is the cached wrapper, because the flag is only set after that wrapper exists.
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
            // Flipped before the call, so an injection that throws is not attempted again on a
            // later attach.
            injected = true;
            ((FutureChallengeFragmentInjector) generatedComponent()).inject((FutureChallengeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedContext = this.componentContext;
        // An existing wrapper has to lead back to the activity now attaching; otherwise the check
        // fails with this message.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Only the cloned inflater uses the context from FragmentComponentManager.createContextWrapper; the superclass inflater is not
        // modified.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}

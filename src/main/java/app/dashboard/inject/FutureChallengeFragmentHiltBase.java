package app.dashboard.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import com.tortevio.defiwaaoh.dashboard.FutureChallengeFragment;

public abstract class FutureChallengeFragmentHiltBase extends BaseBindingFragment implements Zg.c_2 {
    private ContextWrapper componentContext;

    private boolean isGeneratedContext;

    /**
     * Volatile, so the manager published under the lock is visible complete to threads reading
     * without it.
     */
    private volatile Wg.f_2 componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Only the first call with a null componentContext sets both fields. Later calls reuse them
     * even if the superclass context changes.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = Wg.f_2.b(super.getContext(), this);
            isGeneratedContext = Sg.a_2.a(super.getContext());
        }
    }

    public final Wg.f_2 componentManager() {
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

    /**
     * Hook for subclasses; componentManager() calls it at most once.
     */
    protected Wg.f_2 createComponentManager() {
        return new Wg.f_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when the superclass has no context and no generated-context flag was
        // recorded.
        if (super.getContext() == null && !isGeneratedContext) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Vg.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag is raised before the injector runs, so repeat calls and failed attempts do not
        // inject again.
        if (!injected) {
            injected = true;
            ((FutureChallengeFragmentInjector) generatedComponent()).inject((FutureChallengeFragment) Zg.e_2.a(this));
        }
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedContext = this.componentContext;
        // Holds on the first attach, when nothing is stored yet, or when the stored context
        // resolves to this same activity.
        Zg.d_2.c(
                wrappedContext == null || Wg.f_2.d(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Only the cloned inflater uses the context from Wg.f_2.c; the superclass inflater is not
        // modified.
        return inflater.cloneInContext(Wg.f_2.c(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // Either onAttach overload may call inject(); the injected flag keeps injection to a
        // single run.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}

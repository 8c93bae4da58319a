package app.storelocator.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import com.tortevio.storelocator.list.LocateListFragment;

/**
 * The fields below are set lazily on first use and never cleared.
 */
public abstract class LocateListFragmentHiltBase extends BaseBindingFragment implements Zg.c_2 {
    private ContextWrapper componentContext;

    private boolean isGeneratedContext;

    /**
     * Volatile so readers outside the lock see a fully built manager.
     */
    private volatile Wg.f_2 componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Only the first call while componentContext is null sets both fields. They keep those values
     * afterwards.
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
     * Extension point; componentManager() calls it at most once per fragment.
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
        // Returns null only if the superclass has no context and no generated-context flag was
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
        // The flag is set before the injector runs, so repeated attaches or a failed injection
        // never inject twice.
        if (!injected) {
            injected = true;
            ((LocateListFragmentInjector) generatedComponent()).inject((LocateListFragment) Zg.e_2.a(this));
        }
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedContext = this.componentContext;
        // Passes on the first attach, when no context is stored, or when the stored context
        // resolves to the same activity.
        Zg.d_2.c(
                wrappedContext == null || Wg.f_2.d(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses the context from Wg.f_2.c; the superclass inflater is left as it was.
        return inflater.cloneInContext(Wg.f_2.c(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads call inject(); the injected flag keeps it to one run.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}

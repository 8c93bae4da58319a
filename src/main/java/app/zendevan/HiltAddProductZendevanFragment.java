package app.zendevan;

import Zg.c_2;
import Zg.d_2;
import Zg.e_2;

import Wg.f_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBottomSheetFragment;

/**
 * Creates a wrapped context and performs one-time member injection when the bottom sheet attaches.
 */
public abstract class HiltAddProductZendevanFragment extends BaseBottomSheetFragment implements c_2 {
    private ContextWrapper componentContext;
    private boolean contextInjected;
    private volatile f_2 componentManagerInstance;
    private final Object componentLock = new Object();
    private boolean injectionDone = false;

    /**
     * Guarded by a null check, so the first wrapper is kept for the fragment's lifetime.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = f_2.b(super.getContext(), this);
            contextInjected = Sg.a_2.a(super.getContext());
        }
    }

    /**
     * Double-checked locking on a volatile field: at most one manager is created, and reads after
     * creation take no lock.
     */
    public final f_2 componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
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
        // Gives null before attach unless contextInjected was already set.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Vg.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag is set before injecting, so repeated attach calls or a failed injection never
        // run it twice.
        if (!injectionDone) {
            injectionDone = true;
            AddProductZendevanFragmentInjector hiltInjector = (AddProductZendevanFragmentInjector) generatedComponent();
            hiltInjector.injectAddProductZendevanFragment(e_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Must be read before initializeComponentContext, otherwise the first attach would compare
        // against a freshly made wrapper.
        ContextWrapper contextWrapper = componentContext;
        d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so inflated views use the context returned by f_2.c.
        return cloneInContext.cloneInContext(f_2.c(cloneInContext, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}

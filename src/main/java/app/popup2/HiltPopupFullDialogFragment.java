package app.popup2;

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

import com.tortevio.core.BaseAppCompatViewModelFragment;
import com.tortevio.online.popup.PopupComponentFullDialogFragment;

/**
 * Sets up a wrapped context and runs member injection when the fragment attaches.
 */
public abstract class HiltPopupFullDialogFragment extends BaseAppCompatViewModelFragment implements c_2 {
    private ContextWrapper componentContext;
    private boolean contextInjected;
    private volatile f_2 componentManagerInstance;
    private final Object componentLock = new Object();
    private boolean injectionDone = false;

    /**
     * Runs only while no wrapper exists, so later calls keep the first wrapper even if the base
     * context changes.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = f_2.b(super.getContext(), this);
            contextInjected = Sg.a_2.a(super.getContext());
        }
    }

    /**
     * Double-checked locking. The volatile field makes the unlocked check valid, and the check
     * under the lock stops two threads from both creating a manager.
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

    protected f_2 createComponentManager(){
        return new f_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach the base context is null, so null is returned unless contextInjected was
        // set earlier.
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
        // Both onAttach overloads call this. The flag is set before the call, so injection never
        // repeats, even after a failure.
        if (!injectionDone) {
            injectionDone = true;
            PopupFullDialogFragmentInjector hiltInjector = (PopupFullDialogFragmentInjector) generatedComponent();
            hiltInjector.injectPopupFullDialogFragment(e_2.a(this));
        }
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeComponentContext, so on the first attach the wrapper is still null
        // and the check passes.
        ContextWrapper contextWrapper = componentContext;
        d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Views inflate against the context returned by f_2.c instead of the base inflater's
        // context.
        return cloneInContext.cloneInContext(f_2.c(cloneInContext, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}

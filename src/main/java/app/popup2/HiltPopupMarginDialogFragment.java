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
import com.tortevio.online.popup.PopupComponentMarginDialogFragment;

/**
 * Sets up a wrapped context and injects members once when the fragment attaches.
 */
public abstract class HiltPopupMarginDialogFragment extends BaseAppCompatViewModelFragment implements c_2 {
    private ContextWrapper componentContext;
    private boolean contextInjected;
    private volatile f_2 componentManagerInstance;
    private final Object componentLock = new Object();
    private boolean injectionDone = false;

    /**
     * Only the first call creates the wrapper; later calls keep it even if the base context
     * changes.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = f_2.b(super.getContext(), this);
            contextInjected = Sg.a_2.a(super.getContext());
        }
    }

    /**
     * The volatile field allows the lock-free first check. The second check under the lock ensures
     * only one manager is ever created.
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
        // Returns null until attached, unless an earlier initialization set contextInjected.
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
        // Called from both onAttach overloads. Setting the flag first means injection runs at most
        // once, and a failing run is not retried.
        if (!injectionDone) {
            injectionDone = true;
            PopupMarginDialogFragmentInjector hiltInjector = (PopupMarginDialogFragmentInjector) generatedComponent();
            hiltInjector.injectPopupMarginDialogFragment(e_2.a(this));
        }
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initialization, so the condition holds on first attach; afterwards f_2.d
        // of the wrapper must be this same activity.
        ContextWrapper contextWrapper = componentContext;
        d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses the context returned by f_2.c rather than the base inflater's context.
        return cloneInContext.cloneInContext(f_2.c(cloneInContext, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}

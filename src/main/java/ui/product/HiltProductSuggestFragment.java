package ui.product;

import Zg.c_2;
import Zg.d_2;
import Zg.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBottomSheetFragment;
import com.tortevio.product.substitution.ProductSuggestDialog;

/**
 * Base for ProductSuggestDialog. Injection happens on attach, so fields are set before the
 * subclass uses them after onAttach.
 */
public abstract class HiltProductSuggestFragment extends BaseBottomSheetFragment implements c_2 {
    private ContextWrapper componentContext;

    private boolean contextAvailable;

    private volatile Wg.f_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Runs only once. Later calls keep the first wrapper, and contextAvailable stays as it was
     * first recorded.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = Wg.f_2.b(super.getContext(), this);
            contextAvailable = Sg.a_2.a(super.getContext());
        }
    }

    /**
     * Double-checked locking. The volatile field publishes the instance built under the lock, so
     * only one manager is created.
     */
    public final Wg.f_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected Wg.f_2 createComponentManager() {
        return new Wg.f_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only before the first attach. Afterwards the stored wrapper is returned,
        // even when the base context is null.
        if (super.getContext() == null && !contextAvailable) {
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
        if (!injected) {
            // The flag is set before the call, so an injection that throws is not retried on a
            // later attach.
            injected = true;
            ((ProductSuggestFragmentInjector) generatedComponent()).injectFragment((ProductSuggestDialog) e_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // The first attach passes because no wrapper exists yet. A later attach must be to the
        // same activity, since the wrapper is kept.
        d_2.c(contextWrapper == null || Wg.f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        return cloneInContext.cloneInContext(Wg.f_2.c(cloneInContext, this));
    }

    /**
     * Either overload may run. The injected flag means only one injection happens.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}

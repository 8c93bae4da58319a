/*
 * A fragment base class that routes context, layout inflater, view model factory and injection
 * through FragmentComponentManager and the generated component. getContext and both onAttach
 * overloads build a ContextWrapper around the host context once and reuse it. The component
 * manager is created lazily and only once, even across threads. inject casts the generated
 * component to SubCategoriesFragmentComponent and injects the fragment, guarded so it runs once
 * per instance. The inflater returned to the fragment is cloned onto a FragmentComponentManager
 * context wrapper.
 */
package teldelio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import com.tortevio.online.subcategories.SubCategoriesFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Fragment base that routes context, layout inflater, view model factory and injection through
 * FragmentComponentManager and the generated component.
 */
public abstract class SubCategoriesFragmentBase extends BaseBindingFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once, on first use, and kept for the rest of this instance's life.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
     * returning the wrapper even after the fragment loses its host context.
     */
    private boolean hasHiltContext;
    /**
     * volatile so a thread that sees a non-null value also sees the fully built manager created
     * under the lock.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and hasHiltContext is false. Otherwise
        // it returns the wrapper, building it if needed.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    private void initializeComponentContext() {
        // The wrapper is created only while null, so later calls keep the first wrapper, and
        // hasHiltContext keeps the value read at that moment.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the outer null test avoids the lock once the manager exists, and the
     * inner test stops two racing threads from each building one.
     */
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Subclasses may override this to supply a different manager, and componentManager still
     * caches whatever it returns.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory wraps the factory from super, so view models not handled by it still
        // come from the default one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag lets both onAttach overloads call inject while the injection itself runs only
        // once.
        if (injected) return;
        injected = true;
        ((SubCategoriesFragmentComponent) generatedComponent())
                .injectFragment((SubCategoriesFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A first attach always passes because the wrapper is still null. A repeat attach passes
        // only when FragmentComponentManager.findActivity(wrapper) is the new activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built after the attach check, so on a first attach the check sees null
        // and the wrapper is created here.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload, but with no check that the attach context matches
        // an earlier one.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the context from FragmentComponentManager.createContextWrapper instead of the base
        // inflater's own context.
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }
}

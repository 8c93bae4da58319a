/*
 * Binds the fragment_store_mode_wishlist layout, exposes its recyclerView and keeps an error value
 * and a loading value that the screen sets. Both inflate overloads end in bind, which runs the
 * constructor's view lookup. The error setter changes the list's visibility directly, since none
 * of the binding hooks does any work.
 */
package com.tortevio.store.mode.wishlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tortevio.R;

public class FragmentStoreModeWishlistBinding extends ViewDataBinding {

    /**
     * This is resolved once from the bound root, so it belongs to that root's view tree for the
     * life of the binding.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    protected Object mError;

    @Nullable
    protected Boolean mLoading;

    public FragmentStoreModeWishlistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // findViewById searches the root and all of its descendants.
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    /**
     * For example, setError(null) shows the list, while any non-null value, such as an exception,
     * hides it with GONE so that it takes no space.
     */
    public void setError(@Nullable Object error) {
        this.mError = error;
        // the list shows only without an error (no lists left is one)
        recyclerView.setVisibility(error == null ? View.VISIBLE : View.GONE);
    }

    public void setLoading(@Nullable Boolean loading) {
        this.mLoading = loading;
    }

    @NonNull
    public static FragmentStoreModeWishlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreModeWishlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. A true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_store_mode_wishlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreModeWishlistBinding bind(@NonNull View view) {
        return new FragmentStoreModeWishlistBinding(null, view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}

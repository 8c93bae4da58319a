/*
 * View binding for a screen layout: it inflates the layout and looks up thirteen required child
 * views by ID, holding them in final fields next to the ConstraintLayout root. Both inflate
 * overloads inflate without attaching, add the root to the parent themselves only when asked, and
 * then pass it to bind. bind checks each ID in a fixed order and stops at the first missing view,
 * throwing with that view's resource name. The binding is built only when every lookup succeeds.
 */
package layout.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddProductToMemoBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the given view to ConstraintLayout, so a root of
     * another type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is assigned once by the constructor; bind throws before construction
     * if any lookup fails, so none of them is null on a returned binding.
     */
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final FloatingActionButton floatingButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final FloatingActionButton clearFab;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Private, so instances come only from bind, which has already found every argument.
     */
    private AddProductToMemoBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppBarLayout appBar,
                                    @NonNull BottomNavigationView bottomNavigation,
                                    @NonNull ImageButton backButton,
                                    @NonNull MaterialButton saveButton,
                                    @NonNull FloatingActionButton floatingButton,
                                    @NonNull ConstraintLayout contentLayout,
                                    @NonNull EditText searchInput,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull ConstraintLayout bottomLayout,
                                    @NonNull FloatingActionButton clearFab,
                                    @NonNull Toolbar toolbar,
                                    @NonNull TextView titleView,
                                    @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bottomNavigation = bottomNavigation;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.floatingButton = floatingButton;
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
        this.clearFab = clearFab;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddProductToMemoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must add getRoot to a view hierarchy itself.
        return inflate(inflater, null /* root */, false /* attachToRoot */);
    }

    @NonNull
    public static AddProductToMemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false, so the call returns the layout root rather than the
        // parent; a non-null parent still supplies layout params to the root.
        View root = inflater.inflate(2131558435, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly
        // and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddProductToMemoBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        // Labeled block: each failed lookup breaks straight to the error path, and later IDs are
        // never tried. For example, if appBar and bottomNavigation are found but backButton is
        // not, id keeps the backButton ID and saveButton onward are never looked up.
        missingId: {
            id = 2131362025;
            // ViewBindings.findChildViewById searches below the root, so each view may sit at any
            // depth inside it; a view of the wrong class fails its cast here.
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = 2131362096;
            BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }
            id = 2131362173;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = 2131362244;
            MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = 2131362564;
            FloatingActionButton floatingButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (floatingButton == null) {
                break missingId;
            }
            id = 2131362976;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = 2131363465;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = 2131363462;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = 2131363463;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = 2131363571;
            FloatingActionButton clearFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (clearFab == null) {
                break missingId;
            }
            id = 2131363756;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = 2131363757;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = 2131363814;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups returned views; the root is cast to
            // ConstraintLayout only here.
            return new AddProductToMemoBinding((ConstraintLayout) rootView, appBar,
                    bottomNavigation, backButton, saveButton, floatingButton, contentLayout,
                    searchInput, recyclerView, bottomLayout, clearFab, toolbar, titleView,
                    subtitleView);
        }
        // Turns the numeric ID into its resource name for the message; the variable may share the
        // label's name because Java keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so bind and both inflate overloads need no throws clause, but callers get a
        // runtime failure on a mismatched layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

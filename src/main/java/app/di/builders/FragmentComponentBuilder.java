/*
 * Builder contract: bind a Fragment, then call build to get a FragmentComponent for it.
 */
package app.di.builders;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;

public interface FragmentComponentBuilder {

    FragmentComponentBuilder bindFragment(Fragment fragment);

    FragmentComponent build();
}

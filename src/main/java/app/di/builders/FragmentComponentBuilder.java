package app.di.builders;

import androidx.fragment.app.p_2;

public interface FragmentComponentBuilder {

    /**
     * Returns a builder, so the fragment binding chains into build().
     */
    FragmentComponentBuilder bindFragment(p_2 fragment);

    Rg.c_2 build();
}

package app.di.builders;

import androidx.lifecycle.S_2;

/**
 * Two bind calls supply inputs; each returns a builder for chaining into build().
 */
public interface ViewModelComponentBuilder {

    ViewModelComponentBuilder bindSavedStateHandle(Qg.c_2 savedStateHandleModule);

    ViewModelComponentBuilder bindLifecycleOwner(S_2 savedStateHandle);

    Rg.d_2 build();
}

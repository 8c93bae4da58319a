/*
 * Chained builder for a ViewModelComponent: bindSavedStateHandle takes a ViewModelLifecycle,
 * bindLifecycleOwner takes a SavedStateHandle, then build finishes.
 */
package app.di.builders;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.ViewModelLifecycle;

public interface ViewModelComponentBuilder {

    ViewModelComponentBuilder bindSavedStateHandle(ViewModelLifecycle savedStateHandleModule);

    ViewModelComponentBuilder bindLifecycleOwner(SavedStateHandle savedStateHandle);

    ViewModelComponent build();
}

/*
 * Builder contract whose single build call yields an ActivityRetainedComponent and takes no bound
 * inputs.
 */
package app.di.builders;

import dagger.hilt.android.components.ActivityRetainedComponent;

public interface ComponentBuilder {
    ActivityRetainedComponent build();
}

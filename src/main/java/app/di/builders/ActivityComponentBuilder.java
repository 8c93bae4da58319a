/*
 * Builder contract: bind an Activity first, then call build to get its ActivityComponent.
 */
package app.di.builders;

import android.app.Activity;
import dagger.hilt.android.components.ActivityComponent;

public interface ActivityComponentBuilder {

    ActivityComponentBuilder bindActivity(Activity activity);

    ActivityComponent build();
}

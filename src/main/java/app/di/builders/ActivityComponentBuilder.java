package app.di.builders;

import android.app.Activity;

/**
 * Each bind call returns a builder, so binding chains straight into build().
 */
public interface ActivityComponentBuilder {

    ActivityComponentBuilder bindActivity(Activity activity);

    Rg.a_2 build();
}

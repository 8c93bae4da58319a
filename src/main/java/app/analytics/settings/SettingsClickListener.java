/*
 * Counts clicks on the settings view and, when the count on SettingsActivity reaches exactly ten,
 * builds an intent for DeveloperActivationActivity and passes it to H.a, unless the stored
 * developer-mode activation state is already true.
 */
package app.analytics.settings;

import Hb.a_2;

import android.content.Intent;
import android.view.View;

import com.solraren.android.analytics.internal.features.clientmode.ui.developer.DeveloperActivationActivity;
import com.solraren.android.analytics.internal.features.clientmode.ui.settings.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        // The count goes up before the check, so the tenth click sees 10. Because the test is ==
        // 10, the eleventh and later clicks never match.
        settingsActivity.C++;
        // On the tenth click, open developer activation unless it is already activated
        if (!settingsActivity.F.a.a(a_2.DEVELOPER_MODE_ACTIVATION_STATE, false) && settingsActivity.C == 10) {
            Intent intent = new Intent(settingsActivity, DeveloperActivationActivity.class);
            settingsActivity.H.a(intent);
        }
    }
}

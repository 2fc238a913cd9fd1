/* Stand-in for the IronSource SDK's integration check (an ad service, not rebuilt here): it logs the call. */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {

    public static void validateIntegration(Activity activity) {
        Log.d("IntegrationHelper", "validateIntegration " + activity.getClass().getSimpleName());
    }
}

/* Stand-in for the IronSource SDK's adapter settings (an ad service, not rebuilt here): it logs what it is given. */
package com.ironsource.adapters.supersonicads;

import android.util.Log;

public class SupersonicConfig {

    private static final SupersonicConfig configObj = new SupersonicConfig();

    public static SupersonicConfig getConfigObj() {
        return configObj;
    }

    public void setClientSideCallbacks(boolean clientSideCallbacks) {
        Log.d("SupersonicConfig", "setClientSideCallbacks " + clientSideCallbacks);
    }
}

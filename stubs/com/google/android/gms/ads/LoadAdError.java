/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad ever fills. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class LoadAdError extends AdError {
    static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Answers a load on the main looper, as the SDK does: there is no ad server, so nothing fills. */
    static void postNoFill(String adUnitId, Callback callback) {
        Log.i("Ads", "Ad failed to load for " + adUnitId + ": no fill");
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(new LoadAdError(ERROR_CODE_NO_FILL,
                "No ad to show for " + adUnitId + ": no ad server", "com.google.android.gms.ads")));
    }

    interface Callback {
        void onFailed(LoadAdError error);
    }
}

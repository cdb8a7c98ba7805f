// Stand-in for the ad SDK, which no registry serves: just what the app calls, no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A plain empty view; loadAd reports "loaded" to the listener set by the time it runs. */
public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        post(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}

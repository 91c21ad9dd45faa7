// Stand-in for the ads SDK's listener of an ad's life.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    /** The ad was clicked and took the user out of the app. */
    public void onAdLeftApplication() {
    }
}

package com.oblario.apps.bulbhunttt;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows one of ClassD's five interstitials, in turn by the count of ads seen, and closes when the
 * ad closes. Each shown ad counts a view; a click on the ad after the thirtieth bulb (flag E)
 * counts a click, stores today's date and credits the balance.
 */
public class AClass extends AppCompatActivity {

    /** What one counted click on an ad adds to the balance D. */
    static final float CLICK_REWARD = 0.5f;

    Context context;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        InterstitialAd[] ads = {ClassD.interstitialAd1, ClassD.interstitialAd2, ClassD.interstitialAd3, ClassD.interstitialAd4, ClassD.interstitialAd5};
        interstitialAd = ads[ClassO.getInt("com.oblario.apps.egghurt.C", context) % ads.length];
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The listener stays on the shared ad after this screen closes, when ClassD
                // loads the ad again: only a screen still open shows it.
                if (!isFinishing()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                finish();
            }

            @Override
            public void onAdOpened() {
                ClassO.setInt("com.oblario.apps.egghurt.C", ClassO.getInt("com.oblario.apps.egghurt.C", context) + 1, context);
            }

            @Override
            public void onAdLeftApplication() {
                if (ClassO.getBoolean("com.oblario.apps.egghurt.E", context)) {
                    ClassO.setInt("com.oblario.apps.egghurt.B", ClassO.getInt("com.oblario.apps.egghurt.B", context) + 1, context);
                    ClassO.setString("com.oblario.apps.egghurt.A", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), context);
                    ClassO.setFloat("com.oblario.apps.egghurt.D", ClassO.getFloat("com.oblario.apps.egghurt.D", context) + CLICK_REWARD, context);
                }
            }

            @Override
            public void onAdClosed() {
                finish();
            }
        });
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}

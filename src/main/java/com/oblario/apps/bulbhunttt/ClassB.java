/*
 * Shows a ladder of thirty balloon images that the user cracks one at a time, in order, and keeps
 * progress as a counter stored through ClassO under the key passed in the launching Intent's
 * "TASK" extra. onStart calls setBlasted, which reads that counter, draws every balloon already
 * cracked and makes only the next one clickable. A tap goes to onClick, which hands the balloon to
 * startAds. If the device is online, startAds records the tap, raises the counter, animates the
 * crack and then opens AClass; if it is offline, it closes this screen instead. Coming back here
 * runs onStart again, so the board is redrawn from the stored counter.
 */
package com.oblario.apps.bulbhunttt;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

public class ClassB extends AppCompatActivity implements View.OnClickListener {
    /**
     * Balloons one to fifteen, looked up in onCreate. Their order is the order of play: balloon n
     * is the one unlocked after the counter reaches n-1.
     */
    ImageView balon1, balon2, balon3, balon4, balon5, balon6, balon7, balon8, balon9, balon10, balon11, balon12, balon13, balon14, balon15;

    /**
     * Balloons sixteen to thirty. Balloon thirty is the last one, and it is the only one onClick
     * passes to startAds with the last flag set.
     */
    ImageView balon16, balon17, balon18, balon19, balon20, balon21, balon22, balon23, balon24, balon25, balon26, balon27, balon28, balon29, balon30;
    /**
     * Holds the application context rather than the activity itself, and is used to load the
     * animation and for every ClassO read and write.
     */
    Context context;

    /**
     * Created on the main thread in onCreate, so the delayed launch of AClass also runs on the
     * main thread.
     */
    Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);


        // The layout must contain the thirty balloon ids and the toolbar id, because the lookups
        // below do not check for null.
        setContentView(R.layout.activity_baloon_list);


        context = getApplicationContext();
        handler = new Handler();
        balon1 = findViewById(R.id.balon1);
        balon2 = findViewById(R.id.balon2);
        balon3 = findViewById(R.id.balon3);
        balon4 = findViewById(R.id.balon4);
        balon5 = findViewById(R.id.balon5);
        balon6 = findViewById(R.id.balon6);
        balon7 = findViewById(R.id.balon7);
        balon8 = findViewById(R.id.balon8);
        balon9 = findViewById(R.id.balon9);
        balon10 = findViewById(R.id.balon10);

        balon11 = findViewById(R.id.balon11);
        balon12 = findViewById(R.id.balon12);
        balon13 = findViewById(R.id.balon13);
        balon14 = findViewById(R.id.balon14);
        balon15 = findViewById(R.id.balon15);

        balon16 = findViewById(R.id.balon16);
        balon17 = findViewById(R.id.balon17);
        balon18 = findViewById(R.id.balon18);
        balon19 = findViewById(R.id.balon19);
        balon20 = findViewById(R.id.balon20);

        balon21 = findViewById(R.id.balon21);
        balon22 = findViewById(R.id.balon22);
        balon23 = findViewById(R.id.balon23);
        balon24 = findViewById(R.id.balon24);
        balon25 = findViewById(R.id.balon25);

        balon26 = findViewById(R.id.balon26);
        balon27 = findViewById(R.id.balon27);
        balon28 = findViewById(R.id.balon28);
        balon29 = findViewById(R.id.balon29);
        balon30 = findViewById(R.id.balon30);

        // Only the first balloon gets a listener here. setBlasted, which runs in onStart after
        // onCreate, moves the listener forward to the first uncracked balloon.
        balon1.setOnClickListener(this);


        Toolbar toolbar = findViewById(R.id.toolbar);
        // Html.fromHtml turns the font tag into styled text, so the title is drawn in white.
        toolbar.setTitle(Html.fromHtml("<font color=\"#ffffff\">Crack Bulbs</font>"));
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar's up arrow acts like the system back button and does not go to a parent
        // screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

    }

    /**
     * onStart runs after onCreate and again whenever the user comes back from AClass, so the board
     * always matches the stored counter.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setBlasted();
    }

    /**
     * Each balloon id maps to its own ImageView. Ids with no matching case are ignored, but
     * setBlasted only ever attaches this listener to balloons one to thirty.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.balon1:
                startAds(balon1, false);
                break;
            case R.id.balon2:
                startAds(balon2, false);
                break;
            case R.id.balon3:
                startAds(balon3, false);
                break;
            case R.id.balon4:
                startAds(balon4, false);
                break;
            case R.id.balon5:
                startAds(balon5, false);
                break;
            case R.id.balon6:
                startAds(balon6, false);
                break;
            case R.id.balon7:
                startAds(balon7, false);
                break;
            case R.id.balon8:
                startAds(balon8, false);
                break;
            case R.id.balon9:
                startAds(balon9, false);
                break;
            case R.id.balon10:
                startAds(balon10, false);
                break;
            case R.id.balon11:
                startAds(balon11, false);
                break;
            case R.id.balon12:
                startAds(balon12, false);
                break;
            case R.id.balon13:
                startAds(balon13, false);
                break;
            case R.id.balon14:
                startAds(balon14, false);
                break;
            case R.id.balon15:
                startAds(balon15, false);
                break;
            case R.id.balon16:
                startAds(balon16, false);
                break;
            case R.id.balon17:
                startAds(balon17, false);
                break;
            case R.id.balon18:
                startAds(balon18, false);
                break;
            case R.id.balon19:
                startAds(balon19, false);
                break;
            case R.id.balon20:
                startAds(balon20, false);
                break;
            case R.id.balon21:
                startAds(balon21, false);
                break;
            case R.id.balon22:
                startAds(balon22, false);
                break;
            case R.id.balon23:
                startAds(balon23, false);
                break;
            case R.id.balon24:
                startAds(balon24, false);
                break;
            case R.id.balon25:
                startAds(balon25, false);
                break;
            case R.id.balon26:
                startAds(balon26, false);
                break;
            case R.id.balon27:
                startAds(balon27, false);
                break;
            case R.id.balon28:
                startAds(balon28, false);
                break;
            case R.id.balon29:
                startAds(balon29, false);
                break;
            // The final balloon shows a short hint and is the only tap that stores true in the
            // boolean flag.
            case R.id.balon30: {
                showToast("Please Touch now");
                startAds(balon30, true);
            }
            break;
        }
    }

    /**
     * Works only while the device is online. A tap made offline closes the activity without
     * changing the counter, so the same balloon is clickable again next time.
     */
    private void startAds(final ImageView baloon, final boolean last) {
        if (checkConnection()) {
            // Writes the last flag under a fixed key on every successful tap, so the stored value
            // is false for balloons one to twenty-nine and true only after balloon thirty.
            ClassO.setBoolean("com.oblario.apps.egghurt.E", last, context);
            // Reads the counter for this task and writes it back plus one. For example, a stored 4
            // (balloons one to four cracked) becomes 5 after balloon five is tapped.
            ClassO.setInt(getIntent().getStringExtra("TASK"), ClassO.getInt(getIntent().getStringExtra("TASK"), context) + 1, context);
            // Removing the listener before the animation stops a second tap from raising the
            // counter twice for the same balloon.
            baloon.setOnClickListener(null);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_up);
            // The 500 ms duration matches the 500 ms delay below, so the cracked image appears
            // just as the scale animation ends.
            animation.setDuration(500);
            baloon.startAnimation(animation);
            baloon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    baloon.setImageResource(R.drawable.cracked);
                }
            }, 500);
            // Posted 700 ms after the tap, which is 200 ms after the image swap, so the cracked
            // balloon is visible before AClass opens. The activity is not finished, so AClass
            // returns here.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(ClassB.this, AClass.class));
                }
            }, 700);

        } else {

            // Uses the activity as the toast context, then finishes it.
            Toast.makeText(ClassB.this, "You are not connected to Internet", Toast.LENGTH_LONG).show();
            finish();

        }
    }


    /**
     * getActiveNetworkInfo returns null when there is no default network, which counts as offline.
     * A network that is still connecting counts as online.
     */
    protected boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * A public wrapper with the same result as isOnline. startAds checks the network through this
     * call.
     */
    public boolean checkConnection() {
        return isOnline();
    }

    /**
     * Replays the stored counter: step i cracks balloon i+1, removes its listener and attaches the
     * listener to balloon i+2. For example, with a counter of 3 the loop runs i = 0, 1, 2, which
     * cracks balloons one to three and leaves only balloon four clickable.
     */
    private void setBlasted() {
        // A counter of 0 skips the loop, so only the balloon one listener set in onCreate stays
        // active.
        int task = ClassO.getInt(getIntent().getStringExtra("TASK"), context);
        // With a counter of 30, step 29 cracks balloon thirty and no balloon is left clickable.
        // Values above 30 match no case, so the extra steps do nothing.
        for (int i = 0; i < task; i++) {
            switch (i) {
                case 0:
                    balon1.setOnClickListener(null);
                    balon2.setOnClickListener(this);
                    balon1.setImageResource(R.drawable.cracked);

                    break;
                case 1:
                    balon2.setOnClickListener(null);
                    balon3.setOnClickListener(this);
                    balon2.setImageResource(R.drawable.cracked);

                    break;
                case 2:
                    balon3.setOnClickListener(null);
                    balon4.setOnClickListener(this);
                    balon3.setImageResource(R.drawable.cracked);

                    break;
                case 3:
                    balon4.setOnClickListener(null);
                    balon5.setOnClickListener(this);
                    balon4.setImageResource(R.drawable.cracked);

                    break;
                case 4:
                    balon5.setOnClickListener(null);
                    balon6.setOnClickListener(this);
                    balon5.setImageResource(R.drawable.cracked);

                    break;
                case 5:
                    balon6.setOnClickListener(null);
                    balon7.setOnClickListener(this);
                    balon6.setImageResource(R.drawable.cracked);

                    break;
                case 6:
                    balon7.setOnClickListener(null);
                    balon8.setOnClickListener(this);
                    balon7.setImageResource(R.drawable.cracked);

                    break;
                case 7:
                    balon8.setOnClickListener(null);
                    balon9.setOnClickListener(this);
                    balon8.setImageResource(R.drawable.cracked);

                    break;
                case 8:
                    balon9.setOnClickListener(null);
                    balon10.setOnClickListener(this);
                    balon9.setImageResource(R.drawable.cracked);

                    break;
                case 9:
                    balon10.setOnClickListener(null);
                    balon11.setOnClickListener(this);
                    balon10.setImageResource(R.drawable.cracked);


                    break;
                case 10:
                    balon11.setOnClickListener(null);
                    balon12.setOnClickListener(this);
                    balon11.setImageResource(R.drawable.cracked);

                    break;
                case 11:
                    balon12.setOnClickListener(null);
                    balon13.setOnClickListener(this);
                    balon12.setImageResource(R.drawable.cracked);

                    break;
                case 12:
                    balon13.setOnClickListener(null);
                    balon14.setOnClickListener(this);
                    balon13.setImageResource(R.drawable.cracked);

                    break;
                case 13:
                    balon14.setOnClickListener(null);
                    balon15.setOnClickListener(this);
                    balon14.setImageResource(R.drawable.cracked);

                    break;
                case 14:
                    balon15.setOnClickListener(null);
                    balon16.setOnClickListener(this);
                    balon15.setImageResource(R.drawable.cracked);

                    break;
                case 15:
                    balon16.setOnClickListener(null);
                    balon17.setOnClickListener(this);
                    balon16.setImageResource(R.drawable.cracked);

                    break;
                case 16:
                    balon17.setOnClickListener(null);
                    balon18.setOnClickListener(this);
                    balon17.setImageResource(R.drawable.cracked);

                    break;
                case 17:
                    balon18.setOnClickListener(null);
                    balon19.setOnClickListener(this);
                    balon18.setImageResource(R.drawable.cracked);

                    break;
                case 18:
                    balon19.setOnClickListener(null);
                    balon20.setOnClickListener(this);
                    balon19.setImageResource(R.drawable.cracked);

                    break;
                case 19:
                    balon20.setOnClickListener(null);
                    balon21.setOnClickListener(this);
                    balon20.setImageResource(R.drawable.cracked);

                    break;
                case 20:
                    balon21.setOnClickListener(null);
                    balon22.setOnClickListener(this);
                    balon21.setImageResource(R.drawable.cracked);

                    break;
                case 21:
                    balon22.setOnClickListener(null);
                    balon23.setOnClickListener(this);
                    balon22.setImageResource(R.drawable.cracked);

                    break;
                case 22:
                    balon23.setOnClickListener(null);
                    balon24.setOnClickListener(this);
                    balon23.setImageResource(R.drawable.cracked);

                    break;
                case 23:
                    balon24.setOnClickListener(null);
                    balon25.setOnClickListener(this);
                    balon24.setImageResource(R.drawable.cracked);

                    break;
                case 24:
                    balon25.setOnClickListener(null);
                    balon26.setOnClickListener(this);
                    balon25.setImageResource(R.drawable.cracked);

                    break;
                case 25:
                    balon26.setOnClickListener(null);
                    balon27.setOnClickListener(this);
                    balon26.setImageResource(R.drawable.cracked);

                    break;
                case 26:
                    balon27.setOnClickListener(null);
                    balon28.setOnClickListener(this);
                    balon27.setImageResource(R.drawable.cracked);

                    break;
                case 27:
                    balon28.setOnClickListener(null);
                    balon29.setOnClickListener(this);
                    balon28.setImageResource(R.drawable.cracked);
                    break;
                case 28:
                    balon29.setOnClickListener(null);
                    balon30.setOnClickListener(this);
                    balon29.setImageResource(R.drawable.cracked);
                    break;
                // The last step has no next balloon to unlock, so it only removes the listener and
                // sets the cracked image.
                case 29:
                    balon30.setOnClickListener(null);
                    balon30.setImageResource(R.drawable.cracked);
                    break;
            }

        }
    }

    /**
     * Uses the application context and the short duration. It is called only for the hint on the
     * final balloon.
     */
    private void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Runs the main dashboard screen. On creation it wires up the views, drawer and ads and subscribes
 * to the Firebase database root, and it quits with a toast when there is no network. Each onStart
 * reloads any interstitials that are not loaded, resets the daily counters and all fourteen task
 * values through ClassO once the stored day is older than today, then redraws the counters, pushes
 * the locally stored balance to the user's Firebase record and marks every task Success or
 * Pending. The database listener copies the remote balance back into ClassO. Tasks open ClassB in
 * a fixed order, and each task after the first needs the one before it to hold 30.
 */
package com.oblario.apps.bulbhunttt;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Acts as its own drawer-menu listener and as the one click listener shared by the fourteen task
 * rows and the fab, so both dispatchers below switch on resource ids.
 */
public class ClassD extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    private Toolbar toolbar;
    private Context context;
    /**
     * Created in initialize; it is used only to delay drawer navigation by 200 ms.
     */
    Handler handler;
    private AdView bannerAdBottom;
    private FloatingActionButton fab;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    /**
     * toRead and toClick show how many views and clicks remain; adViewCount and adClickCount show
     * how many are done.
     */
    private TextView toClick, toRead, adViewCount, adClickCount, balance, name, phoneNo;
    private CardView showAds;
    private LinearLayout task1, task2, task3, task4, task5, task6, task7, task8, task9, task10, task11, task12, task13, task14;
    /**
     * Public and static, so they are reachable without a reference to this activity; each call to
     * initialize replaces all five with new instances bound to the current activity.
     */
    public static InterstitialAd interstitialAd1, interstitialAd2, interstitialAd3, interstitialAd4, interstitialAd5;
    /**
     * Root reference of the database; postListener is attached here, so a change anywhere under
     * the root fires onDataChange.
     */
    private DatabaseReference mDatabase;
    AdRequest bannerAdRequest, interstitialAdRequest;
    View inflatedView;
    private Intent intent;
    /**
     * The pattern keeps only year, month and day, so parsed dates compare as whole days and the
     * time of day is ignored.
     */
    SimpleDateFormat sdfDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize, because every findViewById there reads from
        // it.
        setContentView(R.layout.activity_dashboard);
        context = getApplicationContext();
        //Initialize variables and layout elements
        initialize();

        // The same string resource is passed for both the open and the close accessibility
        // descriptions.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_open) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Syncs the toolbar icon with the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
        // Runs last, so when offline the activity finishes after its views, ads and database
        // listener are already set up.
        checkConnection();
    }

    /**
     * Reports true for a network that is connected or still connecting; a null NetworkInfo means
     * there is no active network and gives false.
     */
    protected boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Only the drawer and showAds listeners depend on this check; the task rows and the fab got
     * their click listeners earlier in initialize.
     */
    public void checkConnection() {
        if (isOnline()) {
            setListeners();
        } else {
            Toast.makeText(this, "You are not connected to Internet", Toast.LENGTH_LONG).show();
            this.finish();
        }
    }

    private void setListeners() {
        navigationView.setNavigationItemSelectedListener(this);
        showAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ClassD.this, AClass.class));
            }
        });
    }

    /**
     * Order matters here: the toolbar is looked up before the balance view inside it, and
     * navigationView before its header, where name and phone live.
     */
    private void initialize() {
        context = getApplicationContext();
        handler = new Handler();
        sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        mDatabase = FirebaseDatabase.getInstance().getReference();
        // Attaching this early is fine because onDataChange writes only to ClassO and touches no
        // view.
        mDatabase.addValueEventListener(postListener);
        toolbar = findViewById(R.id.toolbar);
        fab = findViewById(R.id.fab);
        balance = toolbar.findViewById(R.id.amount);
        showAds = findViewById(R.id.showAds);
        navigationView = findViewById(R.id.navigation_view);
        // Index 0 is the first header of the navigation drawer, which holds the profile views.
        inflatedView = navigationView.getHeaderView(0);
        name = inflatedView.findViewById(R.id.profileName);
        phoneNo = inflatedView.findViewById(R.id.profileEmail);
        adViewCount = findViewById(R.id.adViewCount);
        adClickCount = findViewById(R.id.adClickCount);
        task1 = findViewById(R.id.task1);
        task2 = findViewById(R.id.task2);
        task3 = findViewById(R.id.task3);
        task4 = findViewById(R.id.task4);
        task5 = findViewById(R.id.task5);
        task6 = findViewById(R.id.task6);
        task7 = findViewById(R.id.task7);
        task8 = findViewById(R.id.task8);
        task9 = findViewById(R.id.task9);
        task10 = findViewById(R.id.task10);
        task11 = findViewById(R.id.task11);
        task12 = findViewById(R.id.task12);
        task13 = findViewById(R.id.task13);
        task14 = findViewById(R.id.task14);
        task1.setOnClickListener(this);
        task2.setOnClickListener(this);
        task3.setOnClickListener(this);
        task4.setOnClickListener(this);
        task5.setOnClickListener(this);
        task6.setOnClickListener(this);
        task7.setOnClickListener(this);
        task8.setOnClickListener(this);
        task9.setOnClickListener(this);
        task10.setOnClickListener(this);
        task11.setOnClickListener(this);
        task12.setOnClickListener(this);
        task13.setOnClickListener(this);
        task14.setOnClickListener(this);
        fab.setOnClickListener(this);
        toRead = findViewById(R.id.toRead);
        toClick = findViewById(R.id.toClick);
        name.setText(ClassO.getString("name", context));
        // The same stored phone value also serves as the key of this user's node under users in
        // the database.
        phoneNo.setText(ClassO.getString("phone", context));
        drawerLayout = findViewById(R.id.drawerLayout);
        // A transparent scrim keeps the content from being dimmed while the drawer is open.
        drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
        // The font tag draws the title text in white.
        toolbar.setTitle(Html.fromHtml("<font color=\"#ffffff\">" + getString(R.string.home) + "</font>"));
        setSupportActionBar(toolbar);
        //Ads
        bannerAdBottom = findViewById(R.id.bannerAdBottom);
        bannerAdRequest = new AdRequest.Builder().build();
        interstitialAdRequest = new AdRequest.Builder().build();
        // Only the banner loads now; the five interstitials get unit ids here but load in onStart.
        bannerAdBottom.loadAd(bannerAdRequest);
        interstitialAd1 = new InterstitialAd(this);
        interstitialAd2 = new InterstitialAd(this);
        interstitialAd3 = new InterstitialAd(this);
        interstitialAd4 = new InterstitialAd(this);
        interstitialAd5 = new InterstitialAd(this);
        interstitialAd1.setAdUnitId(getString(R.string.interstitial_ad_unit_id1));
        interstitialAd2.setAdUnitId(getString(R.string.interstitial_ad_unit_id2));
        interstitialAd3.setAdUnitId(getString(R.string.interstitial_ad_unit_id3));
        interstitialAd4.setAdUnitId(getString(R.string.interstitial_ad_unit_id4));
        interstitialAd5.setAdUnitId(getString(R.string.interstitial_ad_unit_id5));
        // Asks for storage read and write at runtime, with request code 3.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
    }

    @Override
    protected void onStart() {
        // Runs on every return to the foreground, so the reset check and the counter refresh
        // happen each time the screen is shown, not only on creation.
        super.onStart();
        //Loading ads
        if (!interstitialAd1.isLoaded()) {
            interstitialAd1.loadAd(interstitialAdRequest);
        }
        if (!interstitialAd2.isLoaded()) {
            interstitialAd2.loadAd(interstitialAdRequest);
        }
        if (!interstitialAd3.isLoaded()) {
            interstitialAd3.loadAd(interstitialAdRequest);
        }
        if (!interstitialAd4.isLoaded()) {
            interstitialAd4.loadAd(interstitialAdRequest);
        }
        if (!interstitialAd5.isLoaded()) {
            interstitialAd5.loadAd(interstitialAdRequest);
        }
        // Reset the daily counters and task progress once the stored date is before today
        String currentDate = sdfDate.format(new Date());
        // This key holds the day of the last reset in the same yyyy-MM-dd form that sdfDate
        // writes.
        String tempClickDate = ClassO.getString("com.oblario.apps.egghurt.A", context);
        try {
            // If the stored value cannot be parsed, the ParseException is caught below, the reset
            // is skipped and the counters are shown as stored.
            Date clickDate = sdfDate.parse(tempClickDate);
            Date today = sdfDate.parse(currentDate);
            // Only a stored day strictly earlier than today triggers the reset. When the stored
            // day equals today, compareTo is 0 and the counters stay as they are.
            if (clickDate.compareTo(today) < 0) {
                // The stored day is set to today first, so later onStart calls on the same day
                // skip this block.
                ClassO.setString("com.oblario.apps.egghurt.A", currentDate, context);
                ClassO.setInt("com.oblario.apps.egghurt.B", 0, context);
                ClassO.setInt("com.oblario.apps.egghurt.C", 0, context);
                ClassO.setInt("task1", 0, context);
                ClassO.setInt("task2", 0, context);
                ClassO.setInt("task3", 0, context);
                ClassO.setInt("task4", 0, context);
                ClassO.setInt("task5", 0, context);
                ClassO.setInt("task6", 0, context);
                ClassO.setInt("task7", 0, context);
                ClassO.setInt("task8", 0, context);
                ClassO.setInt("task9", 0, context);
                ClassO.setInt("task10", 0, context);
                ClassO.setInt("task11", 0, context);
                ClassO.setInt("task12", 0, context);
                ClassO.setInt("task13", 0, context);
                ClassO.setInt("task14", 0, context);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        adViewCount.setText("" + ClassO.getInt("com.oblario.apps.egghurt.C", context));
        // The remaining count is 225 minus the stored C value; for example, C = 40 shows 185.
        toRead.setText(String.valueOf(225 - ClassO.getInt("com.oblario.apps.egghurt.C", context)));
        adClickCount.setText("" + ClassO.getInt("com.oblario.apps.egghurt.B", context));
        // Likewise 15 minus B; for example, B = 4 shows 11.
        toClick.setText(String.valueOf(15 - ClassO.getInt("com.oblario.apps.egghurt.B", context)));
        // Writes the local balance as a string to users/<phone>/balance. Because postListener
        // watches the root, this write also fires onDataChange, which reads the value back into
        // ClassO.
        mDatabase.child("users").child(ClassO.getString("phone", context)).child("balance").setValue(String.valueOf(ClassO.getFloat("com.oblario.apps.egghurt.D", context)));
        balance.setText("" + ClassO.getFloat("com.oblario.apps.egghurt.D", context));
        // 30 marks a task as complete; startBaloons uses the same value to unlock the next task.
        if (ClassO.getInt("task1", context) == 30) {
            ((TextView) findViewById(R.id.status1)).setText("Success");
        } else {
            ((TextView) findViewById(R.id.status1)).setText("Pending");
        }
        if (ClassO.getInt("task2", context) == 30) {
            ((TextView) findViewById(R.id.status2)).setText("Success");
        } else {
            ((TextView) findViewById(R.id.status2)).setText("Pending");
        }
        if (ClassO.getInt("task3", context) == 30) {
            ((TextView) findViewById(R.id.status3)).setText("Success");
        } else {
            ((TextView) findViewById(R.id.status3)).setText("Pending");
        }
        if (ClassO.getInt("task4", context) == 30) {
            ((TextView) findViewById(R.id.status4)).setText("Success");
        } else {
            ((TextView) findViewById(R.id.status4)).setText("Pending");
        }
        if (ClassO.getInt("task5", context) == 30) {
            ((TextView) findViewById(R.id.status5)).setText("Success");
        } else {
            ((TextView) findViewById(R.id.status5)).setText("Pending");
        }
        if (ClassO.getInt("task6", context) == 30) {
            ((TextView) findViewById(R.id.status6)).setText("Success");
        } else {
            ((TextView) findViewById(R.id.status6)).setText("Pending");
        }
        if (ClassO.getInt("task7", context) == 30) {
            ((TextView) findViewById(R.id.status7)).setText("Success");
        } else {
            ((TextView) findViewById(R.id.status7)).setText("Pending");
        }
        if (ClassO.getInt("task8", context) == 30) {
            ((TextView) findViewById(R.id.status8)).setText("Success");
        } else {
            ((TextView) findViewById(R.id.status8)).setText("Pending");
        }
        if (ClassO.getInt("task9", context) == 30) {
            ((TextView) findViewById(R.id.status9)).setText("Success");
        } else {
            ((TextView) findViewById(R.id.status9)).setText("Pending");
        }
        if (ClassO.getInt("task10", context) == 30) {
            ((TextView) findViewById(R.id.status10)).setText("Success");
        } else {
            ((TextView) findViewById(R.id.status10)).setText("Pending");
        }
        if (ClassO.getInt("task11", context) == 30) {
            ((TextView) findViewById(R.id.status11)).setText("Success");
        } else {
            ((TextView) findViewById(R.id.status11)).setText("Pending");
        }
        if (ClassO.getInt("task12", context) == 30) {
            ((TextView) findViewById(R.id.status12)).setText("Success");
        } else {
            ((TextView) findViewById(R.id.status12)).setText("Pending");
        }
        if (ClassO.getInt("task13", context) == 30) {
            ((TextView) findViewById(R.id.status13)).setText("Success");
        } else {
            ((TextView) findViewById(R.id.status13)).setText("Pending");
        }
        if (ClassO.getInt("task14", context) == 30) {
            ((TextView) findViewById(R.id.status14)).setText("Success");
        } else {
            ((TextView) findViewById(R.id.status14)).setText("Pending");
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is detached before super.onDestroy so this activity gets no further
        // database callbacks once it is gone.
        mDatabase.removeEventListener(postListener);
        super.onDestroy();
    }

    /**
     * A field initializer runs at construction, before onCreate, so this listener already exists
     * when initialize attaches it.
     */
    ValueEventListener postListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            Log.e("Response", dataSnapshot.toString());
            // Reads this user's whole node as a map, keyed by the stored phone.
            HashMap info = (HashMap) dataSnapshot.child("users").child(ClassO.getString("phone", context)).getValue();
            try {
                // The balance is expected as a string. A missing node (null info), a non-string
                // value or an unparsable number throws, and the empty catch leaves the stored
                // balance unchanged.
                ClassO.setFloat("com.oblario.apps.egghurt.D", Float.parseFloat((String) info.get("balance")), context);

            } catch (Exception e) {
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            // After a cancel, the listener is detached so it receives no more updates.
            mDatabase.removeEventListener(postListener);
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Lets the toggle handle the toolbar's drawer icon first; other items fall through to the
        // default handling.
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Each case closes the drawer and starts its target after 200 ms, which lets the drawer
        // begin its close animation before the new screen appears.
        switch (menuItem.getItemId()) {
            case R.id.itemHome:
                drawerLayout.closeDrawer(Gravity.LEFT);
                // Home only closes the drawer; the posted runnable does nothing.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 200);
                break;
            case R.id.notification:
                drawerLayout.closeDrawer(Gravity.LEFT);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent notificationIntent = new Intent(ClassD.this, ClassH.class);
                        // This one starts from the activity itself; the cases below start from the
                        // application context, where FLAG_ACTIVITY_NEW_TASK is required.
                        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(notificationIntent);
                    }
                }, 200);
                break;
            case R.id.itemHowToUse:
                drawerLayout.closeDrawer(Gravity.LEFT);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent howToUseIntent = new Intent(ClassD.this, ClassF.class);
                        howToUseIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(howToUseIntent);
                    }
                }, 200);
                break;
            case R.id.itemContactUs:
                drawerLayout.closeDrawer(Gravity.LEFT);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent contactUsIntent = new Intent(ClassD.this, ClassC.class);
                        contactUsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(contactUsIntent);
                    }
                }, 200);
                break;
            case R.id.itemReferEarn:
                drawerLayout.closeDrawer(Gravity.LEFT);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent referEarnIntent = new Intent(ClassD.this, ClassI.class);
                        referEarnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(referEarnIntent);
                    }
                }, 200);
                break;
            case R.id.itemWallet:
                drawerLayout.closeDrawer(Gravity.LEFT);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent walletIntent = new Intent(ClassD.this, ClassL.class);
                        walletIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(walletIntent);
                    }
                }, 200);
                break;
            case R.id.itemShare:
                drawerLayout.closeDrawer(Gravity.LEFT);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Passes the application context, which is why shareApp sets
                        // FLAG_ACTIVITY_NEW_TASK on its intent.
                        shareApp(context);
                    }
                }, 200);
                break;
        }
        // Returning false means the picked menu item is not shown as selected in the drawer.
        return false;
    }

    /**
     * Static, so it can be called with any Context. It builds a plain-text ACTION_SEND intent
     * whose message ends with a store address built from this package's name, and it sets
     * FLAG_ACTIVITY_NEW_TASK so a non-activity context can start it.
     */
    public static void shareApp(Context context) {
        String appPackageName = context.getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out Bulb Hunt App at: https://play.google.com/store/apps/details?id=" + appPackageName);
        sendIntent.setType("text/plain");
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(sendIntent);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only a second press leaves the screen.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            super.onBackPressed();
            // Zero animations remove the exit transition before finish is called.
            overridePendingTransition(0, 0);
            finish();
        }
    }


    @Override
    public void onClick(View view) {
        // Every task row goes through startBaloons with its own key; the fab opens the same ClassL
        // screen as the wallet menu item.
        switch (view.getId()) {
            case R.id.task1:
                startBaloons("task1");
                break;
            case R.id.task2:
                startBaloons("task2");
                break;
            case R.id.task3:
                startBaloons("task3");
                break;
            case R.id.task4:
                startBaloons("task4");
                break;
            case R.id.task5:
                startBaloons("task5");
                break;
            case R.id.task6:
                startBaloons("task6");
                break;
            case R.id.task7:
                startBaloons("task7");
                break;
            case R.id.task8:
                startBaloons("task8");
                break;
            case R.id.task9:
                startBaloons("task9");
                break;
            case R.id.task10:
                startBaloons("task10");
                break;
            case R.id.task11:
                startBaloons("task11");
                break;
            case R.id.task12:
                startBaloons("task12");
                break;
            case R.id.task13:
                startBaloons("task13");
                break;
            case R.id.task14:
                startBaloons("task14");
                break;
            case R.id.fab:
                startActivity(new Intent(this, ClassL.class));
                break;
        }
    }

    /**
     * Starts ClassB with the task key in the "TASK" extra. task1 is always allowed; any other task
     * opens only when its predecessor's stored value is exactly 30, and otherwise a toast is
     * shown.
     */
    private void startBaloons(String task) {
        // Every task except the first needs the previous one completed
        if (!task.equals("task1")) {
            // For example, "task5" maps to "task4" in beforeTask; if ClassO holds 30 for "task4"
            // ClassB opens, and for 29 the toast appears.
            if (ClassO.getInt(beforeTask(task), context) == 30) {
                intent = new Intent(this, ClassB.class);
                intent.putExtra("TASK", task);
                startActivity(intent);
            } else {
                showToast("Complete previous task first");
            }
        } else {
            intent = new Intent(this, ClassB.class);
            intent.putExtra("TASK", task);
            startActivity(intent);
        }
    }

    /**
     * Maps each key from "task2" to "task14" to the key one number lower, such as "task10" to
     * "task9".
     */
    private String beforeTask(String task) {
        String b = "task1";
        switch (task) {
            case "task2":
                b = "task1";
                break;
            case "task3":
                b = "task2";
                break;
            case "task4":
                b = "task3";
                break;
            case "task5":
                b = "task4";
                break;
            case "task6":
                b = "task5";
                break;
            case "task7":
                b = "task6";
                break;
            case "task8":
                b = "task7";
                break;
            case "task9":
                b = "task8";
                break;
            case "task10":
                b = "task9";
                break;
            case "task11":
                b = "task10";
                break;
            case "task12":
                b = "task11";
                break;
            case "task13":
                b = "task12";
                break;
            case "task14":
                b = "task13";
                break;
            default:
                b = "task6";
        }
        return b;
    }

    /**
     * Uses the application context and the short duration, so the message shows briefly.
     */
    private void showToast(String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

}

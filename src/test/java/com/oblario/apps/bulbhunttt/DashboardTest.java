/*
 * Exercises ClassD, the launcher screen, under Robolectric: counters and balance read from ClassO,
 * the daily reset by the stored click date, task unlocking, drawer and button navigation, back
 * handling, ad loading and balance sync through FirebaseDatabase's in-memory tree. Its static
 * helpers and key constants are shared with BulbsTest and ScreensTest. Preferences and database
 * values are set before dashboard() builds the screen, as the tests expect ClassD to read them
 * during setup.
 */
package com.oblario.apps.bulbhunttt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * The five preferences keys that AClass writes: A the last click date, B clicks, C ad views, D
     * the balance and E the flag that lets a click count.
     */
    static final String A = "com.oblario.apps.egghurt.A", B = "com.oblario.apps.egghurt.B",
            C = "com.oblario.apps.egghurt.C", D = "com.oblario.apps.egghurt.D", E = "com.oblario.apps.egghurt.E";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static ActivityController<ClassD> dashboard() {
        return Robolectric.buildActivity(ClassD.class).setup();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void idle(long millis) {
        // Runs every main-looper task due within the given time, advancing the clock, so delayed
        // posts made by the screens run here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The class of the activity started last, or null. */
    static String started() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each start is seen once and a
        // later call does not see it again.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    static void offline() {
        // A null active network is what the screens are expected to treat as offline, answering
        // with a toast and finishing.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    @Test
    public void launcherOpensDashboardAndOfflineItCloses() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(new ComponentName(app(), ClassD.class), launch.getComponent());
        assertFalse(dashboard().get().isFinishing());

        offline();
        assertTrue(dashboard().get().isFinishing());
        assertEquals("You are not connected to Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countersBalanceAndProfileShow() {
        ClassO.setInt(C, 10, app());
        ClassO.setInt(B, 2, app());
        ClassO.setFloat(D, 3.5f, app());
        ClassO.setString("name", "Ann", app());
        ClassO.setString("phone", "5550101", app());
        ClassD activity = dashboard().get();
        assertEquals("10", text(activity, R.id.adViewCount));
        // toRead and toClick are derived from the stored views and clicks: 10 views give 215 and 2
        // clicks give 13.
        assertEquals("215", text(activity, R.id.toRead));
        assertEquals("2", text(activity, R.id.adClickCount));
        assertEquals("13", text(activity, R.id.toClick));
        assertEquals("3.5", text(activity, R.id.amount));
        assertEquals("Ann", text(activity, R.id.profileName));
        assertEquals("5550101", text(activity, R.id.profileEmail));
    }

    @Test
    public void taskSucceedsAtThirtyCracks() {
        ClassO.setInt("task1", 30, app());
        ClassO.setInt("task2", 29, app());
        ClassD activity = dashboard().get();
        // A task reads as Success at a count of 30; 29, and a never stored count that reads as 0,
        // show Pending.
        assertEquals("Success", text(activity, R.id.status1));
        assertEquals("Pending", text(activity, R.id.status2));
        assertEquals("Pending", text(activity, R.id.status14));
    }

    @Test
    public void dayAfterClickDateResetsCountersAndTasks() {
        ClassO.setString(A, "2000-01-01", app());
        ClassO.setInt(B, 3, app());
        ClassO.setInt(C, 9, app());
        ClassO.setInt("task1", 30, app());
        ClassO.setInt("task14", 5, app());
        // A stored click date other than today, here 2000-01-01, makes setup zero B, C and the
        // task counts and store today's date, and the view count shown already reflects the reset.
        ClassD activity = dashboard().get();
        assertEquals(today(), ClassO.getString(A, app()));
        assertEquals(0, ClassO.getInt(B, app()) + ClassO.getInt(C, app()) + ClassO.getInt("task1", app()) + ClassO.getInt("task14", app()));
        assertEquals("0", text(activity, R.id.adViewCount));
        assertEquals("Pending", text(activity, R.id.status1));
    }

    @Test
    public void todayOrFirstStartKeepsCounters() {
        ClassO.setInt(B, 3, app());
        ClassO.setInt("task1", 30, app());
        dashboard();
        // An empty date, as on first start, is left empty and resets nothing, and today's date
        // resets nothing either.
        assertEquals("", ClassO.getString(A, app()));
        ClassO.setString(A, today(), app());
        dashboard();
        assertEquals(3, ClassO.getInt(B, app()));
        assertEquals(30, ClassO.getInt("task1", app()));
    }

    @Test
    public void taskOpensOnlyAfterThePreviousOne() {
        ClassD activity = dashboard().get();
        activity.findViewById(R.id.task2).performClick();
        assertEquals("Complete previous task first", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started());

        activity.findViewById(R.id.task1).performClick();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(ClassB.class.getName(), intent.getComponent().getClassName());
        // Task 1 needs no predecessor and opens ClassB with the task key as the TASK extra.
        assertEquals("task1", intent.getStringExtra("TASK"));

        ClassO.setInt("task13", 30, app());
        // Task 14 opens with only task 13 at 30 and tasks 1 to 12 at 0, so just the task right
        // before it is checked.
        activity.findViewById(R.id.task14).performClick();
        assertEquals("task14", shadowOf(app()).getNextStartedActivity().getStringExtra("TASK"));
    }

    static Object read(String path) {
        // A one-element array lets the anonymous listener hand its value back, since locals it
        // captures must be effectively final.
        final Object[] value = new Object[1];
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        // addValueEventListener calls onDataChange at once with the current snapshot, so value[0]
        // is filled before this returns; removing through the root reference works because the
        // listener map belongs to the database, not to the reference.
        FirebaseDatabase.getInstance().getReference().child(path).addValueEventListener(listener);
        FirebaseDatabase.getInstance().getReference().removeEventListener(listener);
        return value[0];
    }

    @Test
    public void balanceSyncsWithTheDatabase() {
        ClassO.setString("phone", "5550102", app());
        ClassO.setFloat(D, 2.5f, app());
        ActivityController<ClassD> controller = dashboard();
        // The dashboard is expected to write the balance as the string 2.5 under
        // users/<phone>/balance during setup.
        assertEquals("2.5", read("users/5550102/balance"));

        // A change written to the database reaches the screen: after a restart the amount shows
        // 7.5.
        FirebaseDatabase.getInstance().getReference().child("users/5550102/balance").setValue("7.5");
        controller.pause().stop().restart().resume();
        assertEquals("7.5", text(controller.get(), R.id.amount));

        controller.pause().stop().destroy();
        // After destroy, a further change to 9 must not reach the preferences, so the stored
        // balance stays at the 7.5 taken from the database earlier.
        FirebaseDatabase.getInstance().getReference().child("users/5550102/balance").setValue("9");
        assertEquals(7.5f, ClassO.getFloat(D, app()), 0);
    }

    @Test
    public void drawerItemsOpenTheirScreensAndShare() {
        ClassD activity = dashboard().get();
        NavigationView navigation = activity.findViewById(R.id.navigation_view);
        int[] items = {R.id.notification, R.id.itemHowToUse, R.id.itemContactUs, R.id.itemReferEarn, R.id.itemWallet};
        Class<?>[] screens = {ClassH.class, ClassF.class, ClassC.class, ClassI.class, ClassL.class};
        // items and screens are parallel arrays: each drawer item must start the screen at the
        // same index.
        for (int i = 0; i < items.length; i++) {
            activity.onNavigationItemSelected(navigation.getMenu().findItem(items[i]));
            idle(200);
            assertEquals(screens[i].getName(), started());
        }
        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.itemShare));
        idle(200);
        assertShared(shadowOf(app()).getNextStartedActivity());

        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.itemHome));
        // the drawer slides only while it is drawn
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        // The 60 frames of 16 ms, about 960 ms in all, give the close animation time to finish;
        // the 320 by 470 bitmap is only a surface to draw on.
        for (int frame = 0; frame < 60; frame++) {
            activity.getWindow().getDecorView().draw(canvas);
            idle(16);
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(null, started());
    }

    /**
     * Shared with ScreensTest, so the drawer's Share item and the refer screen's button are held
     * to one intent.
     */
    static void assertShared(Intent intent) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("Check out Bulb Hunt App at: https://play.google.com/store/apps/details?id=com.oblario.apps.bulbhunttt",
                intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fabOpensWalletAndCardOpensAds() {
        ClassD activity = dashboard().get();
        activity.findViewById(R.id.fab).performClick();
        assertEquals(ClassL.class.getName(), started());
        activity.findViewById(R.id.showAds).performClick();
        assertEquals(AClass.class.getName(), started());
    }

    @Test
    public void backClosesOpenDrawerFirst() {
        ClassD activity = dashboard().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        drawer.closeDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startLoadsTheFiveInterstitials() {
        dashboard();
        // Setup is expected to call loadAd on all five shared interstitials, and none has been
        // shown yet, so each reports loaded.
        assertTrue(ClassD.interstitialAd1.isLoaded() && ClassD.interstitialAd2.isLoaded() && ClassD.interstitialAd3.isLoaded()
                && ClassD.interstitialAd4.isLoaded() && ClassD.interstitialAd5.isLoaded());
    }
}

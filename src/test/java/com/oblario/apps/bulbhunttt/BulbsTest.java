/*
 * Drives ClassB under Robolectric with a task count stored in ClassO beforehand, clicks bulbs and
 * then builds the AClass screen by hand, checking the counters that the ad listener writes. The
 * dashboard is built first so that the five shared interstitials are loaded, because AClass shows
 * whichever one the view count picks.
 */
package com.oblario.apps.bulbhunttt;

import static com.oblario.apps.bulbhunttt.DashboardTest.A;
import static com.oblario.apps.bulbhunttt.DashboardTest.B;
import static com.oblario.apps.bulbhunttt.DashboardTest.C;
import static com.oblario.apps.bulbhunttt.DashboardTest.D;
import static com.oblario.apps.bulbhunttt.DashboardTest.E;
import static com.oblario.apps.bulbhunttt.DashboardTest.app;
import static com.oblario.apps.bulbhunttt.DashboardTest.dashboard;
import static com.oblario.apps.bulbhunttt.DashboardTest.idle;
import static com.oblario.apps.bulbhunttt.DashboardTest.offline;
import static com.oblario.apps.bulbhunttt.DashboardTest.started;
import static com.oblario.apps.bulbhunttt.DashboardTest.text;
import static com.oblario.apps.bulbhunttt.DashboardTest.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** ClassB's bulbs and the ad screen that each cracked bulb opens. */
@RunWith(RobolectricTestRunner.class)
public class BulbsTest {

    ActivityController<ClassD> home;

    /** The dashboard (which makes the ads), then task 1's bulbs with the given count stored. */
    ClassB bulbs(int count) {
        home = dashboard();
        ClassO.setInt("task1", count, app());
        // The TASK extra names the preferences key whose count the bulbs screen reads and raises.
        return Robolectric.buildActivity(ClassB.class, new Intent(app(), ClassB.class).putExtra("TASK", "task1")).setup().get();
    }

    static ImageView bulb(ClassB activity, int n) {
        return activity.findViewById(activity.getResources().getIdentifier("balon" + n, "id", app().getPackageName()));
    }

    static boolean cracked(ImageView bulb) {
        return shadowOf(bulb.getDrawable()).getCreatedFromResId() == R.drawable.cracked;
    }

    /** Cracks bulb n and opens the ad screen that it starts. */
    static ActivityController<AClass> crack(ClassB activity, int n) {
        bulb(activity, n).performClick();
        // Moves the main looper 700 ms ahead so that a start posted with a delay has happened
        // before started() reads it.
        idle(700);
        assertEquals(AClass.class.getName(), started());
        // Robolectric only records the started intent, so the ad screen is built and set up here,
        // which runs its onCreate and shows the ad.
        return Robolectric.buildActivity(AClass.class).setup();
    }

    @Test
    public void storedCountCracksBulbsAndFreesTheNext() {
        ClassB activity = bulbs(3);
        assertEquals("Crack Bulbs", activity.getSupportActionBar().getTitle().toString());
        for (int n = 1; n <= 5; n++) {
            // With 3 stored, bulbs 1 to 3 show the cracked picture and only bulb 4 takes clicks,
            // while bulb 5 stays locked.
            assertEquals("bulb " + n, n <= 3, cracked(bulb(activity, n)));
            assertEquals("bulb " + n, n == 4, bulb(activity, n).hasOnClickListeners());
        }
        crack(activity, 4);
        assertEquals(4, ClassO.getInt("task1", app()));
        assertTrue(cracked(bulb(activity, 4)));
        // The fourth crack leaves flag E unset; the test below shows its effect only after the
        // thirtieth.
        assertFalse(ClassO.getBoolean(E, app()));
    }

    @Test
    public void offlineTapClosesTheScreen() {
        ClassB activity = bulbs(0);
        offline();
        bulb(activity, 1).performClick();
        assertEquals("You are not connected to Internet", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(0, ClassO.getInt("task1", app()));
    }

    @Test
    public void adAfterLastBulbCountsViewAndClick() {
        ClassO.setString("phone", "5550103", app());
        ClassB activity = bulbs(29);
        float balance = ClassO.getFloat(D, app());
        // Crack 30 opens AClass with view count 0, so it picks ads[0 % 5], which is loaded; show()
        // opens it, raising C to 1, and closes it, which finishes the screen.
        AClass ad = crack(activity, 30).get();
        assertEquals("Please Touch now", ShadowToast.getTextOfLatestToast());
        assertTrue(ad.isFinishing());
        assertEquals(1, ClassO.getInt(C, app()));

        // The listener is still set on the shared ad, so calling it directly acts as a click; with
        // E now set it adds 1 click, today's date and 0.5 to the balance.
        ad.interstitialAd.getAdListener().onAdLeftApplication();
        assertEquals(1, ClassO.getInt(B, app()));
        assertEquals(today(), ClassO.getString(A, app()));
        assertEquals(balance + AClass.CLICK_REWARD, ClassO.getFloat(D, app()), 0f);

        // back on the dashboard, it shows them, and loading the ad again counts no view
        ClassD dashboard = home.pause().stop().restart().resume().get();
        assertEquals("1", text(dashboard, R.id.adViewCount));
        assertEquals("1", text(dashboard, R.id.adClickCount));
        assertEquals("" + (balance + AClass.CLICK_REWARD), text(dashboard, R.id.amount));
    }

    @Test
    public void adClickBeforeLastBulbCreditsNothing() {
        ClassB activity = bulbs(0);
        ClassO.setFloat(D, 1f, app());
        AClass ad = crack(activity, 1).get();
        assertEquals(1, ClassO.getInt(C, app()));
        // E is still false after one crack, so the click leaves B and the balance of 1 untouched,
        // while the view was still counted.
        ad.interstitialAd.getAdListener().onAdLeftApplication();
        assertEquals(0, ClassO.getInt(B, app()));
        assertEquals(1f, ClassO.getFloat(D, app()), 0f);
    }
}

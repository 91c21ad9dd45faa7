/*
 * Builds each drawer screen and the wallet on its own under Robolectric and checks the text each
 * puts in its text view, the refer screen's share intent and one toolbar title.
 */
package com.oblario.apps.bulbhunttt;

import static com.oblario.apps.bulbhunttt.DashboardTest.D;
import static com.oblario.apps.bulbhunttt.DashboardTest.app;
import static com.oblario.apps.bulbhunttt.DashboardTest.assertShared;
import static com.oblario.apps.bulbhunttt.DashboardTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drawer's and the wallet's screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void walletShowsTheBalance() {
        ClassO.setFloat(D, 4.5f, app());
        // The wallet fills the text view in onStart from R.string.balance, and 4.5f becomes 4.5 by
        // string concatenation.
        assertEquals("Balance: 4.5", text(Robolectric.buildActivity(ClassL.class).setup().get(), R.id.text));
    }

    @Test
    public void referShareButtonSharesTheApp() {
        ClassI activity = Robolectric.buildActivity(ClassI.class).setup().get();
        activity.findViewById(R.id.share).performClick();
        assertShared(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void textScreensShowTheirTexts() {
        assertEquals(app().getString(R.string.how_to_use_text), text(Robolectric.buildActivity(ClassF.class).setup().get(), R.id.text));
        assertEquals(app().getString(R.string.contact_text), text(Robolectric.buildActivity(ClassC.class).setup().get(), R.id.text));
        ClassH notification = Robolectric.buildActivity(ClassH.class).setup().get();
        assertEquals(app().getString(R.string.notification_text), text(notification, R.id.text));
        // The title was set as HTML with a font colour; toString drops the styling and leaves the
        // plain string.
        assertEquals("Notification", notification.getSupportActionBar().getTitle().toString());
    }
}

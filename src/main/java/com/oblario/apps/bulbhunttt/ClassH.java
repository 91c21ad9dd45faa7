/*
 * Gives PageActivity the shared text layout and the notification title and text.
 */
package com.oblario.apps.bulbhunttt;

/** Notification: the notices. */
public class ClassH extends PageActivity {

    public ClassH() {
        super(R.layout.activity_text, R.string.notification, R.string.notification_text);
    }
}

package com.oblario.apps.bulbhunttt;

/** Contact us: how to reach the makers. */
public class ClassC extends PageActivity {

    public ClassC() {
        super(R.layout.activity_text, R.string.contact_us, R.string.contact_text);
    }
}

package com.oblario.apps.bulbhunttt;

/** How to use: how the app is used. */
public class ClassF extends PageActivity {

    public ClassF() {
        super(R.layout.activity_text, R.string.how_to_use, R.string.how_to_use_text);
    }
}

package com.oblario.apps.bulbhunttt;

import android.widget.TextView;

/** Wallet: shows the balance D each time the screen is shown. */
public class ClassL extends PageActivity {

    public ClassL() {
        super(R.layout.activity_text, R.string.wallet, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((TextView) findViewById(R.id.text)).setText(getString(R.string.balance, "" + ClassO.getFloat("com.oblario.apps.egghurt.D", getApplicationContext())));
    }
}

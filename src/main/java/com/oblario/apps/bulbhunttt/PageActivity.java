package com.oblario.apps.bulbhunttt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

/**
 * The drawer's and the wallet's screens: a layout under a support Toolbar with a white title and
 * an up arrow that goes back, as in ClassB, and a text in its view "text" when one is given.
 */
public class PageActivity extends AppCompatActivity {
    private final int layout, title, text;

    protected PageActivity(int layout, int title, int text) {
        this.layout = layout;
        this.title = title;
        this.text = text;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(Html.fromHtml("<font color=\"#ffffff\">" + getString(title) + "</font>"));
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (text != 0) {
            ((TextView) findViewById(R.id.text)).setText(text);
        }
    }
}

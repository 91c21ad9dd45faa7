package com.oblario.apps.bulbhunttt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/** Refer and earn: a line of text and a Share button that shares the app. */
public class ClassI extends PageActivity {

    public ClassI() {
        super(R.layout.activity_refer, R.string.refer_earn, R.string.refer_text);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassD.shareApp(ClassI.this);
            }
        });
    }
}

/*
 * Shows the start screen. It loads the app font from assets into the shared AppState.fontTypeface,
 * puts that font on the toolbar title and connects the start, hairstyles and rate buttons to their
 * listeners.
 */
package com.welbevex.boysphotoeditor.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.welbevex.boysphotoeditor.R;

public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Later screens read AppState.fontTypeface for their titles, so it is set here before any
        // of them can start.
        AppState.fontTypeface = Typeface.createFromAsset(getAssets(), AppState.fontFileName);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        title.setText(R.string.app_name);
        title.setTypeface(AppState.fontTypeface);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        findViewById(R.id.btnStart).setOnClickListener(new StartToMainClickListener(this));
        findViewById(R.id.btnHairstyles).setOnClickListener(new StartToHairstyleClickListener(this));
        findViewById(R.id.btnRateUs).setOnClickListener(new RateAppClickListener(this));
    }
}

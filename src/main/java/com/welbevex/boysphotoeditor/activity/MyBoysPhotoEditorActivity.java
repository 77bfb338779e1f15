/*
 * Lets the user pick a photo from a gallery app, decodes it into the shared AppState.pickedBitmap
 * and moves on to cropping. onClick sends an ACTION_PICK request for any image type.
 * onActivityResult handles only that request code with an OK result, and it starts the crop screen
 * only when decoding produced a bitmap. Back and the Up arrow both return to the start screen.
 */
package com.welbevex.boysphotoeditor.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welbevex.boysphotoeditor.R;

import java.io.IOException;
import java.io.InputStream;

public class MyBoysPhotoEditorActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code that matches the gallery result to this screen's pick request.
     */
    static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_photo);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        title.setText("Boys Photo Editor");
        title.setTypeface(AppState.fontTypeface);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        findViewById(R.id.btnGallery).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back with a result other than RESULT_OK and is ignored without a
        // message.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                // decodeStream returns null for data it cannot decode; that case falls through to
                // the failure toast below.
                AppState.pickedBitmap = BitmapFactory.decodeStream(in);
                in.close();
                // Returning after starting the crop screen skips the toast, so only a null bitmap
                // or an IOException reaches it.
                if (AppState.pickedBitmap != null) {
                    startActivity(new Intent(this, CropActivity.class));
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            Toast.makeText(this, "Unable to open the picture", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, StartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

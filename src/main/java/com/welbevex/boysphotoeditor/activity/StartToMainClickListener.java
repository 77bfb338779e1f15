/*
 * On click, opens MyBoysPhotoEditorActivity with CLEAR_TOP and finishes the start screen, so back
 * cannot reopen it.
 */
package com.welbevex.boysphotoeditor.activity;

import android.content.Intent;
import android.view.View;

class StartToMainClickListener implements View.OnClickListener {
    final StartActivity activity;

    StartToMainClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyBoysPhotoEditorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}

/*
 * Media scanner callback tied to an ImageShareTask. onScanCompleted has an empty body, so a
 * finished scan triggers nothing here.
 */
package com.welbevex.boysphotoeditor.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final BoysHairStyleFullViewActivity.ImageShareTask task;

     ScanCompletedListener(BoysHairStyleFullViewActivity.ImageShareTask task) {
        this.task = task;
    }

    public void onScanCompleted(String path, Uri uri) {
    }
}

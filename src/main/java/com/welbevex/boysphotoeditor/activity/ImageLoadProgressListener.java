package com.welbevex.boysphotoeditor.activity;

import android.view.View;
import android.widget.ProgressBar;

import java.io.IOException;
import java.net.UnknownHostException;

class ImageLoadProgressListener implements b.a.a.h.d<String, b.a.a.d.d.b.b_2> {
    final BoysHairStyleFullViewActivity.HairStylePagerAdapter host;
    final ProgressBar progressBar;

     ImageLoadProgressListener(BoysHairStyleFullViewActivity.HairStylePagerAdapter hairStylePagerAdapter, ProgressBar progressBar) {
        this.host = hairStylePagerAdapter;
        this.progressBar = progressBar;
    }

    @Override
    public boolean a(b.a.a.d.d.b.b_2 resource, String model, b.a.a.h.b.j<b.a.a.d.d.b.b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(Exception exception, String model, b.a.a.h.b.j<b.a.a.d.d.b.b_2> target, boolean isFirstResource) {
        if (exception instanceof IOException) {

        }

        if (exception instanceof UnknownHostException) {

        }

        progressBar.setVisibility(View.GONE);
        return false;
    }
}

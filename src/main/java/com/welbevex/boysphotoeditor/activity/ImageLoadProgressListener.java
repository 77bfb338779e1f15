/*
 * Glide request listener that hides one pager page's progress bar once that page's image load
 * ends, whether it succeeds or fails.
 */
package com.welbevex.boysphotoeditor.activity;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.view.View;
import android.widget.ProgressBar;

import java.io.IOException;
import java.net.UnknownHostException;

class ImageLoadProgressListener implements RequestListener<String, GlideDrawable> {
    final BoysHairStyleFullViewActivity.HairStylePagerAdapter host;
    final ProgressBar progressBar;

     ImageLoadProgressListener(BoysHairStyleFullViewActivity.HairStylePagerAdapter hairStylePagerAdapter, ProgressBar progressBar) {
        this.host = hairStylePagerAdapter;
        this.progressBar = progressBar;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        // Returning false leaves Glide to its default handling, which puts the loaded image into
        // the target.
        return false;
    }

    @Override
    public boolean onException(Exception exception, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        if (exception instanceof IOException) {

        }

        if (exception instanceof UnknownHostException) {

        }

        // The bar is hidden for every exception type, so a failed load never leaves the spinner
        // running. Returning false again leaves error display to Glide.
        progressBar.setVisibility(View.GONE);
        return false;
    }
}

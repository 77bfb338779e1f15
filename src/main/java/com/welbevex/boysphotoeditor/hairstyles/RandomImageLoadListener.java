/*
 * Glide callback for one cell of the RandomHairStyleFragment grid. It hides that cell's
 * progressBar on success or failure. It returns false from both callbacks, so Glide still does its
 * own work: placing the image, or applying any error drawable set on the request.
 */
package com.welbevex.boysphotoeditor.hairstyles;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.view.View;

import java.io.IOException;
import java.net.UnknownHostException;

class RandomImageLoadListener implements RequestListener<String, GlideDrawable> {

    final RandomHairStyleFragment.RandomImageAdapter adapter;
    final RandomHairStyleFragment.RandomViewHolder holder;

    RandomImageLoadListener(RandomHairStyleFragment.RandomImageAdapter adapter, RandomHairStyleFragment.RandomViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        if (!(e instanceof IOException)) {
            boolean isUnknownHost = e instanceof UnknownHostException;
        }
        // holder is the holder of the cell the request was made for, so the spinner hidden is that
        // cell's.
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // The image is about to be shown, so the loading indicator is removed first.
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}

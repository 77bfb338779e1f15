/*
 * Hides a grid cell's progress bar once Glide finishes, whether the image arrived or the load
 * failed. The listener is bound to that cell's holder. Both callbacks return false, which tells
 * Glide the event was not consumed. Glide therefore still puts the image, or the request's error
 * drawable, into the target itself.
 */
package com.welbevex.boysphotoeditor.hairstyles;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.view.View;

import java.io.IOException;
import java.net.UnknownHostException;

class ShortImageLoadListener implements RequestListener<String, GlideDrawable>
{
    final ShortHairStyleFragment.ShortViewHolder holder;
    final ShortHairStyleFragment.ShortImageAdapter adapter;

    ShortImageLoadListener(ShortHairStyleFragment.ShortImageAdapter adapter, ShortHairStyleFragment.ShortViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                   boolean isFromMemoryCache, boolean isFirstResource)
    {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource)
    {
        if (!(e instanceof IOException))
        {
            boolean unknownHost = e instanceof UnknownHostException;
        }
        // Runs for every exception type, so a failed cell never keeps showing its progress bar.
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}

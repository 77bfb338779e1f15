package com.welbevex.boysphotoeditor.hairstyles;

import android.view.View;

import java.io.IOException;
import java.net.UnknownHostException;

class FourthImageLoadListener implements b.a.a.h.d<String, b.a.a.d.d.b.b_2> {

    final RandomHairStyleFragment.RandomImageAdapter adapter;
    final RandomHairStyleFragment.RandomViewHolder holder;

    FourthImageLoadListener(RandomHairStyleFragment.RandomImageAdapter adapter, RandomHairStyleFragment.RandomViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean a(Exception e, String model, b.a.a.h.b.j<b.a.a.d.d.b.b_2> target, boolean isFirstResource) {
        if (!(e instanceof IOException)) {
            boolean isUnknownHost = e instanceof UnknownHostException;
        }
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(b.a.a.d.d.b.b_2 resource, String model, b.a.a.h.b.j<b.a.a.d.d.b.b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}

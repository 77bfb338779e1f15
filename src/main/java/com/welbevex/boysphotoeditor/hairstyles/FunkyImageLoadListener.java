package com.welbevex.boysphotoeditor.hairstyles;

import android.view.View;

import java.io.IOException;
import java.net.UnknownHostException;

class FunkyImageLoadListener implements b.a.a.h.d<String, b.a.a.d.d.b.b_2> {

    final FunkyFragment.FunkyGridAdapter adapter;
    final FunkyFragment.FunkyViewHolder holder;

    FunkyImageLoadListener(FunkyFragment.FunkyGridAdapter adapter, FunkyFragment.FunkyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean a(Exception e, String model, b.a.a.h.b.j<b.a.a.d.d.b.b_2> target, boolean isFirstResource) {
        if (!(e instanceof IOException)) {
            boolean isUnknownHost = e instanceof UnknownHostException;
        }
        holder.progress.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(b.a.a.d.d.b.b_2 resource, String model, b.a.a.h.b.j<b.a.a.d.d.b.b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
        holder.progress.setVisibility(View.GONE);
        return false;
    }
}

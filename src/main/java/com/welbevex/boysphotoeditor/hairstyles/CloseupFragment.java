package com.welbevex.boysphotoeditor.hairstyles;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import b.a.a.i_2;
import b.d.a.b.d_2;

import com.welbevex.boysphotoeditor.R;
import com.welbevex.boysphotoeditor.activity.AppState;
import com.welbevex.boysphotoeditor.activity.BoysHairStyleFullViewActivity;
import com.facebook.ads.InterstitialAd;

public class CloseupFragment extends android.support.v4.app.i {


    static class CloseupGridAdapter extends BaseAdapter {


        private d_2 options;
        public String[] urls;
        private LayoutInflater inflater;

        CloseupGridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            // URLs are appended to the shared list in AppState
            for (int i = 1; i <= 51; i++) {
                AppState.imageUrls.add("http://hairstyle-images.example/BoysHairstyle/Closeup/c" + i + ".jpg");
            }
            urls = AppState.imageUrls.toArray(new String[AppState.imageUrls.size()]);

            d_2.a_2 cb = new d_2.a_2();
            cb.c(R.drawable.ic_stub);
            cb.a(R.drawable.ic_empty);
            cb.b(R.drawable.ic_error);
            cb.a(true);
            cb.b(true);
            cb.c(true);
            cb.a(Bitmap.Config.RGB_565);
            options = cb.a();
        }


        public int getCount() {
            return urls.length;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View view, ViewGroup parent) {
            final CloseupViewHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.itemgridimage, parent, false);
                holder = new CloseupViewHolder();
                holder.image = (ImageView) view.findViewById(R.id.image);
                holder.progress = (ProgressBar) view.findViewById(R.id.progress);
                view.setTag(holder);
            } else {
                holder = (CloseupViewHolder) view.getTag();
            }
            b.a.a.d_2 request = i_2.b(view.getContext()).a(urls[position]);
            request.a_8(b.a.a.d.b.b_2.SOURCE);
            request.a_6(R.drawable.ic_error);
            request.b(200);
            request.a_11(new CloseupImageLoadListener(this, holder));
            request.a(holder.image);
            return view;
        }
    }

    static class CloseupViewHolder {
        ImageView image;
        ProgressBar progress;
    }

    private InterstitialAd interstitialAd;

    @Override
    public View a(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {

        return inflate.inflate(R.layout.fragment_cart, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {

        GridView gv = (GridView) view.findViewById(R.id.grid);
        gv.setAdapter(new CloseupGridAdapter(d()));
        gv.setOnItemClickListener(new CloseupItemClickListener(this));
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);


        interstitialAd = new InterstitialAd(d(), a(R.string.INTERSTITIAL_PLACEMENT_ID));
        interstitialAd.setAdListener(new CloseupAdDismissListener(this));
        loadInterstitialAd();
    }

    private void loadInterstitialAd() {
        if (!interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }
    }

    final void openFullViewActivity() {
        Intent intent = new Intent(d(), BoysHairStyleFullViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        a(intent);
        d().finish();
    }

    final void showAdOrOpen() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            openFullViewActivity();
        }

    }
}

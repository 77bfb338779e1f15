/*
 * Shows a grid of closeup hairstyle thumbnails downloaded by URL, and opens the full-view activity
 * when one is tapped. If an interstitial ad has loaded by then, it is shown first. onViewCreated
 * builds CloseupGridAdapter, which refills the shared AppState.closeupUrls list and copies it into
 * an array. Glide loads each cell and reports the result to CloseupImageLoadListener.
 * onActivityCreated creates the ad and starts loading it. CloseupItemClickListener stores the
 * tapped position in AppState and calls showAdOrOpen. That method, or the ad's dismiss callback,
 * ends in openFullViewActivity, which also finishes the host activity.
 */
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

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.welbevex.boysphotoeditor.R;
import com.welbevex.boysphotoeditor.activity.AppState;
import com.welbevex.boysphotoeditor.activity.BoysHairStyleFullViewActivity;
import com.facebook.ads.InterstitialAd;

public class CloseupFragment extends android.support.v4.app.Fragment {


    /**
     * Grid adapter whose item count is fixed by the length of urls when it is constructed.
     */
    static class CloseupGridAdapter extends BaseAdapter {


        private DisplayImageOptions options;
        public String[] urls;
        private LayoutInflater inflater;

        CloseupGridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            // The list is cleared first, so building a new adapter, for example after the view is
            // recreated, does not add a second set of 51 URLs.
            AppState.closeupUrls.clear();
            // URLs are appended to the shared list in AppState
            for (int i = 1; i <= 51; i++) {
                AppState.closeupUrls.add("http://hairstyle-images.example/BoysHairstyle/Closeup/c" + i + ".jpg");
            }
            // A one-time copy, so later changes to AppState.closeupUrls do not reach this adapter.
            urls = AppState.closeupUrls.toArray(new String[AppState.closeupUrls.size()]);

            // Universal Image Loader options: stub, empty and error drawables, memory and disk
            // caching, EXIF orientation, and RGB_565 bitmaps at 2 bytes per pixel.
            DisplayImageOptions.Builder cb = new DisplayImageOptions.Builder();
            cb.showImageOnLoading(R.drawable.ic_stub);
            cb.showImageForEmptyUri(R.drawable.ic_empty);
            cb.showImageOnFail(R.drawable.ic_error);
            cb.cacheInMemory(true);
            cb.cacheOnDisk(true);
            cb.considerExifParams(true);
            cb.bitmapConfig(Bitmap.Config.RGB_565);
            options = cb.build();
        }


        public int getCount() {
            return urls.length;
        }

        /**
         * No item object is exposed; the click listener works from the position instead.
         */
        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * A view is inflated only when the GridView has none to recycle. The holder is stored as
         * the view's tag, so recycled cells skip findViewById.
         */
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
            // A Glide request is issued on every bind, including for recycled cells. SOURCE disk
            // caching keeps the original download, failures show ic_error, and images fade in over
            // 200 ms.
            DrawableTypeRequest<String> request = Glide.with(view.getContext()).load(urls[position]);
            request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            request.error(R.drawable.ic_error);
            request.crossFade(200);
            // The listener hides this cell's progress bar whether the load succeeds or fails.
            request.listener(new CloseupImageLoadListener(this, holder));
            request.into(holder.image);
            return view;
        }
    }

    static class CloseupViewHolder {
        ImageView image;
        ProgressBar progress;
    }

    /**
     * Null until onActivityCreated runs, which is why showAdOrOpen checks for null.
     */
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {

        return inflate.inflate(R.layout.fragment_cart, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        GridView gv = (GridView) view.findViewById(R.id.grid);
        // A new adapter is built for each view creation, which also refills the shared URL list.
        gv.setAdapter(new CloseupGridAdapter(getActivity()));
        gv.setOnItemClickListener(new CloseupItemClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Created here, once the activity is available, because it needs getActivity() as context
        // and the placement ID from resources.
        interstitialAd = new InterstitialAd(getActivity(), getString(R.string.INTERSTITIAL_PLACEMENT_ID));
        // This listener's dismissal callback is what continues navigation after the ad has been
        // shown.
        interstitialAd.setAdListener(new CloseupAdDismissListener(this));
        loadInterstitialAd();
    }

    @Override
    public void onDestroyView() {
        interstitialAd.destroy();
        super.onDestroyView();
    }

    /**
     * loadAd is skipped when an ad is already loaded.
     */
    private void loadInterstitialAd() {
        if (!interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }
    }

    /**
     * CLEAR_TOP closes any activities above an existing full-view instance in the task. Finishing
     * the host activity afterwards removes the grid screen from the back stack.
     */
    final void openFullViewActivity() {
        Intent intent = new Intent(getActivity(), BoysHairStyleFullViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Runs on a grid tap. If an ad is loaded it is shown, and navigation waits for its dismissal
     * callback; otherwise, for example while the ad is still loading, the full view opens at once.
     */
    final void showAdOrOpen() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            openFullViewActivity();
        }

    }
}

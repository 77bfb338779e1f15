/*
 * Shows a grid of 97 remote hairstyle images and sends a tap to a full-view screen, either through
 * an interstitial ad or directly. The adapter rebuilds the shared AppState.randomUrls list and
 * loads each cell with Glide. Taps go to RandomItemClickListener, which is handed this fragment.
 * showInterstitialOrOpen either shows a loaded ad or opens the full view at once. The ad's
 * listener, RandomAdDismissListener, also receives this fragment. The ad is created in
 * onActivityCreated and destroyed in onDestroyView, so calls that touch it belong between those
 * two callbacks.
 */
package com.welbevex.boysphotoeditor.hairstyles;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.welbevex.boysphotoeditor.activity.BoysHairStyleFullViewActivity;
import com.welbevex.boysphotoeditor.activity.AppState;
import com.facebook.ads.InterstitialAd;

public class RandomHairStyleFragment extends Fragment
{
    /**
     * Stays null until onActivityCreated assigns it, which is why showInterstitialOrOpen tests it
     * for null.
     */
    private InterstitialAd interstitialAd;

    /**
     * Requests an ad only when none is loaded yet, so a repeated call does not start a second
     * load. It dereferences the field, so it must run after the field is assigned.
     */
    private void loadInterstitialAd()
    {
        if (!interstitialAd.isAdLoaded())
        {
            interstitialAd.loadAd();
        }
    }

    /**
     * Opens the full-view activity for the RandomHairStyleFragment.
     */
    final void openFullViewActivity()
    {
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance of the
        // full-view activity in the task. The hosting activity is then finished, so Back does not
        // return to this grid.
        Intent intent = new Intent(getActivity(), BoysHairStyleFullViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Shows the interstitial ad if loaded, otherwise opens the full-view
     * activity directly.
     */
    final void showInterstitialOrOpen()
    {
        // The null check covers a tap that arrives before onActivityCreated has built the ad. An
        // ad that is not yet loaded falls through to opening the full view directly.
        if (interstitialAd != null && interstitialAd.isAdLoaded())
        {
            interstitialAd.show();
        }
        else
        {
            openFullViewActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_cart, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        GridView gridView = (GridView) view.findViewById(R.id.grid);
        // A new adapter is built on every view creation, and its constructor resets the shared URL
        // list.
        gridView.setAdapter(new RandomImageAdapter(getActivity()));
        gridView.setOnItemClickListener(new RandomItemClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);

        // setup the interstitial ad callback
        interstitialAd = new InterstitialAd(getActivity(),
            getString(R.string.INTERSTITIAL_PLACEMENT_ID));
        // The listener receives this fragment so its callbacks can reach the fragment.
        interstitialAd.setAdListener(new RandomAdDismissListener(this));

        // make sure the ad gets loaded
        loadInterstitialAd();
    }

    @Override
    public void onDestroyView()
    {
        // Releases the ad's resources together with the fragment's view.
        interstitialAd.destroy();
        super.onDestroyView();
    }

    static class RandomImageAdapter extends BaseAdapter
    {

        private LayoutInflater inflater;
        public String[] imageUrls;

        private DisplayImageOptions displayOptions;

        RandomImageAdapter(Context context)
        {
            inflater = LayoutInflater.from(context);

            // Clearing first keeps the shared list at exactly 97 entries when the adapter is
            // rebuilt. Without it, each rebuild would append another 97 entries.
            AppState.randomUrls.clear();
            // i runs from 1 to 97 inclusive, so grid position 0 maps to r1.jpg and position 96
            // maps to r97.jpg.
            for (int i = 1; i <= 97; ++i)
            {
                AppState.

                    randomUrls.add("http://hairstyles.example/BoysHairstyle/Random/r" + i + ".jpg");
            }

            // The array is sized to the list, so toArray fills and returns that same array.
            // getCount reads this array, not the shared list.
            imageUrls = new String[AppState.randomUrls.size()];
            imageUrls = AppState.randomUrls.toArray(imageUrls);

            // These Universal Image Loader options set the stub, empty and error placeholders,
            // memory and disk caching, and EXIF orientation. They also select RGB_565, which uses
            // 2 bytes per pixel instead of 4.
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.showImageOnLoading(R.drawable.ic_stub);
            builder.showImageForEmptyUri(R.drawable.ic_empty);
            builder.showImageOnFail(R.drawable.ic_error);
            builder.cacheInMemory(true);
            builder.cacheOnDisk(true);
            builder.considerExifParams(true);
            builder.bitmapConfig(Bitmap.Config.RGB_565);
            displayOptions = builder.build();
        }

        @Override
        public int getCount()
        {
            return imageUrls.length;
        }

        @Override
        public Object getItem(int position)
        {
            // No item object is exposed, so positions identify cells.
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            RandomViewHolder holder;
            // A fresh cell inflates the layout and stores a holder in its tag. A recycled cell
            // reads that holder back, which skips the findViewById lookups.
            if (convertView == null)
            {
                convertView = inflater.inflate(R.layout.itemgridimage, parent, false);
                holder = new RandomViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.image);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress);
                convertView.setTag(holder);
            }
            else
            {
                holder = (RandomViewHolder) convertView.getTag();
            }

                // Each bind starts a new Glide load into this cell's image view. SOURCE caches the
                // downloaded original on disk, failures show ic_error, and images fade in over 200
                // ms.
                DrawableTypeRequest<String> request = Glide.with(convertView.getContext()).load(imageUrls[position]);
                request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                request.error(R.drawable.ic_error);
                request.crossFade(200);
                // The listener is given this adapter and the cell's holder, so it works on this
                // cell's views.
                request.listener(new RandomImageLoadListener(this, holder));
                request.into(holder.imageView);
            return convertView;
        }

    }

    /**
     * Holds one cell's view references and lives in that cell's tag.
     */
    static class RandomViewHolder
    {
        ImageView imageView;
        ProgressBar progressBar;
    }

}

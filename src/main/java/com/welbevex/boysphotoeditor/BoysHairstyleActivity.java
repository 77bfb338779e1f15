/*
 * Shows the hairstyle gallery as a five-page pager under a toolbar with a custom title, and sends
 * both Back and the Up arrow to the start screen. onCreate builds the toolbar, configures the
 * shared image loader, then gives the pager an adapter. In that adapter the position picks a
 * fragment and the length of the title array sets the page count. Back and Up share one path, so
 * both leave this screen the same way.
 */
package com.welbevex.boysphotoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.welbevex.boysphotoeditor.activity.AppState;
import com.welbevex.boysphotoeditor.activity.StartActivity;
import com.welbevex.boysphotoeditor.hairstyles.CloseupFragment;
import com.welbevex.boysphotoeditor.hairstyles.FunkyFragment;
import com.welbevex.boysphotoeditor.hairstyles.LowTopFragment;
import com.welbevex.boysphotoeditor.hairstyles.RandomHairStyleFragment;
import com.welbevex.boysphotoeditor.hairstyles.ShortHairStyleFragment;

public class BoysHairstyleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hairstyles);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        title.setText("Hairstyles");
        title.setTypeface(AppState.fontTypeface);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Only the Up arrow is shown here; a press on it reaches onOptionsItemSelected as
        // android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The toolbar's own TextView shows the title in the app font, so the built-in title is
        // hidden to avoid showing it twice.
        actionBar.setDisplayShowTitleEnabled(false);
        // Configures the library's shared loader with default settings before the adapter is set
        // and the pages start loading pictures.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        ViewPager pager = (ViewPager) findViewById(R.id.hairstylePager);
        pager.setAdapter(new HairstyleTabsAdapter(getSupportFragmentManager()));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, StartActivity.class);
        // With CLEAR_TOP, a start screen already in the task has the activities above it removed
        // instead of a second copy being stacked; finish() also ends this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // The tabs in the order of AppState.currentTab 1 to 5
    static class HairstyleTabsAdapter extends FragmentPagerAdapter {
        private static final String[] TITLES = {"Closeup", "Funky", "Low top", "Random", "Short"};

        HairstyleTabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 3 each pick their own fragment; the default catches 4 and any larger
            // position, which all get the short-hair page.
            switch (position) {
                case 0:
                    return new CloseupFragment();
                case 1:
                    return new FunkyFragment();
                case 2:
                    return new LowTopFragment();
                case 3:
                    return new RandomHairStyleFragment();
                default:
                    return new ShortHairStyleFragment();
            }
        }

        @Override
        public int getCount() {
            // The page count comes from TITLES, so a new tab needs both a title here and a case in
            // getItem.
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}

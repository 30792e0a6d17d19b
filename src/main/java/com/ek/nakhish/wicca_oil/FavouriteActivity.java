/*
 * Shows the user's saved favourites as a list, read as a JSON array of CategoryModle from the
 * "AppsPref" preferences under the key "F_DATA". onCreate sets up the toolbar, the views and the
 * back button, and adds a banner ad. onResume re-reads the stored list each time the screen comes
 * to the front, so the list is rebuilt from storage on every return. getArrayList parses the
 * stored JSON, and setAdapter builds a fresh CategoryAdapter from it, switching between the list
 * and an empty message. The ad view created in onCreate is destroyed in onDestroy.
 */
package com.ek.nakhish.wicca_oil;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.ek.nakhish.wicca_oil.adapter.CategoryAdapter;
import com.ek.nakhish.wicca_oil.utils.CategoryModle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class FavouriteActivity extends AppCompatActivity {

    private TextView toolbarText,empty_text;
    private SharedPreferences pref;
    private ImageView imBack;
    private RelativeLayout main_content;
    private ListView list;
    private CategoryAdapter adapter;

    private MaxAdView adView1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity);

        Typeface font = Typeface.createFromAsset(getAssets(), "montserrat_semiBold.otf");
        // This is set in onCreate, before onResume runs, because getArrayList reads from it.
        pref = getApplicationContext().getSharedPreferences("AppsPref", Context.MODE_PRIVATE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarText = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        toolbarText.setTypeface(font);
        toolbarText.setText("My Favourite");
        // Hides the default action bar title so that only the custom toolbar_title text shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        empty_text = findViewById(R.id.empty_text);
        list = findViewById(R.id.list);
        main_content = findViewById(R.id.main_content);
        main_content.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // Drawable alpha runs from 0 to 255, so 60 leaves the primary colour at about 24% opacity
        // (60 / 255 ≈ 0.235).
        main_content.getBackground().setAlpha(60);

        imBack = findViewById(R.id.image_back);

        imBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        createBannerAd();
    }
    /**
     * Builds an adaptive banner as wide as its parent and adds it to the adBannerL container. The
     * height is the adaptive banner size in dp converted to pixels; for example, a 50 dp height on
     * a density 2.0 screen gives 100 px.
     */
    void createBannerAd()
    {
        adView1 = new MaxAdView( getResources().getString( R.string.max_banner ), this );
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int heightPx = AppLovinSdkUtils.dpToPx( this, MaxAdFormat.BANNER.getAdaptiveSize( this ).getHeight() );
        adView1.setLayoutParams( new FrameLayout.LayoutParams( width, heightPx ) );
        adView1.setExtraParameter( "adaptive_banner", "true" );

        LinearLayout mainLayout =findViewById( R.id.adBannerL);
        mainLayout.addView( adView1 );

        adView1.loadAd();

        // Optional: Set Ad Listener
        adView1.setListener( new MaxAdViewAdListener()
        {
            @Override
            public void onAdLoaded(final MaxAd ad)
            {System.out.println("LOADED"+ad);
                // Makes the banner visible once an ad has arrived; the other callbacks do nothing.
                adView1.setVisibility( View.VISIBLE );
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) { }

            @Override
            public void onAdClicked(final MaxAd ad) { }

            @Override
            public void onAdExpanded(final MaxAd ad){ }

            @Override
            public void onAdCollapsed(final MaxAd ad) { }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) { }

            @Override
            public void onAdDisplayed(final MaxAd ad) { }

            @Override
            public void onAdHidden(final MaxAd ad) { }
        } );

    }
    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate keeps the list current each time the activity
        // resumes, including the first time.
        setAdapter(getArrayList());
    }

    @Override
    protected void onDestroy() {
        adView1.destroy();
        super.onDestroy();
    }

    /**
     * Returns an empty list when "F_DATA" has never been stored. Otherwise Gson rebuilds the list,
     * and the anonymous TypeToken subclass keeps the generic element type CategoryModle, which
     * erasure would otherwise lose.
     */
    public ArrayList<CategoryModle> getArrayList() {
        ArrayList<CategoryModle> result = new ArrayList<>();
        Gson gson = new Gson();
        String json = pref.getString("F_DATA", null);
        if (json != null) {
            result = gson.fromJson(json, new TypeToken<ArrayList<CategoryModle>>() {
            }.getType());
        }
        return result;
    }

    /**
     * A new adapter is created on every call instead of updating the previous one.
     */
    private void setAdapter(ArrayList<CategoryModle> categoryModleArrayList) {
        adapter = new CategoryAdapter(FavouriteActivity.this, categoryModleArrayList);
        list.setAdapter(adapter);
        if(categoryModleArrayList.size() > 0){
            list.setVisibility(View.VISIBLE);
            empty_text.setVisibility(View.GONE);
        }else{
            empty_text.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
            LinearLayout adBannerL =findViewById( R.id.adBannerL);
            adBannerL.setVisibility(View.GONE);
            Toast.makeText(this, "No Favorite Found", Toast.LENGTH_SHORT).show();
        }
    }

}

/*
 * Lists the categories returned by SqlLiteDbHelper.getDetails in a ListView through a
 * CategoryAdapter, under a toolbar styled with a font from the assets, and adds an adaptive banner
 * ad and calls LoadFullAds.createInterstitialAd. onCreate sets the order: views are bound first,
 * then getDbData fills the list, then the banner is built. onDestroy later releases that same
 * banner, so createBannerAd must have run before the activity is destroyed.
 */
package com.ek.nakhish.wicca_oil;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.ek.nakhish.wicca_oil.utils.LoadFullAds;
import com.ek.nakhish.wicca_oil.utils.SqlLiteDbHelper;

import java.util.ArrayList;

public class CategoryActivity extends AppCompatActivity {
    private ListView list;
    private RelativeLayout rlMain;
    private ImageView imBack;
    private TextView toolbarText;
    private CategoryAdapter adapter;
    private ArrayList<CategoryModle> categoriesDataList;
    private SqlLiteDbHelper dbHelper;

    private MaxAdView adView1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // The builder gets no detect or penalty calls, so the VM policy applied here turns on no
        // checks.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Typeface tf = Typeface.createFromAsset(getAssets(), "montserrat_semiBold.otf");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarText = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);


        toolbarText.setTypeface(tf);
        // The toolbar's own title is copied into the custom title view, and the built-in title is
        // hidden next so the text does not show twice.
        toolbarText.setText(toolbar.getTitle());
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        list = findViewById(R.id.list);

        rlMain = findViewById(R.id.rl_main);
        rlMain.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // Lowers the background's alpha to 60 of 255, about 24 percent opaque, so the primary
        // color shows as a light tint.
        rlMain.getBackground().setAlpha(60);
        imBack = findViewById(R.id.image_back);
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        getDbData();
        createBannerAd();
        LoadFullAds.createInterstitialAd(this);


    }

    void createBannerAd()
    {

        adView1 = new MaxAdView(getResources().getString(R.string.max_banner), this);

        // The SDK gives the adaptive banner height in dp, which is converted to pixels for the
        // layout params; for example 50 dp on a density-2 screen gives about 100 px.
        int heightInDp = MaxAdFormat.BANNER.getAdaptiveSize( this ).getHeight();
        int heightInPixels = AppLovinSdkUtils.dpToPx( this, heightInDp );

        adView1.setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, heightInPixels /* Banner height in pixels */ ) );

        adView1.setExtraParameter( "adaptive_banner", "true" );


        LinearLayout adViewContainer = findViewById(R.id.adBannerL);
        adViewContainer.addView( adView1 );

        // Load the ad
        adView1.loadAd();

        // Only onAdLoaded acts, making the banner visible; a failed load or display leaves the
        // view as it is.
        adView1.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                System.out.println("LOADED"+maxAd);
                adView1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {

            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {

            }

            @Override
            public void onAdHidden(MaxAd maxAd) {

            }

            @Override
            public void onAdClicked(MaxAd maxAd) {

            }

            @Override
            public void onAdExpanded(MaxAd maxAd) {

            }

            @Override
            public void onAdCollapsed(MaxAd maxAd) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

            }
        });

    }


    /**
     * The database is opened before getDetails is called, and the returned list replaces the empty
     * one created just above before it is handed to the adapter.
     */
    private void getDbData() {
        categoriesDataList = new ArrayList<>();
        dbHelper = new SqlLiteDbHelper(this);
        dbHelper.openDataBase();
        categoriesDataList = dbHelper.getDetails();
        setAdapter(categoriesDataList);
    }

    private void setAdapter(ArrayList<CategoryModle> filterList) {
        adapter = new CategoryAdapter(this, filterList);
        list.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner created in onCreate before the superclass tears down the activity.
        adView1.destroy();
        super.onDestroy();
    }

}

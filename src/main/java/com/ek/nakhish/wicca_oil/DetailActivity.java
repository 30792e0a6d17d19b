/*
 * Shows one item at a time from the list passed in the intent under "CAT_LIST", starting at the
 * "index" extra. Arrow buttons step through the list, and a heart button toggles the current item
 * in a favourites list stored as Gson JSON in SharedPreferences under F_DATA. updateData redraws
 * the title, description and heart from index. checkIsFav and getArrayList reread the stored JSON
 * on every call, so the stored string is the only state shared between toggles. The options menu
 * shares the current item as text or opens PlayActivity with it, and back navigation can show the
 * interstitial held by LoadFullAds.
 */
package com.ek.nakhish.wicca_oil;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.ek.nakhish.wicca_oil.utils.CategoryModle;
import com.ek.nakhish.wicca_oil.utils.LoadFullAds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends AppCompatActivity {
    /**
     * Position in myList of the item shown. The arrow handlers keep it between 0 and size-1, but
     * the starting value is taken as given from the intent extra.
     */
    private int index = 0;
    /**
     * Preference key for the JSON favourites list; checkIsFav and getArrayList read it and
     * saveArrayList writes it.
     */
    public static final String FAV_DATA = "F_DATA";
    private TextView toolbarText;
    private ArrayList<CategoryModle> myList;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private ImageView favBtn;
    private TextSwitcher description,title;

    private MaxAdView adView1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        final Typeface tf = Typeface.createFromAsset(getAssets(), "montserrat_semiBold.otf");
        final Typeface tf1 = Typeface.createFromAsset(getAssets(), "montserrat_regular.otf");

        pref = getApplicationContext().getSharedPreferences("AppsPref", Context.MODE_PRIVATE);
        editor = pref.edit();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarText = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        toolbarText.setTypeface(tf);
        toolbarText.setText(toolbar.getTitle());
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // updateData reads from this list straight away, so the caller must supply a serializable
        // ArrayList of CategoryModle under this key.
        myList = (ArrayList<CategoryModle>) getIntent().getSerializableExtra("CAT_LIST");
        Log.e("LOG_LIST", ">" + myList);
        index = getIntent().getIntExtra("index", 0);

        title = findViewById(R.id.title);
        favBtn = findViewById(R.id.favBtn);
        description = findViewById(R.id.description);
        // A TextSwitcher needs a factory for its child TextViews before setText is called. This is
        // why both factories are set before updateData. The description children use the regular
        // font, in black and centered.
        description.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView myText = new TextView(DetailActivity.this);
                myText.setTextSize(20);
                myText.setGravity(Gravity.CENTER);
                myText.setTextColor(Color.parseColor("#000000"));
                myText.setTypeface(tf1);
                myText.setLineSpacing(1.3f, 1.5f);
                return myText;
            }
        });
        // Title children use the semi-bold font and the textcolor resource, so title and
        // description differ only in styling.
        title.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView myText = new TextView(DetailActivity.this);
                myText.setTextSize(20);
                myText.setGravity(Gravity.CENTER);
                myText.setTextColor(getResources().getColor(R.color.textcolor));
                myText.setTypeface(tf);
                return myText;
            }
        });

        updateData();

        favBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the current item. checkIsFav returns -1 when the id is not stored, so
                // the item is appended and the heart filled; otherwise the entry at the returned
                // position is removed. For example, with stored ids [3, 7] and current id 7, pos
                // is 1 and [3] is saved. This works because both reads decode the same JSON in the
                // same order.
                ArrayList<CategoryModle> modles = getArrayList();

                int pos = checkIsFav(myList.get(index).getId());

                if (pos == -1) {
                    modles.add(myList.get(index));
                    favBtn.setImageResource(R.drawable.fav_fill);
                } else {
                    modles.remove(pos);
                    favBtn.setImageResource(R.drawable.fav_empty);
                }
                saveArrayList(modles);
            }
        });

        ImageView left_arrow = findViewById(R.id.left);
        ImageView right_arrow = findViewById(R.id.right);

        // A single bounce animation instance is started on both arrows.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);

        left_arrow.startAnimation(animation);
        right_arrow.startAnimation(animation);

        left_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first item; the right arrow likewise stops at size-1, so with 5
                // items a right tap at index 4 does nothing.
                if (index > 0) {
                    index = index - 1;
                    updateData();
                }
            }
        });
        right_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index < myList.size() - 1) {
                    index = index + 1;
                    updateData();
                }
            }
        });

        createBannerAd();
        LoadFullAds.createInterstitialAd(this);

    }

    void createBannerAd()
    {

        adView1 = new MaxAdView(getResources().getString(R.string.max_banner), this);

        int heightInDp = MaxAdFormat.BANNER.getAdaptiveSize( this ).getHeight();
        int heightInPixels = AppLovinSdkUtils.dpToPx( this, heightInDp );

        adView1.setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, heightInPixels /* Banner height in pixels */ ) );

        adView1.setExtraParameter( "adaptive_banner", "true" );


        LinearLayout adViewContainer = findViewById(R.id.adBannerL);
        adViewContainer.addView( adView1 );

        // Load the ad
        adView1.loadAd();

        // Only onAdLoaded acts, showing the banner; the other callbacks are left empty.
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
     * Because the heart is recomputed from storage on each move, it stays correct after toggling
     * and then navigating away and back.
     */
    private void updateData() {
        CategoryModle modle = myList.get(index);
        title.setText(modle.getTitle());
        description.setText(modle.getDesc());
        int pos = checkIsFav(modle.getId());
        if (pos == -1) {
            favBtn.setImageResource(R.drawable.fav_empty);
        } else {
            favBtn.setImageResource(R.drawable.fav_fill);
        }

    }

    /**
     * Returns the position of the first stored favourite with a matching id, or -1 when no JSON is
     * stored (the empty default) or no id matches. The toggle handler passes this position
     * straight to remove.
     */
    private int checkIsFav(int postId) {
        Gson gson = new Gson();
        ArrayList<CategoryModle> favourites = new ArrayList<>();
        String json = pref.getString(FAV_DATA, "");
        if (!json.isEmpty()) {
            Type type = new TypeToken<List<CategoryModle>>() {
            }.getType();
            favourites = gson.fromJson(json, type);
        } else {
            return -1;
        }
        for (int i = 0; i < favourites.size(); i++) {
            CategoryModle modle = favourites.get(i);
            if (modle.getId() == postId) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Serialises the whole list, replacing the earlier value. apply updates the in-memory
     * preferences at once, so the next checkIsFav sees the change even before the disk write
     * finishes.
     */
    public void saveArrayList(ArrayList<CategoryModle> list) {
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(FAV_DATA, json);
        editor.apply();
    }

    /**
     * The null default means nothing has been saved yet, and a new empty list is returned for the
     * toggle to add to.
     */
    public ArrayList<CategoryModle> getArrayList() {
        Gson gson = new Gson();
        String json = pref.getString(FAV_DATA, null);
        if (json == null) {
            return new ArrayList<>();
        } else {
            Type type = new TypeToken<ArrayList<CategoryModle>>() {
            }.getType();
            return gson.fromJson(json, type);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_category, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The current item is read before the menu id is checked, so myList must hold an item at
        // index for any menu selection.
        String title = myList.get(index).getTitle();
        String desc = myList.get(index).getDesc();
        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.action_share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The shared text is the title, a comma and blank lines, the description, then a
            // store-page link built from the package name.
            share.putExtra(Intent.EXTRA_TEXT, title + ", \n\n\n" + desc + "\n\n https://play.google.com/store/apps/details?id=" +
                    getPackageName());
            startActivity(Intent.createChooser(share, getString(R.string.share_using)));
            return true;
        } else if (id == R.id.action_speech) {
            // PlayActivity receives only the current title and description as plain strings under
            // TITLE and DESC.
            Intent intent = new Intent(this, PlayActivity.class);
            intent.putExtra("TITLE", title);
            intent.putExtra("DESC", desc);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // This runs after super.onBackPressed has begun finishing the activity. The interstitial
        // is shown only when isReady reports an ad loaded.
        if(LoadFullAds.interstitialAd.isReady())
        {
            LoadFullAds.interstitialAd.showAd();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adView1.destroy();

        // LoadFullAds.interstitialAd is a static field, so this destroys the interstitial shared
        // through LoadFullAds. The null check covers the case where it was never assigned.
        if(LoadFullAds.interstitialAd!=null)
        {
            LoadFullAds.interstitialAd.destroy();
        }

    }
}

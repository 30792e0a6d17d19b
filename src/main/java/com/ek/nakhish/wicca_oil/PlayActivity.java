/*
 * Displays a text passed in the "DESC" intent extra, reads it aloud with the platform TextToSpeech
 * engine, and lets the user copy it to the clipboard. onCreate fills the text view and creates the
 * engine with this activity as its init listener. onInit sets US English and speaks once the
 * engine reports success. Speaking and copying both take their text from txtText, so both act on
 * what the view currently shows. onDestroy stops and shuts down the engine and destroys the banner
 * ad created in onCreate.
 */
package com.ek.nakhish.wicca_oil;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.Locale;

public class PlayActivity extends AppCompatActivity  implements TextToSpeech.OnInitListener{

    private String desc_txt = "";
    private TextToSpeech tts;
    private TextView txtText,cpy, toolbarText;
    private ImageView imBack;
    private RelativeLayout rlPlay;
    private MaxAdView adView1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        Typeface font = Typeface.createFromAsset(getAssets(), "montserrat_semiBold.otf");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarText = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        toolbarText.setTypeface(font);
        toolbarText.setText(toolbar.getTitle());
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // getStringExtra returns null when the "DESC" extra is absent.
        desc_txt = getIntent().getStringExtra("DESC");
        rlPlay = findViewById(R.id.rlplay);
        cpy = findViewById(R.id.cpy);
        rlPlay.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        rlPlay.getBackground().setAlpha(60);
        // The engine starts asynchronously, and its result arrives later in onInit.
        tts = new TextToSpeech(this, this);
        txtText = findViewById(R.id.txtText);
        txtText.setText(desc_txt);
        txtText.setTypeface(font);
        imBack = findViewById(R.id.image_back);

        imBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        cpy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                copyToClipBoard();

            }
        });

        // txtText must be filled before this call, because speakOut reads the text from the view,
        // not from desc_txt.
        speakOut();

        createBannerAd();
    }
    /**
     * Same adaptive banner setup as on the favourites screen: as wide as its parent, adaptive
     * height converted from dp to pixels, added to adBannerL, then loaded.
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
        adView1.setListener( new MaxAdViewAdListener()
        {
            @Override
            public void onAdLoaded(final MaxAd ad)
            {System.out.println("LOADED"+ad);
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
    public void onDestroy() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            // stop cuts off any speech in progress, and then shutdown releases the engine.
            tts.stop();
            tts.shutdown();
        }
        adView1.destroy();
        super.onDestroy();
    }

    /**
     * Picks one of three banner height dimensions from the screen height in dp, and getDimension
     * already returns pixels. For example, 1920 px at density 3.0 is 640 dp, which falls in the
     * middle band and returns banner_height_50. Exactly 400 dp still returns banner_height_32, and
     * exactly 720 dp returns banner_height_50.
     */
    private float getSmartBannerHeightPx() {
        Resources resources = getResources();

        // getDimension returns pixels, so the value returned is in pixels.
        float dimenH32 = resources.getDimension(R.dimen.banner_height_32);
        float dimenH50 = resources.getDimension(R.dimen.banner_height_50);
        float dimenH90 = resources.getDimension(R.dimen.banner_height_90);

        // Calculate the available screen height
        DisplayMetrics dm = resources.getDisplayMetrics();
        float screenHeightDp = dm.heightPixels / dm.density;

        if (screenHeightDp <= 400) {
            return dimenH32;
        } else if (screenHeightDp > 720) {
            return dimenH90;
        } else {
            return dimenH50;
        }
    }

    private void copyToClipBoard() {
        // Copies what the text view shows under the clip label "text", replacing the current
        // primary clip.
        ClipData clip = ClipData.newPlainText("text", txtText.getText().toString());
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getApplicationContext(), "Full Text Copied To Clipboard", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInit(int status) {
        // On success the language is set first. If voice data is missing or the locale is
        // unsupported, an error is logged and nothing is spoken.
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            } else {
                speakOut();
            }
        } else {
            Log.e("TTS", "Initilization Failed");
        }
    }


    private void speakOut() {
        String text = txtText.getText().toString();
        // QUEUE_FLUSH drops anything already queued or playing, so a second call starts the text
        // over instead of reading it twice.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.play_menu, menu);
        // Returning true lets the inflated play_menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here; every selection goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

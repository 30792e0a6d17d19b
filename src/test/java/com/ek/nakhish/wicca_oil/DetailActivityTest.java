/*
 * Robolectric tests of the detail screen reached by tapping a list row. The arrow buttons step
 * through the list and stop at both ends. The heart toggles the favourite in shared preferences
 * and tracks the shown entry. The share and listen menu items send the right text, and a banner of
 * the right height is placed in adBannerL. Expected titles and descriptions come from the copied
 * database through App.oils.
 */
package com.ek.nakhish.wicca_oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.ek.nakhish.wicca_oil.utils.LoadFullAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    @Test
    public void arrowsStepThroughEntriesAndStopAtEitherEnd() {
        DetailActivity detail = App.openDetail(0);
        List<String[]> oils = App.oils();
        // Pressing left on the first entry must leave it shown, not wrap round to the last.
        detail.findViewById(R.id.left).performClick();
        assertEquals(oils.get(0)[0], App.shown(detail, R.id.title));
        detail.findViewById(R.id.right).performClick();
        assertEquals(oils.get(1)[0], App.shown(detail, R.id.title));
        assertEquals(oils.get(1)[1], App.shown(detail, R.id.description));
        detail.findViewById(R.id.left).performClick();
        assertEquals(oils.get(0)[0], App.shown(detail, R.id.title));

        int last = oils.size() - 1;
        // A fresh detail screen at the last index checks that right stops there too.
        detail = App.openDetail(last);
        detail.findViewById(R.id.right).performClick();
        assertEquals(oils.get(last)[0], App.shown(detail, R.id.title));
    }

    @Test
    public void heartTogglesTheStoredFavouriteAndFollowsTheShownEntry() {
        DetailActivity detail = App.openDetail(0);
        String title = App.oils().get(0)[0];
        ImageView heart = detail.findViewById(R.id.favBtn);
        heart.performClick();
        // favourites returns the raw F_DATA string, so this is a substring check for the title,
        // not a parse of the stored list.
        assertTrue(favourites(detail).contains(title));
        assertEquals(R.drawable.fav_fill, shadowOf(heart.getDrawable()).getCreatedFromResId());

        // Moving to entry 1 must empty the heart and moving back to entry 0 must fill it again, so
        // the icon follows the shown entry and not the last click.
        detail.findViewById(R.id.right).performClick();
        assertEquals(R.drawable.fav_empty, shadowOf(heart.getDrawable()).getCreatedFromResId());
        detail.findViewById(R.id.left).performClick();
        assertEquals(R.drawable.fav_fill, shadowOf(heart.getDrawable()).getCreatedFromResId());

        heart.performClick();
        assertFalse(favourites(detail).contains(title));
        assertEquals(R.drawable.fav_empty, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    private static String favourites(Activity screen) {
        return screen.getSharedPreferences("AppsPref", Context.MODE_PRIVATE).getString("F_DATA", "");
    }

    @Test
    public void shareSendsTitleDescriptionAndStoreLink() {
        DetailActivity detail = App.openDetail(1);
        String[] oil = App.oils().get(1);
        shadowOf(detail).clickMenuItem(R.id.action_share);
        // Sharing goes through a chooser that wraps an ACTION_SEND intent, so the send intent is
        // read from the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(oil[0]));
        assertTrue(text.contains(oil[1]));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.ek.nakhish.wicca_oil"));
    }

    @Test
    public void listenSpeaksTheDescriptionOnceTheEngineIsReady() {
        DetailActivity detail = App.openDetail(1);
        String desc = App.oils().get(1)[1];
        shadowOf(detail).clickMenuItem(R.id.action_speech);
        Activity play = App.next(detail);
        assertEquals(desc, ((TextView) play.findViewById(R.id.txtText)).getText().toString());

        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Clears any earlier speech so the null check below sees only what the first onInit spoke.
        tts.clearLastSpokenText();
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // With no language marked available in the shadow, a successful init must not speak.
        assertNull(tts.getLastSpokenText());
        // Marking US English as available is what lets the second init speak the description.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(desc, tts.getLastSpokenText());
    }

    @Test
    public void bannerSitsInAdBannerLAndBackLeavesWithNoAdReady() {
        DetailActivity detail = App.openDetail(0);
        assertNotNull(LoadFullAds.interstitialAd);
        LinearLayout banner = detail.findViewById(R.id.adBannerL);
        assertTrue(banner.getChildAt(0) instanceof MaxAdView);
        float density = detail.getResources().getDisplayMetrics().density;
        // The expected height is 50 dp in pixels at the screen's density, for example 100 px at
        // density 2.0.
        assertEquals(Math.round(50 * density), banner.getChildAt(0).getLayoutParams().height);

        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }
}

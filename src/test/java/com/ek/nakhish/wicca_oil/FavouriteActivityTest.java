/*
 * Robolectric tests of the favourites screen. It lists the entries hearted on the detail screen
 * and reloads them on resume. A tapped favourite opens a detail screen that steps only through the
 * favourites. With none stored, it shows an empty text and a toast and hides the list and banner.
 */
package com.ek.nakhish.wicca_oil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest {
    @Test
    public void listsTheStoredFavouritesAndReloadsOnResume() {
        App.openDetail(3).findViewById(R.id.favBtn).performClick();
        Activity launcher = App.launch();
        launcher.findViewById(R.id.favourites).performClick();
        // Built through a controller, not App.click, so the same screen can later be paused and
        // resumed.
        ActivityController<FavouriteActivity> controller = Robolectric.buildActivity(FavouriteActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup();
        FavouriteActivity favourites = controller.get();
        ListView list = favourites.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());

        App.openDetail(5).findViewById(R.id.favBtn).performClick();
        // The second favourite was added after setup, so a count of 2 shows the list is rebuilt on
        // resume.
        controller.pause().resume();
        list = favourites.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());

        DetailActivity detail = (DetailActivity) App.tapRow(favourites, 1);
        assertEquals(App.oils().get(5)[0], App.shown(detail, R.id.title));
        // Left from oil 5 lands on oil 3, the other favourite, not oil 4, so the detail screen
        // steps through the favourites only.
        detail.findViewById(R.id.left).performClick();
        assertEquals(App.oils().get(3)[0], App.shown(detail, R.id.title));
    }

    @Test
    public void withNoFavouritesTheEmptyTextShowsAndTheListAndBannerHide() {
        FavouriteActivity favourites = (FavouriteActivity) App.click(App.launch(), R.id.favourites);
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.empty_text).getVisibility());
        assertEquals(View.GONE, favourites.findViewById(R.id.list).getVisibility());
        assertEquals(View.GONE, favourites.findViewById(R.id.adBannerL).getVisibility());
        assertEquals("No Favorite Found", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Checks from the launcher that the oils button opens CategoryActivity and the favourites button
 * opens FavouriteActivity, each through the intent its click starts.
 */
package com.ek.nakhish.wicca_oil;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherButtonsOpenTheOilListAndTheFavourites() {
        Activity launcher = App.launch();
        assertTrue(App.click(launcher, R.id.oils) instanceof CategoryActivity);
        assertTrue(App.click(launcher, R.id.favourites) instanceof FavouriteActivity);
    }
}

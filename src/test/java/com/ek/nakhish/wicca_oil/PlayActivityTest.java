/*
 * Reaches the listen screen through the detail screen's speech menu item. It then checks that the
 * copy button puts the entry's description on the clipboard and shows a toast, and that back
 * finishes the screen.
 */
package com.ek.nakhish.wicca_oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    @Test
    public void copyPutsTheTextOnTheClipboardAndBackCloses() {
        DetailActivity detail = App.openDetail(0);
        shadowOf(detail).clickMenuItem(R.id.action_speech);
        Activity play = App.next(detail);
        play.findViewById(R.id.cpy).performClick();
        ClipboardManager clipboard = (ClipboardManager) play.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first clip item is checked, against the description of oil 0, the entry that
        // was opened.
        assertEquals(App.oils().get(0)[1], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Full Text Copied To Clipboard", ShadowToast.getTextOfLatestToast());

        play.findViewById(R.id.image_back).performClick();
        assertTrue(play.isFinishing());
    }
}

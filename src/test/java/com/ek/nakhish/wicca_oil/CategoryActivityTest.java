/*
 * Robolectric tests of the oil list screen. It shows every oil from the copied database in id
 * order under a custom-font toolbar title. Back finishes the screen and lets it be collected, and
 * a tapped row opens that entry. SqlLiteDbHelper copies the bundled file only on the first open.
 */
package com.ek.nakhish.wicca_oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.widget.ListView;
import android.widget.TextView;

import com.ek.nakhish.wicca_oil.utils.SqlLiteDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    @Test
    public void listsEveryBundledOilInIdOrderAndBackCloses() {
        Activity category = App.click(App.launch(), R.id.oils);
        List<String[]> oils = App.oils();
        ListView list = category.findViewById(R.id.list);
        // FavouriteActivityTest opens position 5, so at least six oils must exist.
        assertTrue(oils.size() >= 6);
        assertEquals(oils.size(), list.getAdapter().getCount());
        for (int i = 0; i < oils.size(); i++) {
            // A null convertView makes the adapter build a new row, so every position is checked,
            // not only those laid out on screen.
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.tvCategoryText);
            assertEquals(oils.get(i)[0], row.getText().toString());
        }
        TextView toolbarTitle = category.findViewById(R.id.toolbar_title);
        assertEquals("Oil Recipes", toolbarTitle.getText().toString());
        assertNotEquals(Typeface.DEFAULT, toolbarTitle.getTypeface());

        category.findViewById(R.id.image_back).performClick();
        assertTrue(category.isFinishing());
    }

    @Test
    public void aClosedListScreenIsNotKeptAlive() throws InterruptedException {
        Activity main = App.launch();
        main.findViewById(R.id.oils).performClick();
        ActivityController<CategoryActivity> category =
                Robolectric.buildActivity(CategoryActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        WeakReference<Activity> closed = new WeakReference<>(category.get());
        category.get().findViewById(R.id.image_back).performClick();
        // After destroy the controller is dropped, so the WeakReference is the only reference to
        // the screen that the test still holds.
        category.pause().stop().destroy();
        category = null;
        // System.gc is only a request, so it is retried up to 20 times 50 ms apart, about one
        // second in all, before the null check fails.
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(closed.get());
    }

    @Test
    public void tappingARowShowsThatEntry() {
        DetailActivity detail = App.openDetail(2);
        String[] oil = App.oils().get(2);
        assertEquals(oil[0], App.shown(detail, R.id.title));
        assertEquals(oil[1], App.shown(detail, R.id.description));
    }

    @Test
    public void firstOpenCopiesTheBundledFileAndLaterOpensKeepTheCopy() {
        Context context = RuntimeEnvironment.getApplication();
        File copy = context.getDatabasePath("wicca_oil.db");
        // Robolectric gives each test fresh app storage, so no copy exists until the first open.
        assertFalse(copy.exists());
        new SqlLiteDbHelper(context).openDataBase();
        assertTrue(copy.exists());

        // Deletes every row but id 1 in the copy, through a separate read-write connection.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            db.delete("oil", "id > ?", new String[]{"1"});
        }
        SqlLiteDbHelper helper = new SqlLiteDbHelper(context);
        helper.openDataBase();
        // One row left means the second open read the changed copy instead of copying the asset
        // again.
        assertEquals(1, helper.getDetails().size());
    }
}

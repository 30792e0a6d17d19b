package com.ek.nakhish.wicca_oil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Starts the screens as the app chains them: from the launcher, by the intents each one sends. */
final class App {
    /**
     * Starts whichever activity the manifest marks as the launcher, not a class named here.
     */
    static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Clicks a view and starts the screen that the click asked for. */
    static Activity click(Activity from, int id) {
        from.findViewById(id).performClick();
        return next(from);
    }

    static Activity next(Activity from) {
        // If nothing was started, this intent is null and start fails on getComponent.
        return start(shadowOf(from).getNextStartedActivity());
    }

    static Activity start(Intent intent) {
        try {
            // The intent must name its component explicitly, because the class is loaded by that
            // name.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start, resume and visible, so click
            // listeners set in any of these are in place.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Activity tapRow(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.list);
        // The row view is built fresh from the adapter, not taken from the screen, so its click
        // listener must be set in getView for this to start anything.
        list.getAdapter().getView(position, null, list).findViewById(R.id.card_view_category).performClick();
        return next(screen);
    }

    static DetailActivity openDetail(int position) {
        return (DetailActivity) tapRow(click(launch(), R.id.oils), position);
    }

    /**
     * The text a TextSwitcher was last given. Robolectric's ShadowViewAnimator keeps its own
     * displayed child, so TextSwitcher.setText always writes into getNextView() there.
     */
    static String shown(Activity screen, int switcherId) {
        TextSwitcher switcher = screen.findViewById(switcherId);
        return ((TextView) switcher.getNextView()).getText().toString();
    }

    /** Title and description of each oil, in id order, read straight from the copied database. */
    static List<String[]> oils() {
        Context context = RuntimeEnvironment.getApplication();
        List<String[]> oils = new ArrayList<>();
        // This reads the copy at the app's database path, so something in the same test must
        // already have opened the helper.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("wicca_oil.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT title, description FROM oil ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                oils.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
        }
        return oils;
    }
}

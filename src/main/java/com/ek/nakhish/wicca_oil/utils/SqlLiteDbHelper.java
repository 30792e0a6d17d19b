/*
 * Gives read-only access to the oil table of a SQLite file bundled in assets. openDataBase copies
 * the asset to the app's database path when no file is there, then opens that file. getDetails
 * then reads every row, ordered by id, into CategoryModle objects. openDataBase must run before
 * getDetails, since database stays null until then.
 */
package com.ek.nakhish.wicca_oil.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Reads the oils from the database bundled in assets, copied to the app's database path on the
 * first open and read from that copy afterwards.
 */
public class SqlLiteDbHelper {
    private static final String DB_NAME = "wicca_oil.db";
    private final Context context;
    private SQLiteDatabase database;

    public SqlLiteDbHelper(Context context) {
        this.context = context;
    }

    public void openDataBase() {
        File file = context.getDatabasePath(DB_NAME);
        // The copy is made only when the file is absent, so an existing copy is kept as it is,
        // even if it has changed since.
        if (!file.exists()) {
            copyDataBase(file);
        }
        database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    private void copyDataBase(File file) {
        // The databases folder may not exist yet, and FileOutputStream cannot create the file
        // without it.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            throw new RuntimeException("Could not copy " + DB_NAME, e);
        }
    }

    public ArrayList<CategoryModle> getDetails() {
        ArrayList<CategoryModle> list = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("SELECT id, title, description FROM oil ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                // Columns are read by position, so they must stay in the SELECT's order: id,
                // title, description.
                list.add(new CategoryModle(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return list;
    }
}

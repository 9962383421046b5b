// Stand-in for the analytics SDK's local store: an in-memory SQLite database of entries, properties and trigger URIs.
package app.iterators;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHelper extends ComponentInitializer {
    private static final long MAX_AGE = 60 * 86400000L;
    private SQLiteDatabase db;

    public DatabaseHelper(AppMeasurementCore core) {
        super(core);
    }

    @Override
    public void initialize() {
        super.initialize();
        db = SQLiteDatabase.create(null);
        db.execSQL("create table entries(app_id text, name text, origin text, value text, timestamp_millis integer)");
        db.execSQL("create table properties(app_id text, name text, origin text, value text)");
        db.execSQL("create table trigger_uris(app_id text, uri text, timestamp_millis integer)");
    }

    /** name, origin and value of the rows of one app; an empty or null name or origin matches any. */
    private Cursor select(String table, String appId, String name, String origin) {
        checkThread();
        checkInitialized();
        return db.rawQuery("select name, origin, value from " + table
                        + " where app_id = ?1 and (?2 = '' or name = ?2) and (?3 = '' or origin = ?3)",
                new String[]{String.valueOf(appId), name == null ? "" : name, origin == null ? "" : origin});
    }

    public Object selectForApp(String appId) {
        return selectEntries(appId, "", "");
    }

    public Object selectEntries(String appId, String name, String origin) {
        List<Bundle> entries = new ArrayList<>();
        try (Cursor c = select("entries", appId, name, origin)) {
            while (c.moveToNext()) {
                Bundle entry = new Bundle();
                entry.putString("name", c.getString(0));
                entry.putString("origin", c.getString(1));
                entry.putString("value", c.getString(2));
                entries.add(entry);
            }
        }
        return entries;
    }

    public Object selectProperties(String appId, String name, String origin) {
        Map<String, String> properties = new HashMap<>();
        try (Cursor c = select("properties", appId, name, origin)) {
            while (c.moveToNext()) {
                properties.put(c.getString(0), c.getString(2));
            }
        }
        return properties;
    }

    /** Drops entries older than 60 days. */
    public void pruneStale() {
        checkThread();
        checkInitialized();
        db.delete("entries", "timestamp_millis < ?",
                new String[]{String.valueOf(System.currentTimeMillis() - MAX_AGE)});
    }

    public void checkThread() {
        core.getWorker().checkThread();
    }

    public boolean hasDatabase() {
        return db != null && db.isOpen();
    }

    public SQLiteDatabase getDatabase() {
        return db;
    }

    public AnalyticsLogger getLogger() {
        return core.getLogger();
    }
}

// Stand-in for com.lzy.okgo.cookie.store.DBCookieStore of the OkGo HTTP library. This is a plain
// stand-in, not the real library: cookies kept in an SQLite table of the app. Persistent cookies
// last until they expire; session cookies (no expiry) last until the next DBCookieStore is made.
package com.lzy.okgo.cookie.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class DBCookieStore implements CookieStore {
    private static final String TABLE = "cookie";
    private final SQLiteOpenHelper helper;

    public DBCookieStore(Context context) {
        helper = new CookieDbHelper(context.getApplicationContext());
        helper.getWritableDatabase().delete(TABLE, "persistent = 0", null);
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        long now = System.currentTimeMillis();
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (Cookie cookie : cookies) {
                db.delete(TABLE, "name = ? AND domain = ? AND path = ?",
                        new String[]{cookie.name(), cookie.domain(), cookie.path()});
                if (cookie.expiresAt() > now) {
                    ContentValues values = new ContentValues();
                    values.put("name", cookie.name());
                    values.put("value", cookie.value());
                    values.put("domain", cookie.domain());
                    values.put("path", cookie.path());
                    values.put("expires_at", cookie.expiresAt());
                    values.put("secure", cookie.secure() ? 1 : 0);
                    values.put("http_only", cookie.httpOnly() ? 1 : 0);
                    values.put("host_only", cookie.hostOnly() ? 1 : 0);
                    values.put("persistent", cookie.persistent() ? 1 : 0);
                    db.insert(TABLE, null, values);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete(TABLE, "expires_at <= ?", new String[]{String.valueOf(System.currentTimeMillis())});
        List<Cookie> cookies = new ArrayList<>();
        try (Cursor c = db.query(TABLE, null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                Cookie.Builder builder = new Cookie.Builder()
                        .name(c.getString(c.getColumnIndexOrThrow("name")))
                        .value(c.getString(c.getColumnIndexOrThrow("value")))
                        .path(c.getString(c.getColumnIndexOrThrow("path")));
                String domain = c.getString(c.getColumnIndexOrThrow("domain"));
                if (c.getInt(c.getColumnIndexOrThrow("host_only")) == 1) {
                    builder.hostOnlyDomain(domain);
                } else {
                    builder.domain(domain);
                }
                if (c.getInt(c.getColumnIndexOrThrow("persistent")) == 1) {
                    builder.expiresAt(c.getLong(c.getColumnIndexOrThrow("expires_at")));
                }
                if (c.getInt(c.getColumnIndexOrThrow("secure")) == 1) builder.secure();
                if (c.getInt(c.getColumnIndexOrThrow("http_only")) == 1) builder.httpOnly();
                Cookie cookie = builder.build();
                // OkGo's own store files cookies under the request's host and returns those saved
                // for url.host(); this stub instead returns every stored cookie that okhttp's
                // Cookie.matches accepts for url, so a domain cookie also reaches the domain's
                // other hosts.
                if (cookie.matches(url)) cookies.add(cookie);
            }
        }
        return cookies;
    }

    private static class CookieDbHelper extends SQLiteOpenHelper {
        CookieDbHelper(Context context) {
            super(context, "okgo_cookie.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (name TEXT NOT NULL, value TEXT NOT NULL,"
                    + " domain TEXT NOT NULL, path TEXT NOT NULL, expires_at INTEGER NOT NULL,"
                    + " secure INTEGER NOT NULL, http_only INTEGER NOT NULL, host_only INTEGER NOT NULL,"
                    + " persistent INTEGER NOT NULL, PRIMARY KEY (name, domain, path))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // There is only version 1.
        }
    }
}

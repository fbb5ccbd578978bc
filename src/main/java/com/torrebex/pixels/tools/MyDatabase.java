/*
 * Read access to a prepackaged SQLite database named "loitravail", opened from the app's assets by
 * SQLiteAssetHelper. It uses the tables livre and article, the latter with columns id, id_livre
 * and content. The cursor methods return cursors already moved to their first row, and the caller
 * must close them. getArticleById closes its own cursor and returns just the content string.
 */
package com.torrebex.pixels.tools;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class MyDatabase extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "loitravail";
    private static final int DATABASE_VERSION = 1;
    // Set Column Names
    public static final String KEY_WORD = SearchManager.SUGGEST_COLUMN_TEXT_1;
    public static final String KEY_DEFINITION = SearchManager.SUGGEST_COLUMN_TEXT_2;

    public MyDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public Cursor getChapterNames() {

        SQLiteDatabase db = getReadableDatabase();

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // "0 _id" selects the constant 0 under the name _id, which cursor adapters require, so
        // every row has the same _id.
        String[] sqlSelect = { "0 _id", "livre" };
        String sqlTables = "livre";

        qb.setTables(sqlTables);
        Cursor c = qb.query(db, sqlSelect, null, null, null, null, null);
        // moveToFirst returns false on an empty result, but the cursor is still returned and the
        // caller sees zero rows.
        c.moveToFirst();
        return c;

    }

    public Cursor getArticlesOf(String id) {

        SQLiteDatabase db = getReadableDatabase();

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] sqlSelect = { "0 _id", "id" };
        String sqlTables = "article";

        qb.setTables(sqlTables);
        // The id is bound as an argument: "3" returns one row per article whose id_livre is 3.
        Cursor c = qb.query(db, sqlSelect, "id_livre=?", new String[] { id },
                null, null, null);
        c.moveToFirst();
        return c;

    }

    public String getArticleById(String id) {

        SQLiteDatabase db = getReadableDatabase();
        String selectQuery = "SELECT  content FROM article WHERE id = ?";

        String html = "";
        // String.valueOf turns a null id into the text "null", which then matches no row, so the
        // result is "".
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(id) });
        if (cursor.moveToFirst()) {
            html = cursor.getString(0);
        }
        cursor.close();
        return html;
    }

    

	/**
     * Returns a Cursor over all articles whose content contains the given query
     * 
     * @param query
     *            The string to search for
     * @param columns
     *            Not used; the id and content columns are always returned
     * @return Cursor over all matching articles
     */
    public Cursor getWordMatches(String query, String[] columns) {

        SQLiteDatabase db = getReadableDatabase();

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] sqlSelect = { "0 _id", "id", "content" };
        String sqlTables = "article";

        qb.setTables(sqlTables);
        // The query is placed inline in a LIKE pattern with single quotes doubled, e.g. l'acte
        // becomes content LIKE '%l''acte%'. Any % or _ in the query still act as wildcards, and
        // SQLite's LIKE ignores case only for ASCII letters.
        Cursor c = qb.query(db, sqlSelect,

        "content LIKE '%" + query.replace("'", "''") + "%'", null, null, null,
                null);
        c.moveToFirst();
        return c;

    }

    /**
     * Unlike the public methods, returns null instead of an empty cursor when nothing matches,
     * closing the empty cursor itself. A non-null result starts at its first row and belongs to
     * the caller.
     */
    private Cursor query(String selection, String[] selectionArgs,
            String[] columns) {
        Cursor result = null;

        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("article");

        Cursor cursor = builder.query(db, columns, selection, selectionArgs,
                null, null, null);

        if (cursor != null) {
            if (!cursor.moveToFirst()) {
                cursor.close();

            } else {
                result = cursor;
            }
        }
        return result;
    }

}

/*
 * Opens MyDatabase once in onCreate, binds the cursor of book names to the list through a
 * SimpleCursorAdapter, and keeps both open until onDestroy closes the cursor and then the
 * database. The analytics calls follow the lifecycle: one session spans onStart to onStop, and
 * every onResume counts one page view.
 */
package com.torrebex.pixels.droit.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.torrebex.pixels.tools.MyDatabase;
import com.flurry.android.FlurryAgent;

/**
 * Lists the books. Tapping a row opens ListArticles on that book; the buttons open the search
 * and the contact screen.
 */
public class MainActivity extends Activity {

    private MyDatabase db;
    /**
     * The adapter reads rows from this cursor whenever it draws the list, so the cursor stays open
     * until onDestroy.
     */
    private Cursor chapterNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listearticles);
        ListView listChapters = (ListView) findViewById(R.id.lstarticles);
        db = new MyDatabase(this);

        chapterNames = db.getChapterNames();
        // Maps the cursor column livre onto the titre view of each row. A CursorAdapter also needs
        // an _id column, so getChapterNames must return one.
        ListAdapter adapterChapter = new SimpleCursorAdapter(this,
                R.layout.detaillistaricle, chapterNames, new String[] {"livre"},
                new int[] { R.id.titre });
        listChapters.setAdapter(adapterChapter);
        listChapters.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long rowId) {

                Intent intent = new Intent(MainActivity.this,
                        ListArticles.class);
                // The row text is the book's title, which getArticlesOf matches against id_livre.
                intent.putExtra("ID", ((TextView) view.findViewById(R.id.titre))
                        .getText().toString());
                startActivity(intent);

            }

        });

        findViewById(R.id.btnInfo).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, InfoActivity.class));
            }
        });

        findViewById(R.id.btnSearch).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starts the system search UI. The query later arrives as an ACTION_SEARCH intent
                // at the app's searchable activity.
                onSearchRequested();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        FlurryAgent.onPageView();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The key comes from the string resources. Pairing this call with onEndSession in onStop
        // makes each visible period one session.
        FlurryAgent.onStartSession(this, getString(R.string.flurry_key));
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The cursor is closed before the database that produced it.
        chapterNames.close();
        db.close();
    }
}

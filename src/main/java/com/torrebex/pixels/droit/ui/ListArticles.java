/*
 * Lists articles for one of two kinds of starting intent. When the intent carries an "ID" extra,
 * the list shows the ids that getArticlesOf returns for it. When it is an ACTION_SEARCH intent,
 * the list shows the articles whose content contains the query, from getWordMatches. Both lists
 * bind the cursor's id column into R.id.titre, and a tap passes that shown text as "ID" to
 * DetailsView. The cursors stay open while the adapters use them and are closed with the database
 * in onDestroy.
 */
package com.torrebex.pixels.droit.ui;

import android.app.Activity;
import android.app.SearchManager;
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

public class ListArticles extends Activity {

    private MyDatabase db;
    private Cursor articleIds;
    private Cursor searchResults;
    private ListView listArticles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listearticles_articles);
        listArticles = (ListView) findViewById(R.id.lstarticles);
        db = new MyDatabase(this);

        String id = getIntent().getExtras().getString("ID");
        // A null ID skips the chapter list, so the list stays empty unless the search branch below
        // fills it.
        if (id != null) {

            articleIds = db.getArticlesOf(id);
            // SimpleCursorAdapter needs an _id column, and the query supplies it as the constant
            // "0 _id". So rowId is 0 for every row, and the click handler reads the article id
            // from the row's text view instead.
            ListAdapter adapterArticles = new SimpleCursorAdapter(this,
                    R.layout.detaillistaricle, articleIds, new String[] {"id"},
                    new int[] { R.id.titre });
            listArticles.setAdapter(adapterArticles);
            listArticles.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long rowId) {

                    Intent intent = new Intent(ListArticles.this,
                            DetailsView.class);
                    // The shown text is the article's id column, the same value DetailsView hands
                    // to getArticleById.
                    intent.putExtra("ID", ((TextView) view.findViewById(R.id.titre))
                            .getText().toString());
                    startActivity(intent);

                }

            });
        }



        // Get the intent, verify the action and get the query

        Intent intent = getIntent();

        // If an intent has both an ID and a search action, searchWords runs last and its adapter
        // and listener replace the chapter ones.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {

            String query = intent.getStringExtra(SearchManager.QUERY);

            searchWords(query);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        FlurryAgent.onPageView();

    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, getString(R.string.flurry_key));
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    /**
     * Runs the content search and, when a cursor comes back, shows its rows with the same layout
     * and tap behavior as the chapter list. The cursor is kept in searchResults so onDestroy can
     * close it.
     */
    private void searchWords(String query) {

        searchResults = db.getWordMatches(query,
                new String[] {"id", "content" });

        // getWordMatches returns a cursor even when nothing matches. In that case the list shows
        // zero rows, with no separate no-results message.
        if (searchResults != null) {
            // Display the cursor results in the ListView

            ListAdapter adapterArticles = new SimpleCursorAdapter(this,
                    R.layout.detaillistaricle, searchResults, new String[] { "id" },
                    new int[] { R.id.titre, });

            listArticles.setAdapter(adapterArticles);
            listArticles.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long rowId) {

                    Intent intent = new Intent(ListArticles.this,
                            DetailsView.class);
                    intent.putExtra("ID", ((TextView) view.findViewById(R.id.titre))
                            .getText().toString());
                    startActivity(intent);

                }

            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // articleIds stays null when no "ID" was given.
        if (articleIds != null) {
            articleIds.close();
        }
        // searchResults stays null unless a search intent ran. Both cursors are closed before
        // db.close() so no cursor outlives its database.
        if (searchResults != null) {
            searchResults.close();
        }
        db.close();
    }
}

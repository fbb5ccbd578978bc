/*
 * Shows the full text of one article. onCreate reads the "ID" extra, loads that article's content
 * through MyDatabase.getArticleById and puts it in the article and title views. onStart, onResume
 * and onStop report the session and page view to Flurry.
 */
package com.torrebex.pixels.droit.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.torrebex.pixels.tools.MyDatabase;
import com.flurry.android.FlurryAgent;

public class DetailsView extends Activity {

    private MyDatabase db;
    private String details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        db = new MyDatabase(this);
        String id = getIntent().getExtras().getString("ID");
        // getArticleById returns an empty string when no row has this id, so an unknown id shows a
        // blank article with the title still set.
        details = db.getArticleById(id);
        setContentView(R.layout.activity_main);
        TextView article = (TextView) findViewById(R.id.txtArticle);
        TextView title = (TextView) findViewById(R.id.txtTitle);
        article.setText(details);
        // The title is built from the raw id, e.g. id "12" gives "Article 12".
        title.setText("Article " + id);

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
}

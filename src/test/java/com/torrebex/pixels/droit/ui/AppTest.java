/*
 * Drives each screen through Robolectric with the AppHost helpers and checks the rows and started
 * intents against the bundled sample data. Each test launches its screen straight from an intent
 * rather than navigating to it, so every test stands alone. Taps and button clicks only record the
 * intent they start. The test reads that intent back from the activity's shadow and never follows
 * it.
 */
package com.torrebex.pixels.droit.ui;

import static com.torrebex.pixels.droit.ui.AppHost.launch;
import static com.torrebex.pixels.droit.ui.AppHost.next;
import static com.torrebex.pixels.droit.ui.AppHost.rows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.torrebex.pixels.tools.MyDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * This second book title serves both as a row text in the list test and as the ID extra in the
     * article test.
     */
    private static final String BOOK_2 = "Livre II : La durée du travail et les congés";

    private static Intent tapRow(Activity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.lstarticles);
        // performItemClick calls the list's OnItemClickListener for that position. The intent that
        // the listener starts is recorded, not launched.
        shadowOf(list).performItemClick(position);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent open(Class<? extends Activity> activity, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("ID", id);
    }

    /**
     * setPackage keeps resolution inside this app, so launch finds the app's own search activity.
     */
    private static Intent search(String query) {
        return new Intent(Intent.ACTION_SEARCH)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(SearchManager.QUERY, query);
    }

    @Test
    public void splashIsFullScreenThenOpensTheBookListAndFinishes() throws Exception {
        Activity splash = launch(AppHost.launcherIntent());
        assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((splash.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        assertTrue(next(splash) instanceof MainActivity);
        // The splash must finish itself so that Back from the book list does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bookListShowsEveryBookAndOpensTheTappedOne() throws Exception {
        // A null ID is enough here because MainActivity reads no extra.
        Activity main = launch(open(MainActivity.class, null));
        assertArrayEquals(new String[] {"Livre I : Le contrat de travail", BOOK_2,
                "Livre III : La représentation du personnel"}, rows(main));

        // Position 1 is the second row, so the extra carries BOOK_2's text.
        Intent articles = tapRow(main, 1);
        assertEquals(ListArticles.class.getName(), articles.getComponent().getClassName());
        assertEquals(BOOK_2, articles.getStringExtra("ID"));

        main.findViewById(R.id.btnInfo).performClick();
        assertEquals(InfoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bookShowsOnlyItsArticlesAndOpensTheTappedOne() throws Exception {
        Activity list = launch(open(ListArticles.class, BOOK_2));
        // Only the articles of Livre II appear, numbers 5 to 8 in this order.
        assertArrayEquals(new String[] {"5", "6", "7", "8"}, rows(list));

        // Position 2 in the rows 5, 6, 7, 8 is article 7.
        Intent details = tapRow(list, 2);
        assertEquals(DetailsView.class.getName(), details.getComponent().getClassName());
        assertEquals("7", details.getStringExtra("ID"));
    }

    @Test
    public void searchListsEveryArticleHoldingTheQuery() throws Exception {
        // The expected arrays list the matching article numbers in order. The apostrophe in the
        // second query checks that a quote in the query does not break the lookup.
        assertArrayEquals(new String[] {"3", "8"}, rows(launch(search("préavis"))));
        assertArrayEquals(new String[] {"1", "4"}, rows(launch(search("l'employeur"))));
    }

    @Test
    public void articleShowsItsNumberAndTextAndNothingForAnUnknownId() throws Exception {
        Activity article = launch(open(DetailsView.class, "4"));
        assertEquals("Article 4", ((TextView) article.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("À la fin du contrat, l'employeur remet au salarié un certificat de travail.",
                ((TextView) article.findViewById(R.id.txtArticle)).getText().toString());

        Activity unknown = launch(open(DetailsView.class, "999"));
        // An unknown ID leaves the article text empty instead of crashing the screen.
        assertEquals("", ((TextView) unknown.findViewById(R.id.txtArticle)).getText().toString());

        List<Cursor> cursors = new ArrayList<>();
        // This subclass swaps in a database whose cursor factory records every cursor it creates,
        // so the test can check whether getArticleById closes them.
        MyDatabase db = new MyDatabase(RuntimeEnvironment.getApplication()) {
            @Override
            public synchronized SQLiteDatabase getReadableDatabase() {
                // Reopens the same file read-only with the recording factory. The super call is
                // used only for its path.
                return SQLiteDatabase.openDatabase(super.getReadableDatabase().getPath(),
                        (database, driver, table, query) -> {
                            cursors.add(new SQLiteCursor(driver, table, query));
                            return cursors.get(cursors.size() - 1);
                        }, SQLiteDatabase.OPEN_READONLY);
            }
        };
        db.getArticleById("4");
        db.getArticleById("999");
        // Each call runs exactly one query, whether or not it finds the article. Both cursors must
        // be closed afterwards, including the empty one.
        assertEquals(2, cursors.size());
        assertTrue(cursors.get(0).isClosed() && cursors.get(1).isClosed());
    }

    @Test
    public void contactLinesOpenTheSiteTheMailChooserAndTheCallDialog() throws Exception {
        Activity info = launch(open(InfoActivity.class, null));

        // textView4, textView3 and textView2 are the site, mail and phone lines, in that order.
        info.findViewById(R.id.textView4).performClick();
        Intent site = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.company.example", site.getDataString());

        info.findViewById(R.id.textView3).performClick();
        Intent chooser = shadowOf(info).getNextStartedActivity();
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"contact@company.example"},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        info.findViewById(R.id.textView2).performClick();
        // The number is shown in a confirmation dialog before any call is placed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("0100000000", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's click is delivered through the main looper, so idle runs it before the call
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0100000000", call.getDataString());
    }
}

/*
 * launch resolves an intent to a class name through the package manager, then builds that activity
 * through the full Robolectric lifecycle. next polls the main looper until the given activity
 * starts another one, then launches that one. rows reads the lstarticles list back through its
 * adapter. run chains these calls from the launcher activity to the screen it opens.
 */
package com.torrebex.pixels.droit.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric as the app's host: it starts the launcher activity, hands each intent that an
 * activity starts to the activity that the manifest names, and prints the book titles that the
 * main screen shows. The README's run command runs it; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    /** Creates, starts and shows the activity that the manifest names for the intent. */
    static Activity launch(Intent intent) throws Exception {
        // resolveActivity returns null when no manifest entry matches, so an intent that nothing
        // handles fails here with a NullPointerException.
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name;
        // setup runs create, start, postCreate, resume and visible, so the list and its listeners
        // from onCreate exist on return.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** Idles the main looper until the activity starts another one, then launches that one. */
    static Activity next(Activity activity) throws Exception {
        Intent started = null;
        // It makes up to 1000 tries 10 ms apart, about ten seconds in all, because the start may
        // be posted with a delay. If nothing starts, started stays null and launch receives null.
        for (int i = 0; i < 1000 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            started = shadowOf(activity).getNextStartedActivity();
        }
        return launch(started);
    }

    /** The texts that the activity's list shows, one a row. */
    static String[] rows(Activity activity) {
        ListView list = (ListView) activity.findViewById(R.id.lstarticles);
        ListAdapter adapter = list.getAdapter();
        String[] rows = new String[adapter.getCount()];
        for (int i = 0; i < rows.length; i++) {
            // A null convertView makes the adapter inflate a fresh row. The cast assumes each
            // row's root view is the TextView.
            rows[i] = ((TextView) adapter.getView(i, null, list)).getText().toString();
        }
        return rows;
    }

    static Intent launcherIntent() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void run() throws Exception {
        // It launches the launcher activity first, then whatever that activity starts, which for
        // this app is the book list.
        for (String book : rows(next(launch(launcherIntent())))) {
            System.out.println(book);
        }
    }
}

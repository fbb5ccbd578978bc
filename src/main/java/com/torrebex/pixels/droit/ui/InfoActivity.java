/*
 * Contact screen with three clickable text views shown as underlined blue HTML labels. Tapping the
 * website label opens it through ACTION_VIEW. Tapping the mail label opens an app chooser with a
 * prefilled plain-text ACTION_SEND. Tapping the phone label calls showDialog, whose positive
 * button places the call. The lifecycle callbacks report sessions and page views to Flurry.
 */
package com.torrebex.pixels.droit.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

public class InfoActivity extends Activity {

	TextView tel, mail, site;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.infos);

		tel = (TextView) findViewById(R.id.textView2);
		mail = (TextView) findViewById(R.id.textView3);
		site = (TextView) findViewById(R.id.textView4);

		// The phone number, mail address and site URL shown here are written again as literals in
		// the click handlers below and in showDialog. Changing one means changing each copy.
		Spannable spntel = (Spannable) Html
				.fromHtml("Tel: <U><font color=\"blue\"> "
						+ "0100000000" + "</font></U>");
		Spannable spnadress = (Spannable) Html
				.fromHtml("Mail: <U><font color=\"blue\"> "
						+ "contact@company.example" + "</font></U>");
		Spannable spnsite = (Spannable) Html
				.fromHtml("<U><font color=\"blue\">"
						+ "http://www.company.example" + "</font></U>");

		tel.setText(spntel);

		mail.setText(spnadress);
		site.setText(spnsite);
		tel.setClickable(true);
		mail.setClickable(true);
		site.setClickable(true);

		site.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent siteIntent = new Intent(Intent.ACTION_VIEW);
				siteIntent.setData(Uri.parse("http://www.company.example"));
				startActivity(siteIntent);

			}
		});

		tel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The number becomes the dialog's message, and the empty second argument plays no
				// part in the dialog.
				showDialog("0100000000", "");

			}
		});

		mail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                // EXTRA_EMAIL takes an array of recipient addresses; here the array holds one.
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"contact@company.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Sujet");
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Message");
                // createChooser makes the system show the list of apps that handle text/plain
                // sends, with the given title, instead of picking a default.
                InfoActivity.this.startActivity(Intent.createChooser(emailIntent, "Contactez nous"));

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
		FlurryAgent.onStartSession(this, getString(R.string.flurry_key));
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	/**
	 * Builds and shows a confirmation dialog whose message is title. One listener serves both
	 * buttons and checks which button was pressed. Only the positive "Appeler" button acts: it
	 * places the call with ACTION_CALL, which dials directly and needs the CALL_PHONE permission.
	 * The negative button only closes the dialog.
	 */
	public void showDialog(String title, String text) {

		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
 
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // The dialed number is the literal here, independent of the title argument
                        // passed in.
                        callIntent.setData(Uri.parse("tel:" + "0100000000"));
                        startActivity(callIntent);

					break;

				case DialogInterface.BUTTON_NEGATIVE:
					// No button clicked
					break;
				}
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(title)
				.setPositiveButton("Appeler", dialogClickListener)
				.setNegativeButton("Annuler", dialogClickListener).show();

	}
	
}

/*
 * Full-screen splash screen that moves on to MainActivity after a short count. A background thread
 * sends a message every 25 ms to a Handler, and each message adds one to myProgress. Once the
 * count reaches 100, the thread starts MainActivity and finishes this activity. That takes at
 * least about 100 × 25 ms = 2.5 s.
 */
package com.torrebex.pixels.droit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;

public class FirstScreen extends Activity {

	int myProgress = 0;
	
	private Runnable myThread = new Runnable() {
		// The no-argument Handler binds to the looper of the thread that creates it. This Runnable
		// is built as a field initializer while the activity is constructed on the main thread, so
		// the increments run there and not on the sleeping worker thread.
		Handler myHandle =    new Handler() {
			public void handleMessage(Message msg) {
				myProgress++;
			}
		};

		@Override
		public void run() {
			while (myProgress < 100) {
				try {

					myHandle.sendMessage(myHandle.obtainMessage());
					Thread.sleep(25);

				} catch (Throwable t) {

				}
			}

			if (myProgress >= 100) {
				Intent mainIntent = new Intent(FirstScreen.this,MainActivity.class);
				FirstScreen.this.startActivity(mainIntent);
				FirstScreen.this.finish();
			}

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // Window features must be requested before setContentView, which is why these two calls
		 // come first.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);  
		    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.firstscreen);
		
		new Thread(myThread).start();

	}

	@Override
	public void onStop() {

		super.onStop();

	}
}

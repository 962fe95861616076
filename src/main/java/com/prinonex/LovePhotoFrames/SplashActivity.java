package com.prinonex.LovePhotoFrames;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.Toast;

public class SplashActivity extends Activity {
	AnimationDrawable Anim;
	ImageView iv1;// to get object of the ImageView
	Handler handler;
	Runnable runnable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);

		// Set imageview
		this.iv1 = (ImageView) this.findViewById(R.id.img1);

		// A drawable that is not a BitmapDrawable fails the cast; the error is toasted and no move
		// to MainActivity is posted.
		try {
			BitmapDrawable frame2 = (BitmapDrawable) getResources()
					.getDrawable(R.drawable.s1);
			BitmapDrawable frame3 = (BitmapDrawable) getResources()
					.getDrawable(R.drawable.s2);

			Anim = new AnimationDrawable();
			// Two 400 ms frames make an 800 ms loop, repeated about six times before the 5000 ms
			// jump.
			Anim.addFrame(frame2, 400);
			Anim.addFrame(frame3, 400);
			Anim.setOneShot(false);

			iv1.setBackgroundDrawable(Anim);

			Anim.start();

			// Create a Handler Object
			handler = new Handler();

			// Create a Runnable which contains the logic for the
			// post operation.
			runnable = new Runnable() {
				public void run() {
					// Go to next Screen
					GoToMainScreen();
				}
			};

			// Call Post Delayed method of handler class by putting our runnable object with 5 seconds delay
			handler.postDelayed(runnable, 5000);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "error=" + e.toString(),
					Toast.LENGTH_LONG).show();
		}
    }

	private void GoToMainScreen() {
		Intent i = new Intent(this, MainActivity.class);
		
		startActivity(i);
		// Finishing here keeps Back from MainActivity off the splash.
		finish();
   }

	@Override
	protected void onPause() {
		super.onPause();
		// Any pause ends the splash screen and drops the pending move to MainActivity.
		if (handler != null) {
			handler.removeCallbacks(runnable);
		}
		this.finish();
	}
}

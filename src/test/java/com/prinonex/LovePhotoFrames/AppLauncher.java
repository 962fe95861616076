/*
 * Runs the app's real start-up under Robolectric and saves a picture of each screen it reaches.
 * start resolves the package's launch intent, shows that activity, advances the main looper clock
 * five seconds so delayed posts run, then shows the activity the first one started. show sets each
 * activity up fully, draws its decor view into a bitmap of the same size and writes it as a PNG
 * named after the class.
 */
package com.prinonex.LovePhotoFrames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app with Robolectric as its host: `mvn test -Dtest=AppLauncher`. It opens the
 * launcher activity, lets the splash run out, opens the screen it started and writes a PNG of
 * each screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = show(intent);
		// Before five seconds the splash has started nothing, so getNextStartedActivity would
		// return null and show would fail on the null intent.
		ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
		show(shadowOf(splash).getNextStartedActivity());
	}

	private static Activity show(Intent intent) throws Exception {
		// Only an intent with an explicit component can be shown, since the class name is read
		// from it.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// A relative path, so target is resolved under the working directory.
		File png = new File("target", type.getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(type.getName() + " -> " + png.getAbsolutePath());
		return activity;
	}
}

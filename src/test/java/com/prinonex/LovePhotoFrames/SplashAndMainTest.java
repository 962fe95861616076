/*
 * Checks the splash screen's animation and timing and the main screen's start button under
 * Robolectric, advancing the main looper clock by hand so the delay is measured without real
 * waiting.
 */
package com.prinonex.LovePhotoFrames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashAndMainTest {

	@Test
	public void splashAnimatesTwoFramesThenOpensMainAfterFiveSeconds() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The animation is the ImageView's background, with two frames, the second lasting 400 ms,
		// and it loops rather than playing once.
		assertSame(splash.Anim, splash.iv1.getBackground());
		assertEquals(2, splash.Anim.getNumberOfFrames());
		assertEquals(400, splash.Anim.getDuration(1));
		assertFalse(splash.Anim.isOneShot());

		// Nothing is started at 4500 ms; MainActivity starts and the splash finishes once another
		// 500 ms brings the clock to five seconds.
		ShadowLooper.idleMainLooper(4500, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void pauseFinishesSplashWithoutOpeningMain() {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		// Pausing finishes the splash, and the later five-second mark must open nothing.
		splash.pause();
		assertTrue(splash.get().isFinishing());
		ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}

	@Test
	public void mainButtonStartsEditor() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.start).performClick();
		assertEquals(EditorActivity2.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}

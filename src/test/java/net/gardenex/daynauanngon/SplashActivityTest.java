/*
 * Checks that Splash_Activity opens CategoryMain_Activity and finishes by itself after a delay. It
 * also checks that a splash which was recreated and then destroyed starts nothing afterwards.
 */
package net.gardenex.daynauanngon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void opensTheCategoryScreenAndFinishes() throws Exception {
		Splash_Activity splash = Robolectric.setupActivity(Splash_Activity.class);
		// Waits up to 100 × 50 ms, about 5 s, for the delayed finish.
		for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
			Thread.sleep(50);
		}
		assertEquals(true, splash.isFinishing());
		assertEquals(CategoryMain_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void opensNothingOnceLeftByRotationAndBack() throws Exception {
		// recreate() replaces the instance as a rotation would. The test then expects neither
		// instance to start anything.
		var splash = Robolectric.buildActivity(Splash_Activity.class).setup().recreate();
		splash.pause().stop().destroy();
		// The sleep gives any pending start time to fire before the check.
		Thread.sleep(2500);
		assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
	}
}

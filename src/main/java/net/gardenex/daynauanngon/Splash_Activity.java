package net.gardenex.daynauanngon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class Splash_Activity extends Activity {

	// Splash screen timer
	protected boolean active = true;
	protected int splashTime = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_fragment);
		// Waits in 100 ms steps, 20 steps for 2000 ms. Clearing active ends the wait early.
		Thread splashThread = new Thread() {
			@Override
			public void run() {
				try {
					int waited = 0;
					while (active && (waited < splashTime)) {
						sleep(100);
						if (active) {
							waited += 100;
						}
					}
				} catch (Exception e) {
					e.toString();
				} finally {
					
					// In finally, so the category screen opens even if the sleep is interrupted, unless this screen was destroyed.
					if (!isDestroyed()) {
						startActivity(new Intent(getApplicationContext(), CategoryMain_Activity.class));
						finish();
					}
					
				}
			}
		};
		splashThread.start();
    }
}

/*
 * Fetches an image from a URL on a new background thread for each call, with no cache, and hands a
 * decoded bitmap to the view's thread. The constructor keeps nothing from its context.
 */
package com.example.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageLoader {

	public ImageLoader(Context context) {
	}

	// A failed download leaves the view as it was.
	public void DisplayImage(final String url, final ImageView imageView) {
		new Thread() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(url).openConnection().getInputStream();
					// decodeStream returns null when the bytes aren't a decodable image, which the
					// check below skips.
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					if (bitmap != null) {
						// Views may only be changed on their UI thread, so the bitmap is posted
						// there.
						imageView.post(new Runnable() {
							@Override
							public void run() {
								imageView.setImageBitmap(bitmap);
							}
						});
					}
				} catch (Exception e) {
					e.toString();
				}
			}
		}.start();
	}
}

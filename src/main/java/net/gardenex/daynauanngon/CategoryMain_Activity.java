package net.gardenex.daynauanngon;

import android.app.Activity;

// The category screen that the splash opens; it has no content yet.
public class CategoryMain_Activity extends Activity {
}

package net.gardenex.daynauanngon;

import android.app.Activity;

// The category screen that the splash opens; the first commit holds nothing of its content.
public class CategoryMain_Activity extends Activity {
}

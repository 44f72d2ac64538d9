/*
 * Opens the settings screen, picks a row in the dialog of each of the four list entries, and
 * checks the int stored under each key in the "Preferences" store.
 */
package com.welveVel.LiveBalls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LivewallpaperSettingsTest {

	@Test
	public void eachPickIsStoredUnderTheKeyLiveBallsReads() {
		LivewallpaperSettings settings = Robolectric.setupActivity(LivewallpaperSettings.class);
		ListView list = settings.findViewById(R.id.list);
		SharedPreferences prefs = settings.getSharedPreferences("Preferences", 0);

		String[] keys = { "numero", "type", "move", "force" };
		int[] picks = { 3, 4, 0, 3 };
		// Pick rows and stored values differ, so each check covers the mapping from row to value:
		// row 3 of the first entry stores 35, row 4 of the second stores 5, and so on.
		int[] stored = { 35, 5, 1, 16 };
		for (int entry = 0; entry < keys.length; entry++) {
			// The click opens that entry's dialog, and getLatestAlertDialog then returns it, so
			// the entries are handled one at a time.
			list.performItemClick(list.getChildAt(entry), entry, entry);
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(picks[entry]);
			assertEquals(keys[entry], stored[entry], prefs.getInt(keys[entry], -1));
		}
	}
}

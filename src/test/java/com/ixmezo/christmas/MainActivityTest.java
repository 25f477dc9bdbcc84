/*
 * Robolectric tests drive MainActivity through its lifecycle and check its ornament grid, its
 * MediaPlayer use, its ad banner and its analytics calls. The setup method gives ShadowMediaPlayer
 * media info for every source so any song can be prepared. Playback is read back through
 * ShadowMediaPlayer states and resource ids. The ad and analytics stubs write Info-level lines to
 * android.util.Log, which logged() collects by tag. ORNAMENTS, SONGS and EVENTS are parallel
 * arrays: index i pairs a view with the song and the event name its click must produce.
 */
package com.ixmezo.christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The arrays must keep the same length and order. They are in row-major order, so index row *
	 * 3 + column holds the view in that cell; for example, row 2 column 1 gives index 7,
	 * imageView008.
	 */
	private static final int[] ORNAMENTS = { R.id.imageView001, R.id.imageView002, R.id.imageView003,
			R.id.imageView004, R.id.imageView005, R.id.imageView006, R.id.imageView007, R.id.imageView008,
			R.id.imageView009, R.id.imageView010, R.id.imageView011, R.id.imageView012, R.id.imageView013,
			R.id.imageView014, R.id.imageView015 };
	private static final int[] SONGS = { R.raw.deck, R.raw.faithful, R.raw.frosty1, R.raw.harkangl,
			R.raw.holynit2, R.raw.housetop, R.raw.jngbell1, R.raw.joywrld1, R.raw.letitsno, R.raw.rudolph,
			R.raw.santa1, R.raw.silnight, R.raw.silverb, R.raw.twlvdays, R.raw.xmastree };
	/**
	 * Each name is compared exactly with the logged message, so its spelling must match what
	 * MainActivity passes.
	 */
	private static final String[] EVENTS = { "Deck The Halls", "Come All Ye Faithful", "Frosty",
			"Hark The Hearld Angels", "Oh Holy Night", "Up On A Housetop", "Jingle Bells", "Joy To The World",
			"Let It Snow", "Rudolph", "Santa Is Coming to Town", "Silent Night", "Silver Bells", "12 Days",
			"Oh Christmas Tree" };

	@Before
	public void hostPlaysEverySound() {
		// ShadowMediaPlayer needs a MediaInfo for each data source. This provider gives every
		// source a 1000 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(1000, 0));
	}

	@Test
	public void launchShowsOrnamentsKeepsScreenOnAndPlaysIntro() {
		// Only create() runs here, so the intro must already be playing before onStart and
		// onResume.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();

		TableLayout table = activity.findViewById(R.id.tableLayout1);
		assertEquals(5, table.getChildCount());
		for (int row = 0; row < 5; row++) {
			TableRow tableRow = (TableRow) table.getChildAt(row);
			for (int column = 0; column < 3; column++) {
				// The expected id is looked up in row-major order, and each cell must be an
				// ImageView.
				assertEquals(ORNAMENTS[row * 3 + column], tableRow.getChildAt(column).getId());
				assertTrue(tableRow.getChildAt(column) instanceof ImageView);
			}
		}
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertPlaying(activity.mp, R.raw.santa_claus);
	}

	@Test
	public void adBannerSitsInTopLayoutLoadsItsRequestsAndIsDestroyed() {
		// setup() runs create, start, postCreate, resume and visible.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		LinearLayout top = controller.get().findViewById(R.id.linearLayoutTop);

		assertTrue(top.getChildAt(top.getChildCount() - 1) instanceof AdView);
		String load = "loadAd YOUR_AD_UNIT_ID SMART_BANNER testDevices=";
		// After setup the log must hold exactly two loads with an empty list (ArrayList prints as
		// "[]") and then one with TEST_EMULATOR, in that order.
		assertEquals(Arrays.asList(load + "[]", load + "[]", load + "[TEST_EMULATOR]"), logged("AdView"));
		controller.pause().stop().destroy();
		// Index 3 means the destroy line comes right after the three loads and that no other load
		// happened first.
		assertEquals("destroy YOUR_AD_UNIT_ID", logged("AdView").get(3));
	}

	@Test
	public void eachOrnamentReleasesThePlayerPlaysItsSongAndLogsIt() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		List<String> events = new ArrayList<String>();
		for (int i = 0; i < ORNAMENTS.length; i++) {
			MediaPlayer previous = activity.mp;
			activity.findViewById(ORNAMENTS[i]).performClick();
			// Each click must take the previous value of activity.mp to END before the new song
			// starts.
			assertEquals(State.END, shadowOf(previous).getState());
			assertPlaying(activity.mp, SONGS[i]);
			events.add("logEvent " + EVENTS[i]);
		}
		// Entry 0 is the onStartSession line from setup, so entries 1 to 15 must be the ornament
		// events in order, with nothing in between.
		assertEquals(events, logged("FlurryAgent").subList(1, 16));

		MediaPlayer playing = activity.mp;
		// The click goes to a view that is not an ornament. It must leave activity.mp unchanged
		// and still playing. It must also log nothing, so the count stays at 16: one start plus 15
		// events.
		activity.onClick(activity.findViewById(R.id.tableRow1));
		assertSame(playing, activity.mp);
		assertPlaying(playing, R.raw.xmastree);
		assertEquals(16, logged("FlurryAgent").size());
	}

	@Test
	public void optionsMenuHoldsSettings() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// RoboMenu is Robolectric's in-memory Menu, which the inflation can fill and which can
		// then be queried.
		Menu menu = new RoboMenu(activity);

		assertNotNull(activity.getActionBar());
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
		assertEquals(activity.getString(R.string.menu_settings), menu.findItem(R.id.menu_settings).getTitle());
	}

	@Test
	public void sessionFollowsStopAndReturnAndTapsWorkAfterReturn() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		MediaPlayer beforeStop = activity.mp;
		assertPlaying(beforeStop, R.raw.santa_claus);

		controller.pause().stop();
		// Stopping must take the intro's player to END.
		assertEquals(State.END, shadowOf(beforeStop).getState());
		controller.restart().resume();
		assertNotSame(beforeStop, activity.mp);
		// Returning gives a new player that is only PREPARED, not STARTED.
		assertEquals(State.PREPARED, shadowOf(activity.mp).getState());
		activity.findViewById(R.id.imageView007).performClick();
		MediaPlayer afterReturn = activity.mp;
		assertPlaying(afterReturn, R.raw.jngbell1);
		String start = "onStartSession YOUR_FLURRY_API_KEY";
		// The whole sequence is checked: start, end on stop, a second start on return, then the
		// tap's event.
		assertEquals(Arrays.asList(start, "onEndSession", start, "logEvent Jingle Bells"), logged("FlurryAgent"));

		controller.pause().stop().destroy();
		assertEquals(State.END, shadowOf(afterReturn).getState());
		// Index 4 is the end logged by the final pause, stop and destroy.
		assertEquals("onEndSession", logged("FlurryAgent").get(4));
	}

	private static void assertPlaying(MediaPlayer player, int song) {
		// Both checks must hold: the recorded raw resource must match, and the player must be
		// STARTED, not merely prepared.
		assertEquals(song, shadowOf(player).getSourceResId());
		assertEquals(State.STARTED, shadowOf(player).getState());
	}

	private static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Every line must be Info level, so a log written at another level fails here and not
			// later in a list comparison.
			assertEquals(Log.INFO, item.type);
			messages.add(item.msg);
		}
		return messages;
	}
}

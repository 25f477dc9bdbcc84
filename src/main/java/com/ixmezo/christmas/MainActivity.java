package com.ixmezo.christmas;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * One activity serves all fifteen ornaments. The single player in mp is replaced on each tap, so
 * only one song plays at a time.
 */
public class MainActivity extends Activity implements View.OnClickListener { 
	// Google ADs
	private AdView adView;

	// Sound player
	MediaPlayer mp;

	// ImageViews
	ImageView ornament001;
	ImageView ornament002;
	ImageView ornament003;
	ImageView ornament004;
	ImageView ornament005;
	ImageView ornament006;
	ImageView ornament007;
	ImageView ornament008;
	ImageView ornament009;
	ImageView ornament010;
	ImageView ornament011;
	ImageView ornament012;
	ImageView ornament013;
	ImageView ornament014;
	ImageView ornament015;

	/**
	 * Called when the activity is first created.
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call, because the ad container and
		// ornament lookups search this view tree.
		setContentView(R.layout.activity_main);

		// Create the adView
		adView = new AdView(this, AdSize.SMART_BANNER,
				"YOUR_AD_UNIT_ID");
		adView.loadAd(new AdRequest());

		// Lookup the LinearLayout with the id linearLayoutTop
		LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayoutTop);

		// Add the adView to it
		layout.addView(adView);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest();

		// Register the emulator as a test device
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
    
		adView.loadAd(new AdRequest());
		
		// add the test device now run and this will log the id to add to the real app
		adView.loadAd(adRequest);

		// Make sure the screen is always on.  
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// MediaPlayer.create returns null if the resource cannot be prepared. onClick, onStop and
		// onDestroy call mp without a null check, so they rely on this succeeding.
		mp = MediaPlayer.create(this, R.raw.santa_claus);
		mp.start();

		// get a reference to the images on the screen.
		ornament001 = (ImageView) findViewById(R.id.imageView001);
		// Each id must exist in activity_main, otherwise findViewById returns null and the
		// matching setOnClickListener call below throws.
		ornament002 = (ImageView) findViewById(R.id.imageView002);
		ornament003 = (ImageView) findViewById(R.id.imageView003);
		ornament004 = (ImageView) findViewById(R.id.imageView004);
		ornament005 = (ImageView) findViewById(R.id.imageView005);
		ornament006 = (ImageView) findViewById(R.id.imageView006);
		ornament007 = (ImageView) findViewById(R.id.imageView007);
		ornament008 = (ImageView) findViewById(R.id.imageView008);
		ornament009 = (ImageView) findViewById(R.id.imageView009);
		ornament010 = (ImageView) findViewById(R.id.imageView010);
		ornament011 = (ImageView) findViewById(R.id.imageView011);
		ornament012 = (ImageView) findViewById(R.id.imageView012);
		ornament013 = (ImageView) findViewById(R.id.imageView013);
		ornament014 = (ImageView) findViewById(R.id.imageView014);
		ornament015 = (ImageView) findViewById(R.id.imageView015);

		// wire the click events on the onclick listener.
		ornament001.setOnClickListener(this);
		// Every ornament shares this one listener; onClick tells them apart by view id.
		ornament002.setOnClickListener(this);
		ornament003.setOnClickListener(this);
		ornament004.setOnClickListener(this);
		ornament005.setOnClickListener(this);
		ornament006.setOnClickListener(this);
		ornament007.setOnClickListener(this);
		ornament008.setOnClickListener(this);
		ornament009.setOnClickListener(this);
		ornament010.setOnClickListener(this);
		ornament011.setOnClickListener(this);
		ornament012.setOnClickListener(this);
		ornament013.setOnClickListener(this);
		ornament014.setOnClickListener(this);
		ornament015.setOnClickListener(this);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	/**
	 * Called when the user presses an ornament for playing a specific sound.
	 * This uses a case statement to determine which sound to load, plays the sound
	 * and logs the event to Flurry.
	 */
	public void onClick(View v) {
		// Ids not listed here match no case and do nothing. Each case stops the current song with
		// release before replacing mp. The string given to logEvent is the recorded event name, so
		// keep it unchanged if counts should stay grouped.
		switch (v.getId()) {
		case R.id.imageView001: 
			// stop and release the actively playing sound
			mp.release();            
			// read the requested sound in from the resource
			mp = MediaPlayer.create(MainActivity.this, R.raw.deck);
			// start the sound
			mp.start();
			// log the event to Flurry
			FlurryAgent.logEvent("Deck The Halls");
			break;
		case R.id.imageView002:
			mp.release();
			mp = MediaPlayer.create(MainActivity.this, R.raw.faithful);
			mp.start();
			FlurryAgent.logEvent("Come All Ye Faithful");
			break;
		case R.id.imageView003:
			mp.release();
			mp = MediaPlayer.create(MainActivity.this, R.raw.frosty1);
			mp.start();
			FlurryAgent.logEvent("Frosty");
			break;
		case R.id.imageView004:
			mp.release();
			mp = MediaPlayer.create(MainActivity.this, R.raw.harkangl);
			mp.start();
			FlurryAgent.logEvent("Hark The Hearld Angels");
			break;
		case R.id.imageView005:
			mp.release();
			mp = MediaPlayer.create(MainActivity.this, R.raw.holynit2);
			mp.start();
			FlurryAgent.logEvent("Oh Holy Night");
			break;
		case R.id.imageView006:
			mp.release();
			mp = MediaPlayer.create(MainActivity.this, R.raw.housetop);
			mp.start();
			FlurryAgent.logEvent("Up On A Housetop");
			break;
		case R.id.imageView007:
			mp.release();
			mp = MediaPlayer.create(MainActivity.this, R.raw.jngbell1);
			mp.start();
			FlurryAgent.logEvent("Jingle Bells");
			break;
		case R.id.imageView008:
			mp.release();
			mp = MediaPlayer.create(MainActivity.this, R.raw.joywrld1);
			mp.start();
			FlurryAgent.logEvent("Joy To The World");
			break;
		case R.id.imageView009:
			mp.release();
			mp = MediaPlayer.create(MainActivity.this, R.raw.letitsno);
			mp.start();
			FlurryAgent.logEvent("Let It Snow");
			break;
		case R.id.imageView010:
			mp.release();
			mp = MediaPlayer.create(MainActivity.this, R.raw.rudolph);
			mp.start();
			FlurryAgent.logEvent("Rudolph");
			break;
		case R.id.imageView011:
			mp.release();
			mp = MediaPlayer.create(MainActivity.this, R.raw.santa1);
			mp.start();
			FlurryAgent.logEvent("Santa Is Coming to Town");
			break;
		case R.id.imageView012:
			mp.release();
			mp = MediaPlayer.create(MainActivity.this, R.raw.silnight);
			mp.start();
			FlurryAgent.logEvent("Silent Night");
			break;
		case R.id.imageView013:
			mp.release();
			mp = MediaPlayer.create(MainActivity.this, R.raw.silverb);
			mp.start();
			FlurryAgent.logEvent("Silver Bells");
			break;
		case R.id.imageView014:
			mp.release();
			mp = MediaPlayer.create(MainActivity.this, R.raw.twlvdays);
			mp.start();
			FlurryAgent.logEvent("12 Days");
			break;
		case R.id.imageView015:
			mp.release();
			mp = MediaPlayer.create(MainActivity.this, R.raw.xmastree);
			mp.start();
			FlurryAgent.logEvent("Oh Christmas Tree");
			break;

		}
	}

	/**
	 * Opens a Flurry session on each start; onStop closes it, so the two calls stay paired.
	 */
	@Override
	public void onStart() {
		super.onStart();

		// Flurry
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	/**
	 * On return from onStop, which released mp and cleared it, a fresh player keeps onClick's
	 * release acting on a live player; it is prepared here but not started. A live player stays.
	 */
	@Override
    public void onResume() {
        super.onResume();
        // reload the intro song
        if (mp == null) mp = MediaPlayer.create(MainActivity.this, R.raw.santa_claus);
    }

	/**
	 * The release here frees whatever player mp holds; onResume makes a new one on return.
	 */
	@Override
	public void onStop() {
		super.onStop();

		// cleanup and release the sound
		mp.release();
		mp = null;

		// Flurry
		FlurryAgent.onEndSession(this);
	}

	@Override
	public void onDestroy() {
		// Release the sound, unless onStop already did, and destroy the AdView.
		if (mp != null) mp.release();
		// The ad view is only destroyed when it was created.
		if (adView != null) {
			adView.destroy();
		}
		
		// The superclass call comes last, after this activity's own cleanup.
		super.onDestroy();
	}
}

// Stand-in for the ad SDK's banner view (ad services are not rebuilt here): an empty view that
// sends nothing and writes each request it loads, and its destruction, to android.util.Log.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private static final String TAG = "AdView";

	private final AdSize adSize;
	private final String adUnitId;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		Log.i(TAG, "loadAd " + adUnitId + " " + adSize + " testDevices=" + request.testDevices);
	}

	public void destroy() {
		Log.i(TAG, "destroy " + adUnitId);
	}
}

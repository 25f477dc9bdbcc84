// Stand-in for the ad SDK's request (ad services are not rebuilt here): it only gathers its test devices.
package com.google.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
	/** Names the emulator as a test device. */
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	final List<String> testDevices = new ArrayList<String>();

	public void addTestDevice(String device) {
		testDevices.add(device);
	}
}

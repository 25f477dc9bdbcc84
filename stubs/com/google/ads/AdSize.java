// Stand-in for the ad SDK's banner size (ad services are not rebuilt here): only the size that MainActivity asks for.
package com.google.ads;

public final class AdSize {
	/** A banner as wide as the screen. */
	public static final AdSize SMART_BANNER = new AdSize("SMART_BANNER");

	private final String name;

	private AdSize(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}

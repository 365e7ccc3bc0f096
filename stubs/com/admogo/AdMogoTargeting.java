package com.admogo;

/**
 * Stand-in for the AdMogo ad SDK, which no registry serves: only the member that the app calls.
 * It shows no ads and keeps no state.
 */
public class AdMogoTargeting {
	public static void setTestMode(boolean testMode) {
	}
}

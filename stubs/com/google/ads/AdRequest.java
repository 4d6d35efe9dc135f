// Stand-in for the ad SDK (com.google.ads): only the ErrorCode type that AdListener names.
package com.google.ads;

public class AdRequest {
	/**
	 * Has no constants here, unlike the SDK's ErrorCode.
	 */
	public enum ErrorCode {
	}
}

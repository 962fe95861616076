// Stand-in for the ad SDK's full-screen ad: there is no ad network here, so it never loads
// or shows an ad and calls none of its listener's callbacks.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

	public InterstitialAd(Context context, String placementId) {
	}

	public void loadAd() {
	}

	public void setAdListener(InterstitialAdListener listener) {
	}

	/** Returns false: no ad was loaded, so none is shown. */
	public boolean show() {
		return false;
	}
}

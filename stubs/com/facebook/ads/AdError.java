// Stand-in for the ad SDK's type of the same name: there is no ad network here.
package com.facebook.ads;

public class AdError {
}

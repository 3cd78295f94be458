// Stand-in for the legacy Google AdMob AdSize that mediation hands to a custom event.
package com.google.ads;

public class AdSize {
}

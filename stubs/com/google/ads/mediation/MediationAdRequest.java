// Stand-in for the legacy Google AdMob MediationAdRequest.
package com.google.ads.mediation;

public class MediationAdRequest {
}

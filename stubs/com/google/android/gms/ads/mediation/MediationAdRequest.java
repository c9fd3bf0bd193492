package com.google.android.gms.ads.mediation;

/** Stand-in for Google Mobile Ads. */
public interface MediationAdRequest {
}

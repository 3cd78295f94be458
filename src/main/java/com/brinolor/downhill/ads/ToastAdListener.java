/*
 * Receives ad lifecycle callbacks from the Google Mobile Ads SDK. Every override has an empty
 * body, so loading, failing, opening, closing and leaving the app trigger no action.
 */
package com.brinolor.downhill.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {

    /**
     * Context supplied at construction and held for the listener's lifetime.
     */
    private Context mContext;
    
    public ToastAdListener(Context context) {
            this.mContext = context;
    }

    @Override
    public void onAdLoaded() {
            
    }

    @Override
    public void onAdFailedToLoad(int error) {
            switch(error) {
           
            }
    }

    @Override
    public void onAdOpened() {
            
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLeftApplication() {

    }
}

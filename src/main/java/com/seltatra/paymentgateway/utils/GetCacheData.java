/*
 * Dispatches a CACHEDKEY to the loader for that data set and returns the result as a plain Object,
 * so callers must cast it to the type they expect for that key; most keys pass straight through to
 * CacheDataLoader.loadData, while two keys go to dedicated loaders.
 */
package com.seltatra.paymentgateway.utils;

import android.content.Context;

import unnamed.CacheDataLoader;

/**
 * class for getting {@code GetCacheData}
 */

public class GetCacheData {
    /**
     *
     * @param cachedkey cachedkey
     * @param context context
     * @return object
     */
    public static Object cacheData(CACHEDKEY cachedkey, Context context) {
        // Switching on a null cachedkey throws NullPointerException before any case runs; a new
        // loader is built on every call, so this class keeps nothing between calls.
        switch (cachedkey) {
            case TERMS:
                return new CacheDataLoader().loadData(CACHEDKEY.TERMS, context);
            // Country operators use their own loader method rather than loadData with the key.
            case COUNTRYOPERATOR:
                return new CacheDataLoader().loadCountryOperator(context);
            case MCC_MNC:
                return new CacheDataLoader().loadData(CACHEDKEY.MCC_MNC, context);
            // Network operator data comes from LocalCountryParser instead of CacheDataLoader.
            case NETWORKOPERATOR:
                return new LocalCountryParser().parseNetworkCountry(context);
            case MYANMARCITY:
                return new CacheDataLoader().loadData(CACHEDKEY.MYANMARCITY, context);
            case BUSLIST_JSON:
                return new CacheDataLoader().loadData(CACHEDKEY.BUSLIST_JSON, context);
            case CITYLIST_JSON:
                return new CacheDataLoader().loadData(CACHEDKEY.CITYLIST_JSON, context);
            case TOWNSHIP_JSON:
                return new CacheDataLoader().loadData(CACHEDKEY.TOWNSHIP_JSON, context);
            case NUMBER_VALIDATION:
                return new CacheDataLoader().loadData(CACHEDKEY.NUMBER_VALIDATION, context);
            case BUSINESS_EMOJI_ICON_FILE:
                return new CacheDataLoader().loadData(CACHEDKEY.BUSINESS_EMOJI_ICON_FILE, context);
            case BUSINESS_CATEGORY_FILE_MY:
                return new CacheDataLoader().loadData(CACHEDKEY.BUSINESS_CATEGORY_FILE_MY, context);
            case BUSINESS_CATEGORY_FILE_ENG:
                return new CacheDataLoader().loadData(CACHEDKEY.BUSINESS_CATEGORY_FILE_ENG, context);
            // Any CACHEDKEY value without a case here yields null rather than an error, so callers
            // should check for null.
            default:
                return null;
        }
    }
}

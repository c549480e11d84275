/*
 * Keys for the bundled data sets. CacheDataLoader has assets only for MCC_MNC and
 * NUMBER_VALIDATION and returns null for every other key.
 */
package com.seltatra.paymentgateway.utils;

/**
 * The data sets GetCacheData hands out.
 */
public enum CACHEDKEY {
    TERMS,
    COUNTRYOPERATOR,
    MCC_MNC,
    NETWORKOPERATOR,
    MYANMARCITY,
    BUSLIST_JSON,
    CITYLIST_JSON,
    TOWNSHIP_JSON,
    NUMBER_VALIDATION,
    BUSINESS_EMOJI_ICON_FILE,
    BUSINESS_CATEGORY_FILE_MY,
    BUSINESS_CATEGORY_FILE_ENG
}

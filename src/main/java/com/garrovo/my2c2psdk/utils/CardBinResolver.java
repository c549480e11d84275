/*
 * Sorts a card number by its leading digits into MPU, UnionPay (UPOP) or neither, through one
 * shared resolver.
 */
package com.garrovo.my2c2psdk.utils;

public class CardBinResolver {

    public enum CardBinType {
        NONE,
        MPU,
        UPOP
    }

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static CardBinResolver instance;

    public static CardBinResolver getInstance() {
        if (instance == null) {
            instance = new CardBinResolver();
        }
        return instance;
    }

    /**
     * MPU cards start with 9505, UnionPay (UPOP) cards with 62.
     */
    public CardBinType getCardBinType(String pan) {
        // For example, "9505…" gives MPU, "6212…" gives UPOP, and "4111…" or null gives NONE.
        if (pan == null) {
            return CardBinType.NONE;
        }
        if (pan.startsWith("9505")) {
            return CardBinType.MPU;
        }
        if (pan.startsWith("62")) {
            return CardBinType.UPOP;
        }
        return CardBinType.NONE;
    }
}

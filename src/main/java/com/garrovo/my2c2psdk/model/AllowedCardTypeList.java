/*
 * Gson wrapper for a JSON object whose cards array becomes a list of inner Card records with card
 * type, code, name and length. getAllowedCardTypeList returns the stored list itself, or null when
 * the key is absent.
 */
package com.garrovo.my2c2psdk.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AllowedCardTypeList {

    public class Card {

        @SerializedName("cardType")
        private String mCardType;

        @SerializedName("code")
        private String mCode;

        @SerializedName("name")
        private String mName;

        /**
         * Read as an int, so a card entry without cardLength yields 0.
         */
        @SerializedName("cardLength")
        private int mcardLength;

        public int getCardLength() {
            return mcardLength;
        }

        public String getCardType() {
            return mCardType;
        }

        public String getCode() {
            return mCode;
        }

        public String getName() {
            return mName;
        }
    }

    @SerializedName("cards")
    private ArrayList<Card> mCards;

    public ArrayList<Card> getAllowedCardTypeList() {
        return this.mCards;
    }
}

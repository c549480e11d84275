package com.garrovo.my2c2psdk.model;

import java.util.ArrayList;

import unnamed.yg2;

public class AllowedCardTypeList {

    /**
     * Card is an inner, not static, class, so every Card belongs to an AllowedCardTypeList
     * instance.
     */
    public class Card {

        @yg2("cardType")
        private String mCardType;

        @yg2("code")
        private String mCode;

        @yg2("name")
        private String mName;

        @yg2("cardLength")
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

    @yg2("cards")
    private ArrayList<Card> mCards;

    /**
     * Returns the stored list itself, so changes made by callers show up here.
     */
    public ArrayList<Card> getAllowedCardTypeList() {
        return this.mCards;
    }
}

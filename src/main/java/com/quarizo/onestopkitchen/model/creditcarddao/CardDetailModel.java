/*
 * Carries one set of card fields to and from CreditCardDao_Impl, which reads every getter when it
 * binds insert and update statements and calls every setter when it rebuilds a stored row.
 */
package com.quarizo.onestopkitchen.model.creditcarddao;

public final class CardDetailModel {

    /**
     * Boxed so it can be null; a fresh instance has null here, and the DAO binds that as SQL NULL.
     */
    private Integer userId;

    /**
     * The string fields start as empty strings, so an unfilled instance stores "" rather than
     * NULL. Reading a row back replaces them with whatever the column holds, including null.
     */
    private String cardHolderName = "";

    private String cardNumber = "";

    private String cardCvv = "";

    private String cardExpMonth = "";

    private String cardExpYear = "";

    public final String getCardCvv() {
        return this.cardCvv;
    }

    public final String getCardExpMonth() {
        return this.cardExpMonth;
    }

    public final String getCardExpYear() {
        return this.cardExpYear;
    }

    public final String getCardHolderName() {
        return this.cardHolderName;
    }

    public final String getCardNumber() {
        return this.cardNumber;
    }

    public final Integer getUserId() {
        return this.userId;
    }

    public final void setCardCvv(String cardCvv) {
        this.cardCvv = cardCvv;
    }

    public final void setCardExpMonth(String cardExpMonth) {
        this.cardExpMonth = cardExpMonth;
    }

    public final void setCardExpYear(String cardExpYear) {
        this.cardExpYear = cardExpYear;
    }

    public final void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public final void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public final void setUserId(Integer userId) {
        this.userId = userId;
    }
}

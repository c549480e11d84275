/*
 * Declares the read, insert and update operations on stored card details that CreditCardDao_Impl
 * carries out.
 */
package com.quarizo.onestopkitchen.model.creditcarddao;

public interface CreditCardDao {

    CardDetailModel getCardDetails();

    void insertCardDetails(CardDetailModel productModel);

    int updateCardDetails(CardDetailModel productModel);
}

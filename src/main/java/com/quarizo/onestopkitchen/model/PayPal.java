/*
 * Holds a single PayPal client id string, read and set without checks.
 */
package com.quarizo.onestopkitchen.model;

public class PayPal{
    private String ClientId;

    public String getClientId(){
        return this.ClientId;
    }
    public void setClientId(String ClientId){
        this.ClientId = ClientId;
    }
    
}

/*
 * Holds one order line: product ids, names, quantity, download and license ids, and prices kept as
 * text, with Sku left untyped as Object.
 */
package com.quarizo.onestopkitchen.model;

public class OrderItem {
    private int Quantity;
    private int DownloadId;
    private String OrderItemGuid;
    private int ProductId;
    private Object Sku;
    private String AttributeInfo;
    private String ProductName;
    private String ProductSeName;
    private String RentalInfo;
    private int LicenseId;
    private String UnitPrice;
    private int Id;
    private String SubTotal;

}

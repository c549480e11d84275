/*
 * Two static, mutable ids shared by all code in the class loader.
 */
package com.quarizo.onestopkitchen.model;

public class ProductService {

    public static long productId;
    public static long manufactureId;

}

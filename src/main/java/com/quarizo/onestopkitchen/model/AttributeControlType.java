/*
 * Maps numeric attribute control type codes to readable names.
 */
package com.quarizo.onestopkitchen.model;

public class AttributeControlType {


    /**
     * DropdownList - 1 ,RadioList - 2 ,Checkboxes - 3 ,TextBox - 4
     * MultilineTextbox - 10 ,Datepicker - 20 ,FileUpload - 30 ,ColorSquares - 40 ,ReadonlyCheckboxes - 50
     */
    public static int DropdownList = 1;
    /**
     * These fields are static but not final, so they are not compile-time constants, cannot serve
     * as switch case labels and can be reassigned at runtime.
     */
    public static int RadioList = 2;
    public static int Checkboxes = 3;
    public static int TextBox = 4;
    public static int MultilineTextbox = 10;
    public static int Datepicker = 20;
    public static int FileUpload = 30;
    public static int ColorSquares = 40;
    public static int ReadonlyCheckboxes = 50;

}

/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.quarizo.onestopkitchen.model;

public class BreadcrumbModel {
}

/*
 * An empty request class with no fields or methods of its own.
 */
package com.quarizo.onestopkitchen.networking.postrequest;

public class UpdatedPriceRequest {
}

/*
 * A wishlist-update reply that reuses CartProductListResponse without adding anything.
 */
package com.quarizo.onestopkitchen.model;

import com.quarizo.onestopkitchen.networking.response.CartProductListResponse;

public class WishistUpdateResponse extends CartProductListResponse {
    public WishistUpdateResponse() {
        super();
    }
}

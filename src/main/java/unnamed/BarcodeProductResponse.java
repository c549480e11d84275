/*
 * Only the product id is read from the reply, and a missing ProductId also reads as 0, the same as
 * not found.
 */
package unnamed;

import com.quarizo.onestopkitchen.networking.BaseResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The product found for a scanned barcode; ProductId is 0 when none has it.
 */
public class BarcodeProductResponse extends BaseResponse {

    @SerializedName("ProductId")
    private int productId;

    public int getProductId() {
        return productId;
    }
}

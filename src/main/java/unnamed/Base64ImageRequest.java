/*
 * Filled through the two setters before Gson writes it. The list goes out under the singular key
 * Base64String, one string per image, in the list's order.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of AdService.svc/GetMultiImageUrlByBase64String: the customer's number and the images,
 * each Base64-encoded.
 */
public class Base64ImageRequest {

    @SerializedName("MobileNumber")
    private String mobileNumber;

    @SerializedName("Base64String")
    private List<String> images;

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}

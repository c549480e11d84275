/*
 * Filled only by Gson, since there are no setters. Body has to be parsed a second time, as a JSON
 * array, to get the image URLs.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of AdService.svc/GetMultiImageUrlByBase64String: the body is a JSON array of the
 * uploaded images' URLs, as a string.
 */
public class ApiResponse {

    @SerializedName("StatusCode")
    private int statusCode;

    @SerializedName("Body")
    private String body;

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }
}

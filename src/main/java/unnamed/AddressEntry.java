/*
 * Gson writes it as {"Key": ..., "Value": ...}; Value keeps its own JSON type, so a number stays a
 * number rather than becoming a string.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One form entry of customer/address/add, like KeyValuePair but with a value of any type.
 */
public class AddressEntry {

    @SerializedName("Key")
    private String key;
    @SerializedName("Value")
    private Object value;

    public AddressEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}

/*
 * Gson fills the four fields from the JSON keys named in SerializedName. There are no setters, so
 * the values come only from deserialization. A key missing from the JSON leaves its field null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What the web payment page hands back through its JavaScript bridge: the request's reference
 * number, the gateway's transaction and whether it went through.
 */
public class PaymentResult implements Serializable {

    @SerializedName("RefNumber")
    private String refNumber;
    @SerializedName("TransactionId")
    private String transactionId;
    @SerializedName("Status")
    private String status;
    @SerializedName("Message")
    private String message;

    public String getRefNumber() {
        return refNumber;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}

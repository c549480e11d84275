/*
 * Holds one payment result as a flat set of string fields that Gson fills from JSON by the keys in
 * the annotations, plus a nested list of sub-merchants. The no-argument constructor starts every
 * string at "" and the list wrapper empty, so any field whose key is missing from the payload
 * stays empty rather than null. Android passes the object between components through Parcel:
 * writeToParcel writes the 36 strings as one array in a fixed order and then the wrapper, and the
 * Parcel constructor reads them back by index in that same order. toString returns a
 * pretty-printed Gson dump and falls back to a hand-built text form if Gson fails.
 */
package com.garrovo.my2c2psdk.cores;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.my2c2psdk.model.SubMerchant;

import java.util.ArrayList;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class My2c2pResponse implements Parcelable {

    public static final String RESPONSE = "Response";

    /**
     * Each field's Java name matches its JSON key except amount, which Gson reads from "amt".
     * Changing a key here changes both how responses are parsed and the JSON that toString prints.
     */
    @SerializedName("version")
    private String version;

    @SerializedName("timeStamp")
    private String timeStamp;

    @SerializedName("merchantID")
    private String merchantID;

    @SerializedName("subMerchantID")
    private String subMerchantID;

    @SerializedName("respCode")
    private String respCode;

    @SerializedName("pan")
    private String pan;

    /**
     * Payment amount
     */
    @SerializedName("amt")
    private String amount;

    @SerializedName("uniqueTransactionCode")
    private String uniqueTransactionCode;

    @SerializedName("tranRef")
    private String tranRef;

    @SerializedName("approvalCode")
    private String approvalCode;

    @SerializedName("refNumber")
    private String refNumber;

    @SerializedName("dateTime")
    private String dateTime;

    @SerializedName("eci")
    private String eci;

    @SerializedName("paymentScheme")
    private String paymentScheme;

    @SerializedName("processBy")
    private String processBy;

    @SerializedName("status")
    private String status;

    /**
     * Response fail reason
     */
    @SerializedName("failReason")
    private String failReason;

    @SerializedName("userDefined1")
    private String userDefined1;

    @SerializedName("userDefined2")
    private String userDefined2;

    @SerializedName("userDefined3")
    private String userDefined3;

    @SerializedName("userDefined4")
    private String userDefined4;

    @SerializedName("userDefined5")
    private String userDefined5;

    @SerializedName("storeCardUniqueID")
    private String storeCardUniqueID;

    /**
     * Raw response information
     */
    @SerializedName("raw")
    private String raw;

    @SerializedName("recurringUniqueID")
    private String recurringUniqueID;

    @SerializedName("hashValue")
    private String hashValue;

    @SerializedName("ippPeriod")
    private String ippPeriod;

    @SerializedName("ippInterestType")
    private String ippInterestType;

    @SerializedName("ippInterestRate")
    private String ippInterestRate;

    @SerializedName("ippMerchantAbsorbRate")
    private String ippMerchantAbsorbRate;

    @SerializedName("paidChannel")
    private String paidChannel;

    @SerializedName("paidAgent")
    private String paidAgent;

    @SerializedName("paymentChannel")
    private String paymentChannel;

    /**
     * backend invoice
     */
    @SerializedName("backendInvoice")
    private String backendInvoice;

    @SerializedName("issuerCountry")
    private String issuerCountry;

    @SerializedName("bankName")
    private String bankName;

    /**
     * The JSON nests the array one level deeper than the field name suggests, as
     * {"subMerchantList":{"subMerchant":[...]}}, so the payload is mapped onto the SubMerchantList
     * wrapper rather than straight onto a list.
     */
    @SerializedName("subMerchantList")
    private SubMerchantList subMerchantList;

    /**
     * Gson uses this no-argument constructor and then sets only the keys it finds. A response
     * parsed from {"respCode":"abc"} therefore returns "" from getPan() and keeps the empty
     * wrapper list.
     */
    public My2c2pResponse() {
        this.version = "";
        this.timeStamp = "";
        this.merchantID = "";
        this.subMerchantID = "";
        this.respCode = "";
        this.pan = "";
        this.amount = "";
        this.uniqueTransactionCode = "";
        this.tranRef = "";
        this.approvalCode = "";
        this.refNumber = "";
        this.dateTime = "";
        this.eci = "";
        this.paymentScheme ="";
        this.processBy = "";
        this.status = "";
        this.failReason = "";
        this.userDefined1 = "";
        this.userDefined2 = "";
        this.userDefined3 = "";
        this.userDefined4 = "";
        this.userDefined5 = "";
        this.storeCardUniqueID = "";
        this.raw = "";
        this.recurringUniqueID = "";
        this.hashValue = "";
        this.ippPeriod = "";
        this.ippInterestType = "";
        this.ippInterestRate = "";
        this.ippMerchantAbsorbRate = "";
        this.paidChannel = "";
        this.paidAgent = "";
        this.paymentChannel = "";
        this.backendInvoice = "";
        this.issuerCountry = "";
        this.bankName = "";
        // The wrapper starts empty so that a payload with no sub-merchant block still gives a
        // non-null list.
        this.subMerchantList = new SubMerchantList();
    }

    /**
     * Only some fields have setters in this class. The rest are filled only by Gson, by the Parcel
     * constructor or by the defaults above.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setMerchantID(String merchantID) {
        this.merchantID = merchantID;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public String getBackendInvoice() {
        return backendInvoice;
    }

    public String getBankName() {
        return bankName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getEci() {
        return eci;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getHashValue() {
        return hashValue;
    }

    public String getIppInterestRate() {
        return ippInterestRate;
    }

    public String getIppInterestType() {
        return ippInterestType;
    }

    public String getIppMerchantAbsorbRate() {
        return ippMerchantAbsorbRate;
    }

    public String getIppPeriod() {
        return ippPeriod;
    }

    public String getIssuerCountry() {
        return issuerCountry;
    }

    public String getMerchantID() {
        return merchantID;
    }

    public String getPaidAgent() {
        return paidAgent;
    }

    public String getPaidChannel() {
        return paidChannel;
    }

    public String getPan() {
        return pan;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public String getPaymentScheme() {
        return paymentScheme;
    }

    public String getProcessBy() {
        return processBy;
    }

    public String getRaw() {
        return raw;
    }

    public String getRecurringUniqueID() {
        return recurringUniqueID;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreCardUniqueID() {
        return storeCardUniqueID;
    }

    public String getSubMerchantID() {
        return subMerchantID;
    }

    /**
     * When both the wrapper and its list exist, this returns the stored list itself, so callers
     * who add to it change this response. When either is null, as after unparcelling a null
     * wrapper, it returns a new empty list each time, and changes to that list are lost.
     */
    public ArrayList<SubMerchant> getSubMerchantList() {
        return subMerchantList != null && subMerchantList.getSubMerchants() != null ? subMerchantList.getSubMerchants() : new ArrayList<>();
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTranRef() {
        return tranRef;
    }

    public String getUniqueTransactionCode() {
        return uniqueTransactionCode;
    }

    public String getUserDefined1() {
        return userDefined1;
    }

    public String getUserDefined2() {
        return userDefined2;
    }

    public String getUserDefined3() {
        return userDefined3;
    }

    public String getUserDefined4() {
        return userDefined4;
    }

    public String getUserDefined5() {
        return userDefined5;
    }

    public String getVersion() {
        return version;
    }

    public void setSubMerchantID(String subMerchantID) {
        this.subMerchantID = subMerchantID;
    }

    public void setUniqueTransactionCode(String uniqueTransactionCode) {
        this.uniqueTransactionCode = uniqueTransactionCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // The text form lists every string field in quotes, with raw moved to the end and the
        // sub-merchant list left out. A null field prints as null inside the quotes.
        String json = "\n  version = \"" + this.version + "\"" +
                      "\n  timeStamp = \"" + this.timeStamp + "\"" +
                      "\n  merchantID = \"" + this.merchantID + "\"" +
                      "\n  subMerchantID = \"" + this.subMerchantID + "\"" +
                      "\n  respCode = \"" + this.respCode + "\"" +
                      "\n  pan = \"" + this.pan + "\"" +
                      "\n  amount = \"" + this.amount + "\"" +
                      "\n  uniqueTransactionCode = \"" + this.uniqueTransactionCode + "\"" +
                      "\n  tranRef = \"" + this.tranRef + "\"" +
                      "\n  approvalCode = \"" + this.approvalCode + "\"" +
                      "\n  refNumber = \"" + this.refNumber + "\"" +
                      "\n  dateTime = \"" + this.dateTime + "\"" +
                      "\n  eci = \"" + this.eci + "\"" +
                      "\n  paymentScheme = \"" + this.paymentScheme + "\"" +
                      "\n  processBy = \"" + this.processBy + "\"" +
                      "\n  status = \"" + this.status + "\"" +
                      "\n  failReason = \"" + this.failReason + "\"" +
                      "\n  userDefined1 = \"" + this.userDefined1 + "\"" +
                      "\n  userDefined2 = \"" + this.userDefined2 + "\"" +
                      "\n  userDefined3 = \"" + this.userDefined3 + "\"" +
                      "\n  userDefined4 = \"" + this.userDefined4 + "\"" +
                      "\n  userDefined5 = \"" + this.userDefined5 + "\"" +
                      "\n  storeCardUniqueID = \"" + this.storeCardUniqueID + "\"" +
                      "\n  recurringUniqueID = \"" + this.recurringUniqueID + "\"" +
                      "\n  hashValue = \"" + this.hashValue + "\"" +
                      "\n  ippPeriod = \"" + this.ippPeriod + "\"" +
                      "\n  ippInterestType = \"" + this.ippInterestType + "\"" +
                      "\n  ippInterestRate = \"" + this.ippInterestRate + "\"" +
                      "\n  ippMerchantAbsorbRate = \"" + this.ippMerchantAbsorbRate + "\"" +
                      "\n  paidChannel = \"" + this.paidChannel + "\"" +
                      "\n  paidAgent = \"" + this.paidAgent + "\"" +
                      "\n  paymentChannel = \"" + this.paymentChannel + "\"" +
                      "\n  backendInvoice = \"" + this.backendInvoice + "\"" +
                      "\n  issuerCountry = \"" + this.issuerCountry + "\"" +
                      "\n  bankName = \"" + this.bankName + "\"" +
                      "\n  raw = \"" + this.raw+ "\"";
        // Gson leaves out static fields, so CREATOR and RESPONSE do not appear. By default it also
        // skips null fields, so the JSON can list fewer keys than the text form. Unlike the text
        // form, the JSON includes the nested subMerchantList.
        try {
            GsonBuilder get = new GsonBuilder();
            get.setPrettyPrinting();
            return get.create().toJson(this).toString();
        } catch (Exception ignore) {
            // fall back to the plain text form
        }
        // This is reached only when building or running Gson throws. The text built above is then
        // returned instead of the JSON.
        return json;
    }

    /**
     * Android finds this factory through the static field named CREATOR. createFromParcel hands
     * the parcel to the Parcel constructor below, so the two must read the same layout.
     */
    public static final Creator<My2c2pResponse> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return new My2c2pResponse(parcel);
        }

        public Object[] newArray(int size) {
            return new My2c2pResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because neither the strings nor the wrapper hold file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position of each value in this array is its only identity. The Parcel constructor
        // reads index 0 as respCode through index 35 as processBy, so adding, removing or
        // reordering an entry here needs the same change there. Otherwise values land in the wrong
        // fields.
        dest.writeStringArray(new String[]{
                this.respCode,
                this.pan,
                this.amount,
                this.uniqueTransactionCode,
                this.tranRef,
                this.approvalCode,
                this.refNumber,
                this.dateTime,
                this.eci,
                this.status,
                this.failReason,
                this.userDefined1,
                this.userDefined2,
                this.userDefined3,
                this.userDefined4,
                this.userDefined5,
                this.storeCardUniqueID,
                this.raw,
                this.version,
                this.timeStamp,
                this.recurringUniqueID,
                this.hashValue,
                this.merchantID,
                this.ippPeriod,
                this.ippInterestType,
                this.ippInterestRate,
                this.ippMerchantAbsorbRate,
                this.paidChannel,
                this.paidAgent,
                this.paymentChannel,
                this.backendInvoice,
                this.issuerCountry,
                this.bankName,
                this.subMerchantID,
                this.paymentScheme,
                this.processBy
        });
        // The wrapper is written after the array, and the constructor reads it in that order. If
        // the wrapper is null, writeParcelable writes a null marker that reads back as null, and
        // getSubMerchantList guards against that case.
        dest.writeParcelable(this.subMerchantList, flags);
    }

    /**
     * Unlike the no-argument constructor, this sets no "" defaults. A null string that was written
     * before parcelling comes back as null.
     */
    public My2c2pResponse(Parcel in) {
        // readStringArray copies into an existing array and throws when the stored length differs
        // from this array's length. The size must stay equal to the 36 entries written by
        // writeToParcel.
        String[] data = new String[36];
        in.readStringArray(data);
        this.respCode = data[0];
        this.pan = data[1];
        this.amount = data[2];
        this.uniqueTransactionCode = data[3];
        this.tranRef = data[4];
        this.approvalCode = data[5];
        this.refNumber = data[6];
        this.dateTime = data[7];
        this.eci = data[8];
        this.status = data[9];
        this.failReason = data[10];
        this.userDefined1 = data[11];
        this.userDefined2 = data[12];
        this.userDefined3 = data[13];
        this.userDefined4 = data[14];
        this.userDefined5 = data[15];
        this.storeCardUniqueID = data[16];
        this.raw = data[17];
        this.version = data[18];
        this.timeStamp = data[19];
        this.recurringUniqueID = data[20];
        this.hashValue = data[21];
        this.merchantID = data[22];
        this.ippPeriod = data[23];
        this.ippInterestType = data[24];
        this.ippInterestRate = data[25];
        this.ippMerchantAbsorbRate = data[26];
        this.paidChannel = data[27];
        this.paidAgent = data[28];
        this.paymentChannel = data[29];
        this.backendInvoice = data[30];
        this.issuerCountry = data[31];
        this.bankName = data[32];
        this.subMerchantID = data[33];
        this.paymentScheme = data[34];
        this.processBy = data[35];
        // The class loader lets Parcel find and create the nested SubMerchantList through its
        // CREATOR.
        this.subMerchantList = in.readParcelable(SubMerchantList.class.getClassLoader());
    }

    /**
     * Wraps the sub-merchant array so the nested "subMerchant" JSON key can be mapped. It parcels
     * itself as a typed list of SubMerchant objects.
     */
    public static class SubMerchantList implements Parcelable {

        /**
         * The list is created at declaration because the Parcel constructor fills this same
         * instance through readTypedList, not a new one.
         */
        @SerializedName("subMerchant")
        private ArrayList<SubMerchant> subMerchants = new ArrayList<>();

        public SubMerchantList() {
        }

        /**
         * Returns the stored list directly with no copy. getSubMerchantList relies on this and
         * also checks for null, in case Gson set the field to null.
         */
        protected ArrayList<SubMerchant> getSubMerchants() {
            return subMerchants;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes each SubMerchant through its own writeToParcel, in list order, so the
            // constructor below rebuilds them in the same order.
            dest.writeTypedList(this.subMerchants);
        }

        public SubMerchantList(final Parcel parcel) {
            // Rebuilds the entries with SubMerchant.CREATOR, which must read the layout that
            // SubMerchant writes.
            parcel.readTypedList(this.subMerchants, SubMerchant.CREATOR);
        }

        /**
         * Used by the class-loader lookup in the outer Parcel constructor to rebuild the wrapper.
         */
        public static final Creator<SubMerchantList> CREATOR = new Creator() {
            public Object createFromParcel(Parcel parcel) {
                return new SubMerchantList(parcel);
            }

            public Object[] newArray(int size) {
                return new SubMerchantList[size];
            }
        };
    }
}

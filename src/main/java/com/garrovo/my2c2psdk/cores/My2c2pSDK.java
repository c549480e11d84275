/*
 * Holds the parameters of one transaction as public mutable fields and launches My3DSActivity with
 * the object attached. A caller builds it with the private-key constructor, sets the fields it
 * needs, and then calls one of the proceed overloads. Each launch path puts this object into a
 * Bundle under PARAMS, nests that Bundle in the Intent under PARAMS_BUNDLE, and starts the
 * activity for a result. To cross the activity boundary the object is parcelled: writeToParcel and
 * the Parcel constructor must handle the fields in exactly the same order. The nested enums map
 * their constants to short code strings, but the parcel stores the constant names.
 */
package com.garrovo.my2c2psdk.cores;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.garrovo.my2c2psdk.model.SubMerchant;
import com.garrovo.my2c2psdk.utils.SdkUtils;

import java.util.ArrayList;

import unnamed.TextHelper;

/**
 * Every instance field is public and has no setter, so callers assign values directly. The String
 * constructor sets the same defaults the field initializers already give, and the Parcel
 * constructor overwrites every field with values read from the parcel.
 */
public class My2c2pSDK implements Parcelable {

    /**
     * Key under which proceed stores this object inside the inner Bundle. A receiver must first
     * read the Bundle under PARAMS_BUNDLE and then read the parcelable under this key.
     */
    public static final String PARAMS = "My2c2pSDK";
    /**
     * Key of the inner Bundle in the launching Intent's extras.
     */
    public static final String PARAMS_BUNDLE = "My2c2pSDKBundle";

    /*************************** API Versions ***************************/
    /**
     * (DEF) API Version - 9.4
     */
    public static final double API_VERSION_DEFAULT = My2c2pSDK.API_VERSION_9_4;

    /**
     * API Version - 9.7
     */
    public static final double API_VERSION_9_7 = 9.7d;

    /**
     * API Version - 9.4
     */
    public static final double API_VERSION_9_4 = 9.4d;

    /**
     * API Version - 9.1
     */
    public static final double API_VERSION_9_1 = 9.1d;

    /**
     * API Version - 9.0
     */
    public static final double API_VERSION_9_0 = 9.0d;

    /**
     * API Version - 8.6
     */
    public static final double API_VERSION_8_6 = 8.6d;

    /**
     * API Version - 8.5
     */
    public static final double API_VERSION_8_5 = 8.5d;

    /**
     * API Version - 8.4
     */
    public static final double API_VERSION_8_4 = 8.4d;

    /**
     * API Version - 8.3
     */
    public static final double API_VERSION_8_3 = 8.3d;

    /**
     * API Version - 8.2
     */
    public static final double API_VERSION_8_2 = 8.2d;

    /**
     * API Version - 8.0
     */
    public static final double API_VERSION_8_0 = 8.0d;

    public boolean paymentUI = false;

    /**
     * Holds the API version as text. The String constructor derives it from API_VERSION_DEFAULT,
     * so String.valueOf(9.4d) yields "9.4".
     */
    public String version;

    public String merchantID;

    public String uniqueTransactionCode;

    public String desc;

    public double amount;

    public String currencyCode;

    /**
     * Written to the parcel unmasked, but toString prints **** in its place. securityCode,
     * secretKey and cardPin are handled the same way.
     */
    public String pan;

    public String cardExpireMonth;

    public String cardExpireYear;

    public String storedCardUniqueID;

    public String securityCode;

    public String panCountry;

    public String panBank;

    public String cardHolderName;

    public String cardHolderEmail;

    public String payCategoryID;

    public String userDefined1;

    public String userDefined2;

    public String userDefined3;

    public String userDefined4;

    public String userDefined5;

    public boolean storeCard = false;
    public boolean ippTransaction = false;
    /**
     * Starts at -1 here and in the String constructor, as recurringInterval and recurringCount do.
     * All three are parcelled as ints after the strings.
     */
    public int installmentPeriod = -1;
    public String interestType = "";

    public boolean recurring = false;
    public String invoicePrefix = "";

    public double recurringAmount = 0;
    public boolean allowAccumulate = false;
    public double maxAccumulateAmt = 0;
    public int recurringInterval = -1;
    public int recurringCount = -1;
    public String chargeNextDate = "";
    public String chargeOnDate = "";

    public String promotion = "";

    public String hashValue = "";
    public String request3DS = "Y";

    /**
     * Must not be null. writeToParcel calls name() on it, as it does on paymentOption,
     * installmentType and cardType, and the Parcel constructor restores each of these with
     * valueOf.
     */
    public PaymentChannel paymentChannel = PaymentChannel.CREDIT_CARD;

    public String accountType = "";

    public String statementDescriptor = "";

    /**
     * privateKey comes only from the String constructor argument, and secretKey starts empty. Both
     * are written to the parcel; toString masks secretKey and does not print privateKey at all.
     */
    public String secretKey;
    public String privateKey;

    public boolean enableStoreCard = false;
    public boolean productionMode = false;

    public String agentCode = "";
    public String channelCode = "";
    public String paymentExpiry = "";
    public String mobileNo = "";
    public String customerNote = "";
    public boolean tokenizeWithoutAuthorization = false;
    public String inquiryHashValue = "";
    public PaymentOption paymentOption = PaymentOption.ALL;
    public String productCode = "";
    public String installmentPeriodFilter = "";
    public InstallmentType installmentType = InstallmentType.NORMAL;
    public CardType cardType = CardType.OPEN_LOOP;
    public boolean useStoredCardOnly = false;

    public String samsungPayServiceId = "";
    public String samsungPayMerchantName = "";

    public String subMerchantID = "";
    /**
     * Written with writeTypedList and read back through SubMerchant.CREATOR, so every element must
     * be a SubMerchant. toString prints only its size, or null if the list is null.
     */
    public ArrayList<SubMerchant> subMerchantList = new ArrayList<>();

    public String accountNo = "";
    public String cardPin = "";

    /**
     * Assigns the given privateKey and otherwise repeats the declaration defaults; callers then
     * overwrite only the fields their request needs. String fields start empty rather than null,
     * and numeric fields start at 0 or -1.
     */
    public My2c2pSDK(String privateKey) {

        this.version = String.valueOf(API_VERSION_DEFAULT);
        this.merchantID = "";
        this.uniqueTransactionCode = "";
        this.desc = "";
        this.amount = 0;
        this.currencyCode = "";
        this.pan = "";
        this.cardExpireMonth = "";
        this.cardExpireYear = "";
        this.storedCardUniqueID = "";
        this.securityCode = "";
        this.panCountry = "";
        this.panBank = "";
        this.cardHolderName = "";
        this.cardHolderEmail = "";
        this.payCategoryID = "";
        this.userDefined1 = "";
        this.userDefined2 = "";
        this.userDefined3 = "";
        this.userDefined4 = "";
        this.userDefined5 = "";

        this.storeCard = false;
        this.ippTransaction = false;
        this.installmentPeriod = -1;
        this.interestType = "";
        this.recurring = false;
        this.invoicePrefix = "";

        this.recurringAmount = 0;
        this.allowAccumulate = false;
        this.maxAccumulateAmt = 0;
        this.recurringInterval = -1;
        this.recurringCount = -1;
        this.chargeNextDate = "";
        this.chargeOnDate = "";
        this.promotion = "";

        this.hashValue = "";
        this.request3DS = "Y";

        this.paymentChannel = PaymentChannel.CREDIT_CARD;

        this.accountType = "";

        this.statementDescriptor = "";

        this.privateKey = privateKey;
        this.secretKey = "";

        this.enableStoreCard = false;
        this.productionMode = false;
        this.paymentUI = false;
        this.agentCode = "";
        this.channelCode = "";
        this.paymentExpiry = "";
        this.mobileNo = "";
        this.customerNote = "";
        this.tokenizeWithoutAuthorization = false;
        this.inquiryHashValue = "";
        this.paymentOption = PaymentOption.ALL;
        this.productCode = "";
        this.installmentPeriodFilter = "";
        this.installmentType = InstallmentType.NORMAL;
        this.cardType = CardType.OPEN_LOOP;
        this.useStoredCardOnly = false;

        this.samsungPayServiceId = "";
        this.samsungPayMerchantName = "";

        this.subMerchantID = "";
        this.subMerchantList = new ArrayList<>();

        this.accountNo = "";
        this.cardPin = "";
    }

    /**
     * Starts My3DSActivity with this object under the given request code, so the result returns to
     * this activity's onActivityResult with the same code. A null activity makes the call return
     * without doing anything or raising an error.
     */
    public void proceed(Activity activity, int requestCode) {

        if (activity == null) return;

        // Runs only after the null check, so it never receives a null activity.
        SdkUtils.prepareActivity(activity);

        Bundle bundle = new Bundle();
        bundle.putParcelable(My2c2pSDK.PARAMS, this);

        Intent intent = new Intent(activity, My3DSActivity.class);
        intent.putExtra(My2c2pSDK.PARAMS_BUNDLE, bundle);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Delivers the result to the fragment itself rather than to its host activity.
     */
    public void proceed(Fragment fragment, int requestCode) {
        proceed(fragment, requestCode,false);
    }

    /**
     * If isToActivity is true, the launch is handed to proceed(Activity, int) on the host, so the
     * host's onActivityResult receives the result. Otherwise the fragment starts the Intent and
     * its own onActivityResult receives the result. A null fragment, or one not attached to an
     * activity, makes the call return silently.
     */
    public void proceed(Fragment fragment, int requestCode, boolean isToActivity) {

        Activity activity = null;

        // getActivity() returns null for a detached fragment, so both checks must pass before the
        // host is used.
        if (fragment != null && fragment.getActivity() != null) {
            activity = fragment.getActivity();
        }

        if (activity == null) return;

        if(isToActivity){
            proceed(fragment.getActivity(),requestCode);
            return;
        }

        // Prepares the host activity even though the fragment, not the host, starts the Intent;
        // this matches the activity path.
        SdkUtils.prepareActivity(activity);

        Bundle bundle = new Bundle();
        bundle.putParcelable(My2c2pSDK.PARAMS, this);

        Intent intent = new Intent(activity, My3DSActivity.class);
        intent.putExtra(My2c2pSDK.PARAMS_BUNDLE, bundle);

        // Starting the Intent from the fragment routes the result, with the same requestCode, back
        // to this fragment.
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Prints one labelled line per field to standard output and builds no string from them. Enum
     * fields are printed by name(), so a null enum field throws NullPointerException here, just as
     * it would in writeToParcel.
     */
    @Override
    public String toString() {

        TextHelper.printLabeled(TextHelper.createLabel("version : "), version, System.out);
        TextHelper.printLabeled(TextHelper.createLabel("merchantID : "), merchantID, System.out);
        TextHelper.printLabeled(TextHelper.createLabel("subMerchantID : "), subMerchantID, System.out);

        TextHelper.printLabeled(TextHelper.createLabel("uniqueTransactionCode : "), uniqueTransactionCode, System.out);
        TextHelper.printLabeled(TextHelper.createLabel("desc : "), desc, System.out);

        TextHelper.printLabeled(TextHelper.createLabel("currencyCode : "), currencyCode, System.out);
        // Card data is masked so it does not end up in the log
        TextHelper.printLabeled(TextHelper.createLabel("pan : "), "****", System.out);
        TextHelper.printLabeled(TextHelper.createLabel("cardExpireMonth : "), cardExpireMonth, System.out);

        TextHelper.printLabeled(TextHelper.createLabel("cardExpireYear : "), cardExpireYear, System.out);
        TextHelper.printLabeled(TextHelper.createLabel("storedCardUniqueID : "), storedCardUniqueID, System.out);
        TextHelper.printLabeled(TextHelper.createLabel("securityCode : "), "****", System.out);

        TextHelper.printLabeled(TextHelper.createLabel("panCountry : "), panCountry, System.out);
        TextHelper.printLabeled(TextHelper.createLabel("panBank : "), panBank, System.out);
        TextHelper.printLabeled(TextHelper.createLabel("cardHolderName : "), cardHolderName, System.out);

        TextHelper.printLabeled(TextHelper.createLabel("cardHolderEmail : "), cardHolderEmail, System.out);

        TextHelper.printLabeled(TextHelper.createLabel("payCategoryID : "), payCategoryID, System.out);
        TextHelper.printLabeled(TextHelper.createLabel("userDefined1 : "), userDefined1, System.out);
        TextHelper.printLabeled(TextHelper.createLabel("userDefined2 : "), userDefined2, System.out);

        TextHelper.printLabeled(TextHelper.createLabel("userDefined3 : "), userDefined3, System.out);
        TextHelper.printLabeled(TextHelper.createLabel("userDefined4 : "), userDefined4, System.out);
        TextHelper.printLabeled(TextHelper.createLabel("userDefined5 : "), userDefined5, System.out);

        TextHelper.printLabeled(TextHelper.createLabel("chargeNextDate : "), chargeNextDate, System.out);
        TextHelper.printLabeled(TextHelper.createLabel("chargeOnDate : "), chargeOnDate, System.out);
        TextHelper.printLabeled(TextHelper.createLabel("promotion : "), promotion, System.out);

        // The secret key is masked as well. privateKey, hashValue, inquiryHashValue, accountType
        // and customerNote are not printed.
        TextHelper.printLabeled(TextHelper.createLabel("secretKey : "), "****", System.out);
        TextHelper.printLabeled(TextHelper.createLabel("request3DS : "), request3DS, System.out);

        // Values that are not Strings are appended to the label and sent through println;
        // printLabeled receives only String values in this method.
        System.out.println(TextHelper.createLabel("amount : ").append(amount));
        System.out.println(TextHelper.createLabel("cardType : ").append(cardType.name()));
        System.out.println(TextHelper.createLabel("useStoredCardOnly : ").append(useStoredCardOnly));
        System.out.println(TextHelper.createLabel("recurring : ").append(recurring));

        TextHelper.printLabeled(TextHelper.createLabel("invoicePrefix : "), invoicePrefix, System.out);
        System.out.println(TextHelper.createLabel("recurringInterval : ").append(recurringInterval));
        System.out.println(TextHelper.createLabel("recurringCount : ").append(recurringCount));
        System.out.println(TextHelper.createLabel("recurringAmount : ").append(recurringAmount));
        System.out.println(TextHelper.createLabel("allowAccumulate : ").append(allowAccumulate));
        System.out.println(TextHelper.createLabel("maxAccumulateAmt : ").append(maxAccumulateAmt));

        System.out.println(TextHelper.createLabel("ippTransaction : ").append(ippTransaction));
        System.out.println(TextHelper.createLabel("installmentPeriod : ").append(installmentPeriod));
        TextHelper.printLabeled(TextHelper.createLabel("interestType : "), interestType, System.out);

        TextHelper.printLabeled(TextHelper.createLabel("productCode : "), productCode, System.out);
        TextHelper.printLabeled(TextHelper.createLabel("installmentPeriodFilter : "), installmentPeriodFilter, System.out);
        System.out.println(TextHelper.createLabel("installmentType : ").append(installmentType.name()));

        System.out.println(TextHelper.createLabel("paymentUI : ").append(paymentUI));

        System.out.println(TextHelper.createLabel("storeCard : ").append(storeCard));
        System.out.println(TextHelper.createLabel("enableStoreCard : ").append(enableStoreCard));
        System.out.println(TextHelper.createLabel("productionMode : ").append(productionMode));
        System.out.println(TextHelper.createLabel("paymentChannel : ").append(paymentChannel.name()));
        TextHelper.printLabeled(TextHelper.createLabel("statementDescriptor : "), statementDescriptor, System.out);

        TextHelper.printLabeled(TextHelper.createLabel("agentCode : "), agentCode, System.out);
        TextHelper.printLabeled(TextHelper.createLabel("channelCode : "), channelCode, System.out);
        TextHelper.printLabeled(TextHelper.createLabel("paymentExpiry : "), paymentExpiry, System.out);
        TextHelper.printLabeled(TextHelper.createLabel("mobileNo : "), mobileNo, System.out);
        System.out.println(TextHelper.createLabel("tokenizeWithoutAuthorization : ").append(tokenizeWithoutAuthorization));
        System.out.println(TextHelper.createLabel("paymentOption : ").append(paymentOption.name()));

        TextHelper.printLabeled(TextHelper.createLabel("samsungPayServiceId : "), samsungPayServiceId, System.out);
        TextHelper.printLabeled(TextHelper.createLabel("samsungPayMerchantName : "), samsungPayMerchantName, System.out);
        // Prints the list size, or the text null for a null list; the elements themselves are not
        // printed.
        System.out.println(TextHelper.createLabel("subMerchantList : ").append(subMerchantList != null ? subMerchantList.size() : "null"));

        TextHelper.printLabeled(TextHelper.createLabel("accountNo : "), accountNo, System.out);
        TextHelper.printLabeled(TextHelper.createLabel("cardPin : "), "****", System.out);

        // Returns Object's default text, the class name plus a hash, so callers get none of the
        // printed field values.
        return super.toString();
    }

    @Override
    public int describeContents() {
        // Returns 0, so the parcel reports no file descriptor contents.
        return 0;
    }

    /**
     * Writes all fields in a fixed layout: the strings first (enums as their constant names), then
     * three ints, three doubles, nine flags as bytes and, last, subMerchantList. The Parcel
     * constructor reads in exactly this order. A field must be added, removed or moved in both
     * places, or every later read is shifted and can fail in valueOf.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(version);
        dest.writeString(merchantID);
        dest.writeString(uniqueTransactionCode);
        dest.writeString(desc);
        dest.writeString(currencyCode);
        dest.writeString(pan);
        dest.writeString(cardExpireMonth);
        dest.writeString(cardExpireYear);
        dest.writeString(storedCardUniqueID);
        dest.writeString(securityCode);
        dest.writeString(panCountry);
        dest.writeString(panBank);
        dest.writeString(cardHolderName);
        dest.writeString(cardHolderEmail);
        dest.writeString(payCategoryID);
        dest.writeString(userDefined1);
        dest.writeString(userDefined2);
        dest.writeString(userDefined3);
        dest.writeString(userDefined4);
        dest.writeString(userDefined5);
        dest.writeString(interestType);
        dest.writeString(invoicePrefix);
        dest.writeString(chargeNextDate);
        dest.writeString(chargeOnDate);
        dest.writeString(promotion);
        dest.writeString(secretKey);
        dest.writeString(privateKey);
        dest.writeString(request3DS);
        dest.writeString(hashValue);
        // Stores name(), not channelName, so MASTER_PASS travels as "MASTER_PASS" rather than
        // "MPASS".
        dest.writeString(paymentChannel.name());
        dest.writeString(accountType);
        dest.writeString(statementDescriptor);

        dest.writeString(agentCode);
        dest.writeString(channelCode);
        dest.writeString(paymentExpiry);
        dest.writeString(mobileNo);
        dest.writeString(customerNote);
        dest.writeString(inquiryHashValue);

        dest.writeString(paymentOption.name());
        dest.writeString(productCode);
        dest.writeString(installmentPeriodFilter);
        dest.writeString(installmentType.name());
        dest.writeString(cardType.name());
        dest.writeString(samsungPayServiceId);
        dest.writeString(samsungPayMerchantName);
        dest.writeString(subMerchantID);
        dest.writeString(accountNo);
        dest.writeString(cardPin);

        dest.writeInt(installmentPeriod);
        dest.writeInt(recurringInterval);
        dest.writeInt(recurringCount);

        dest.writeDouble(amount);
        dest.writeDouble(recurringAmount);
        dest.writeDouble(maxAccumulateAmt);

        // Each flag is written as 1 for true and 0 for false.
        dest.writeByte((byte) (paymentUI ? 1 : 0));
        dest.writeByte((byte) (storeCard ? 1 : 0));
        dest.writeByte((byte) (enableStoreCard ? 1 : 0));
        dest.writeByte((byte) (ippTransaction ? 1 : 0));
        dest.writeByte((byte) (recurring ? 1 : 0));
        dest.writeByte((byte) (allowAccumulate ? 1 : 0));
        dest.writeByte((byte) (productionMode ? 1 : 0));
        dest.writeByte((byte) (tokenizeWithoutAuthorization ? 1 : 0));
        dest.writeByte((byte) (useStoredCardOnly ? 1 : 0));
        // Written last, after the flags, so it must also be read last.
        dest.writeTypedList(subMerchantList);
    }

    /**
     * Rebuilds an instance from a parcel made by writeToParcel and reads every value in the same
     * order. It does not call the String constructor. An enum name that is unknown or null makes
     * valueOf throw, so the parcel has to come from this same class.
     */
    public My2c2pSDK(Parcel in) {

        paymentUI = false;
        // readTypedList fills an existing list instead of creating one, so the list must be
        // non-null before the final read.
        subMerchantList = new ArrayList<>();

        version = in.readString();
        merchantID = in.readString();
        uniqueTransactionCode = in.readString();
        desc = in.readString();
        currencyCode = in.readString();
        pan = in.readString();
        cardExpireMonth = in.readString();
        cardExpireYear = in.readString();
        storedCardUniqueID = in.readString();
        securityCode = in.readString();
        panCountry = in.readString();
        panBank = in.readString();
        cardHolderName = in.readString();
        cardHolderEmail = in.readString();
        payCategoryID = in.readString();
        userDefined1 = in.readString();
        userDefined2 = in.readString();
        userDefined3 = in.readString();
        userDefined4 = in.readString();
        userDefined5 = in.readString();
        interestType = in.readString();
        invoicePrefix = in.readString();
        chargeNextDate = in.readString();
        chargeOnDate = in.readString();
        promotion = in.readString();
        secretKey = in.readString();
        privateKey = in.readString();
        request3DS = in.readString();
        hashValue = in.readString();

        // valueOf expects the constant name that name() wrote, such as "MASTER_PASS". The code
        // "MPASS" would throw IllegalArgumentException here.
        paymentChannel = PaymentChannel.valueOf(in.readString());
        accountType = in.readString();
        statementDescriptor = in.readString();

        agentCode = in.readString();
        channelCode = in.readString();
        paymentExpiry = in.readString();
        mobileNo = in.readString();
        customerNote = in.readString();
        inquiryHashValue = in.readString();

        paymentOption = PaymentOption.valueOf(in.readString());
        productCode = in.readString();
        installmentPeriodFilter = in.readString();
        installmentType = InstallmentType.valueOf(in.readString());
        cardType = CardType.valueOf(in.readString());
        samsungPayServiceId = in.readString();
        samsungPayMerchantName = in.readString();
        subMerchantID = in.readString();
        accountNo = in.readString();
        cardPin = in.readString();
        installmentPeriod = in.readInt();
        recurringInterval = in.readInt();
        recurringCount = in.readInt();

        amount = in.readDouble();
        recurringAmount = in.readDouble();
        maxAccumulateAmt = in.readDouble();

        // Any non-zero byte reads as true, which matches the 1/0 encoding used in writeToParcel.
        paymentUI = in.readByte() != 0;
        storeCard = in.readByte() != 0;
        enableStoreCard = in.readByte() != 0;
        ippTransaction = in.readByte() != 0;
        recurring = in.readByte() != 0;
        allowAccumulate = in.readByte() != 0;
        productionMode = in.readByte() != 0;
        tokenizeWithoutAuthorization = in.readByte() != 0;
        useStoredCardOnly = in.readByte() != 0;
        // Each element is built with SubMerchant.CREATOR; how many are read comes from the size
        // that writeTypedList stored.
        in.readTypedList(subMerchantList, SubMerchant.CREATOR);
    }

    /**
     * Required by the Parcelable contract. Bundle and Intent use it to recreate the object on the
     * receiving side, and newArray serves reads of typed arrays.
     */
    public static final Creator<My2c2pSDK> CREATOR = new Creator<My2c2pSDK>() {
        @Override
        public My2c2pSDK createFromParcel(Parcel in) {
            return new My2c2pSDK(in);
        }

        @Override
        public My2c2pSDK[] newArray(int size) {
            return new My2c2pSDK[size];
        }
    };


    /**
     * Pairs each channel constant with a code string returned by getChannelName. For several
     * constants the code differs from the name, for example WAVEPAY gives "WAVE" and ONE_TWO_THREE
     * gives "123". Only the constant name goes into the parcel.
     */
    public enum PaymentChannel {

        CREDIT_CARD("CREDIT_CARD"),
        MPU("MPU"),
        ALIPAY("ALIPAY"),
        UPOP("UPOP"),
        MASTER_PASS("MPASS"),
        ONE_TWO_THREE("123"),
        SAMSUNG_PAY("SSPAY"),
        KCP("KCP"),
        GCASH("GCASH"),
        KBZ("KBZ"),
        WAVEPAY("WAVE"),

        TOUCH_N_GO("TNG"),
        GRAB_PAY("GRAB"),
        BOOST("BOOST"),
        MOMO("MOMO"),
        TRUE_MONEY("TRUEMONEY"),
        OK_DOLLAR("SELTATRA");

        public String channelName;

        PaymentChannel(String channelName) {
            this.channelName = channelName;
        }

        /**
         * Returns the code, not the constant name: for WAVEPAY this gives "WAVE", while name()
         * gives "WAVEPAY".
         */
        public String getChannelName() {
            return this.channelName;
        }
    }

    /**
     * Many of its codes match PaymentChannel codes, such as "MPASS" and "GCASH", but the two enums
     * are separate types. ALL is the value set both by the field initializer and by the String
     * constructor.
     */
    public enum PaymentOption {

        ALL("ALL"),
        FULL("FULL"),
        INSTALLMENT("IPP"),
        CREDIT_CARD("CC"),
        CREDIT_CARD_INSTALLMENT("B"),
        ONE_TWO_THREE("123"),
        MPU("MPU"),
        UPOP("UPOP"),
        ALIPAY("ALIPAY"),
        SAMSUNG_PAY("SSPAY"),
        KCP("KCP"),
        GCASH("GCASH"),
        KBZ("KBZ"),
        WAVEPAY("WAVE"),
        MASTER_PASS("MPASS"),
        BANK("BANK"),
        KIOSK("KIOSK"),
        OVER_THE_COUNTER("OTC"),
        TOUCH_N_GO("TNG"),
        GRAB_PAY("GRAB"),
        BOOST("BOOST"),
        LOAN_CARD("LOAN"),
        MOMO("MOMO"),
        TRUE_MONEY("TRUEMONEY"),
        OK_DOLLAR("SELTATRA");

        public String optionName;

        PaymentOption(String optionName) {
            this.optionName = optionName;
        }

        /**
         * Returns the code string, for example "IPP" for INSTALLMENT and "CC" for CREDIT_CARD.
         */
        public String getOptionName() {
            return this.optionName;
        }
    }

    /**
     * Maps the two constants to one-letter codes, "N" for NORMAL and "L" for LOAN_CARD, returned
     * by getInstallmentTypeName. NORMAL is the default set in both the declaration and the String
     * constructor.
     */
    public enum InstallmentType {

        NORMAL("N"),
        LOAN_CARD("L");

        public String installmentName;

        InstallmentType(String installmentName) {
            this.installmentName = installmentName;
        }

        public String getInstallmentTypeName() {
            return this.installmentName;
        }
    }

    /**
     * Maps OPEN_LOOP to "O" and CLOSED_LOOP to "C", and OPEN_LOOP is the default. Like the other
     * enums it goes into the parcel by constant name, so its code string plays no part in
     * parcelling.
     */
    public enum CardType {

        OPEN_LOOP("O"),
        CLOSED_LOOP("C");

        public String cardTypeName;

        CardType(String cardTypeName) {
            this.cardTypeName = cardTypeName;
        }

        public String getCardTypeName() {
            return this.cardTypeName;
        }
    }
}

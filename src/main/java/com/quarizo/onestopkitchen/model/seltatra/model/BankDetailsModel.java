/*
 * Holds one record's bank account and transaction details, filled from either of two sources. An
 * XML reply string goes through the String constructor and parseXML. That path copies a fixed set
 * of tag texts into the name, phone, ID, balance, amount, comments and date fields, and also turns
 * the date text into epoch milliseconds. A JSON object goes through fromJson, which copies
 * account, bank, branch and device fields with empty-string or zero defaults. Instances sort
 * latest first by their date string and print themselves as Gson JSON.
 */
package com.quarizo.onestopkitchen.model.seltatra.model;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import com.google.gson.GsonBuilder;

/**
 * Comparable through compareTo, so sorting a list of these with Collections.sort puts the latest
 * date first.
 */
public class BankDetailsModel implements Comparable<BankDetailsModel>, Serializable {
    /**
     * Raw date text from the responsects tag, kept exactly as received; compareTo parses it again
     * on each comparison.
     */
    private String date;
    public int BankId;
    public int Ostype;
    public int Otp;
    /**
     * Milliseconds since the epoch, set from the parsed responsects text; it stays 0 if that text
     * never parses.
     */
    public long TransactionDate;
    public String TransactionId;
    public int BranchId;
    public boolean disableSave;
    private String BankPhone;
    public String newBankNameBurmese;
    public String newTownshipBurmese;
    public int bankBranchId;
    public String newDivisionBurmese;
    /**
     * These are the tag names of the XML reply, but parseXML matches string literals with the same
     * values rather than these fields. A renamed tag therefore has to change in both places.
     */
    public final String TAG_AGENTCODE = "agentcode";
    public final String TAG_AGENT_NAME = "agentname";
    public final String TAG_SOURCE = "source";
    public final String TAG_DESTINATION = "destination";
    public final String TAG_AMOUNT = "amount";
    public final String TAG_TRANSID = "transid";
    public final String TAG_RESULTP_CODE = "resultcode";
    public final String TAG_DESCRIPTION = "resultdescription";
    public final String TAG_DATE = "responsects";
    public final String TAG_WALLET_BALANCE = "walletbalance";
    public final String TAG_COMMENTS = "comments";

    /**
     * String fields start as empty strings, so a model filled from only some tags or keys returns
     * "" rather than null for the rest.
     */
    public String AccountName = "";
    public String AccountModel = "";
    public String Nrcno = "";
    public String AccountNumber = "";
    public String BankName = "";
    public String Branch = "";
    public String AccountType = "";
    public String BranchAddress = "";
    public String IDType = "";
    public String IDNo = "";
    public String BankPhoneNumber = "";
    public String BranchAddress2 = "";
    public String State = "";
    public String Township = "";
    public String BankBurmeseName = "";
    public String BranchBurmeseName = "";
    public String BankState = "";
    public String BankTownship = "";
    public String SimId = "";
    public String MsId = "";
    public String phonenumber = "";
    public String beneficiaryMobNumber = "";
    public String Remarks = "";
    public String email_address = "";
    public String Comments = "";
    public String Balance = "";
    public String PhoneNo = "";
    public String Amount = "";
    /**
     * Unlike the tags above, this field is not final, and parseXML has no case for its value.
     */
    public String TAG_RESPONSE_TYPE = "responsetype";

    /**
     * Parses the whole XML string in one pass, so the object is filled by the time the constructor
     * returns. Parser errors reach the caller as XmlPullParserException or IOException.
     */
    public BankDetailsModel(String body) throws XmlPullParserException, IOException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        XmlPullParser parser = factory.newPullParser();
        // With namespace processing off, getName returns the tag as written, prefix included, so a
        // prefixed tag would not match the plain names in parseXML.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        // getBytes uses the platform default charset, and the null encoding passed below lets the
        // parser choose the encoding itself.
        InputStream stream = new ByteArrayInputStream(body.getBytes());
        parser.setInput(stream, null);
        parseXML(parser);
        stream.close();
    }

    public BankDetailsModel() {

    }

    /**
     * optString yields "" and optInt yields 0 for a missing key, so absent keys leave blank values
     * instead of failing. Any exception is printed and the partly filled model is still returned.
     * Fields with no key here, such as Amount, Balance and Comments, keep their defaults.
     */
    public static BankDetailsModel fromJson(JSONObject jsonObject) {
        BankDetailsModel model = new BankDetailsModel();
        try {
            model.setAccountName(jsonObject.optString("AccountName"));
            model.setAccountModel(jsonObject.optString("AccountModel"));
            model.setNrcno(jsonObject.optString("Nrcno"));
            model.setAccountNumber(jsonObject.optString("AccountNumber"));
            model.setBankName(jsonObject.optString("BankName"));
            model.setBranch(jsonObject.optString("Branch"));
            model.setAccountType(jsonObject.optString("AccountType"));
            model.setBranchAddress(jsonObject.optString("BranchAddress"));
            model.setIDType(jsonObject.optString("IDType"));
            model.setIDNo(jsonObject.optString("IDNo"));
            model.setBankPhoneNumber(jsonObject.optString("BankPhoneNumber"));
            model.setBranchAddress2(jsonObject.optString("BranchAddress2"));
            model.setState(jsonObject.optString("State"));
            model.setTownship(jsonObject.optString("Township"));
            model.setBranchId(jsonObject.optInt("BranchId"));
            model.setBankId(jsonObject.optInt("BankId"));
            model.setBankBurmeseName(jsonObject.optString("BankBurmeseName"));
            model.setBranchBurmeseName(jsonObject.optString("BranchBurmeseName"));
            model.setBankState(jsonObject.optString("BankState"));
            model.setBankTownship(jsonObject.optString("BankTownship"));
            model.setBankPhone(jsonObject.optString("BankPhone"));
            model.setSimId(jsonObject.optString("SimId"));
            model.setMsId(jsonObject.optString("MsId"));
            model.setOstype(jsonObject.optInt("Ostype"));
            model.setOtp(jsonObject.optInt("Otp"));
            model.setPhonenumber(jsonObject.optString("phonenumber"));
            model.setBankBranchId(jsonObject.optInt("bankBranchId"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public String getAccountModel() {
        return AccountModel;
    }

    public String getAccountName() {
        return AccountName;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getAccountType() {
        return AccountType;
    }

    public String getAmount() {
        return Amount;
    }

    public String getBalance() {
        return Balance;
    }

    public int getBankBranchId() {
        return bankBranchId;
    }

    public String getBankBurmeseName() {
        return BankBurmeseName;
    }

    public int getBankId() {
        return BankId;
    }

    public String getBankName() {
        return BankName;
    }

    public String getBankPhone() {
        return BankPhone;
    }

    public String getBankPhoneNumber() {
        return BankPhoneNumber;
    }

    public String getBankState() {
        return BankState;
    }

    public String getBankTownship() {
        return BankTownship;
    }

    public String getBeneficiaryMobNumber() {
        return beneficiaryMobNumber;
    }

    public String getBranch() {
        return Branch;
    }

    public String getBranchAddress() {
        return BranchAddress;
    }

    public String getBranchAddress2() {
        return BranchAddress2;
    }

    public String getBranchBurmeseName() {
        return BranchBurmeseName;
    }

    public int getBranchId() {
        return BranchId;
    }

    public String getComments() {
        return Comments;
    }

    public String getDate() {
        return date;
    }

    public String getEmailAddress() {
        return email_address;
    }

    public String getIDNo() {
        return IDNo;
    }

    public String getIDType() {
        return IDType;
    }

    public String getMsId() {
        return MsId;
    }

    public String getNewBankNameBurmese() {
        return newBankNameBurmese;
    }

    public String getNewDivisionBurmese() {
        return newDivisionBurmese;
    }

    public String getNewTownshipBurmese() {
        return newTownshipBurmese;
    }

    public String getNrcno() {
        return Nrcno;
    }

    public int getOstype() {
        return Ostype;
    }

    public int getOtp() {
        return Otp;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getSimId() {
        return SimId;
    }

    public String getState() {
        return State;
    }

    public String getTownship() {
        return Township;
    }

    /**
     * Builds a new Date from the stored milliseconds on each call, so changing the returned Date
     * does not change the model. When no date has parsed, it is built from 0.
     */
    public Date getTransactionDate() {
        return new Date(TransactionDate);
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public boolean isDisableSave() {
        return disableSave;
    }

    /**
     * Walks parser events from the current position until END_DOCUMENT, so a parser still at
     * START_DOCUMENT reads everything. Each known tag's text is copied into its field at that
     * tag's END_TAG. Unknown tags are ignored, and a repeated tag overwrites the earlier value.
     */
    public void parseXML(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Holds the text of the latest TEXT event. It is cleared at each start tag, so an element
        // with no text of its own receives an empty string.
        String body = null;

        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // getName is null for TEXT events, but the name is only used in the END_TAG branch,
            // where it is set.
            String tagName = parser.getName();
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    // Resetting here makes an empty element such as <amount/> set its field to ""
                    // instead of to an earlier tag's text.
                    body = "";
                    break;
                case XmlPullParser.TEXT:
                    // Whitespace between tags also arrives as TEXT, so for an element that holds
                    // child elements, body at its end tag is the last text after the children
                    // rather than "".
                    body = parser.getText();
                    break;
                case XmlPullParser.END_TAG:
                    // The match is case-sensitive, and there is no default branch. Tags such as
                    // destination, resultcode and agentcode fall through with no effect.
                    switch (tagName) {
                        case "agentname":
                            setAccountName(body);
                            break;
                        case "source":
                            setPhoneNo(body);
                            break;
                        case "transid":
                            setIDNo(body);
                            break;
                        case "responsects":
                            setDate(body);
                            try {
                                // The text must start with a two-digit day, an English
                                // three-letter month, a four-digit year and 24-hour time,
                                // separated as in the pattern; parse ignores any trailing text.
                                setTransactionDate(new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH).parse(body));
                            } catch (Exception dateExcp) {
                                // When parsing fails, date already holds the raw text while
                                // TransactionDate keeps its earlier value, so getDate and
                                // getTransactionDate can disagree.
                                dateExcp.printStackTrace();
                            }
                            break;
                        case "walletbalance":
                            setBalance(body);
                            break;
                        case "comments":
                            setComments(body);
                            // the account number is taken from the last character of the comments
                            String AccountNumb = body;
                            // Splitting on the empty pattern gives one element per character, so
                            // the last element is the final character: "ref 12345" stores "5".
                            // Empty comments split to a single "", and that is what gets stored.
                            String[] split = AccountNumb.split("");
                            setAccountNumber(split[split.length - 1]);

                            break;
                        case "amount":
                            setAmount(body);
                            break;
                    }
                    break;
            }

            // next moves to the following event; the loop ends only when it returns END_DOCUMENT.
            eventType = parser.next();
        }
    }

    public void setAccountModel(String accountModel) {
        AccountModel = accountModel;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setAccountType(String accountType) {
        AccountType = accountType;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public void setBankBranchId(int bankBranchId) {
        this.bankBranchId = bankBranchId;
    }

    public void setBankBurmeseName(String bankBurmeseName) {
        BankBurmeseName = bankBurmeseName;
    }

    public void setBankId(int bankId) {
        BankId = bankId;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public void setBankPhone(String bankPhone) {
        BankPhone = bankPhone;
    }

    public void setBankPhoneNumber(String bankPhoneNumber) {
        BankPhoneNumber = bankPhoneNumber;
    }

    public void setBankState(String bankState) {
        BankState = bankState;
    }

    public void setBankTownship(String bankTownship) {
        BankTownship = bankTownship;
    }

    public void setBeneficiaryMobNumber(String beneficiaryMobNumber) {
        this.beneficiaryMobNumber = beneficiaryMobNumber;
    }

    public void setBranch(String branch) {
        Branch = branch;
    }

    public void setBranchAddress(String branchAddress) {
        BranchAddress = branchAddress;
    }

    public void setBranchAddress2(String branchAddress2) {
        BranchAddress2 = branchAddress2;
    }

    public void setBranchBurmeseName(String branchBurmeseName) {
        BranchBurmeseName = branchBurmeseName;
    }

    public void setBranchId(int branchId) {
        BranchId = branchId;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDisableSave(boolean disableSave) {
        this.disableSave = disableSave;
    }

    public void setEmailAddress(String emailAddress) {
        this.email_address = emailAddress;
    }

    public void setIDNo(String IDNo) {
        this.IDNo = IDNo;
    }

    public void setIDType(String IDType) {
        this.IDType = IDType;
    }

    public void setMsId(String msId) {
        MsId = msId;
    }

    public void setNewBankNameBurmese(String newBankNameBurmese) {
        this.newBankNameBurmese = newBankNameBurmese;
    }

    public void setNewDivisionBurmese(String newDivisionBurmese) {
        this.newDivisionBurmese = newDivisionBurmese;
    }

    public void setNewTownshipBurmese(String newTownshipBurmese) {
        this.newTownshipBurmese = newTownshipBurmese;
    }

    public void setNrcno(String nrcno) {
        Nrcno = nrcno;
    }

    public void setOstype(int ostype) {
        Ostype = ostype;
    }

    public void setOtp(int otp) {
        Otp = otp;
    }

    public void setPhoneNo(String phoneNo) {
        PhoneNo = phoneNo;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setSimId(String simId) {
        SimId = simId;
    }

    public void setState(String state) {
        State = state;
    }

    public void setTownship(String township) {
        Township = township;
    }

    /**
     * Stores only the millisecond value, and a null argument throws NullPointerException.
     */
    public void setTransactionDate(Date transactionDate) {
        TransactionDate = transactionDate.getTime();
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    @Override
    public String toString() {
        // Gson writes every non-static, non-transient field, including private ones and the TAG_
        // strings, so the output is the full state as JSON.
        return new GsonBuilder().create().toJson(this, BankDetailsModel.class);
    }
    /**
     * Orders by the "dd-MMM-yyyy HH:mm:ss" date string, latest first. A missing or unparsable
     * date sorts after every dated model.
     */
    @Override
    public int compareTo(BankDetailsModel bankDetailsModel) {
        // Building a formatter per call keeps comparisons from sharing SimpleDateFormat's mutable
        // parsing state.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss",
                Locale.ENGLISH);
        Date curr = null;
        Date next = null;
        try {
            // A null date makes parse throw, which lands in the catch and leaves curr null, just
            // like unparsable text.
            curr = dateFormat.parse(getDate());
        } catch (Exception ignored) {
        }
        try {
            next = dateFormat.parse(bankDetailsModel.getDate());
        } catch (Exception ignored) {
        }

        // Models without a usable date compare equal to each other.
        if (curr == null && next == null) return 0;
        if (curr == null) return 1;
        if (next == null) return -1;

        // The arguments are reversed to give descending order. If this model is one minute later
        // than the other, next.compareTo(curr) is negative and this model sorts first.
        return next.compareTo(curr);

    }

}

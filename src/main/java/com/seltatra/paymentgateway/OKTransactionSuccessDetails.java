/*
 * Holds the details of one wallet transaction, mostly as public string fields, filled either from
 * an XML response string or from a database cursor row. The String constructor runs a pull parser
 * through parseXML, which maps each closing element to a setter using the last text seen. The
 * comments element is split on brackets into comment text, survey text and a comma-separated
 * location string for setLatLong, which may also set cellID, gender, age and city. compareTo
 * orders instances by response timestamp, newest first. Every string field starts non-null with a
 * default; TotalAmount and mTranscationDate start null.
 */
package com.seltatra.paymentgateway;

import android.database.Cursor;

import com.seltatra.paymentgateway.authenticate.model.XMLTag;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Sorting a list of these uses compareTo, which puts the most recent response timestamp first.
 */
public class OKTransactionSuccessDetails implements XMLTag, Serializable, Comparable<OKTransactionSuccessDetails> {
    /**
     * Only the cursor constructors set this from the Total column, so an instance built from XML
     * or the default constructor leaves it null.
     */
    public Double TotalAmount;
    public String destinationPersonName = "";
    public String photoUrl = "";
    public String comments = "", shopName = "", merchantNumber = "", oldBonusPoints = "", newBonusPoints = "", deductedBonusPoints = "";
    /**
     * open defaults to "close" and count and loyalty_ponits to "0"; trnastionTypetype receives the
     * responsetype element and transatId is trimmed by its setter.
     */
    public String descripton = "", transatId = "", newamount = "", serviceTax = "", open = "close", fee = "", name = "",
            destination = "", trnastionTypetype = "", date = "", source = "", oldAmount = "", amount = "", resultcode = "",
            isCredit = "", responsects = "", balance = "", count = "0", dbAmount = "", loyalty_ponits = "0", merchantName = "";
    /**
     * Filled by setLatLong from the bracketed part of the comments element.
     */
    public String cellID = "", latLong = "";
    public String mSurvery = "";
    /**
     * The walletbalance element is written here and also to newamount and balance, so the three
     * hold the same text after parsing.
     */
    public String mWalletbalance = "";
    public String kickinfo = "";
    public String operator = "";
    /**
     * Both the kickback and kickvalue elements write this field, so whichever closes later in the
     * document wins.
     */
    public String receivedKickback = "";
    public String kbenable = "";

    /**
     * The scanner and generator fields are not touched by parseXML; they change only through these
     * setters.
     */
    public String getScanner_Name() {
        return scanner_Name;
    }

    public void setScanner_Name(String scanner_Name) {
        this.scanner_Name = scanner_Name;
    }

    public String getScanner_No() {
        return scanner_No;
    }

    public void setScanner_No(String scanner_No) {
        this.scanner_No = scanner_No;
    }

    public String getGenerater_No() {
        return generater_No;
    }

    public void setGenerater_No(String generater_No) {
        this.generater_No = generater_No;
    }

    public String getGenerater_Name() {
        return generater_Name;
    }

    public void setGenerater_Name(String generater_Name) {
        this.generater_Name = generater_Name;
    }

    public String getGenerate_Time() {
        return generate_Time;
    }

    public void setGenerate_Time(String generate_Time) {
        this.generate_Time = generate_Time;
    }

    public String getScanning_Time() {
        return scanning_Time;
    }

    public void setScanning_Time(String scanning_Time) {
        this.scanning_Time = scanning_Time;
    }

    public String scanner_Name = "";
    public String scanner_No = "";

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getKickinfo() {
        return kickinfo;
    }

    public void setKickinfo(String kickinfo) {
        this.kickinfo = kickinfo;
    }

    public String generater_No = "";
    public String generater_Name = "";
    public String scanning_Time = "";
    public String generate_Time = "";

    /**
     * Parsed from responsects with the pattern dd-MMM-yyyy HH:mm:ss; it stays null if that element
     * is missing or does not parse.
     */
    public Date mTranscationDate;

    /**
     * Reads operatorname, a separate field from operator, which parseXML fills.
     */
    public String getOperatorName() {
        return operatorname;
    }

    public void setOperatorName(String operator_name) {
        this.operatorname = operator_name;
    }

    public String getLatLong() {
        return latLong;
    }

    /**
     * The value is split on commas and the number of parts picks which fields change. For example
     * "12.9,77.5" has two parts and sets latLong only. Five parts also set cellID, gender and age,
     * while eight or nine also set city, and any parts past the sixth are ignored. One, three or
     * four parts change nothing. split drops trailing empty parts, so a value ending in commas can
     * fall into a different case than its comma count suggests.
     */
    public void setLatLong(String latLong) {
        // Longer forms also carry cell id, gender, age and city after the coordinates
        String[] latlong = latLong.split(",");
        switch (latlong.length) {
            case 1:
                break;
            case 2:
                this.latLong = latlong[0] + "," + latlong[1];
                break;
            case 8:
                this.latLong = latlong[0] + "," + latlong[1];
                cellID=latlong[2];
                gender = latlong[3];
                age = latlong[4];
                city = latlong[5];
                break;
            case 9:
                this.latLong = latlong[0] + "," + latlong[1];
                cellID=latlong[2];
                gender = latlong[3];
                age = latlong[4];
                city = latlong[5];
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                this.latLong = latlong[0] + "," + latlong[1];
                cellID=latlong[2];
                gender = latlong[3];
                age = latlong[4];
                break;
            // Six, seven or ten or more parts keep the whole input as latLong, and cellID, gender,
            // age and city stay as they were.
            default:
                this.latLong = latLong;
        }
    }

    /**
     * sloc is read and written through getScanloc and setScanloc; cashback is shared by
     * getCashback and getCashBack.
     */
    public String loyality = "", cashback = "", sloc = "", operatorname = "";
    /**
     * These defaults remain when the location string carries no demographic parts.
     */
    public String city = "Unknown", age = "0", gender = "X", hours = "", unique_id = "";

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }


    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLoyality() {
        return loyality;
    }

    public void setLoyality(String loyality) {
        this.loyality = loyality;
    }


    public String getCashback() {
        return cashback;
    }

    public void setCashback(String cashback) {
        this.cashback = cashback;
    }

    public String getScanloc() {
        return sloc;
    }

    public void setScanloc(String scanloc) {
        this.sloc = scanloc;
    }

    /**
     * Leaves every field at its declared default.
     */
    public OKTransactionSuccessDetails() {
        super();
    }

    /**
     * Parsing errors propagate to the caller, and fields the XML does not mention keep their
     * defaults.
     */
    public OKTransactionSuccessDetails(String resultString) throws XmlPullParserException, IOException {
        XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
        XmlPullParser parser = parserFactory.newPullParser();
        // With namespace processing off, getName returns the element name exactly as written, so
        // the names matched in parseXML must not carry a prefix.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        // getBytes uses the platform default charset; passing null as the encoding to setInput
        // lets the parser detect it from the bytes.
        InputStream stream = new ByteArrayInputStream(resultString.getBytes());
        parser.setInput(stream, null);
        parseXML(parser);
        stream.close();
    }

    /**
     * Reads the Total column of the cursor's current row; a null or non-numeric value makes
     * Double.parseDouble throw.
     */
    public OKTransactionSuccessDetails(Cursor cursor, String key, String order) {
        //TotalAmount
        String amount = cursor.getString(cursor.getColumnIndex("Total"));
        setTotalAmount(Double.parseDouble(amount));

    }

    /**
     * Like the three-argument constructor, but also copies the tType column into
     * trnastionTypetype.
     */
    public OKTransactionSuccessDetails(Cursor cursor, String key, String order, String countString) {
        //TotalAmount
        String amount = cursor.getString(cursor.getColumnIndex("Total"));
        setTotalAmount(Double.parseDouble(amount));
        String txnType = cursor.getString(cursor.getColumnIndex("tType"));
        setTrnastionType(txnType);
    }


    public String getCellID() {
        return cellID;
    }

    public void setCellID(String cellID) {
        this.cellID = cellID;
    }


    public String getmSurvery() {
        return mSurvery;
    }

    public void setmSurvery(String mSurvery) {
        this.mSurvery = mSurvery;
    }

    public Double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.TotalAmount = totalAmount;
    }


    public String getTransatId() {
        return transatId;
    }


    /**
     * Trimming needs a non-null argument; parseXML never passes null, because text is set to "" at
     * every start tag.
     */
    public void setTransatId(String transatId) {
        transatId = transatId.trim();

        this.transatId = transatId;
    }

    public String getOldAmount() {
        return oldAmount;
    }

    public void setOldAmount(String oldAmount) {
        this.oldAmount = oldAmount;
    }

    public String getmWalletbalance() {
        return mWalletbalance;
    }

    public void setmWalletbalance(String mWalletbalance) {
        this.mWalletbalance = mWalletbalance;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getResultcode() {
        return resultcode;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    public String getIsCredit() {
        return isCredit;
    }

    public void setIsCredit(String isCredit) {
        this.isCredit = isCredit;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Date getmTranscationDate() {
        return mTranscationDate;
    }

    public void setmTranscationDate(Date mTranscationDate) {
        this.mTranscationDate = mTranscationDate;
    }

    public String getSource() {
        return source;
    }

    public String getTrnastionType() {
        return trnastionTypetype;
    }

    public void setTrnastionType(String trnastionType) {
        this.trnastionTypetype = trnastionType;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }


    public void setSource(String source) {
        this.source = source;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDestinationPersonName() {
        return destinationPersonName;
    }

    public void setDestinationPersonName(String destinationPersonName) {
        this.destinationPersonName = destinationPersonName;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServiceTax() {
        return serviceTax;
    }

    public void setServiceTax(String serviceTax) {
        this.serviceTax = serviceTax;
    }

    public String getNewamount() {
        return newamount;
    }

    public void setNewamount(String newamount) {
        this.newamount = newamount;
    }

    public String getDescripton() {
        return descripton;
    }

    public void setDescripton(String descripton) {
        this.descripton = descripton;
    }

    public String getResponsects() {
        return responsects;
    }

    public void setResponsects(String responsects) {
        this.responsects = responsects;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDbAmount() {
        return dbAmount;
    }

    public void setDbAmount(String dbAmount) {
        this.dbAmount = dbAmount;
    }

    /**
     * Same field as getCashback.
     */
    public String getCashBack() {
        return cashback;
    }

    public void setCashBack(String cashBack) {
        this.cashback = cashBack;
    }

    public String getLoyalty_ponits() {
        return loyalty_ponits;
    }

    public void setLoyalty_ponits(String loyalty_ponits) {
        this.loyalty_ponits = loyalty_ponits;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Starts from the parser's current event and runs to END_DOCUMENT, acting only on end tags
     * whose names are listed below. Unknown elements are ignored, and a repeated element
     * overwrites the earlier value. text is not cleared at end tags, so a wrapper element closing
     * right after a child would receive the child's text or the whitespace between them.
     */
    public void parseXML(XmlPullParser parser) throws XmlPullParserException, IOException {

        int eventType = parser.getEventType();
        // Holds the latest TEXT event and is cleared at each START_TAG, so an element with no
        // text receives an empty string.
        String text = null;
        while (eventType != XmlPullParser.END_DOCUMENT) {

            // getName is null for TEXT events, but it is only used by the END_TAG branch, where it
            // always has a value.
            String tagname = parser.getName();
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    text = "";
                    break;
                case XmlPullParser.TEXT:
                    text = parser.getText();
                    break;
                case XmlPullParser.END_TAG:
                    switch (tagname) {
                        case "amount":
                            setAmount(text);
                            break;
                        case "resultcode":
                            setResultcode(text);
                            break;
                        case "destination":
                            setDestination(text);
                            break;

                        case "transid":
                            setTransatId(text);
                            break;
                        case "fee":
                            setFee(text);
                            break;
                        case "agentcode":
                            setSource(text);
                            break;
                        case "agentname":
                            setName(text);
                            break;
                        case "servicetax":
                            setServiceTax(text);
                            break;
                        case "comments":
                            // Empty comment text leaves comments and the location fields at their
                            // defaults.
                            if (!text.equals("")) {
                                if (text.contains("[")) {
                                    // Splitting on "[" gives the cases below. For example
                                    // "Thanks[survey][12.9,77.5]" gives "Thanks", "survey]" and
                                    // "12.9,77.5]", which become the comment, the survey text and
                                    // the location. Four or more parts store nothing.
                                    String results[] = text.split("\\[");
                                    switch (results.length) {
                                        case 3:
                                            // After the split no "[" remains, so only the closing
                                            // brackets are actually removed here.
                                            String latLong = results[2].replace("[", "").replace("]", "");
                                            setmSurvery(results[1].replace("]", ""));
                                            setLatLong(latLong);
                                            setComments(results[0]);
                                            break;
                                        case 2:
                                            latLong = results[1].replace("[", "").replace("]", "");
                                            setLatLong(latLong);
                                            setComments(results[0]);
                                            break;
                                        // Arises when the only bracket is at the end, for example
                                        // "12.9,77.5[": split drops the trailing empty part, the
                                        // text before it is used as the location and comments is
                                        // left unchanged.
                                        case 1:
                                            latLong = results[0].replace("[", "").replace("]", "");
                                            setLatLong(latLong);
                                            break;
                                    }
                                } else {
                                    setComments(text);
                                }
                            }

                            break;
                        case "walletbalance":
                            setNewamount(text);
                            setmWalletbalance(text);
                            setBalance(text);
                            break;
                        case "prewalletbalance":
                            setOldAmount(text);
                            break;
                        case "acctranstype":
                            setIsCredit(text);
                            break;
                        case "resultdescription":
                            setDescripton(text);
                            break;
                        case "responsects":
                            // The response timestamp goes into both date and responsects;
                            // compareTo reads date and falls back to responsects.
                            setDate(text);
                            setResponsects(text);
                            try {
                                // Locale.ENGLISH keeps month abbreviations parseable on devices
                                // set to other languages; a parse failure is printed and leaves
                                // mTranscationDate as it was.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH);
                                setmTranscationDate(dateFormat.parse(text));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case "responsetype":
                            setTrnastionType(text);
                            break;
                        case "loyaltypoints":
                            setLoyalty_ponits(text);
                            break;
                        case "merchant":
                            setMerchantNumber(text);
                            break;
                        case "merchantname":
                            setMerchantName(text);
                            break;
                        case "points":
                            setDeductedBonusPoints(text);
                            break;
                        case "merpreearnedpoints":
                            setOldBonusPoints(text);
                            break;
                        case "merearnedpoints":
                            setNewBonusPoints(text);
                            break;
                        case "shopname":
                            setShopName(text);
                            break;
                        case "operator":
                            // Values containing this marker are not stored, so operator keeps its
                            // previous value or default.
                            if (!text.contains("MECTEL")) {
                                setOperator(text);
                            }
                            break;

                        case "kickinfo":
                            setKickinfo(text);
                            break;
                        case "kickback":
                            setReceivedKickback(text);
                            break;
                        // Shares the target field with kickback, so the later of the two elements
                        // decides the value.
                        case "kickvalue":
                            setReceivedKickback(text);
                            break;
                        case "kickbackenable":
                            setKickbackenable(text);
                            break;

                    }

                    break;
                default:
                    // do nothing
                    break;
            }
            // Advances to the next event; END_DOCUMENT ends the loop, so nothing is read past the
            // document.
            eventType = parser.next();
        }
    }

    public String getKickbackenable() {
        return kbenable;
    }

    public void setKickbackenable(String kickbackEnable) {
        this.kbenable = kickbackEnable;
    }

    /**
     * A new formatter is built on each call, so calls never share SimpleDateFormat's mutable
     * parsing state.
     */
    @Override
    public int compareTo(OKTransactionSuccessDetails another) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH);
        // When an instance has no usable date text, its own responsects is tried instead.
        Date entryDate = parseDateText(dateFormat, getDate());
        if (entryDate == null) {
            entryDate = parseDateText(dateFormat, getResponsects());
        }
        Date passedDate = parseDateText(dateFormat, another.getDate());
        if (passedDate == null) {
            passedDate = parseDateText(dateFormat, another.getResponsects());
        }
        // Instances without a usable date sort after dated ones and compare equal to each other.
        if (entryDate == null && passedDate == null) {
            return 0;
        } else if (entryDate == null) {
            return 1;
        } else if (passedDate == null) {
            return -1;
        }
        // The arguments are reversed to sort newest first. For example, if this entry is one hour
        // older than another, passedDate is later, the result is positive and this entry sorts
        // after it.
        return passedDate.compareTo(entryDate);
    }

    /**
     * Returns null for null, empty or unparseable text so that compareTo can fall back.
     * DateFormat.parse reads from the start of the string, so text with extra characters after a
     * valid date still parses.
     */
    private static Date parseDateText(SimpleDateFormat dateFormat, String text) {
        if (text == null || text.equals("")) {
            return null;
        }
        try {
            return dateFormat.parse(text);
        } catch (Exception e) {
            return null;
        }
    }

    public String getReceivedKickback() {
        return receivedKickback;
    }

    public void setReceivedKickback(String receivedKickback) {
        this.receivedKickback = receivedKickback;
    }

    /**
     * Set by parseXML from the points element.
     */
    public String getDeductedBonusPoints() {
        return deductedBonusPoints;
    }

    public void setDeductedBonusPoints(String deductedBonusPoints) {
        this.deductedBonusPoints = deductedBonusPoints;
    }

    /**
     * Set by parseXML from the merearnedpoints element, while oldBonusPoints comes from
     * merpreearnedpoints.
     */
    public String getNewBonusPoints() {
        return newBonusPoints;
    }

    public void setNewBonusPoints(String newBonusPoints) {
        this.newBonusPoints = newBonusPoints;
    }

    public String getOldBonusPoints() {
        return oldBonusPoints;
    }

    public void setOldBonusPoints(String oldBonusPoints) {
        this.oldBonusPoints = oldBonusPoints;
    }

    /**
     * Set by parseXML from the merchant element; merchantName comes from merchantname.
     */
    public String getMerchantNumber() {
        return merchantNumber;
    }

    public void setMerchantNumber(String merchantNumber) {
        this.merchantNumber = merchantNumber;
    }

    /**
     * parseXML never sets this, so it changes only through setPhotoUrl.
     */
    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * Set by parseXML from the shopname element.
     */
    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

}

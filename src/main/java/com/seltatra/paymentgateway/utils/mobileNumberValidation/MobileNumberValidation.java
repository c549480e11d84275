package com.seltatra.paymentgateway.utils.mobileNumberValidation;

import android.app.Activity;

import com.seltatra.paymentgateway.utils.FileParser;
import com.seltatra.paymentgateway.utils.mobileNumberValidation.model.NumberModel;
import com.seltatra.paymentgateway.utils.mobileNumberValidation.model.NumberSeriesModel;
import com.seltatra.paymentgateway.utils.mobileNumberValidation.model.OperatorsModel;

/**
 * Picks the operator table for one country from number_series.json and reports, through a
 * listener, the length limits and operator for a phone number's prefix.
 */
public class MobileNumberValidation {
    private NumberModel mSeriesModel = new NumberModel();
    private NumberSeriesModel mNumberSeries = null;
    public static MobileNumberValidation mobileNumberValidation = null;


    /**
     * Keeps one shared instance, but every call re-reads number_series.json and reapplies the
     * country, so the last caller's country wins for all holders.
     */
    public static MobileNumberValidation getInstance(Activity mContext, String countryCode) {
        if (mobileNumberValidation == null) {
            mobileNumberValidation = new MobileNumberValidation();
        }

        // This must run before setCountry, which reads mNumberSeries.
        mobileNumberValidation.mNumberSeries = new FileParser(mContext).parseFile("number_series.json", NumberSeriesModel.class);
        mobileNumberValidation.setCountry(countryCode);
        return mobileNumberValidation;
    }

    private boolean overseasCountry = false;

    public void setCountry(String countryCode) {
        // Strips "+", so "+95" and "95" select the same table; a null countryCode throws here.
        String cCode = countryCode.replace("+", "");
        overseasCountry = !cCode.equals("95");
        // This is an exact match after stripping "+", so only the same code keeps the cached
        // table and skips the search.
        if (mSeriesModel.getCountryCode().replace("+", "").equals(cCode)) return;

        // The first entry whose code equals cCode, ignoring "+", wins. If none matches, the result is a new
        // model holding only the code and no operators, so validation falls back to the default
        // limits. With a null or empty list, the previous model stays.
        if (mNumberSeries.getValidations() != null)
            for (NumberModel item : mNumberSeries.getValidations()) {
                if (item.getCountryCode().replace("+", "").equals(cCode)) {
                    mSeriesModel = item;
                    break;
                } else {
                    mSeriesModel = new NumberModel(cCode);
                }
            }

    }

    /**
     * Returns without any callback on an empty phone or a null listener; a null phone throws.
     * Otherwise exactly one listener method is called.
     */
    public void validateMobileNumber(Boolean isKoypai, String countryCode, String phone, MobileValidationListener mListener) {

        Boolean isNumberSeriesFound = false;
        Boolean isNumberSeriesActive = true;

        if (phone.isEmpty() || mListener == null) return;

        /**
         * Overseas numbers are not validated here; the listener is told about the other country instead.
         */
        setCountry(countryCode);
        if (overseasCountry && isKoypai) {
            mListener.onSelectedOtherCountry(true);
            return;
        }


        int mMinLen = 0;
        int mMaxLen = 0;
        String mOperatorName = "";
        String mOperatorColor = "";

        // The first prefix found across operators, in file order, decides the result. With "09"
        // listed before "0912", the number "0912..." takes the "09" operator's limits.
        for (OperatorsModel item : mSeriesModel.getOperators()) {
            for (String singleSeries : item.getNumberSeries()) {
                if (phone.startsWith(singleSeries)) {
                    isNumberSeriesFound = true;
                    // A matched but inactive series reports isActive false with limits 0 and 0 and
                    // an empty name and colour.
                    if (!item.getIsActive()) {
                        isNumberSeriesActive = false;
                    } else {

                        mMinLen = item.getMinLength();
                        mMaxLen = item.getMaxLenth();
                        mOperatorName = item.getOperatorName();
                        mOperatorColor = item.getOperatorColor();

                        isNumberSeriesActive = true;
                    }
                    break;
                }
            }
            if (isNumberSeriesFound)
                break;
        }

        /**
         * No matching number series: fall back to default limits.
         */

        if (!isNumberSeriesFound) {
            // When no series matches, overseas numbers get 4 to 13 digits. Domestic numbers get
            // exactly 11 with the fixed default operator. isActive stays true in both cases.
            if (overseasCountry) {
                mMinLen = 4;
                mMaxLen = 13;
            } else {
                mOperatorName = "Mpt";
                mOperatorColor = "#013d84";
                mMinLen = 11;
                mMaxLen = 11;
            }
        }

        mListener.onSetValidationLimit(isNumberSeriesActive, mMinLen, mMaxLen, mOperatorName, mOperatorColor);
    }


    /**
     * validateMobileNumber invokes exactly one of these per accepted call.
     */
    public interface MobileValidationListener {

        public void onSelectedOtherCountry(boolean overseasCountry);

        public void onSetValidationLimit(boolean isActive, int minLimit, int maxLimit, String operatorName, String operatorColor);
    }


}

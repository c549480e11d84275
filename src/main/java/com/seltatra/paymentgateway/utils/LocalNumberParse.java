package com.seltatra.paymentgateway.utils;

import android.content.Context;

import com.seltatra.paymentgateway.R;
import com.quarizo.onestopkitchen.model.seltatra.NetworkOperatorModel;

import java.util.ArrayList;

/**
 * Local Number Parse
 */
public class LocalNumberParse {
    /**
     * Holds the Context passed to the first getInstance call. Contexts passed in later calls are
     * ignored.
     */
    private static LocalNumberParse myClass;
    private Context mContext;

    /**
     * LocalNumberParse constructor with PConstant {@code Context} global
     *
     * @param context
     */
    private LocalNumberParse(Context context) {
        mContext = context;
    }

    /**
     * method for format number
     *
     * @param countryCode_phNumb contry code phone number
     * @return formatted number
     */
    private String formatNumber(
            String countryCode_phNumb) {

        // Turns "+" into "00" and removes spaces and hyphens. For example, "+95 9-123" becomes
        // "00959123".
        if (countryCode_phNumb.contains("+"))
            countryCode_phNumb = countryCode_phNumb.replace("+", "00");

        if (countryCode_phNumb.contains(" "))
            countryCode_phNumb = countryCode_phNumb.replace(" ", "");

        if (countryCode_phNumb.contains("-"))
            return countryCode_phNumb.replace("-", "");

        return countryCode_phNumb;
    }

    /**
     * method for format universal country code
     *
     * @param countryCode_phNumb contry code phone number
     * @param phoneNumber
     * @return formatted number
     */

    private String formatUniversal(final String phoneNumber, final String countryCode_phNumb) {

        if (phoneNumber.isEmpty() && phoneNumber.length() > 3) {
            return "";
        }

        // Myanmar drops the leading trunk 0. ("0912345", "+95") gives "0095912345", and ("912",
        // "+81") gives "0081912".
        if (countryCode_phNumb.equalsIgnoreCase("+95") && phoneNumber.startsWith("0")) {
            return "00" + countryCode_phNumb.substring(1) + phoneNumber.substring(1);
        }
        return "00" + countryCode_phNumb.substring(1) + phoneNumber;
    }

    /**
     * Singleton instance
     *
     * @param context
     * @return LocalNumberParse instance
     */
    public static LocalNumberParse getInstance(Context context) {
        if (myClass == null)
            myClass = new LocalNumberParse(context);

        return myClass;
    }

    /**
     * method for get myanmar country data
     *
     * @param countryCode contry code
     * @param phoneNumber phone number
     * @return string of format {country code, country name, flag url, phone number}
     */
    private String[] getMyanmarData(String countryCode, String phoneNumber) {
        try {
            if (countryCode.equals("+95")) {
                String flagUrl = String.valueOf(R.drawable.myanmar_flag);
                // Removes the 4-char "0095" prefix and puts back the trunk 0, so "00959123"
                // becomes "09123". A number that is only the prefix ends up as "0" and is returned
                // as "". An input shorter than 4 chars throws and reaches the default below.
                String formatedNumber = "0" + phoneNumber.substring(("00" + countryCode.substring(1)).length());
                return new String[]{countryCode, "Myanmar", flagUrl, formatedNumber.trim().equals("0") ? "" : formatedNumber};
            }else {
                return null;
            }
        }catch (Exception e){

        }
        // Reached only when the block above throws.
        return new String[]{"+95", "Myanmar", String.valueOf(R.drawable.myanmar_flag), ""};
    }

    /**
     * Prefix the number with "+" in place of its first two characters
     *
     * @param num number
     * @return number with plus
     */
    public String addPlus( String num){
        // Replaces the first two chars with "+", so "0095912" becomes "+95912". Input of two chars
        // or fewer is returned unchanged.
        if (!num.isEmpty() && num.length() > 2) {

                num = new StringBuilder().append("+").append(num.substring(2)).toString();

        }
       return num;
    }


    /**
     * method for get country name , flag url , country code and phone number
     * @param countryCode country code
     * @param phoneNumberWithCountryCode phone number with country code
     * @param hasPlus has plus symbol
     * @return string of format {countryCode, countryName, flagUrl, formatedNumber}
     */
    public String[] getCountryCodeFlagNumber(String countryCode, String phoneNumberWithCountryCode, boolean hasPlus){

        String countryName = "";
        String flagUrl = "";
        String formatedNumber;
        ArrayList<NetworkOperatorModel> listOfAllDialCodes = NetworkOperatorModel.getInstance().getListOfNetworkOperatorModel(mContext);

        String[] myanmar_data = null;
        // Only an explicit "+95" takes this path. getMyanmarData then returns a non-null array,
        // which skips the dial-code search.
        if (countryCode.equalsIgnoreCase("+95")){
            myanmar_data = getMyanmarData(countryCode, formatNumber(phoneNumberWithCountryCode));
        }
        if (myanmar_data != null){
            return myanmar_data;
        }

        try {

            formatedNumber = formatNumber(phoneNumberWithCountryCode);
            if (formatedNumber.startsWith("+") || formatedNumber.startsWith("00")) {
                // For Country Dial Code which is not 4 digit , here I am searching country by 3 digit , 4 digit , 5 digit , 6 digit
                String str_countryCode;
                if (countryCode.isEmpty()) {
                    //countryCode not mention ==> 0095 or 0096 or 00581 ...etc
                    str_countryCode = formatedNumber.substring(0, 6);

                } else {
                    //countryCode mention ==> +95 or +81 or +1 ...etc
                    str_countryCode = countryCode.replace("+", "00");
                }

                outer:
                for (int i = 0; i < listOfAllDialCodes.size(); i++) {
                    ArrayList<String> dialNumbers_list = listOfAllDialCodes.get(i).getListOfDialingCodes();
                    if (dialNumbers_list != null){
                        for (int d = 0; d < dialNumbers_list.size(); d++) {
                            // Each dial code is assumed to start with exactly one "+", which is
                            // swapped for "00".
                            String dialNumber = "00" + dialNumbers_list.get(d).substring(1); // convert '+' to '00'. So dial code's length must be bigger than 2
                             // Within one operator entry, the first listed dial code that is a
                             // prefix of the candidate wins.
                             if (formatedNumber.length() >= 6 && str_countryCode.startsWith(dialNumber)) {
                                // replaceFirst takes a regex, so a dial code made of digits is
                                // matched literally.
                                formatedNumber = formatedNumber.replaceFirst(dialNumber.replace("+","00"),"");
                                countryCode = listOfAllDialCodes.get(i).getCountryCode();
                                countryName = listOfAllDialCodes.get(i).getCountryName();
                                flagUrl = String.valueOf(listOfAllDialCodes.get(i).getCountryImageId());
                                break outer;
                            }
                        }
                    }else {

                        String dialCode = "00" + listOfAllDialCodes.get(i).getCountryCode().substring(1);
                        if (str_countryCode.startsWith(dialCode)) {
                            formatedNumber = formatedNumber.replaceFirst(dialCode.replace("+","00"),"");
                            countryCode = listOfAllDialCodes.get(i).getCountryCode();
                            countryName = listOfAllDialCodes.get(i).getCountryName();
                            flagUrl = String.valueOf(listOfAllDialCodes.get(i).getCountryImageId());
                            break;
                        }
                    }
                }
                // Myanmar numbers get their trunk 0 back. For example, "0095912" leaves "912"
                // after stripping and returns "0912".
                if (str_countryCode.startsWith("0095")){
                   formatedNumber = "0" + formatedNumber;
                }
            }

            // A number that is reduced to just "0" is returned as "".
            return new String[]{countryCode, countryName, flagUrl, formatedNumber.trim().equals("0") ? "" : formatedNumber};
        } catch (Exception e) {
            // Any exception falls back to Myanmar with an empty number.
            return new String[]{"+95", "Myanmar", String.valueOf(R.drawable.myanmar_flag), ""};
        } finally {
            listOfAllDialCodes.clear();
        }
    }

    /**
     * Takes the text before the local part as the code. ("0095912345", "0912345") splits on
     * "912345", giving "0095" and then "+95". split takes a regex, and replaceAll changes every
     * "00". Empty input returns "+95", and an exception also returns "+95".
     */
    public String getCountryCodeFromNumber(String phoneNUmber, String internet) {
        String sendPhone = "+95";
        try {
            if (!phoneNUmber.equals("") && !internet.equals("")) {
                String countryCode = "";
                String selectCountryCode = phoneNUmber;

                if(selectCountryCode.startsWith("0095") && internet.startsWith("0")){
                    countryCode = phoneNUmber.split(internet.substring(1))[0];
                }else {
                    countryCode = phoneNUmber.split(internet)[0];
                }

                sendPhone = countryCode.replaceAll("00","+");
            }
        }
        catch (Exception e)
        {   e.printStackTrace();
            return "+95";
        }
        return sendPhone;
    }

    /**
     * Get Number from given code  and phone
     *
     * @param countryCode
     * @param mobileNumber
     * @return String New Format number
     */
    public String getFormatedNumber(String countryCode, final String mobileNumber) {
        // An empty number gives "" whatever the country code is.
        if (mobileNumber.isEmpty() && mobileNumber.length() < 3) {
            return "";
        }
        if (countryCode.equalsIgnoreCase("+95") && mobileNumber.startsWith("0")) {
            // ("+95", "0912") gives "+95912". Other codes are joined as given: ("+81", "90") gives
            // "+8190".
            return countryCode + "" + mobileNumber.substring(1);
        }

        return countryCode + "" + mobileNumber;
    }

    /**
     *-----    Plus to double zeros for Number ---
     * @param countryCode
     * @param mobileNumber
     * @return
     */
    public String getFormatedNumberForRequest(String countryCode, final String mobileNumber) {
        String str_response = getFormatedNumber(countryCode, mobileNumber);

        // Swaps the first char for "00", so "+95912" becomes "0095912". An empty result stays "".
        str_response = replacePlus(str_response);

        return str_response;
    }

    /**
     * Return Number Without Country Inital
     *
     * @param number
     * @return
     */
    public String getNumberWithoutCountryInitials(final String number) {
        // Index 3 holds the number with its country prefix removed.
        String code_number = getCountryCodeFlagNumber(number)[3];
        // Drops the trunk zero, so "0912" becomes "912".
        if (code_number.startsWith("0") && code_number.length() > 0) {
            return code_number.substring(1, code_number.length());
        }

        return code_number;
    }

    /**
     * get the universal number from the user login page common
     *
     * @param phoneNumber
     * @param countryCode
     */

    public String getUniversalLoginNumber(String phoneNumber,final String countryCode)
    {
        return formatUniversal(phoneNumber.trim(),countryCode);
    }

    /**
     * get the universal number from the user details page common
     *
     * @param number
     * @param countryCode
     */

    public String getUniversalNumber(String number,final String countryCode)
    {
        return formatUniversal(number.trim(),countryCode);
    }

    /**
     * Remove the first two zero from the number
     *
     * @param str_number
     * @return
     */
    public String removeCountryCode(String str_number) {

        try {
            if (str_number.startsWith("+95")) {

                // "+95912" becomes "0912". replace acts on every "+95" in the string.
                return str_number.replace("+95", "0");

            } else if (str_number.startsWith("0095")) {

                // "0095912" becomes "0912".
                return str_number.replaceFirst("0095", "0");

            } else if (str_number.startsWith("+") || str_number.startsWith("00")) {

                // Fetch Country Code
                String[] str_temp = getCountryCodeFlagNumber(str_number);
                str_number = str_temp[3];
                str_number = str_number.contains(" ") ? str_number.trim().replace(" ", "") : str_number;
                return str_number;
            } else {

                return str_number;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception.
        return "";
    }

    /**
     * Replace Plus from String
     *
     * @param str
     * @return String
     */
    public String replacePlus(String str) {
        String strNumber;

        // Always replaces the first char, whatever it is, with "00". "+95" becomes "0095", and
        // input of two chars or fewer is unchanged.
        if (!str.isEmpty() && str.length() > 2) {
            strNumber = "00" + str.substring(1);
        } else {
            strNumber = str;
        }
        return strNumber;
    }

    /**
     * Get Country Code and Ph number
     *
     * @param countryCode
     * @param phoneNumber
     * @return String[] {countryCode, countryName, countryImageId, formatedNumber};
     * otherwise [0] = "+95"(Country code),[1] = "Myanmar"(Country Name),
     * [2] = Country Flag ID, [3] = empty phone number
     */
    public String[] getCountryCodeFlagNumber(String countryCode, String phoneNumber) {
        return getCountryCodeFlagNumber(countryCode, phoneNumber, false);
    }

    /**
     * Get Country Code and Ph number
     *
     * @param phoneNumber
     * @return String[] {countryCode, countryName, countryImageId, formatedNumber};
     * otherwise [0] = "+95"(Country code),[1] = "Myanmar"(Country Name),
     * [2] = Country Flag ID, [3] = empty phone number
     */
    public String[] getCountryCodeFlagNumber(String phoneNumber) {
        return getCountryCodeFlagNumber("", phoneNumber, false);
    }

    /**
     * Get Country Code and Ph number
     *
     * @param forceCountry
     * @param phoneNumber
     * @return String[] {countryCode, countryName, countryImageId, formatedNumber};
     * otherwise [0] = "+95"(Country code),[1] = "Myanmar"(Country Name),
     * [2] = Country Flag ID, [3] = empty phone number
     */
    public String[] getCountryCodeFlagNumber(String phoneNumber, boolean forceCountry) {
        return getCountryCodeFlagNumber("", phoneNumber, forceCountry);
    }
}

/*
 * Static helpers for the payment flow. One group checks form input (blank, characters, Luhn,
 * expiry, e-mail, names). Others format amounts in minor units, escape XML, sign requests with
 * HMAC-SHA1 as uppercase hex, and turn XML answers into JSON. The rest hide the keyboard, test TLS
 * support and clear web cookies. None of them holds state, so they can be called in any order.
 */
package com.garrovo.my2c2psdk.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;

import com.garrovo.my2c2psdk.model.Country;
import com.garrovo.my2c2psdk.utils.xml.XmlToJson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Currency;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public class SdkUtils {

    /**
     * Hides the soft keyboard of the activity before the payment screen or a progress dialog
     * takes over.
     */
    public static void prepareActivity(Activity activity) {
        // With no focused view the keyboard is not tied to a window token, so nothing is hidden.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    /**
     * Does exactly what prepareActivity does.
     */
    public static void prepareForProgress(Activity activity) {
        prepareActivity(activity);
    }

    public static boolean isEmpty(String value) {
        // Whitespace counts as empty, so "  " gives true.
        return value == null || value.trim().isEmpty();
    }

    public static boolean isEmpty(Object value) {
        // An object is empty when its toString() is blank.
        return value == null || isEmpty(value.toString());
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    public static boolean hasNoSpecialCharacters(String value) {
        // The * lets an empty string pass, but null fails.
        return value != null && value.matches("[a-zA-Z0-9 ]*");
    }

    public static boolean isNumeric(String value) {
        // The + needs at least one digit, so "" fails. matches tests the whole string, so "12a"
        // fails.
        return value != null && value.matches("\\d+");
    }

    /**
     * Luhn check of a card number.
     */
    public static boolean isValidCardNumber(String pan) {
        // Spaces or dashes inside the number fail here, before the Luhn sum.
        if (!isNumeric(pan)) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        // The loop walks from the right, and doubled starts false, so the last (check) digit is
        // never doubled. For "4242": 2 + 8 + 2 + 8 = 20, which is valid.
        for (int i = pan.length() - 1; i >= 0; i--) {
            int digit = pan.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                // A doubled digit above 9 loses 9, the same as adding its two digits; for example,
                // 7 becomes 14, then 5.
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /**
     * A four-digit year not before the current one.
     */
    public static boolean isValidExpiryYear(String year) {
        if (!isNumeric(year) || year.length() != 4) {
            return false;
        }
        // Compared with the device clock's year, so last year's value fails and this year's
        // passes.
        return Integer.parseInt(year) >= Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * monthYear is MMyyyy; the card is valid through the end of that month.
     */
    public static boolean isValidExpiryDate(String monthYear) {
        // The first two digits are the month and the last four the year; anything other than six
        // digits fails.
        if (!isNumeric(monthYear) || monthYear.length() != 6) {
            return false;
        }
        int month = Integer.parseInt(monthYear.substring(0, 2));
        int year = Integer.parseInt(monthYear.substring(2));
        // Months "00" and "13" and above are rejected before any date comparison.
        if (month < 1 || month > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to compare with the 1–12 input.
        int currentMonth = now.get(Calendar.MONTH) + 1;
        // Within the current year, the current month itself still passes.
        return year > currentYear || (year == currentYear && month >= currentMonth);
    }

    public static boolean isValidEmail(String email) {
        // A null e-mail gives false.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A name may hold letters, spaces, dots, apostrophes and hyphens only.
     */
    public static boolean hasInvalidNameCharacters(String name) {
        // \p{L} accepts letters of any script, so accented names pass while digits fail. Both null
        // and "" count as invalid.
        return name == null || !name.matches("[\\p{L} .'-]+");
    }

    /**
     * The amount as 12 digits in the currency's minor unit, e.g. 12.5 in THB (764) becomes
     * "000000001250".
     */
    public static String formatAmount(String currencyCode, double amount) {
        // The amount defaults to two decimals when the currency cannot be resolved.
        int digits = 2;
        try {
            digits = Currency.getInstance(Country.getcurrency(currencyCode)).getDefaultFractionDigits();
        } catch (Exception e) {
            // unknown currency: two decimals
        }
        // getDefaultFractionDigits returns -1 for pseudo-currencies, which is treated here as no
        // decimals.
        if (digits < 0) {
            digits = 0;
        }
        // Going through Double.toString keeps 0.1 as "0.1" rather than its binary expansion.
        // HALF_UP then rounds, for example 12.345 with two digits gives 1234.5, which becomes
        // 1235.
        long minorUnits = new BigDecimal(Double.toString(amount)).movePointRight(digits)
                .setScale(0, RoundingMode.HALF_UP).longValue();
        // Pads to at least 12 digits; longer values are not cut.
        return String.format(Locale.US, "%012d", minorUnits);
    }

    public static String escapeXml(String value) {
        // A null value gives null.
        if (value == null) {
            return null;
        }
        // & is replaced first, so "<" becomes "&lt;" and is not turned into "&amp;lt;" afterwards.
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    /**
     * Hash of a response, checked against its hashValue.
     */
    public static String computeHash(String data, String secretKey) {
        // All three hash helpers compute the same HMAC-SHA1; they differ only in the name the
        // caller uses.
        return hmacSha1(data, secretKey);
    }

    /**
     * Hash of a payment request.
     */
    public static String computePaymentHash(String data, String secretKey) {
        return hmacSha1(data, secretKey);
    }

    /**
     * Hash of an inquiry request.
     */
    public static String computeInquiryHash(String data, String secretKey) {
        return hmacSha1(data, secretKey);
    }

    private static String hmacSha1(String data, String secretKey) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // The key and the data are both taken as UTF-8 bytes.
            mac.init(new SecretKeySpec(secretKey.getBytes("UTF-8"), "HmacSHA1"));
            byte[] hash = mac.doFinal(data.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // %02X formats a negative byte as its unsigned value (-1 gives "FF"), so the
                // 20-byte digest always becomes 40 uppercase hex characters.
                hex.append(String.format(Locale.US, "%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, including a null key or null data, gives null, which callers must allow
            // for.
            return null;
        }
    }

    /**
     * The element named root of the XML as JSON, or null when the XML cannot be read or has no
     * such element.
     */
    public static JSONObject xmlToJson(String xml, String root) {
        // Null XML gives null without calling the converter.
        if (xml == null) {
            return null;
        }
        JSONObject json = new XmlToJson.XmlToJsonBuilder(xml)
                .addArrayPath("/" + root + "/subMerchantList/subMerchant")
                .build()
                .getJson();
        // optJSONObject gives null when root is missing or is not an object.
        return json != null ? json.optJSONObject(root) : null;
    }

    /**
     * Whether the device offers TLS 1.2 (tls12 true) or at least TLS 1.0.
     */
    public static boolean isTlsSupported(boolean tls12) {
        try {
            String[] protocols = SSLContext.getDefault().getSupportedSSLParameters().getProtocols();
            // Only the exact protocol name matches; with tls12 false, only "TLSv1" is looked for.
            // Any exception gives false.
            return Arrays.asList(protocols).contains(tls12 ? "TLSv1.2" : "TLSv1");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Forgets the payment pages' cookies.
     */
    public static void clearSession(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Passing null means there is no callback for when removal finishes; flush then writes the
        // cookie store to storage.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}

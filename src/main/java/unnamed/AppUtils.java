/*
 * Static helpers for an Android app cover device and SIM identity, account lookups, network and
 * permission checks, amount and text formatting, language-based fonts and themes, toasts and
 * dialogs, a shared loading spinner, asset-backed name lookups and a daily log file. Most methods
 * take a Context or Activity from the caller and keep no state of their own. The shared state is
 * the static progressWheel, which getProgressWheel and showLoading reuse, and scaledDensity, which
 * setScaledDensity fills and formatAmountSpannable reads. Amounts flow from formatAmount or
 * formatAmountSpannable into formatWithCommas. SIM data flows from getSimList through
 * filterValidSims, and filterSimsByOperator can then narrow it by carrier.
 */
package unnamed;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.application.MyApplication;
import com.quarizo.onestopkitchen.model.seltatra.SeltaTraLoginInfo;
import com.quarizo.onestopkitchen.model.simUtils.SimModels;
import com.quarizo.onestopkitchen.networking.NetworkUtil;
import com.seltatra.paymentgateway.utils.simUtils.TelephonyInfo;
import com.pnikosis.materialishprogress.ProgressWheel;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

    /**
     * Single spinner view shared by getProgressWheel and showLoading. It belongs to the activity
     * it was inflated from, and showLoading removes this exact instance when hiding, so showing
     * and hiding must go through the same shared field.
     */
    public static ProgressWheel progressWheel;
    /**
     * Font scale that formatAmountSpannable uses to turn a pixel text size into sp. It stays 5.0
     * until setScaledDensity replaces it with the display's value, and one value is shared by
     * every activity.
     */
    public static float scaledDensity = 5.0f;


    /**
     * Rejects a whole inserted chunk when any char in it is a UTF-16 surrogate, which blocks
     * characters outside the Basic Multilingual Plane such as most emoji. Per the InputFilter
     * contract, returning empty text drops the input and returning null keeps it unchanged.
     */
    public static InputFilter surrogateFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (Character.getType(source.charAt(i)) == Character.SURROGATE) {
                    // One surrogate is enough to discard the whole chunk, including any ordinary
                    // characters typed or pasted with it.
                    return "";
                }
            }
            return null;
        }
    };


    /**
     * Reuses the cached wheel while its context is the current activity; otherwise it inflates a
     * new one from that activity with no parent, so showLoading can attach it. spin() runs on
     * every request, so a reused wheel restarts its animation.
     */
    @SuppressLint("InflateParams")
    public static ProgressWheel getProgressWheel() {
        if (progressWheel == null || progressWheel.getContext() != AppContext.getCurrentActivity()) {
            progressWheel = (ProgressWheel) AppContext.getCurrentActivity().getLayoutInflater().inflate(R.layout.materialish_progressbar, null);
        }

        progressWheel.spin();
        return progressWheel;
    }

    /**
     * Returns the Settings.Secure ANDROID_ID; getSimList uses it as the SIM id below API 22.
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns 1 only for SIM_STATE_READY. Absent, unknown, PIN or PUK locked, network locked and
     * any other state all give 0.
     */
    public static int isSimReady(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = tm.getSimState();
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                //no sim
                return 0;
            case TelephonyManager.SIM_STATE_READY:
                //Sim inserted
                return 1;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                return 0;
        }

        return 0;
    }



    /**
     * Reads city_list.json from assets and returns the State Name of the first CityList entry
     * whose State Code equals stateId, ignoring case. On no match, a missing asset or malformed
     * JSON it returns the code itself, and a null code gives empty string. The asset is read and
     * parsed again on every call.
     */
    public static String getStateName(Context context, String stateId) {

        if (stateId == null) {
            return "";
        }

        try {
            InputStream is = context.getAssets().open("city_list.json");

            // The buffer is sized from available() and filled by one read call, so the asset is
            // taken in one piece.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String jsonString = new String(buffer, "UTF-8");

            try {
                final JSONObject json = new JSONObject(jsonString);
                JSONArray jsonArray = json.getJSONArray("CityList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    // Case is ignored, so stateId "ab" matches an entry whose code is "AB".
                    if (stateId.equalsIgnoreCase(obj.getString("State Code"))) {
                        return obj.getString("State Name");
                    }
                }
            } catch (JSONException e) {
                String error = "JSONException" + e.getMessage();
            }
        } catch (IOException e) {
            e.printStackTrace();
            String error = "JSONException" + e.getMessage();
        }

        return stateId;
    }

    /**
     * Strips letters, parentheses and commas, parses the rest as an int and regroups it through
     * formatWithCommas. Text that still fails to parse, such as "12.50" or a value beyond int
     * range, comes back in its stripped form. Null gives empty string.
     */
    public static String formatAmount(String amount) {

        if (amount == null) {
            return "";
        }

        // Example: "(1,500) Ks" becomes "1500 ", which trim and parse turn into 1500 and then
        // "1,500".
        amount = amount.replaceAll("[a-zA-Z(),]", "");

        int finalVal = 0;

        try {
            finalVal = Integer.parseInt(amount.trim());
        } catch (Exception e) {
            return amount;
        }

        // Going through the int drops leading zeros and a plus sign, so "007" is formatted as "7".
        String amt = finalVal + "";

        amt = amt.trim();

        amt = "" + AppUtils.formatWithCommas(amt);

        return amt;
    }

    /**
     * Same asset lookup as getStateName, but it scans TownShipList in township_list.json, matches
     * TownshipCode ignoring case and returns that entry's CityName. Unmatched, unreadable or
     * malformed data returns the code unchanged, and null gives empty string.
     */
    public static String getTownshipName(Context context, String townshipCode) {

        if (townshipCode == null) {
            return "";
        }
        try {
            InputStream is = context.getAssets().open("township_list.json");

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String jsonString = new String(buffer, "UTF-8");

            try {
                final JSONObject json = new JSONObject(jsonString);
                JSONArray jsonArray = json.getJSONArray("TownShipList");
                jsonArray.toString();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    if (townshipCode.equalsIgnoreCase(obj.getString("TownshipCode"))) {
                        return obj.getString("CityName");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                String error = "JSONException" + e.getMessage();
            }
        } catch (IOException e) {
            e.printStackTrace();
            String error = "JSONException" + e.getMessage();
        }
        return townshipCode;
    }


    /**
     * Returns the name of the first device account that has the one account type checked below and
     * a name starting with +95, treated as a phone number. If no account matches, it falls back to
     * getLine1Number, which also returns only +95 numbers or empty string.
     */
    public static String getPhoneNumber(Context context) {
        // Get account
        final AccountManager accountManager = AccountManager.get(context);
        final Account[] accounts = accountManager.getAccounts();

        for (Account account : accounts) {
            // Get raw number
            String number = account.name;
            String type = account.type;

            if (type.equals("com.viber.voip") && number.startsWith("+95")) {
                return number;
            }
        }

        return getLine1Number(context);
    }

    /**
     * Start app details screen with app details
     * For Runtime permission access
     */
    public static void openAppSettings(Activity activity) {
        // The package: URI opens the system settings page for this app's own details, where
        // permissions can be changed by hand.
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        i.addCategory(Intent.CATEGORY_DEFAULT);
        // Request code 111 lets the calling activity recognise the return from settings in
        // onActivityResult.
        activity.startActivityForResult(i, 111);
    }

    /**
     * True when any network listed by getAllNetworkInfo is CONNECTED. A missing
     * ConnectivityManager or a null array gives false. It reflects link state only, not whether a
     * server answers. The check matches isInternetConnected, but here the caller supplies the
     * context.
     */
    public static boolean isNetworkAvailable(Context _context) {
        boolean status = false;
        ConnectivityManager connectivity = (ConnectivityManager) _context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        status = true;
                        break;
                    }

                }
            }
        }
        return status;
    }


    /**
     * Compares the fully qualified class name with each running service. Integer.MAX_VALUE asks
     * for an unlimited list. On recent Android versions getRunningServices lists only the caller's
     * own services, which is enough for a service of this app.
     */
    public static boolean isServiceRunning(Class<?> serviceClass, Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    public static boolean isInternetConnected() {
        boolean connected = false;
        ConnectivityManager conn = null;
        // The application context from MyApplication lets this run without a caller context, as
        // showNetworkError relies on.
        conn = (ConnectivityManager) (MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE));
        if (conn != null) {

            NetworkInfo[] info = conn.getAllNetworkInfo();

            if (info != null)
                for (NetworkInfo anInfo : info)
                    if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }

        }
        return connected;

    }

    /**
     * Null and empty text are rejected before the platform EMAIL_ADDRESS pattern, which must match
     * the whole text. getAccountEmails and getAccountEmailsCsv use this check to pick account
     * names.
     */
    public static boolean isValidEmail(CharSequence target) {
        return target != null && !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Renders the view at its current laid-out size into an ARGB_8888 bitmap. The view must
     * already be measured, because a zero width or height makes createBitmap throw.
     */
    public static Bitmap captureView(View v, int width, int height) {
        Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(c);
        } else {
            // With no background drawable, white is painted first so areas the view leaves
            // transparent come out filled.
            c.drawColor(Color.WHITE);
        }
        v.draw(c);
        String sWidth = "=" + width;
        String sHeight = "=" + height;

        return bm;

    }


    /**
     * True when the trimmed number starts with one of the listed prefixes: "0921234567" matches
     * through 0921, and any "095..." number matches through 095. A number starting with 0969
     * returns false before the list is checked. A null number throws NullPointerException.
     */
    public static boolean isMptNumber(String number) {
        if (number.startsWith("0969")) {
            return false;
        }
        return (number.trim().startsWith("0920")
                || number.trim().startsWith("0921")
                || number.trim().startsWith("0922")
                || number.trim().startsWith("0923")
                || number.trim().startsWith("0924")
                || number.trim().startsWith("0964")
                || number.trim().startsWith("0966")
                || number.trim().startsWith("0967")
                || number.trim().startsWith("0968")
                || number.trim().startsWith("095"));
    }


    /**
     * Same prefix test against six other prefixes. The two lists share no prefix, so a number
     * passes at most one of isMptNumber and isSecondOperatorNumber. A null number throws.
     */
    public static boolean isSecondOperatorNumber(String number) {

        return (number.trim().startsWith("0941")
                || number.trim().startsWith("0943")
                || number.trim().startsWith("0947")
                || number.trim().startsWith("0949")
                || number.trim().startsWith("0973")
                || number.trim().startsWith("0991"));
    }

    /**
     * This method is used to generate a random ID of up to 5-15 digits
     * @return random ID
     */
    public static String generateRandomId() {
        long minValue = 10000;
        long maxValue = 999999999989999L;
        // The truncated product is below 999999999989999, so adding 10000 keeps the value between
        // 10000 and 999999999999998: 5 to 15 digits, never starting with 0.
        long randomNumberLong = (long) (Math.random() * maxValue) + minValue;
        String randomNumber = randomNumberLong + "";

        // numberCount is 5 to 15. The number is cut to that many leading digits, or kept whole
        // when it is shorter; for example, 48213907 with numberCount 5 gives "48213".
        int numberCount = (int) (Math.random() * 11) + 5;
        if (randomNumber.length() < numberCount) {

            return randomNumber;

        } else {

            return randomNumber.substring(0, numberCount);

        }
    }

    /**
     * A missing asset throws IOException from open. Read errors inside readStream are printed, and
     * the text read so far is returned.
     */
    public static String readAssetFile(Context context, String fileName) throws IOException {
        InputStream is = context.getAssets().open(fileName);
        return readStream(is);
    }

    /**
     * Keeps SIMs that have a SIM id, an MSID and a carrier name whose text contains operator,
     * ignoring case and outer spaces. An empty operator defaults to Mpt. For example, operator
     * "abc" keeps a carrier named "ABC Mobile". A null list throws.
     */
    public static ArrayList<SimModels> filterSimsByOperator(ArrayList<SimModels> simInfos, String operator) {

        if (TextUtils.isEmpty(operator)) {
            operator = "Mpt";
        }

        System.out.println("Operator " + operator);

        ArrayList<SimModels> simModelFilterLists = new ArrayList<>();
        for(SimModels model:simInfos) {
            // The carrier names No service and Emergency calls only describe a SIM that is not on
            // a network, so such SIMs are dropped even when the operator text would match.
            if (model != null && !TextUtils.isEmpty(model.getSimId()) && !TextUtils.isEmpty(model.getMsids())
                    && !TextUtils.isEmpty(model.getOperator())
                    && !model.getOperator().equalsIgnoreCase("No service")
                    && !model.getOperator().equalsIgnoreCase("Emergency calls only")
                    && (model.getOperator().toLowerCase().trim().contains(operator.toLowerCase().trim()))) {
                simModelFilterLists.add(model);
            }
        }
        return simModelFilterLists;
    }

    /**
     * Fills a blank operator with Unknown before the check, so only a missing SIM id or MSID
     * excludes a model. This changes the passed models in place. A null element throws.
     */
    public static ArrayList<SimModels> filterValidSims(ArrayList<SimModels> simInfos) {

        ArrayList<SimModels> validSims = new  ArrayList<>();
        for (SimModels model:simInfos) {
            if (TextUtils.isEmpty(model.getOperator())) {
                model.setOperator("Unknown");
            }
            if (!TextUtils.isEmpty(model.getSimId()) && !TextUtils.isEmpty(model.getMsids())
                 && !TextUtils.isEmpty(model.getOperator())) {
                validSims.add(model);
            }
        }
        return validSims;
    }

    /**
     * Picks the message from the connection state: with no connected network it shows no_internet,
     * and otherwise the failure is reported as server_side_issue. A null context shows nothing.
     */
    public static void showNetworkError(Context mContext) {
        if (mContext == null) {
            return;
        }
        if (!AppUtils.isInternetConnected()) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.server_side_issue), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A message with OK, titled when title is not empty.
     */
    public static void showAlert(Activity activity, String title, String message, boolean cancelable) {
        // The OK button only dismisses the dialog; cancelable decides whether back presses and
        // outside taps also close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /**
     * Copies the display's font scale into the shared scaledDensity. Any failure keeps the
     * previous value, 5.0 by default. Run it from an activity before formatAmountSpannable so
     * suffix sizes follow the user's font setting.
     */
    public static void setScaledDensity(Activity activity) {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            scaledDensity = dm.scaledDensity;
        } catch (Exception e) {

        }
    }


    /**
     * Inverse of hasAllPermissions for the same array, but it stops at the first denied
     * permission.
     */
    public static boolean hasMissingPermission(String[] permissions, Activity mActivity) {
        for (String permission : permissions) {
            // Returns true at the first permission that is not granted. An empty array gives
            // false.
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inflates toast_layout_app with no parent, sets the message and shows a short toast centred
     * on screen, with the title row visible only when there is a title.
     */
    @SuppressLint("InflateParams")
    public static void showCustomToast(Context context, String title, String toastMessage, Boolean isToastShow) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.toast_layout_app, null);
        TextView alertMsg = (TextView) layout.findViewById(R.id.alertMsg);
        TextView appTitle = (TextView) layout.findViewById(R.id.appTitle);
        // Set the Text to show in TextView
        alertMsg.setText(toastMessage);
        // toSafeString turns null, blank text and the literal text null into empty string, so any
        // of these hides the title.
        if (!toSafeString(title).isEmpty()) {
            appTitle.setVisibility(View.VISIBLE);
            appTitle.setText(title);
        } else {
            appTitle.setVisibility(View.GONE);
        }
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Adds the shared wheel to the centre of the container, or removes it. Only RelativeLayout and
     * CoordinatorLayout are handled, and other views are ignored. Hiding removes the static
     * progressWheel, so use the same container and activity as when showing. Exceptions are
     * swallowed, for example when the wheel already has a parent.
     */
    public static void showLoading(View view, boolean show) {
        if (view == null)
            return;


        try {
            if (view instanceof RelativeLayout) {
                RelativeLayout rLayout = (RelativeLayout) view;

                if (show) {

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // -1 is RelativeLayout.TRUE, which turns the centring rule on.
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

                    ProgressWheel progressWheels = AppUtils.getProgressWheel();
                    if (progressWheels != null) {
                        rLayout.addView(progressWheels, params);
                    }
                } else {
                    rLayout.removeView(progressWheel);
                }
            } else if (view instanceof CoordinatorLayout) {
                CoordinatorLayout cLayout = (CoordinatorLayout) view;

                if (show) {

                    CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                            CoordinatorLayout.LayoutParams.WRAP_CONTENT,
                            CoordinatorLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = (Gravity.CENTER);

                    ProgressWheel progressWheels = AppUtils.getProgressWheel();
                    if (progressWheels != null) {
                        cLayout.addView(progressWheels, params);
                    }
                } else {
                    cLayout.removeView(progressWheel);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets the snackbar text font from the stored LANGUAGE: mm gets unicodeone, while en and any
     * other value get zawgyione. The text view is found by the Material library's snackbar_text
     * id.
     */
    public static void applySnackbarFont(Snackbar snackbar, Context mContext) {
        String lng = PreferenceService.getInstance().getString(PreferenceService.LANGUAGE);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);

        if (lng.equalsIgnoreCase("en")) {
            textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.zawgyione));
        } else if (lng.equalsIgnoreCase("mm")) {
            textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.unicodeone));
        } else textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.zawgyione));
    }

    /**
     * Reads the whole stream as text in 10000-char chunks with the platform default charset, which
     * is UTF-8 on Android, and closes the stream in finally. A read error is printed, and the text
     * read so far is returned.
     */
    public static String readStream(InputStream is) {
        InputStreamReader input = new InputStreamReader(is);
        final StringBuilder out = new StringBuilder();
        final char[] buffer = new char[10000];
        try {
            // read returns -1 at end of stream; each pass appends only the count just read, so
            // stale buffer chars are never copied.
            for (int read = input.read(buffer); read != -1; read = input.read(buffer)) {
                out.append(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return out.toString();
    }

    /**
     * Creates a token once and reuses it. When no NST_TOKEN is stored, a JWT with
     * AppConstants.NST_KEY as its NST_KEY claim is signed with HS512 using the UTF-8 bytes of
     * AppConstants.NST_SECRET, then stored and passed to NetworkUtil. Later calls pass the stored
     * token instead.
     */
    public static void initNstToken() {
        try {
            if (PreferenceService.getInstance().getString(PreferenceService.NST_TOKEN).isEmpty()) {
                // The claims carry no time values, so the same key and secret always produce an
                // identical token.
                String jwtToken = Jwts
                        .builder()
                        .claim("NST_KEY", AppConstants.NST_KEY)
                        .signWith(
                                SignatureAlgorithm.HS512,
                                AppConstants.NST_SECRET.getBytes("UTF-8"))
                        .compact();
                PreferenceService.getInstance().putString(PreferenceService.NST_TOKEN, jwtToken);
                NetworkUtil.setNst(jwtToken);
            } else {
                String existingToken = PreferenceService.getInstance().getString(PreferenceService.NST_TOKEN);
                NetworkUtil.setNst(existingToken);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    //***** Checks whether the Apps are installed in the device ****//
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean isInstalled = false;
        try {
            // GET_ACTIVITIES only adds detail; success of the call alone is the signal.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }

        return isInstalled;
    }

    /**
     * True only for a non-empty array whose elements are all zero: {0,0} gives true, {0,3} gives
     * false and {} gives false.
     */
    public static boolean allZero(int[] results) {
        boolean empty = true;
        if (results.length < 1) {
            return false;
        } else {
            for (int result : results) {
                if (result != 0) {
                    return false;
                }
            }
        }
        return empty;
    }


    public static void ensureNonNull(String title, String message) {
        toSafeString(title);
        toSafeString(message);
    }

    /**
     * Appends one line, HH:mm:ss-->msg, to Logs.txt in a folder named for the date under
     * onestopkitchen in the app's external files directory, so each day gets its own file. The
     * folder and the file are created on first use. The date uses the default locale, so month
     * abbreviations follow the device language.
     */
    public static void writeLog(Context context, String msg) {

        //check and create directory
        String dateStr = new SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().getTime());
        File filesDir = context.getExternalFilesDir(null);
        File file = new File(filesDir, "onestopkitchen/" + dateStr + "/");
        if (!file.exists()) {
            file.mkdirs();
        }


        //check and create file
        String timeStr = new SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().getTime());
        File logFile = new File(filesDir, "onestopkitchen/" + dateStr + "/Logs.txt");
        if (!logFile.exists()) {
            try {
                // A creation failure is only printed; the exists check below then skips writing.
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //write logs
        if (logFile.exists()) {
            try {
                //BufferedWriter for performance, true to set append to file flag
                BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
                buf.append(timeStr + "-->" + msg);
                buf.newLine();
                buf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * String to Titlecase
     */
    public static String toTitleCase(String input) {

        if (!input.isEmpty()) {
            StringBuffer titleCase = new StringBuffer();
            Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(input);
            while (matcher.find()) {
                // appendReplacement copies the unmatched text before each word, and appendTail
                // adds whatever follows the last word.
                matcher.appendReplacement(titleCase, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
            }
            return matcher.appendTail(titleCase).toString();
        } else {
            return "";
        }
    }

    /**
     * Sets the activity theme from LANGUAGE: mm selects UnicodeFont, while my and every other
     * value select BurmeseFont. Call it before setContentView, since setTheme does not restyle
     * views that already exist.
     */
    public static void applyLanguageTheme(Activity mActivity) {
        if (PreferenceService.getInstance().getString(PreferenceService.LANGUAGE).equalsIgnoreCase("my")) {
            mActivity.setTheme(R.style.BurmeseFont);
        } else if (PreferenceService.getInstance().getString(PreferenceService.LANGUAGE).equalsIgnoreCase("mm")) {
            mActivity.setTheme(R.style.UnicodeFont);
        } else {
            mActivity.setTheme(R.style.BurmeseFont);
        }
    }



    /**
     * Check if each permission from permissions[] has been granted
     */
    public static boolean hasAllPermissions(String[] permissions, Activity mActivity) {
        boolean ask = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                ask = true;
            }
        }
        return !ask;
    }


    public static float dpToPx(float valueInDp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 160 dpi is the baseline where 1dp equals 1px, so densityDpi / 160 is the scale; for
        // example, 16dp at 480 dpi is 16 * 3 = 48px.
        return valueInDp * (metrics.densityDpi / 160f);
    }

    /**
     * A helper method to format the amount with comma separators
     */
    public static String formatWithCommas(String amount) {
        String formattedString = amount;
        if (!amount.equals("")) {
            if (amount.contains(",")) {
                amount = amount.replaceAll(",", "");
            }
            int longval = Integer.parseInt(amount);
            // Locale.US makes the grouping character a comma whatever the device locale.
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,###,###,###");
            formattedString = formatter.format(longval);
            if (amount.contains(".")) {
                formattedString = formattedString + amount.substring(amount.lastIndexOf("."), amount.length());
            }
        }
        return formattedString;
    }

    /**
     * Object to safe string.
     *
     * @return object string or empty string
     */
    public static String toSafeString(Object object) {
        // Trimmed blanks and the text null in any letter case become empty. Other values keep
        // their original untrimmed text, so " a " stays " a ".
        return object == null || object.toString().trim().equalsIgnoreCase("") ||
                object.toString().trim().equalsIgnoreCase("null") ? "" : object.toString();
    }

    /**
     * A leading space clears the whole field. Otherwise each pair of spaces becomes one: four
     * spaces become two. When this runs from a text watcher, setText triggers the watcher again,
     * repeating the pass until no double space is left.
     */
    public static void collapseSpaces(EditText etText) {
        String current = etText.getText().toString();
        if (current.length() > 0) {
            if (current.startsWith(" ")) {
                etText.setText("");
            } else if (current.contains("  ")) {
                String str = etText.getText().toString().replace("  ", " ");
                etText.setText(str);
                // setText moves the cursor to the start, so it is put back at the end.
                etText.setSelection(etText.getText().toString().length());
            }
        }
    }

    /**
     * Rewrites an international 00 prefix as +, so "0095912345" becomes "+95912345" and "0066812"
     * becomes "+66812". Null, empty and any number without a leading 00, including local 09
     * numbers, give empty string.
     */
    public static String normalizePhoneNumber(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return "";
        } else if (phoneNumber.startsWith("0095") && phoneNumber.startsWith("00")) {
            return "+95" + phoneNumber.substring(4);
        } else if (phoneNumber.startsWith("00")) {
            return "+" + phoneNumber.substring(2);
        }
        return "";
    }

    /**
     * Returns the country code and the local part, with +95 as the code in every branch. Only a
     * 0095 number is split, so "0095912345" gives {"+95", "0912345"}. Anything else, including
     * null, gives {"+95", "09"}.
     */
    public static String[] splitPhoneNumber(String phoneNumber) {
        String[] parts = new String[2];
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            parts[0] = "+95";
            parts[1] = "09";
            return parts;
        } else if (phoneNumber.startsWith("0095") && phoneNumber.startsWith("00")) {
            parts[0] = "+95";
            parts[1] = "0" + phoneNumber.substring(4);
            return parts;
        } else {
            parts[0] = "+95";
            parts[1] = "09";
            return parts;
        }

    }

    /**
     * Zeroes the hour, minute and second of the current time in the default time zone. Setting
     * day, month and year to their own values leaves them unchanged.
     */
    public static Calendar getTodayMidnight() {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.DAY_OF_MONTH, midnight.get(Calendar.DAY_OF_MONTH));
        midnight.set(Calendar.MONTH, midnight.get(Calendar.MONTH));
        midnight.set(Calendar.YEAR, midnight.get(Calendar.YEAR));
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        return midnight;
    }


    /**
     * Builds SIM models when READ_PHONE_STATE is granted and returns them through filterValidSims.
     * With one active subscription, one model is filled from whichever slot TelephonyInfo reports
     * ready; slot 1 overwrites slot 0 if both are ready. With two or more, slots 0 and 1 each get
     * a model. Below API 22, one model uses ANDROID_ID and getSubscriberId with operator Unknown.
     * Without the permission, or after an exception, the list may be empty or partial.
     */
    public static ArrayList<SimModels> getSimList(Context mActivity) {
        ArrayList<SimModels> simModels = new ArrayList<>();
        try {
            SimModels simModel = new SimModels();
            TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= 22) {
                    // per-subscription subscriber id lookup is not public API, so it is called reflectively
                    Method method = TelephonyManager.class.getMethod("getSubscriberId", int.class);
                    SubscriptionManager sm = (SubscriptionManager) mActivity.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                    if (sm != null && sm.getActiveSubscriptionInfoCount() == 1) {
                        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(mActivity);
                        boolean isSIM1Ready = telephonyInfo.isSIM1Ready();
                        if (isSIM1Ready) {
                            simModel.setSimId(sm.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId());
                            // The subscriber id of the slot's subscription becomes the MSID. When
                            // it is null or empty, the ICCID is used instead, so an MSID is
                            // present whenever an ICCID is.
                            if ((String) method.invoke(tm, sm.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId()) != null && !"".equals((String) method.invoke(tm, sm.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId()))) {
                                simModel.setMsids((String) method.invoke(tm, sm.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId()));
                            } else {
                                simModel.setMsids(sm.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId());
                            }
                            simModel.setOperator(sm.getActiveSubscriptionInfoForSimSlotIndex(0).getCarrierName().toString());
                        }
                        boolean isSIM2Ready = telephonyInfo.isSIM2Ready();
                        if (isSIM2Ready) {
                            simModel.setSimId(sm.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId());
                            if ((String) method.invoke(tm, sm.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId()) != null && !"".equals((String) method.invoke(tm, sm.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId()))) {
                                simModel.setMsids((String) method.invoke(tm, sm.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId()));
                            } else {
                                simModel.setMsids(sm.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId());
                            }

                            simModel.setOperator(sm.getActiveSubscriptionInfoForSimSlotIndex(1).getCarrierName().toString());

                        }
                        // The model is added even if neither slot reported ready; filterValidSims
                        // then drops it because it has no ids.
                        simModels.add(simModel);
                    } else if (sm != null && sm.getActiveSubscriptionInfoCount() >= 2) {
                        SimModels simModel1 = new SimModels();
                        simModel1.setSimId(sm.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId());

                        if ((String) method.invoke(tm, sm.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId()) != null && !"".equals((String) method.invoke(tm, sm.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId()))) {
                            simModel1.setMsids((String) method.invoke(tm, sm.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId()));
                        } else {
                            simModel1.setMsids(sm.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId());
                        }
                        simModel1.setOperator(sm.getActiveSubscriptionInfoForSimSlotIndex(0).getCarrierName().toString());
                        simModels.add(simModel1);

                        SimModels simModel2 = new SimModels();
                        simModel2.setSimId(sm.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId());
                        if ((String) method.invoke(tm, sm.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId()) != null && !"".equals((String) method.invoke(tm, sm.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId()))) {
                            simModel2.setMsids((String) method.invoke(tm, sm.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId()));
                        } else {
                            simModel2.setMsids(sm.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId());
                        }
                        simModel2.setOperator(sm.getActiveSubscriptionInfoForSimSlotIndex(1).getCarrierName().toString());
                        simModels.add(simModel2);
                    }
                } else {
                    // Below API 22 there is no per-slot subscription info, so the device
                    // ANDROID_ID fills the SIM id.
                    simModel.setSimId(AppUtils.getAndroidId(mActivity));
                    simModel.setMsids(getSubscriberId(mActivity));
                    simModel.setOperator("Unknown");
                    simModels.add(simModel);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // Returning from finally also discards any exception or error thrown above, so callers
            // get a list in every case.
            return AppUtils.filterValidSims(simModels);
        }

    }

    public static String getAccountEmailsCsv() {
        // Get account
        StringBuilder accountEmails = new StringBuilder();
        final AccountManager accountManager = AccountManager.get(MyApplication.getInstance());
        final Account[] accounts = accountManager.getAccounts();

        for (Account account : accounts) {
            String name = account.name;
            String type = account.type;


            if (AppUtils.isValidEmail(name)) {
                accountEmails.append(name);
                accountEmails.append(",");
            }
        }

        return accountEmails.toString();
    }


    /**
     * Same selection as getAccountEmailsCsv, returned as a list in account order.
     */
    public static List<String> getAccountEmails() {
        final List<String> emails = new ArrayList<>(0);
        final AccountManager accountManager = AccountManager.get(MyApplication.getInstance());
        final Account[] accounts = accountManager.getAccounts();

        for (Account account : accounts) {
            String name = account.name;
            String type = account.type;


            if (AppUtils.isValidEmail(name)) {
                emails.add(name);
            }
        }

        return emails;
    }


    public static String getFacebookEmail() {
        // Get account
        final AccountManager accountManager = AccountManager.get(MyApplication.getInstance());
        final Account[] accounts = accountManager.getAccounts();

        for (Account account : accounts) {
            String name = account.name;
            String type = account.type;

            if (type.equals("com.facebook.auth.pg_login")) {
                return "";
            }
        }

        return "";
    }

    /**
     * Same value as getAndroidId, but any exception, such as one from a null context, yields empty
     * string.
     */
    @SuppressLint("HardwareIds")
    public static String getSafeAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }


    @SuppressLint("MissingPermission")
    public static String getAndroidIdForSlot(Context context, int slotIndex) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * An explicit language takes precedence, and an empty one falls back to the stored LANGUAGE.
     * In both cases mm maps to unicodeone, and en or any other value maps to zawgyione, as in
     * applySnackbarFont. A null language throws.
     */
    public static Typeface getLanguageTypeface(Context context, String language) {
        if (language.isEmpty()) {
            if (PreferenceService.getInstance().getString(PreferenceService.LANGUAGE).equalsIgnoreCase("en")) {
                return ResourcesCompat.getFont(context, R.font.zawgyione);
            }
            if (PreferenceService.getInstance().getString(PreferenceService.LANGUAGE).equalsIgnoreCase("mm")) {
                return ResourcesCompat.getFont(context, R.font.unicodeone);
            }
            return ResourcesCompat.getFont(context, R.font.zawgyione);
        }
        if (language.equalsIgnoreCase("en")) {
            return ResourcesCompat.getFont(context, R.font.zawgyione);
        }
        if (language.equalsIgnoreCase("mm")) {
            return ResourcesCompat.getFont(context, R.font.unicodeone);
        }
        return ResourcesCompat.getFont(context, R.font.zawgyione);
    }

    /**
     * Formats the amount with commas and a smaller " MMK" suffix; the amount part is red when highlight is set.
     */
    public static Spannable formatAmountSpannable(float textSize, String amount, int highlight) {
        if (amount == null) {
            return new SpannableStringBuilder();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(amount);
        // As in formatAmount, letters, parentheses and commas are stripped. If the rest fails to
        // parse, the original input is returned unstyled.
        String digits = amount.replaceAll("[a-zA-Z(),]", "");
        try {
            Integer.parseInt(digits.trim());
        } catch (Exception e) {
            return builder;
        }
        // The last three characters of formatted are MMK, so the spans start at length - 3;
        // changing the suffix means changing these offsets. "1500" gives "1,500 MMK", and the red
        // span covers "1,500 " including the space.
        String formatted = formatWithCommas(digits.trim()) + " MMK";
        builder = new SpannableStringBuilder(formatted);
        // textSize is in pixels; dividing by scaledDensity gives sp, and the suffix is half of
        // that, at least 8. For example, 48px at scaledDensity 3 is 16sp, so the suffix is 8; 30px
        // gives 5, raised to 8.
        int suffixSize = (int) (textSize / scaledDensity / 2.0f);
        int finalSuffixSize = suffixSize < 8 ? 8 : suffixSize;
        // The true flag reads the size in dp, so it scales with screen density.
        builder.setSpan(new AbsoluteSizeSpan(finalSuffixSize, true), formatted.length() - 3, formatted.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.NORMAL), formatted.length() - 3, formatted.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder colored = new SpannableStringBuilder(builder);
        // Any non-zero highlight makes the amount red; the size of the value does not matter.
        if (highlight != 0) {
            colored.setSpan(new ForegroundColorSpan(Color.RED), 0, formatted.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return colored;
    }

   /**
    * Returns the device subscriber id when READ_PHONE_STATE is granted and the id is not empty.
    * Otherwise, or on any error, it returns the fixed fallback string set at the top. Since
    * Android 10, ordinary apps get a SecurityException from this call, which also ends in the
    * fallback.
    */
   public static String getSubscriberId(Context context) {
       String operatorNumber = "123456789";
       try {
           operatorNumber = "123456789";

           try {
               TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
               if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                   if (tm != null) {
                       if (!TextUtils.isEmpty(tm.getSubscriberId())) {
                           return tm.getSubscriberId();
                       } else {
                           operatorNumber = "123456789";
                       }
                   } else {
                       operatorNumber = "123456789";
                   }
               }
           } catch (Exception e) {
               e.printStackTrace();
               operatorNumber = "123456789";

           }
           return operatorNumber;
       } catch (Throwable e) {
           return "123456789";
       }
   }


    /**
     * Either READ_SMS or READ_PHONE_STATE allows reading the line number. Only a value starting
     * with +95 is returned; any other value, a missing permission or an exception gives empty
     * string.
     */
    @SuppressLint("HardwareIds")
    public static String getLine1Number(Context context) {
        TelephonyManager tm;
        String numberFromPhone = "";
        try {
            tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (tm.getLine1Number() != null && tm.getLine1Number().startsWith("+95")) {
                    return tm.getLine1Number();
                } else {
                    return "";
                }

            } else {
                return "";
            }
        } catch (Exception e) {

            return "";

        }
    }


    /**
     * Builds the text 09 as two black-colored spans; TextUtils.concat keeps the spans when joining
     * them.
     */
    public static CharSequence getColoredPrefix() {
        final SpannableString number1;
        number1 = new SpannableString("0");
        number1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, number1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        final SpannableString number2 = new SpannableString("9");
        number2.setSpan(new ForegroundColorSpan(Color.BLACK), 0, number2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return TextUtils.concat(number1, number2);

    }

    /**
     * Instance method, unlike the rest. It queries a content provider for user details and copies
     * the named columns of the first row into a SeltaTraLoginInfo. A null or empty cursor gives
     * null, as does any exception. A missing column also ends in null: getColumnIndex returns -1
     * and getString then throws.
     */
    public SeltaTraLoginInfo loadLoginInfo(Context context) {
        Uri USERINFO = Uri.parse("content://com.jas.digitalkyats.provider/userdetails");
        SeltaTraLoginInfo seltaTraLoginInfo = new SeltaTraLoginInfo();

        if (USERINFO != null) {
            try {
                Cursor c = context.getContentResolver().query(USERINFO, null, null, null,
                        null);
                if (c == null || c.getCount() <= 0) {
                    return null;
                } else if (c != null && c.getCount() > 0) {
                    c.moveToFirst();
                    seltaTraLoginInfo.setRegisterdLang(c.getString(c
                            .getColumnIndex("RegistedLanguage")));
                    seltaTraLoginInfo.setMobilNumber(c.getString(c
                            .getColumnIndex("MobileNumber")));

                    seltaTraLoginInfo.setName(c.getString(c
                            .getColumnIndex("Name")));

                    seltaTraLoginInfo.setProfilePicture(c.getString(c
                            .getColumnIndex("ProfilePic")));

                    seltaTraLoginInfo.setDob(c.getString(c
                            .getColumnIndex("DateOfBirth")));
                    seltaTraLoginInfo.setUserName(c.getString(c
                            .getColumnIndex("BusinessName")));
                    seltaTraLoginInfo.setCountyCode(c.getString(c
                            .getColumnIndex("CountryCode")));
                    seltaTraLoginInfo.setGender(c.getString(c
                            .getColumnIndex("Gender")));
                    seltaTraLoginInfo.setEmail(c.getString(c
                            .getColumnIndex("EmailID")));
                    seltaTraLoginInfo.setSimId(c.getString(c
                            .getColumnIndex("SimID")));
                    seltaTraLoginInfo.setDeviceId(c.getString(c
                            .getColumnIndex("IMEI")));

                    seltaTraLoginInfo.setAddress1(c.getString(c.getColumnIndex("Address1")));
                    seltaTraLoginInfo.setAddress2(c.getString(c.getColumnIndex("Address2")));
                    seltaTraLoginInfo.setCountry(c.getString(c.getColumnIndex("Country")));
                    seltaTraLoginInfo.setState(c.getString(c.getColumnIndex("State")));
                    seltaTraLoginInfo.setTownShip(c.getString(c.getColumnIndex("Township")));
                    seltaTraLoginInfo.setHouseBlockNo(c.getString(c.getColumnIndex("HouseBlockNo")));
                    seltaTraLoginInfo.setVillageName(c.getString(c.getColumnIndex("VillageName")));
                    seltaTraLoginInfo.setFloorNumber(c.getString(c.getColumnIndex("HouseFloorNo")));
                    seltaTraLoginInfo.setRoomNumber(c.getString(c.getColumnIndex("HouseRoomNo")));
                    seltaTraLoginInfo.setFBEmailId(c.getString(c.getColumnIndex("FBEmailId")));


                    Gson jsonHelper = new Gson();
                    System.out.println("seltaTraLoginInfo::::" + jsonHelper.toJson(seltaTraLoginInfo));
                    return seltaTraLoginInfo;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Unlike toSafeString, only null becomes empty; blank text and the word null come back as
     * given.
     */
    public static String emptyIfNull(String msg) {
        return msg == null ? "" : msg;
    }
}

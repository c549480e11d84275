/*
 * Watches an amount field, rewriting the text as the user types and reporting its state through an
 * AmountIsEmpty callback with a numeric code. onTextChanged runs first on each edit: it collapses
 * repeated dots, cuts decimals beyond two, shows or hides the submit view and reports codes 2 and
 * 4. afterTextChanged then regroups the digits with commas via getDecimalFormat, moves the cursor
 * to the end and schedules input_finish_checker, which reports code 3 after a pause. Code 1 marks
 * an empty or rejected amount.
 */
package com.seltatra.paymentgateway.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quarizo.onestopkitchen.utils.CustomEdittext;

import java.math.BigDecimal;
import java.util.StringTokenizer;
import java.util.Timer;

public class AmountValidation implements TextWatcher {
    private boolean isAmountEmpty = false;
    public ScrollView scrollViews;
    /**
     * Upper limit for the amount, set through setmAmountValidationValue; while it is empty,
     * onTextChanged skips the over-limit check.
     */
    private String mAmountValidation = "";

    public AmountIsEmpty amountIsEmpty;

    private boolean istemAmountValidation = false;

    private int position = -1;
    public Context mContext;
    public View mSubmitVisible;
    public CustomEdittext etAmount;
    public RelativeLayout mComment;
    public FloatingActionButton mFloatButton;

    /**
     * Each constructor registers this object as the field's watcher. The shorter ones leave
     * scrollViews, mComment and mFloatButton null, and onTextChanged checks those for null before
     * use.
     */
    public AmountValidation(CustomEdittext editText, Context context, View submitVisible, AmountIsEmpty isamountEmpty) {

        this.etAmount = editText;
        this.etAmount.addTextChangedListener(this);
        this.mContext = context;
        this.mSubmitVisible = submitVisible;
        this.amountIsEmpty=isamountEmpty;
    }

    public AmountValidation(ScrollView scrollView, CustomEdittext editText, Context context, View submitVisible, AmountIsEmpty isamountEmpty) {
        this.etAmount = editText;
        this.scrollViews = scrollView;
        this.etAmount.addTextChangedListener(this);
        this.mContext = context;
        this.mSubmitVisible = submitVisible;
        this.amountIsEmpty=isamountEmpty;
    }

    public AmountValidation(ScrollView scrollView, CustomEdittext editText, Context context, View submitVisible, RelativeLayout comments, FloatingActionButton floatButton,AmountIsEmpty isamountEmpty) {
        this.etAmount = editText;
        this.scrollViews = scrollView;
        this.etAmount.addTextChangedListener(this);
        this.mContext = context;
        this.mSubmitVisible = submitVisible;
        this.mComment = comments;
        this.mFloatButton = floatButton;
        this.amountIsEmpty=isamountEmpty;


    }



    public Timer timer;
    public String mobileNumber = "";
    /**
     * Milliseconds between an accepted edit and the run of input_finish_checker.
     */
    public long delay = 1000;
    public long last_text_edit = 0;
    public Handler handler =new Handler();

    // Reports the entered amount once typing has paused
    private Runnable input_finish_checker = new Runnable() {
        public void run() {
            // Worked case: an edit at t=0 posts this for t=1000, and the check needs now > 0 +
            // 1000 - 500 = 500, so any run not removed by a later onTextChanged passes it.
            if (System.currentTimeMillis() > (last_text_edit + delay - 500)) {
                if(amountIsEmpty!=null && etAmount!=null){
                    String enteredText=etAmount.getText().toString();
                    if(!etAmount.getText().toString().equals("")){
                        amountIsEmpty.isAmountEmpty(3,etAmount.getText().toString());
                    }
                }
            }
        }
    };



    // Groups the integer part in thousands with commas and keeps the decimal part
    public static String getDecimalFormat(String number) {
        String decimalPart;
        StringTokenizer st = new StringTokenizer(number, ".");
        // StringTokenizer skips empty tokens, so "123." gives one token and number keeps its
        // trailing dot, which the check below handles.
        if (st.countTokens() > 1) {
            number = st.nextToken();
            decimalPart = st.nextToken();
        } else {
            decimalPart = "";
        }
        String prefix = "";
        // Expects a non-empty integer part, because the next line reads its last character.
        int lastCharIndex = number.length() - 1;
        if (number.charAt(number.length() - 1) == '.') {
            prefix = ".";
            lastCharIndex = lastCharIndex - 1;
        }
        int thiCount = 0;
        // Walks the digits right to left and puts a comma before every fourth one: "1234567.89"
        // splits into "1234567" and "89" and becomes "1,234,567.89", while "123." keeps its dot in
        // prefix and returns "123.".
        for (int i = lastCharIndex; i >= 0; i--) {
            if (thiCount == 3) {
                prefix = "," + prefix;
                thiCount = 0;
            }
            prefix = number.charAt(i) + prefix;
            thiCount++;
        }
        if (decimalPart.length() > 0) {
            return prefix + "." + decimalPart;
        } else
            return prefix;
    }

    /**
     * Returns true after hiding the views via resetButtonValue in three cases: a leading zero with
     * no dot (such as "05"), any value parsing to zero or less, and an unparsable value while the
     * field reads "0.". Everything else is accepted.
     */
    private boolean inValidAmount(String amount) {
        if (amount.toString().startsWith("0") && !amount.toString().contains(".")) {
            resetButtonValue();
            return true;
        }
        try {
            if (Double.parseDouble(amount.toString()) <= 0) {
                resetButtonValue();
                return true;
            }
        } catch (Exception e) {
            if (etAmount.getText().toString().equalsIgnoreCase("0.")) {
                resetButtonValue();
                return true;
            }
        }
        return false;
    }

    @SuppressLint("RestrictedApi")
    private void resetButtonValue() {

        // Reports code 1 with an empty value before hiding the submit and float views.
        amountIsEmpty.isAmountEmpty(1,"");
        mSubmitVisible.setVisibility(View.GONE);
        mFloatButton.setVisibility(View.GONE);
    }

    public static String trimCommaOfString(String string) {
        return string.contains(",") ? string.replace(",", "") : string;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Detached so the setText calls below do not re-enter this watcher; both the normal
            // path and the catch re-attach it.
            etAmount.removeTextChangedListener(this);
            String editValue=etAmount.getText().toString();
            if (editValue!=null && !editValue.equals("")) {

                if (editValue.startsWith(".")) {
                    etAmount.setText("0"+".");
                }
                // A leading zero not followed by a dot, such as "07", empties the field and
                // reports code 1.
                if (editValue.startsWith("0")&& !editValue.startsWith("0."))
                {
                  etAmount.setText("");
                    amountIsEmpty.isAmountEmpty(1,"");
                }
                // Commas are stripped before regrouping, so "12345" becomes "12,345", and a
                // further digit giving "12,3456" becomes "123,456".
                String validAmount = (etAmount.getText().toString()).replaceAll(",", "");
                if (!editValue.equals("")) {
                    etAmount.setText(colorAmountBlack(getDecimalFormat(validAmount)));
                }
                // setText moves the cursor, so it is put back at the end of the formatted text.
                etAmount.setSelection(etAmount.getText().toString().length());
            }


            // Only a valid amount schedules the pause check. onTextChanged's removeCallbacks on
            // the next accepted edit cancels it, so code 3 arrives once typing stops for delay
            // milliseconds.
            if(s.length() > 0){
                last_text_edit = System.currentTimeMillis();
                if(!inValidAmount(s.toString())) {
                    handler.postDelayed(input_finish_checker, delay);
                }
            }
            etAmount.addTextChangedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            etAmount.addTextChangedListener(this);
        }

    }


    /**
     * All three length branches apply the same black span over the whole string, so the result is
     * fully black at any length.
     */
    public SpannableString colorAmountBlack(String value) {
        SpannableString s = new SpannableString(value);

        int lengthofValue = value.replace(",", "").length();
        if (lengthofValue <= 6) {
            s.setSpan(new ForegroundColorSpan(Color.BLACK), 0, value.length(), 0);
        }
        if (lengthofValue == 7) {
            s.setSpan(new ForegroundColorSpan(Color.BLACK), 0, value.length(), 0);
        }
        if (lengthofValue >= 8) {
            s.setSpan(new ForegroundColorSpan(Color.BLACK), 0, value.length(), 0);
        }

        return s;
    }





    @SuppressLint({"RestrictedApi", "SetTextI18n"})
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (timer != null) {
            timer.cancel();
        }




        try {


            if (!s.toString().equals("")) {
                isAmountEmpty = false;
                etAmount.setTextSize(15.0f);
                // Removes every dot and appends one, so "12.." becomes "12." and "1.2.." also
                // becomes "12.".
                if (etAmount.getText().toString().contains("..")) {
                    etAmount.setText(etAmount.getText().toString().replace(".", "") + ".");

                }
                if (etAmount.getText().toString().contains(".")) {

                    // Splitting on the dot gives whole and fraction parts, and a third decimal is
                    // cut, so "12.345" becomes "12.34".
                    String[] str = (etAmount.getText().toString().replace(",", "").replace(".", " ")).split(" ");
                    String decAmount = str[1];
                    if (str[1].length() > 2) {


                        decAmount = decAmount.substring(0, decAmount.length() - 1);

                        etAmount.setText(str[0] + "." + decAmount);
                        etAmount.setTextColor(etAmount.getTextColors());

                    }
                }

                if (s.toString().startsWith(".")) {
                    etAmount.setText("0" + s.toString());
                    etAmount.setSelection(2);
                }

                if (inValidAmount(s.toString())) {
                    return;
                }

                if(amountIsEmpty!=null)
                    amountIsEmpty.isAmountEmpty(2,s.toString());

                // The amount is rounded to two places, half up, before comparing. compareTo
                // returning 1 means it exceeds mAmountValidation, as with "1,500" against a limit
                // of "1000", which reports code 4.
                BigDecimal bigDecimal = new BigDecimal(etAmount.getText().toString().trim().replaceAll(",", "").trim());
                bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);

                if (!mAmountValidation.equals("") && bigDecimal.compareTo(new BigDecimal(mAmountValidation)) == 1) {
                    if(amountIsEmpty!=null)
                        amountIsEmpty.isAmountEmpty(4,s.toString());
                }

                // Cancels the pending pause check; afterTextChanged runs after this method and
                // posts a fresh one.
                handler.removeCallbacks(input_finish_checker);

                if(mSubmitVisible!=null){
                    if(isAmountEmpty){
                        mSubmitVisible.setVisibility(View.GONE);
                    }else {
                        mSubmitVisible.setVisibility(View.VISIBLE);
                        if(scrollViews!=null){
                            scrollViews.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scrollViews.scrollTo(0, scrollViews.getBottom());

                                }
                            }, 500);
                        }

                    }

                }

            } else {
                // Emptied field: larger text size and the app font, every optional view hidden,
                // and code 1 reported.
                etAmount.setTextSize(18.0f);
                etAmount.setTypeface(Utils.getFont(mContext));
                if(mSubmitVisible!=null)
                    mSubmitVisible.setVisibility(View.GONE);

                if(mComment!=null)
                    mComment.setVisibility(View.GONE);

                if(mFloatButton!=null)
                    mFloatButton.setVisibility(View.GONE);

               if(amountIsEmpty!=null)
                    amountIsEmpty.isAmountEmpty(1,"");

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setmAmountValidationValue(String amountValidationValue) {
        this.mAmountValidation = amountValidationValue;
    }

    public void showToast(String message) {
        Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        // Expects the toast's view to be a LinearLayout whose first child is the message TextView.
        LinearLayout toastLayout = (LinearLayout) toast.getView();

        TextView toastTV = (TextView) toastLayout.getChildAt(0);
        toastTV.setTextSize(20);
        toastTV.setTypeface(Utils.getFont(mContext));
        toast.show();
    }


    /**
     * Codes passed here: 1 for an empty or rejected amount, 2 with the text of each accepted edit,
     * 3 with the text after a typing pause, 4 with the text when it exceeds the set limit.
     */
    public  interface AmountIsEmpty{
        void isAmountEmpty(int position,String value);
    }
}

/*
 * An on-screen keyboard drawn by a KeyboardView in the host activity, which replaces the system
 * soft keyboard for registered EditTexts. Every constructor loads the large layout first, attaches
 * the single shared action listener, and hides the system keyboard for the window.
 * registerEditText wires each field so that gaining focus or a tap shows this keyboard and losing
 * focus hides it, while a touch never brings up the system keyboard. Key presses go to onKey,
 * which acts on whichever view currently has focus. It edits the text, moves the cursor, moves
 * focus, or swaps between the large and small layouts. When a ScrollView is supplied, showing and
 * hiding also scroll it by the bottom edge of customTextView.
 */
package com.seltatra.paymentgateway.utils;

import android.app.Activity;
import android.app.Service;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.inputmethodservice.KeyboardView.OnKeyboardActionListener;
import android.text.Editable;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

public class CustomNumericKeyboard {
    private KeyboardView mKeyboardView;
    private Activity mHostActivity;
    public ScrollView scrollView;
    public TextView customTextView;
    /**
     * Kept so that onKey can look up the same KeyboardView again when it switches layouts.
     */
    public int viewId;
    public int smallLayoutId;
    public int largeLayoutId;
    public  boolean keyBoard=true;
    /**
     * The third argument is the large layout, which is shown first, and the fourth is the small
     * layout used by the switch key.
     */
    public CustomNumericKeyboard(Activity host, int viewid, int keyboardresId1,int keyboardresId2) {
        viewId=viewid;
        smallLayoutId=keyboardresId2;
        largeLayoutId=keyboardresId1;
        mHostActivity = host;
        mKeyboardView = (KeyboardView) mHostActivity.findViewById(viewid);
        mKeyboardView.setKeyboard(new Keyboard(mHostActivity, keyboardresId1));
        mKeyboardView.setPreviewEnabled(false); // NOTE Do not show the preview balloons
        mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);
        // Hide the standard keyboard initially
        mHostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Same setup as the first constructor, and it also stores the ScrollView that show and hide
     * will scroll.
     */
    public CustomNumericKeyboard(Activity host, int viewid, int keyboardresId1,int keyboardresId2,ScrollView scrollView) {
        viewId=viewid;
        smallLayoutId=keyboardresId2;
        largeLayoutId=keyboardresId1;
        this.scrollView=scrollView;
        mHostActivity = host;
        mKeyboardView = (KeyboardView) mHostActivity.findViewById(viewid);
        mKeyboardView.setKeyboard(new Keyboard(mHostActivity, keyboardresId1));
        mKeyboardView.setPreviewEnabled(false); // NOTE Do not show the preview balloons
        mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);
        // Hide the standard keyboard initially
        mHostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    /**
     * This overload also stores customTextView, whose bottom edge sets the scroll offset in
     * showCustomKeyboard and hideCustomKeyboard.
     */
    public CustomNumericKeyboard(Activity host, int viewid, int keyboardresId1,int keyboardresId2,ScrollView scrollView, TextView customTextView) {
        viewId=viewid;
        smallLayoutId=keyboardresId2;
        largeLayoutId=keyboardresId1;
        this.scrollView=scrollView;
        this.customTextView=customTextView;
        mHostActivity = host;
        mKeyboardView = (KeyboardView) mHostActivity.findViewById(viewid);
        mKeyboardView.setKeyboard(new Keyboard(mHostActivity, keyboardresId1));
        mKeyboardView.setPreviewEnabled(false); // NOTE Do not show the preview balloons
        mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);
        // Hide the standard keyboard initially
        mHostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    /**
     * GONE removes the keyboard from layout, so isCustomKeyboardVisible returns false afterwards.
     */
    public void hideCustomKeyboard() {
        if(scrollView!=null) {
                scrollView.scrollTo(customTextView.getBottom(),0);
        }
        mKeyboardView.setVisibility(View.GONE);
        mKeyboardView.setEnabled(false);
    }

    /**
     * The id must resolve to an EditText in the host activity, because the result is cast without
     * a check.
     */
    public void registerEditText(int resid) {

        EditText edittext = (EditText) mHostActivity.findViewById(resid);

        edittext.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    // Showing on focus means that moving focus with the keyboard's own focus keys
                    // keeps it open on the next field.
                    showCustomKeyboard(v);
                }
                else {
                    hideCustomKeyboard();
                }

            }
        });


        // NOTE By setting the on click listener we can show the custom keyboard again, by tapping on an edit box that already had focus (but that had the keyboard hidden).
        edittext.setOnClickListener( new OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                showCustomKeyboard(v);
            }
        });

        // Disable standard keyboard hard way
        edittext.setOnTouchListener( new OnTouchListener()
        {
            @Override
            public boolean onTouch( View v, MotionEvent event )
            {
                // Setting the input type to TYPE_NULL while the field handles the touch keeps the
                // system keyboard away, yet the cursor still moves. The original type is then
                // restored so later input behaves as before.
                EditText edittext = (EditText) v;
                int inType = edittext.getInputType();       // Backup the input type
                edittext.setInputType(InputType.TYPE_NULL); // Disable standard keyboard
                edittext.onTouchEvent( event );             // Let the edit text handle the touch
                edittext.setInputType( inType );            // Restore input type
                // Returning true stops any other touch handling, so the click listener above and
                // this handler carry the tap.
                return true; // Consume touch event
            }
        });

        // Disable suggestions
        edittext.setInputType(edittext.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

    }

    public boolean isCustomKeyboardVisible() {
        // Only VISIBLE counts, so INVISIBLE also reads as hidden.
        return mKeyboardView.getVisibility() == View.VISIBLE;
    }

    public void showCustomKeyboard( View v ) {
        if(scrollView!=null) {
                scrollView.scrollTo(0, customTextView.getBottom());
        }
        mKeyboardView.setVisibility(View.VISIBLE);
        mKeyboardView.setEnabled(true);
        // With a null view the system keyboard is not dismissed, but the custom one is still
        // shown.
        if( v!=null ) {
            ((InputMethodManager)mHostActivity.getSystemService(Service.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    private OnKeyboardActionListener mOnKeyboardActionListener = new OnKeyboardActionListener() {

        @Override public void onKey(int primaryCode, int[] keyCodes)
        {
            // The focused view must be an EditText, because the cast is unchecked, so this
            // listener serves only registered fields.
            EditText edittext = (EditText) mHostActivity.getWindow().getCurrentFocus();
            Editable editable = edittext.getText();
            int start = edittext.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                hideCustomKeyboard();
            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // This removes the character before the cursor, so with "123" and the cursor at 3,
                // delete(2, 3) leaves "12". Nothing happens at position 0.
                if( editable!=null && start>0 ) editable.delete(start - 1, start);
            }
            else if (primaryCode == 55006) {
                if( editable!=null ) editable.clear();
            }
            else if (primaryCode == 55002 ) {
                // Codes 55002 and 55003 move the cursor one place left or right, each bounded by 0
                // and the text length.
                if( start>0 ) edittext.setSelection(start - 1);
            }
            else if (primaryCode == 55003) {
                if( start<edittext.length() ) edittext.setSelection(start + 1);
            }
            else if (primaryCode == 55001) {
                edittext.setSelection(0);
            }
            else if (primaryCode == 55004) {
                edittext.setSelection(edittext.length());
            }
            else if (primaryCode == 55000) {
                // Codes 55000 and 55005 move focus backward or forward, and the focus listener
                // then shows the keyboard for the new field.
                View nextView = edittext.focusSearch(View.FOCUS_BACKWARD);
                if (nextView!=null) nextView.requestFocus();
            }
            else if (primaryCode == 55005) {
                View nextView = edittext.focusSearch(View.FOCUS_FORWARD);
                if (nextView!=null) nextView.requestFocus();
            }

            else if (primaryCode == 99977){
                // Rebinding to viewId and reattaching the listener swaps in the large layout, and
                // code 99988 below does the same for the small one.
                mKeyboardView=(KeyboardView) mHostActivity.findViewById(viewId);
                mKeyboardView.setKeyboard(new Keyboard(mHostActivity, largeLayoutId));
                mKeyboardView.setPreviewEnabled(false); // NOTE Do not show the preview balloons
                mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);
                mHostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 
            }
            else if (primaryCode == 99988){
                mKeyboardView=(KeyboardView) mHostActivity.findViewById(viewId);
                mKeyboardView.setKeyboard(new Keyboard(mHostActivity, smallLayoutId));
                mKeyboardView.setPreviewEnabled(false); // NOTE Do not show the preview balloons
                mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);
                mHostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 
            }
            else if (primaryCode == 98766){
                // ignored key
            }
            else {
                // Any other code is inserted as a single character at the cursor, so code 49
                // inserts "1" at the selection start.
                editable.insert(start, Character.toString((char) primaryCode));
            }
        }


        @Override public void onPress(int arg0) {
        }


        @Override public void onRelease(int primaryCode) {
        }

        @Override public void onText(CharSequence text) {
        }

        @Override public void swipeDown() {
        }

        @Override public void swipeLeft() {
        }

        @Override public void swipeRight() {
        }

        @Override public void swipeUp() {
        }
    };
}

/*
 * Splits its trimmed text into one or two parts and encrypts each with CryptoUtil.encryptField.
 * Each part adds its encrypted text and its wrapped key, in that order.
 */
package com.garrovo.my2c2psdk.secure.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.garrovo.my2c2psdk.connections.CryptoUtil;

import java.util.ArrayList;

/**
 * Card form field whose text leaves the form only encrypted for the payment server.
 */
public class SecureEditText extends AppCompatEditText {

    public SecureEditText(Context context) {
        super(context);
    }

    public SecureEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecureEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * [encrypted, key] of the text, or for an expiry date "MM/yyyy" [month encrypted, month key,
     * year encrypted, year key]. Empty when the field is empty or cannot be encrypted.
     */
    public ArrayList<String> getSecureText(boolean isExpiryDate) {
        ArrayList<String> secureText = new ArrayList<>();
        String text = getText() != null ? getText().toString().trim() : "";
        if (text.isEmpty()) {
            return secureText;
        }
        // "12/2025" gives the parts "12" and "2025", and so four strings. "12/" splits into one
        // part, because trailing empty strings are dropped, and is rejected.
        String[] parts = isExpiryDate ? text.split("/") : new String[]{text};
        if (isExpiryDate && parts.length != 2) {
            return secureText;
        }
        try {
            // Each part gets its own content key. A failure on any part clears everything already
            // added, so the caller gets all the strings or none.
            for (String part : parts) {
                String[] encrypted = CryptoUtil.encryptField(getContext(), part.trim());
                secureText.add(encrypted[0]);
                secureText.add(encrypted[1]);
            }
        } catch (Exception e) {
            secureText.clear();
        }
        return secureText;
    }
}

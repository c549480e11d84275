/*
 * Empty AppCompatActivity subclass that the SDK's activities, such as OTPActivity, extend.
 */
package com.garrovo.my2c2psdk.cores;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}

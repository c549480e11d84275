package com.garrovo.my2c2psdk.cores;

import unnamed.CompatActivity;

public class BaseActivity extends CompatActivity {
}

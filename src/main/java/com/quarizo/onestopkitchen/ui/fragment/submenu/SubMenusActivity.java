/*
 * Activity that only runs BaseActivity's creation step and adds nothing of its own.
 */
package com.quarizo.onestopkitchen.ui.fragment.submenu;

import android.os.Bundle;

import unnamed.BaseActivity;

public class SubMenusActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
   }
}

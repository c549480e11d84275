/*
 * Handles a click in the country dialog by writing the chosen country's name into the owner's
 * country field and storing its code through CountryListFragment. The dialog is always dismissed,
 * even when the list holds null at that position.
 */
package com.garrovo.my2c2psdk.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.garrovo.my2c2psdk.model.Country;

public class CountrySelectionListener implements AdapterView.OnItemClickListener {
    public final CountryListFragment owner;
    public final AlertDialog dialog;

    public CountrySelectionListener(CountryListFragment owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Country selectedCountry = CountryListFragment.getCountryList(owner).get(position);
        // A null entry leaves both the field text and the stored code unchanged.
        if (selectedCountry != null) {
            owner.countryInput.setText(selectedCountry.getName());
            CountryListFragment.setCountryCode(owner, selectedCountry.getCode());
        }
        this.dialog.dismiss();
    }
}

/*
 * Hosts a country field that opens a single-choice list dialog when tapped, and keeps the choice
 * as an ISO code in countryCode. The country list is built on the first open and reused after
 * that. Static accessors give code that holds a fragment reference the list, the chosen code and
 * the chosen position. getCountryCode returns an empty string until a code has been set.
 */
package com.garrovo.my2c2psdk.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.model.Country;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The card issuing country of the card form: a field that opens the list of countries.
 */
public class CountryListFragment extends Fragment {

    /**
     * Public so that other code can read or fill the field, and null until onCreateView runs.
     */
    public EditText countryInput;
    private final List<Country> countryList = new ArrayList<>();
    /**
     * Empty means nothing has been chosen, and showCountryList then checks no row.
     */
    private String countryCode = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my2c2p_country, container, false);
        countryInput = (EditText) rootView.findViewById(R.id.et_country);
        countryInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryList();
            }
        });
        return rootView;
    }

    private void showCountryList() {
        // Built on the first open only. Names use the default locale at that moment, and later
        // opens reuse them even if the locale changes.
        if (countryList.isEmpty()) {
            for (String code : Locale.getISOCountries()) {
                countryList.add(new Country(code, new Locale("", code).getDisplayCountry()));
            }
            Collections.sort(countryList, new Comparator<Country>() {
                @Override
                public int compare(Country left, Country right) {
                    // String.compareTo orders by character code, not by locale collation, so a
                    // name beginning with Å sorts after every name beginning with Z.
                    return left.getName().compareTo(right.getName());
                }
            });
        }
        // Names are copied in the same order, so a row position is also an index into countryList.
        List<String> names = new ArrayList<>();
        for (Country country : countryList) {
            names.add(country.getName());
        }

        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // Inflated without a parent, because the dialog gets the view later through setView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_my2c2p_payment_installment_option_droplist, null, false);
        ListView listView = (ListView) view.findViewById(R.id.list_installment_option);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_single_choice, names));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // With a code set, its row is checked so the dialog opens on the current choice.
        if (!countryCode.isEmpty()) {
            listView.setItemChecked(getSelectedIndex(this), true);
        }
        listView.setOnItemClickListener(new CountrySelectionListener(this, dialog));
        listView.post(new ListSelectionScroller(this, listView));
        dialog.setView(view);
        dialog.show();
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Returns the fragment's own list, not a copy.
     */
    public static List<Country> getCountryList(CountryListFragment fragment) {
        return fragment.countryList;
    }

    public static void setCountryCode(CountryListFragment fragment, String countryCode) {
        fragment.countryCode = countryCode;
    }

    /**
     * Position of the chosen country in the list, or 0 when none is chosen.
     */
    public static int getSelectedIndex(CountryListFragment fragment) {
        for (int i = 0; i < fragment.countryList.size(); i++) {
            if (fragment.countryList.get(i).getCode().equals(fragment.countryCode)) {
                return i;
            }
        }
        return 0;
    }
}

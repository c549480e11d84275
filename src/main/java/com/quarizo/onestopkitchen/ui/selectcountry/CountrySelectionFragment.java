/*
 * Shows a searchable country list in a fragment hosted by MainActivity: initViews, run from
 * onViewCreated, hides the activity toolbar, wires this fragment's own toolbar and search field,
 * and fills the adapter from a JSON asset that is parsed once and cached in countries. Each
 * keystroke filters that cache by code or name into searchResults, and an empty query reloads the
 * full list. Picking a row, or backing out with an empty query, hands the country (null when
 * backing out) to the optional callback and then goes back through the activity. mainActivity is
 * assigned only in initViews, so the keyboard, back and destroy paths depend on the view having
 * been created.
 */
package com.quarizo.onestopkitchen.ui.selectcountry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.FlagResourceIds;
import unnamed.CountrySelectionView;
import unnamed.CountrySelectionCallback;
import unnamed.Country2;
import androidx.fragment.app.FragmentActivity;

@SuppressLint("ValidFragment")
public class CountrySelectionFragment extends Fragment implements CountrySelectionView {

    @BindView(R.id.tool_common)
    public Toolbar toolCommon;
    @BindView(R.id.edt_search_country)
    public EditText edtSearchCountry;
    @BindView(R.id.rel_country_list)
    public RecyclerView relCountryList;
    @BindView(R.id.txt_title)
    public CustomTextView txtTitle;

    public MainActivity mainActivity;
    /**
     * Null when the no-argument constructor is used, in which case a pick only closes the screen.
     */
    public CountrySelectionCallback callback;
    public CountryListSelectionAdapter adapter;
    /**
     * Cache filled by loadJSONFromAsset and reused by every search and every reset of the list.
     */
    public List<Country2> countries;
    /**
     * Both hold the values of the last entry parsed, as each loop pass overwrites them.
     */
    public String countryCode = "";
    public String countryName = "";

    /**
     * One list reused for all searches; it is cleared at the start of each search, and the adapter
     * holds this same reference.
     */
    public List<Country2> searchResults = new ArrayList<>();
    @BindView(R.id.txt_no_record)
    public CustomTextView txtNoRecord;

    public CountrySelectionFragment() {
    }

    public CountrySelectionFragment(CountrySelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCountryClicked(Country2 country) {
        hideKeyboard();
        if (callback != null) {
            callback.onCountrySelected(country);
        }
        // Runs whether or not a callback exists, so the screen closes on every pick.
        mainActivity.onBackPressed();

    }

    @Override
    public Context getAppContext() {
        return getContext();
    }

    public final void hideKeyboard() {
        // A Handler created here posts to the calling thread's looper; the keyboard is hidden 100
        // ms later, so mainActivity must still be set then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mainActivity.hideKeyboard();
            }
        }, 100);
    }

    /**
     * This method to load JSON file from assests.
     */
    public List<Country2> loadJSONFromAsset() {
        // A non-empty cache is returned as is, but an empty list, for example after a status code
        // other than 200, makes every call read and parse the asset again.
        if (countries != null && countries.size() > 0) {
            return countries;
        } else {
            countries = new ArrayList<>();
        }
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("county_list.json");
            // The whole file is taken with a single read into a buffer sized by available().
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            try {
                JSONObject obj = new JSONObject(json);
                JSONObject statusObj = obj.getJSONObject("status");
                String message = statusObj.getString("msg");
                int code = statusObj.getInt("code");
                // Entries are added only when the status code is 200 and a data array is present;
                // otherwise an empty list is returned.
                if (code == 200 && obj.has("data")) {
                    List<Country2> Country2List = new ArrayList<>();
                    JSONArray jsonArray = obj.getJSONArray("data");

                    Country2 country;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        country = new Country2();
                        JSONObject object = (JSONObject) jsonArray.get(i);
                        countryCode = object.getString("CountryCode");
                        countryName = object.getString("CountryName");
                        final String countryFlagCode = object.getString("CountryFlagCode");
                        final String mcc = object.getString("MCC");
                        // The flag is chosen by the entry's position, so FLAG_RES_IDS must follow
                        // the JSON order and hold at least as many ids as there are entries.
                        country.setFlagResId(FlagResourceIds.FLAG_RES_IDS[i]);
                        country.setCountryCode(countryCode);
                        country.setCountryName(countryName);
                        country.setCountryFlagCode(countryFlagCode);
                        country.setMcc(mcc);
                        countries.add(country);
                    }
                }
            } catch (JSONException e) {
                // A parse error keeps the entries added before it, and that partial list is
                // returned and cached.
                e.printStackTrace();
            }
        } catch (IOException ex) {
            // A read failure clears the cache and returns null, which loadData passes to
            // onCountriesLoaded, showing the no-record text.
            countries = null;
            ex.printStackTrace();
            return null;
        }

        return countries;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_country_selection, container, false);
        ButterKnife.bind(this, view);

        ((FragmentActivity) Objects.requireNonNull(getActivity())).setTitle(getString(R.string.login));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the activity toolbar that initViews hid.
        mainActivity.setToolbarHidden(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        hideKeyboard();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * This method to setup the view needed for this fragment
     */
    public final void initViews() {
        // The host activity must be a MainActivity or this cast fails.
        mainActivity = (MainActivity) getActivity();
        // Delayed 100 ms so the keyboard opens after requestFocus below has given the search field
        // focus.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mainActivity.showKeyboard();
            }
        }, 100);
        mainActivity.setToolbarHidden(true);
        setupToolbar();
        edtSearchCountry.requestFocus();
        adapter = new CountryListSelectionAdapter(this);
        relCountryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        relCountryList.setAdapter(adapter);
        // Hidden until loadData reports its list through onCountriesLoaded.
        txtNoRecord.setVisibility(View.GONE);
        adapter.loadData(loadJSONFromAsset());
    }

    public void handleBackPress() {
        // A non-empty query is cleared first, which also reloads the full list through the text
        // watcher; only a back press with an empty query closes the screen.
        if (!edtSearchCountry.getText().toString().trim().isEmpty()) {
            edtSearchCountry.setText("");
        } else {
            onCountryClicked(null);
        }
    }

    /**
     * This method to handle toolbar setup and back button click actions.
     */
    public final void setupToolbar() {
        toolCommon.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_nav_arrow_back));
        txtTitle.setText(getString(R.string.select_country));
        toolCommon.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBackPress();
            }
        });

        edtSearchCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String search = AppUtils.toSafeString(s.toString().trim());
                // The trimmed query filters the list; an empty one restores the full cached list.
                if (search.length() > 0) {
                    searchRecord(search);
                } else {
                    adapter.loadData(loadJSONFromAsset());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * This method to search for match.
     *
     * @param text - Search keyword
     */
    public final void searchRecord(String text) {
        searchResults.clear();
        // Matching is a case-insensitive substring test on code or name, e.g. the query "Us"
        // becomes "us" and matches a code "US" as well as a name such as "Belarus".
        for (Country2 wd : loadJSONFromAsset()) {
            String name = wd.getCountryCode().toLowerCase();
            String fullName = wd.getCountryName().toLowerCase();
            if (name.contains(text.toLowerCase()) || fullName.contains(text.toLowerCase())) {
                searchResults.add(wd);
            }
        }
        adapter.loadData(searchResults);
        // loadData has already called notifyDataSetChanged, so the list is redrawn a second time
        // here.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onCountriesLoaded(List<Country2> countries) {
        // A null or empty list shows the no-record text; any entries hide it.
        if (countries != null && countries.size() > 0) {
            txtNoRecord.setVisibility(View.GONE);
        } else {
            txtNoRecord.setVisibility(View.VISIBLE);
        }
    }


}

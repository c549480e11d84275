/*
 * A country picker that reads the asset country_list.json once, shows the countries in a
 * RecyclerView through SelectCountryAdapter, and filters them as the user types. Tapping an entry
 * passes it to the host's CountryListener. onAttach casts the host to that listener, and
 * onViewCreated hides soft input before initialize binds the views, loads the data and forces the
 * keyboard up. onDestroy casts the activity to OKVerifyUser, so the screen must be hosted by that
 * activity.
 */
package com.seltatra.paymentgateway.authenticate.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.authenticate.OKVerifyUser;
import com.seltatra.paymentgateway.authenticate.interfaces.AdapterListener;
import com.seltatra.paymentgateway.authenticate.interfaces.ClickListeners;
import com.seltatra.paymentgateway.authenticate.interfaces.CountryListener;
import com.seltatra.paymentgateway.authenticate.model.LocalCountryOperatorModel;
import com.seltatra.paymentgateway.authenticate.view.adapter.SelectCountryAdapter;
import com.quarizo.onestopkitchen.utils.CustomEdittext;
import com.seltatra.paymentgateway.utils.Constant;
import com.seltatra.paymentgateway.utils.GetCacheData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectCountryCode extends Fragment implements ClickListeners, AdapterListener {
    private CountryListener countryListener;
    public ProgressBar progress;
    private GetCacheData cacheMapper;
    /**
     * Overwritten for each entry parsed in loadJSONFromAsset, so after loading it holds the last
     * entry's values.
     */
    public String countryCode = "";
    public String countryName = "";
    public String MCC = "";
    public String MNC = "";

    /**
     * Cache of the parsed asset. It is re-read whenever it is null or empty.
     */
    private ArrayList<LocalCountryOperatorModel> dataItems;
    private ArrayList<LocalCountryOperatorModel> CountryDataItem;
    private TextView noRecord;
    /**
     * The same list object is cleared and refilled on every search and handed to the adapter each
     * time.
     */
    private List<LocalCountryOperatorModel> searchItem = new ArrayList<>();

    public SelectCountryAdapter adapterCountry;
    public String networkName = "";
    public String operatorName = "";
    public String status = "";
    public String countryFlagCode = "";
    public ImageView overseas_cross_image;
    private RecyclerView recyclerView;
    private CustomEdittext edtSearchCountry;

    public SelectCountryCode() {

    }

    /**
     * from and flag are kept in the arguments Bundle, which the framework restores when it
     * recreates the fragment.
     */
    public static SelectCountryCode newInstance(int from, boolean isSingleCountryAllow) {
        Bundle bundle = new Bundle();
        SelectCountryCode fragment = new SelectCountryCode();
        bundle.putInt("from", from);
        bundle.putBoolean("flag", isSingleCountryAllow);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Matches case-insensitively against the country name and against the code with "+" removed.
     * For example, a code "+91" is compared as "91", so typing "91" or "ind" matches a country
     * named "India" with code "+91".
     */
    private void searchRecord(String text) {
        searchItem.clear();

        // Keep the countries whose code or name contains the search text
        for (LocalCountryOperatorModel d : loadJSONFromAsset()) {
            if (d.getCountryCode().toLowerCase().replace("+", "").contains(text.toLowerCase()) || d.getCountryName().toLowerCase().contains(text.toLowerCase()))
                searchItem.add(d);
        }
        // With no match, the list is hidden behind the no-record text, and the adapter keeps its
        // previous data.
        if (searchItem.size() == 0) {
            noRecord.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noRecord.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapterCountry.loadData(searchItem);
            adapterCountry.notifyDataSetChanged();
        }
    }

    @Override
    public Context getAppContext() {
        return getContext();
    }

    /**
     * Uses the focused view's window token. With nothing focused, the keyboard is left as it is.
     */
    public void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm != null) {// this is used to hide keyboard
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Needs the inflated view, so it is called from onViewCreated. The full list is loaded before
     * any search text exists, and the search box is limited to 30 characters.
     */
    public void initialize(View v_) {
        recyclerView = v_.findViewById(R.id.my_recycler_view);
        edtSearchCountry = v_.findViewById(R.id.edt_search_country);
        noRecord = v_.findViewById(R.id.txt_no_record_found);
        progress = v_.findViewById(R.id.progress);
        overseas_cross_image = v_.findViewById(R.id.overseas_cross_image);
        overseas_cross_image.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        cacheMapper = new GetCacheData();
        adapterCountry = new SelectCountryAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapterCountry);
        adapterCountry.loadData(loadJSONFromAsset());
        edtSearchCountry.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        edtSearchCountry.requestFocus();
        showKeyboard();
        edtSearchCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty and restores the full list.
                String value_ = "";
                if (!TextUtils.isEmpty(s.toString().trim()))
                    value_ = s.toString().trim();

                if (value_.length() > 0) {
                    overseas_cross_image.setVisibility(View.VISIBLE);
                    searchRecord(value_);
                } else {
                    overseas_cross_image.setVisibility(View.GONE);
                    noRecord.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapterCountry.loadData(loadJSONFromAsset());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        overseas_cross_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged with empty input, which restores the full
                // list and hides the no-record text.
                edtSearchCountry.setText("");
                overseas_cross_image.setVisibility(View.GONE);
            }
        });

        // Returning false from onCreateActionMode cancels the selection action mode, so the
        // copy/paste toolbar does not appear for the search box.
        edtSearchCountry.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });


    }

    /**
     * The file is read in one read into a buffer sized by available() and decoded as UTF-8. It
     * must contain a status object with "msg" and "code", and entries are added only when code is
     * 200 and "data" exists. A JSON error keeps whatever was parsed so far; an IOException returns
     * null.
     */
    public List<LocalCountryOperatorModel> loadJSONFromAsset() {
        if (dataItems != null && dataItems.size() > 0) {
            return dataItems;
        } else {
            dataItems = new ArrayList<>();
            String json = null;
            try {
                InputStream is = getActivity().getAssets().open("country_list.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, "UTF-8");
                try {

                    JSONObject obj = new JSONObject(json);
                    JSONObject statusObj;
                    statusObj = obj.getJSONObject("status");
                    statusObj.getString("msg");

                    int status = statusObj.getInt("code");
                    if (status == 200) {
                        if (obj.has("data")) {
                            JSONArray array = obj.getJSONArray("data");

                            for (int i = 0; i < array.length(); i++) {
                                LocalCountryOperatorModel countryOperatorModel = new LocalCountryOperatorModel();
                                JSONObject countryObj = (JSONObject) array.get(i);

                                countryCode = countryObj.getString("CountryCode");
                                countryName = countryObj.getString("CountryName");
                                String flagCode = countryObj.getString("CountryFlagCode");
                                String mcc = countryObj.getString("MCC");

                                // The flag comes by position from Constant.listOfFlags. The
                                // asset's order must therefore match that array, and the array
                                // needs at least as many entries as the data, or indexing throws.
                                countryOperatorModel.setLocalImg(Constant.listOfFlags[i]);
                                countryOperatorModel.setCountryCode(countryCode);
                                countryOperatorModel.setCountryName(countryName);
                                countryOperatorModel.setCountryFlagCode(flagCode);
                                countryOperatorModel.setMCC(mcc);

                                dataItems.add(countryOperatorModel);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
            return dataItems;
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement CountryListener.
        countryListener = (CountryListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.select_country_layout_ok_pay, container, false);
    }

    @Override
    public void onDestroy() {
        // The next line casts the activity to OKVerifyUser, so any other host activity throws
        // here.
        super.onDestroy();
        ((OKVerifyUser) getActivity()).setNavIcon();
    }

    @Override
    public void onItemClick(LocalCountryOperatorModel key) {
        // Focus is cleared before handing over the country, so the search box no longer holds the
        // keyboard.
        edtSearchCountry.clearFocus();
        countryListener.onSelectedCountry(key);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getString(R.string.select_your_country));
    }

    @Override
    public void onStop() {
        super.onStop();
        hideKeyboard();
    }

    @Override
    public void retrieveInternet(int success) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before initialize, which then forces the keyboard up for the search box.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initialize(view);
    }

    @Override
    public <T> void onItemClick(T key, int port) {

    }

    @Override
    public <T> void onDeleteClicked(T key, int port, int position) {

    }

    @Override
    public <T> void onSendClicked(T key, int port, int position) {

    }

    public void showKeyboard() {
        // requireNonNull throws if the fragment is not attached. SHOW_FORCED toggling hides the
        // keyboard if it is already shown.
        InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
}

/*
 * Fragment whose six view fields (a RecyclerView, a search field, two icons, a layout and a
 * no-record text) are filled by SelectBrandFragment_ViewBinding, which routes clicks on
 * img_search_close to onViewClicked.
 */
package com.quarizo.onestopkitchen.ui.fragment.shareyourinfo.selectfilter;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

/**
 * The ValidFragment suppression turns off the lint check on how this fragment class is declared
 * and constructed.
 */
@SuppressLint("ValidFragment")
public class SelectBrandFragment extends Fragment {

    @BindView(R.id.img_search)
    public ImageView imgSearch;
    @BindView(R.id.txt_no_record)
    public CustomTextView txtNoRecord;
    @BindView(R.id.rel_search)
    public RelativeLayout relSearch;
    @BindView(R.id.rv_brandes)
    public RecyclerView rvBrandes;
    @BindView(R.id.edt_search_view)
    public EditText edtSearchView;
    @BindView(R.id.img_search_close)
    public ImageView imgSearchClose;

    @OnClick(R.id.img_search_close)
    public void onViewClicked() {
        throw null;
    }
}

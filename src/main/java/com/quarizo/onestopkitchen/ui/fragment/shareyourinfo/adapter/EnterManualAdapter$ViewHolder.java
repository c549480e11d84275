/*
 * Row holder with a title text, an editable field and a root layout;
 * EnterManualAdapter$ViewHolder_ViewBinding fills all three by resource id and attaches no click
 * handler.
 */
package com.quarizo.onestopkitchen.ui.fragment.shareyourinfo.adapter;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class EnterManualAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_title)
    public CustomTextView txtTitle;

    @BindView(R.id.edt_title)
    public EditText edtTitle;

    @BindView(R.id.lin_root)
    public LinearLayout linRoot;

    protected EnterManualAdapter$ViewHolder() {
        super(null);
    }
}

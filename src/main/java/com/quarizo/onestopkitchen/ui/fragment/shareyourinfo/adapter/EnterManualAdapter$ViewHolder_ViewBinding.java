/*
 * Fills the three view fields of an EnterManualAdapter$ViewHolder from a row view and sets them
 * back to null in unbind. Each lookup throws if its id is missing or the view has another type,
 * with the quoted field description in the message.
 */
package com.quarizo.onestopkitchen.ui.fragment.shareyourinfo.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class EnterManualAdapter$ViewHolder_ViewBinding implements Unbinder {

    public EnterManualAdapter$ViewHolder target;

    public EnterManualAdapter$ViewHolder_ViewBinding(EnterManualAdapter$ViewHolder holder, View source) {
        this.target = holder;
        holder.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", CustomTextView.class);
        holder.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
        holder.linRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'linRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EnterManualAdapter$ViewHolder holder = target;
        // A second unbind finds target already null and throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        holder.txtTitle = null;
        holder.edtTitle = null;
        holder.linRoot = null;
    }
}

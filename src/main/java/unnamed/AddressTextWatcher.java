/*
 * Cleans up text typed into the address-line and first-name fields. On each change to one of three
 * known EditText ids, normalizeText trims a leading space or collapses doubled spaces and moves
 * the cursor to the end. It then installs an 80-character limit plus the surrogate filter. It
 * reads the view given to the constructor, not the CharSequence passed in.
 */
package unnamed;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.quarizo.onestopkitchen.R;

public class AddressTextWatcher implements TextWatcher {

    public InputFilter filter;
    public View view;
    public AddressTextWatcher(View view) {
        // Rejects input containing surrogate characters
        filter = (source, start, end, dest, dstart, dend) -> {
            // Returning an empty string drops the whole inserted chunk if any one character in it
            // is a surrogate, while returning null keeps the input unchanged.
            for (int i = start; i < end; i++) {
                if(Character.getType(source.charAt(i))==Character.SURROGATE) return "";
            }
            return null;
        };
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


        switch (view.getId()){
            case R.id.et_address1:{
                normalizeText((EditText) view);
            }break;
            case R.id.et_address2:{
                normalizeText((EditText) view);
            }break;
            case R.id.et_firstName:{
                normalizeText((EditText) view);
            }break;
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public final void normalizeText(EditText editText){
        try {
            String s = editText.getText().toString();
            if(!s.isEmpty()) {
                // A leading space triggers trim, which strips trailing spaces too, and the return
                // skips the filter setup below on that call.
                if(s.startsWith(" ")) {
                    editText.setText(s.trim());
                    editText.setSelection(editText.getText().length());
                    return;
                }else if(s.contains("  ")){
                    // replace works left to right without overlap, so the three spaces in "a   b"
                    // become two, giving "a  b".
                    editText.setText(s.replace("  ", " "));
                    editText.setSelection(editText.getText().length());
                }
            }
        } catch (Exception ignore) {
        }
        if (filter!=null && editText != null){
            editText.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(80), filter});
        }
    }
}

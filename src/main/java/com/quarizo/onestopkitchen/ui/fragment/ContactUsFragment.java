/*
 * Shows a contact form whose three buttons hand off to other apps: an e-mail draft, an SMS draft
 * and the dialer. Each button finds its recipient through contact(), which searches the
 * HelpSupportModel that newInstance stored in the arguments for the row titled "EMAIL US", "SMS
 * US" or "CALL US". The typed name, e-mail and enquiry only shape the prefilled text; the fragment
 * itself sends nothing. Views are bound in onCreateView before onViewCreated attaches the
 * listeners, and are released in onDestroyView.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.HelpSupportDataItem;
import com.quarizo.onestopkitchen.model.HelpSupportModel;

import unnamed.BaseFragment;

/**
 * The enquiry form: name, e-mail and enquiry go to the shop by e-mail or SMS, or the shop is
 * called. The shop's address and numbers are the help and support rows HelpFragment passes in.
 */
public class ContactUsFragment extends BaseFragment {

    /**
     * Bundle key for the HelpSupportModel. contact() reads the model back from the arguments
     * rather than from a field, so the model is still there after the fragment is recreated.
     */
    public static final String ARG_HELP_SUPPORT = "help_support";

    @BindView(R.id.et_name)
    public EditText nameEditText;
    @BindView(R.id.et_email)
    public EditText emailEditText;
    @BindView(R.id.et_enquiry)
    public EditText enquiryEditText;
    @BindView(R.id.btn_email)
    public Button emailBtn;
    @BindView(R.id.btn_sms)
    public Button smsBtn;
    @BindView(R.id.btn_call)
    public Button callBtn;

    public static ContactUsFragment newInstance(HelpSupportModel helpSupportModel) {
        ContactUsFragment fragment = new ContactUsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_HELP_SUPPORT, helpSupportModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        // unbinder comes from BaseFragment and is released in onDestroyView. The bound views are
        // usable only between these two calls.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(getString(R.string.label_contact_us));
        emailBtn.setOnClickListener(v -> {
            // With no "EMAIL US" row, contact() returns "", so the URI is a bare mailto: with no
            // recipient. ACTION_SENDTO with mailto: is answered by e-mail apps.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + contact("EMAIL US")));
            // The subject is the typed name. The body has the enquiry, a blank line, then the name
            // and the e-mail on separate lines.
            intent.putExtra(Intent.EXTRA_SUBJECT, nameEditText.getText().toString());
            intent.putExtra(Intent.EXTRA_TEXT, enquiryEditText.getText().toString() + "\n\n"
                    + nameEditText.getText().toString() + "\n" + emailEditText.getText().toString());
            startActivity(intent);
        });
        smsBtn.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + contact("SMS US")));
            // "sms_body" is the extra that SMS apps read as the prefilled message. It holds the
            // enquiry and the name; the e-mail field is left out.
            intent.putExtra("sms_body", enquiryEditText.getText().toString() + "\n"
                    + nameEditText.getText().toString());
            startActivity(intent);
        });
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call.
        callBtn.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact("CALL US")))));
    }

    /**
     * The value of the help and support row with this title, or "" when there is none.
     */
    public String contact(String title) {
        // The model is read on every call, so missing arguments, a missing model or null data all
        // fall through to "" instead of throwing.
        HelpSupportModel model = getArguments() == null ? null
                : (HelpSupportModel) getArguments().getSerializable(ARG_HELP_SUPPORT);
        if (model != null && model.getData() != null) {
            for (HelpSupportDataItem item : model.getData()) {
                // Titles must match exactly, including case. The first row with that title and a
                // non-null value wins, so a null-valued row is skipped in favour of a later one
                // with the same title.
                if (title.equals(item.getTitle()) && item.getValue() != null) {
                    return item.getValue();
                }
            }
        }
        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, so the fields are not used once the view is
        // gone.
        unbinder.unbind();
    }
}

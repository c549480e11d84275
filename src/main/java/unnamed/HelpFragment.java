/*
 * onCreateView inflates the layout and binds it through HelpFragment_ViewBinding. onViewCreated
 * sets the title and starts the help request. When a HelpSupportModel arrives, onEvent builds the
 * list adapter with this fragment as its listener, so a tap on a row returns to callToHelp. The
 * stored model is later handed to the contact-us screen.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.HelpSupportDataItem;
import com.quarizo.onestopkitchen.model.HelpSupportModel;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.ui.adapter.HelpSupportAdapter;
import com.quarizo.onestopkitchen.ui.fragment.AboutUsFragment;
import com.quarizo.onestopkitchen.ui.fragment.ContactUsFragment;
import com.quarizo.onestopkitchen.ui.fragment.PrivacyPolicyFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * Help from the drawer: the shop's help and support contacts (each row's button calls, writes or
 * opens), and the ways to the about-us, privacy-policy and contact-us screens.
 */
public class HelpFragment extends BaseFragment implements HelpSupportAdapter.CallToHelpSupport {

    @BindView(R.id.rv_help_support)
    public RecyclerView rv_help_support;

    /**
     * Null until onEvent runs, so tapping contact us before the answer arrives passes null to
     * ContactUsFragment.newInstance.
     */
    public HelpSupportModel helpSupportModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        // The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(getString(R.string.help));
        rv_help_support.setLayoutManager(new LinearLayoutManager(getContext()));
        loadHelpSupport();
    }

    public void loadHelpSupport() {
        // enqueue returns at once. The list fills only when onEvent receives the model.
        RetroClient.getApi().getHelpSupport().enqueue(new CustomCB<>(getView()));
    }

    @Subscribe
    public void onEvent(HelpSupportModel helpSupportModel) {
        this.helpSupportModel = helpSupportModel;
        // After onDestroyView the binding has set rv_help_support to null, so a late event only
        // stores the model.
        if (helpSupportModel.getData() != null && rv_help_support != null) {
            HelpSupportAdapter adapter = new HelpSupportAdapter(getContext(), helpSupportModel.getData());
            adapter.setListener(this);
            rv_help_support.setAdapter(adapter);
        }
    }

    /**
     * A call row dials its number, an e-mail row writes to its address, an SMS row writes a text
     * to its number, and any other row opens its value as a link.
     */
    @Override
    public void callToHelp(HelpSupportDataItem data) {
        // A null value becomes "", so a CALL US row without a value dials "tel:".
        String value = data.getValue() == null ? "" : data.getValue();
        Intent intent;
        // Titles must match exactly, case included: "Call Us" falls through to ACTION_VIEW.
        if ("CALL US".equals(data.getTitle())) {
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + value));
        } else if ("EMAIL US".equals(data.getTitle())) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + value));
        } else if ("SMS US".equals(data.getTitle())) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + value));
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
        }
        // If no installed app handles the intent, startActivity throws ActivityNotFoundException.
        startActivity(intent);
    }

    @OnClick(R.id.txt_about_us)
    public void onAboutUsClicked() {
        open(new AboutUsFragment());
    }

    @OnClick(R.id.txt_privacy_policy)
    public void onPrivacyPolicyClicked() {
        open(new PrivacyPolicyFragment());
    }

    @OnClick(R.id.txt_contact_us)
    public void onContactUsClicked() {
        open(ContactUsFragment.newInstance(helpSupportModel));
    }

    /**
     * The host activity must be a MainActivity, or the cast throws ClassCastException.
     */
    private void open(Fragment fragment) {
        ((MainActivity) getActivity()).openFragment(fragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws IllegalStateException, as HelpFragment_ViewBinding shows.
        unbinder.unbind();
    }
}

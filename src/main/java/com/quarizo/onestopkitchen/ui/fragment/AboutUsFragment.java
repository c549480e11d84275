/*
 * Shows an about-us page in a WebView. onViewCreated sets the up arrow and title on the
 * BaseActivity's support action bar, then asks RetroClient for the about-us data with a CustomCB
 * tied to this view. When an AboutUsResponse reaches the event-bus subscriber onEvent, the topic
 * body is loaded into the WebView as HTML.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.networking.response.AboutUsResponse;

import unnamed.BaseFragment;
import unnamed.BaseActivity;
import org.greenrobot.eventbus.Subscribe;

public class AboutUsFragment extends BaseFragment {

    @BindView(R.id.wv_about_us)
    public WebView wv_about_us;

    public String aboutUsBody;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_about_us, container, false);
        // The binding is kept in the inherited unbinder field so it can be released later.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }


    @Subscribe
    public void onEvent(AboutUsResponse aboutUsResponse) {
        aboutUsBody = aboutUsResponse.getAboutUsModel().getTopicBody();
        // A null body leaves the WebView as it was; otherwise the text is rendered as UTF-8 HTML
        // with an empty base URL.
        if (aboutUsBody != null) {
            wv_about_us.loadDataWithBaseURL("", aboutUsBody, "text/html", "UTF-8", "");

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(null);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getActivity().setTitle(getString(R.string.about_us));
        // The request is sent only here, once getView() is non-null, because the callback is built
        // from the fragment's view.
        loadAboutUs();
    }

    public void loadAboutUs() {
        RetroClient.getApi().getAboutUs().enqueue(new CustomCB<>(getView()));
    }

}

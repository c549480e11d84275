/*
 * Shows the privacy policy in a WebView. onCreateView inflates the layout and binds the WebView
 * field. onViewCreated sets the action-bar up arrow and title, then enqueues the privacy-policy
 * request. onEvent is an EventBus subscriber: it takes the topic body from each AboutUsResponse it
 * receives and loads it into the WebView as HTML.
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

public class PrivacyPolicyFragment extends BaseFragment {
    @BindView(R.id.wv_privacy_policy) public WebView wv_privacy_policy;
    /**
     * Holds the last body received by onEvent. It is null until an event arrives, and set to null
     * again when a response carries no body.
     */
    public String topicBody;

    ///////////////////////////////////////////////////////////////////////////
    // LifeCycle
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
        // ButterKnife fills wv_privacy_policy from the inflated view. Keeping the returned
        // Unbinder in the inherited field lets the binding be cleared later.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both casts below require the host activity to be a BaseActivity. Any other activity
        // throws ClassCastException here.
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(null);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getActivity().setTitle(getString(R.string.privacy_policy));

        loadPrivacyPolicy();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Events
    ///////////////////////////////////////////////////////////////////////////
    @Subscribe
    public void onEvent(AboutUsResponse response){
        topicBody = response.getAboutUsModel().getTopicBody();
        // A null body leaves the WebView showing whatever it held before.
        if(topicBody != null) {
            wv_privacy_policy.loadDataWithBaseURL("", topicBody, "text/html", "UTF-8", "");
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Api Call
    ///////////////////////////////////////////////////////////////////////////
    public void loadPrivacyPolicy() {
        // This is called from onViewCreated, where getView() already returns the inflated root.
        // Calling it before the view exists would pass CustomCB a null view.
        RetroClient.getApi().getPrivacyPolicy().enqueue(new CustomCB<>(getView()));
    }
}

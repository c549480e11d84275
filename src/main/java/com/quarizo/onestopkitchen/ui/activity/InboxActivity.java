/*
 * Shows the notification messages held by NotificationRepository as a list under a back-arrow
 * toolbar, or an empty-state text when there are none. onCreate inflates the layout, binds the
 * views, sets the title and calls setupToolbar, which wires the toolbar and then calls
 * loadNotifications as its last step. loadNotifications reads the list once, chooses which views
 * are visible and hands the list to a NotificationAdapter that reports delete taps back through
 * onDeleteClick.
 */
package com.quarizo.onestopkitchen.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.NotificationMessage;
import com.quarizo.onestopkitchen.ui.adapter.NotificationAdapter;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.ArrayList;

import unnamed.MessageDisplay;
import unnamed.NotificationRepository;

public class InboxActivity extends MessageDisplay implements NotificationAdapter.OnDeleteIconListener {

    @BindView(R.id.rvInboxNotfy)
    ListView rvInboxNotfy;
    @BindView(R.id.txt_clear_all)
    CustomTextView txt_clear_all;
    @BindView(R.id.txt_no_notification)
    CustomTextView txt_no_notification;
    @BindView(R.id.app_toolbar)
    Toolbar app_toolbar;

    @Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_inbox);
        // Binding must follow setContentView because the fields are looked up in the inflated
        // layout, and setupToolbar below relies on them being set.
        ButterKnife.bind(this);
        setTitle(getString(R.string.inbox));
        setupToolbar();
    }

     private void setupToolbar() {
        app_toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_nav_arrow_back));
        app_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 onBackPressed();
            }
        });
        app_toolbar.setTitle(getString(R.string.inbox));
        loadNotifications();
    }

    public void loadNotifications(){
       NotificationRepository notificationRepository = NotificationRepository.getInstance(this);

        ArrayList<NotificationMessage> notificationMessages = notificationRepository.getNotifications();
        // With an empty list only the empty-state text is shown, and the clear-all label is not
        // touched in this branch.
        if (notificationMessages.size() <= 0) {
            rvInboxNotfy.setVisibility(View.GONE);
            txt_no_notification.setVisibility(View.VISIBLE);
        } else {
            rvInboxNotfy.setVisibility(View.VISIBLE);
            txt_no_notification.setVisibility(View.GONE);
            txt_clear_all.setVisibility(View.GONE);
            // The activity is passed both as the Context and as the OnDeleteIconListener, so
            // delete taps in rows arrive at onDeleteClick with the message, an id string and the
            // row position.
            NotificationAdapter notificationAdapter = new NotificationAdapter(this, notificationMessages,this);
            rvInboxNotfy.setAdapter(notificationAdapter);

            txt_clear_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    @Override
    public void onDeleteClick(NotificationMessage message, String notify_id, int pos) {
    }
}

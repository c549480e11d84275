/*
 * Feeds NotificationMessage items into a BaseAdapter, one row_notify row per message. getView
 * reuses a row's cached ViewHolder through the view tag and hides the title when it is empty. It
 * shows the message with web links made clickable in the accent color, and it returns the row even
 * if binding threw.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.NotificationMessage;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.ArrayList;

import unnamed.AppUtils;
import androidx.core.content.ContextCompat;

public class NotificationAdapter extends BaseAdapter {

    public Context context;
    public OnDeleteIconListener onDeleteIconListener;
    public LayoutInflater mInflater;
    public ArrayList<NotificationMessage> alist;

    public NotificationAdapter(
            Context context, ArrayList<NotificationMessage> alist, OnDeleteIconListener onDeleteIconListener) {
        this.onDeleteIconListener = onDeleteIconListener;
        this.context = context;
        this.alist = alist;
    }

    @Override
    public int getCount() {
        return alist.size();
    }

    @Override
    public Object getItem(int position) {
        return alist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change when items are inserted or removed.
        return position;
    }

    public class ViewHolder {
        public CustomTextView txt_Message, itemId, txt_notification_type;
    }

    /**
     * Reassigned each time a new row is inflated, so it refers to the title view of the most
     * recently created row.
     */
    public CustomTextView txt_samplewidth;

    @Override
    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        try {
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A null convertView means there is no row to recycle. In that case one is inflated,
            // its three text views are looked up once, and the holder is stored as the tag;
            // otherwise the stored tag is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated with no parent, so the layout_ attributes on the row's root are not
                // applied against the list.
                convertView = mInflater.inflate(R.layout.row_notify, null);

                holder.txt_Message = convertView.findViewById(R.id.txt_notification_message);
                holder.itemId = convertView.findViewById(R.id.txt_notification_itemId);
                holder.txt_notification_type = convertView.findViewById(R.id.txt_notification_type);
                txt_samplewidth = holder.txt_Message;

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            NotificationMessage item = alist.get(position);

            if (AppUtils.toSafeString(item.getTitle()).isEmpty()) {
                holder.txt_Message.setVisibility(View.GONE);
            } else {
                // recycled rows may have hidden the title before
                holder.txt_Message.setVisibility(View.VISIBLE);
            }

            holder.txt_Message.setText(item.getTitle());
            holder.itemId.setText(item.getMsg());
            // Linkify scans the text already set, so it must run after setText; the link color
            // applies to the URL spans it adds.
            Linkify.addLinks(holder.itemId, Linkify.WEB_URLS);
            holder.itemId.setLinkTextColor(ContextCompat.getColor(context, R.color.colorAccent));

        } catch (Exception e) {
            // Any exception during binding is printed and swallowed, and convertView is still
            // returned.
            e.printStackTrace();
        }
        return convertView;
    }

    public interface OnDeleteIconListener {
        void onDeleteClick(NotificationMessage object, String message, int position);
    }
}

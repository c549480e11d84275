/*
 * Handles incoming Firebase Cloud Messaging messages and token refreshes. onMessageReceived picks
 * the text and title from either the data map or the notification payload. It passes them to
 * handleMessage, which stores a NotificationMessage through NotificationRepository and then calls
 * showNotification. showNotification posts a system notification that opens MainActivity with
 * every data entry attached as a string extra. onNewToken saves each new token in
 * PreferenceService. The channelId field is the one shared piece of state: it is given both to the
 * notification builder and to the channel created on Android 8 and later.
 */
package com.quarizo.onestopkitchen.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.NotificationMessage;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.NotificationRepository;
import unnamed.PreferenceService;
import androidx.core.app.TaskStackBuilder;
import com.google.firebase.messaging.RemoteMessage;
import androidx.core.app.NotificationCompat;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Channel id passed to the NotificationCompat.Builder and used again for the
     * NotificationChannel and setChannelId, so the notification and its channel match.
     */
    public String channelId = "10001";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);


        // Receipt time as day-month-year with 24-hour time, in the device's default time zone; it
        // is stored with the message, not shown.
        String date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
        String body = remoteMessage.getData().get("message");

        // A message whose data map has entries but neither a non-null "body" nor a "message" key
        // falls through both checks and is neither stored nor shown.
        if (remoteMessage.getData().size() > 0) {
            // handle the data message here
            if (remoteMessage.getData().get("body") != null || remoteMessage.getData().containsKey("message")) {
                // When the map itself carries "message", the text and title are read from the map.
                // Otherwise they are read from getNotification(), or from the map's "body" and
                // "title" when there is no notification payload.
                if (remoteMessage.getData().containsKey("message")) {

                    // "message" wins over "body": a map holding both keys is handled here, and the
                    // notification payload is ignored.
                    handleMessage(date, remoteMessage.getData(), remoteMessage.getData().get("message"), remoteMessage.getData().get("title"));


                } else if (remoteMessage.getNotification() != null) {
                    handleMessage(date, remoteMessage.getData(), remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle());
                } else {
                    handleMessage(date, remoteMessage.getData(), remoteMessage.getData().get("body"), remoteMessage.getData().get("title"));
                }
            }
        } else {
            // An empty data map still calls handleMessage with that empty map, so showNotification
            // finds neither "body" nor "message" and shows the notification payload's body.
            handleMessage(date, remoteMessage.getData(), remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle());
        }
    }


    @Override
    public void onNewToken(final String refreshedToken) {
        super.onNewToken(refreshedToken);
        String log = "######onNewTokenRefreshed token ----:" + refreshedToken;
        // The token is stored under PreferenceService.FCM_TOKEN, so code that reads that key later
        // gets the latest token.
        PreferenceService.getInstance().putString(PreferenceService.FCM_TOKEN, refreshedToken);
    }

    /**
     * Builds a NotificationMessage from the arguments, stores it for the inbox and then shows the
     * notification. The displayed text is taken from mMap again, and from the message passed in
     * only when mMap has none.
     */
    public final void handleMessage(String date, Map<String, String> mMap, String message, String title) {


        NotificationMessage notificationMessage = new NotificationMessage();
        notificationMessage.setSno(null);
        notificationMessage.setMessage(mMap);
        notificationMessage.setDateAndTime(date);
        notificationMessage.setType("");
        notificationMessage.setMsg(message);
        notificationMessage.setTitle(title);
        // The entry is stored before the notification is built, so the stored record already
        // exists even if showNotification fails.
        NotificationRepository.getInstance(this).addNotification(notificationMessage);
        // The message argument is only a fallback, because showNotification prefers the map's own
        // "body" or "message" value.
        showNotification(mMap, message);

    }


    public final void showNotification(Map<String, String> mMap, String text) {

        // "body" is preferred over "message", the opposite of the order in onMessageReceived; for
        // example, {"body":"A","message":"B"} displays "A".
        String key = "";
        // If neither key is present, the text handed in is shown.
        if (mMap.get("body") == null) {
            key = "message";
        } else {
            key = "body";
        }
        String message = mMap.get(key) != null ? mMap.get(key) : text;
        // Optional image URL; when present and loadable it turns the notification into a
        // big-picture notification.
        String image_url = mMap.get("banner");

        Intent resultIntent = new Intent(this, MainActivity.class);
        Bundle extras = new Bundle();
        // Every data entry is copied as a string extra, so MainActivity receives the whole payload
        // and not only the text.
        Set<String> value = mMap.keySet();
        for (String key1 : value) {
            extras.putString(key1, mMap.get(key1));
        }
        resultIntent.putExtras(extras);
        // NEW_TASK together with CLEAR_TASK makes the tap start MainActivity in a fresh task,
        // replacing whatever activities the app's task held.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(resultIntent);

        // FLAG_ONE_SHOT lets this PendingIntent fire only once, so a second tap on the same
        // notification does nothing. Android 12+ targets must also say IMMUTABLE or MUTABLE.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId);

        mBuilder.setSmallIcon(R.mipmap.app_icon_new);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                R.drawable.stopmart));
        mBuilder.setColor(getResources().getColor(R.color.accent));
        // Every notification shows this fixed title; the title passed to handleMessage is only
        // stored, never displayed.
        mBuilder.setContentTitle("Daily Basket");
        mBuilder.setContentText(message);
        // Tapping removes the notification from the shade.
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(sound);
        mBuilder.setContentIntent(resultPendingIntent);

        Bitmap bigPicture = null;
        try {
            // get() downloads synchronously, so this call blocks the service thread until the
            // image arrives or the request fails.
            bigPicture = Picasso.get().load(image_url).get();


        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        if (bigPicture != null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.setBigContentTitle("Daily Basket");
            // In the expanded big-picture view the message appears as summary text under the
            // image.
            bigPictureStyle.setSummaryText(message);
            bigPictureStyle.bigPicture(bigPicture);
            mBuilder.setStyle(bigPictureStyle);
        }


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // for android 8
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, "NOTIFICATION_CHANNEL_NAME", importance);
            // Configure the notification channel.
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // Both the builder's channel id and the channel itself are set only when a
            // NotificationManager was obtained.
            if (notificationManager != null) {
                mBuilder.setChannelId(channelId);
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        if (notificationManager != null) {
            // The fixed id 1 makes each new notification replace the previous one, so at most one
            // from this service is visible at a time.
            notificationManager.notify(1, mBuilder.build());
        }
    }
}

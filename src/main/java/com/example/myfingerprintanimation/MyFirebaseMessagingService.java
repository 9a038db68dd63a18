/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. onMessageReceived
 * hands only messages carrying a notification payload to sendNotification. That method builds a
 * notification that opens SplashScreenActivity, passing the data's picture value as an extra. It
 * also downloads that picture for a big-picture style when one is given, creates the channel on
 * Android O and later, and posts the notification under a fixed id.
 */
package com.example.myfingerprintanimation;

import android.app.Notification;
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
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    // Channel Name
    private static final String CHANNEL_NAME = "FCM";

    // Channel Description
    private static final String CHANNEL_DESC = "Firebase Cloud Messaging";

    // num Message
    private int numMessages = 0;

    // FCM Parameter
    public static final String FCM_PARAM = "picture";

    @Override
    public void onNewToken(String s) {
        // Only logs that a token arrived; the token itself is neither logged nor stored.
        Log.d("MyFirebaseMessaging_1", "Refreshed token");
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        RemoteMessage.Notification remoteNotification = remoteMessage.getNotification();
        // Data from FCM
        Map<String, String> data = remoteMessage.getData();

        Log.d("FROM", remoteMessage.getFrom());

        // Data-only messages produce no notification here.
        if (remoteNotification != null) {
            sendNotification(remoteNotification, data);

        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param remoteNotification FCM message body received.
     */
    private void sendNotification(RemoteMessage.Notification remoteNotification, Map<String, String> data) {

        Bundle bundle = new Bundle();
        // A missing picture key puts null into the bundle.
        bundle.putString(FCM_PARAM, data.get(FCM_PARAM));

        Intent intent = new Intent(this, SplashScreenActivity.class);
        intent.putExtras(bundle);

        PendingIntent pendingIntent = null;
        // Android 12 and later require a mutability flag, so FLAG_IMMUTABLE is added there.
        // FLAG_UPDATE_CURRENT with request code 0 makes each notification update the extras of the
        // same pending intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(
                    this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        String channelId = "default";
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // setNumber takes a pre-incremented counter, so the first message shows 1. The counter
        // lives in the service instance and restarts when the service is recreated.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setContentTitle(remoteNotification.getTitle())
                        .setContentText(remoteNotification.getBody())
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent)
                        .setContentInfo("Hello")
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round))
                        .setLights(Color.RED, 1000, 300)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setNumber(++numMessages)
                        .setSmallIcon(R.mipmap.ic_launcher_round);
        // Downloads the picture on the calling thread. Any IOException, including one from a
        // malformed URL, only drops the big-picture style, and the notification is still posted.
        try {
            String picture = data.get(FCM_PARAM);
            // Null and empty values skip the download.
            if (picture != null && !"".equals(picture)) {
                URL url = new URL(picture);
                try (InputStream pictureStream = url.openConnection().getInputStream()) {
                    Bitmap bigPicture = BitmapFactory.decodeStream(pictureStream);
                    notificationBuilder.setStyle(
                            new NotificationCompat.BigPictureStyle().bigPicture(bigPicture).setSummaryText(remoteNotification.getBody()));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Constant
        int NOTIFICATION_ID = 0;

        // Channels exist only from Android O, and the channel must be created before notify posts
        // under its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);

            // Configure the notification channel.
            channel.setDescription(CHANNEL_DESC);
            channel.setShowBadge(true);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});

            if (mNotificationManager != null)
                mNotificationManager.createNotificationChannel(channel);
        }

        // Because the id is fixed at 0, each new notification replaces the previous one instead of
        // stacking.
        if (mNotificationManager != null)
            mNotificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

}

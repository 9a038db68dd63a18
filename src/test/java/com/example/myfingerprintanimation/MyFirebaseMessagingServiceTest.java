/*
 * Checks how the app's messaging service turns an incoming push message into a notification, using
 * Robolectric's shadow notification manager to read back what was posted. Each test builds a
 * RemoteMessage from a plain bundle and hands it straight to onMessageReceived on a newly set up
 * service. It then inspects notification 0. One test serves a real PNG from a loopback HTTP server
 * to cover the big-picture path; the others cover a picture string that is not a URL and a message
 * with no notification part.
 */
package com.example.myfingerprintanimation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/** Job 21: a push message becomes a notification that opens the start screen. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * Shadow of the application's NotificationManager, which records each posted notification so
     * tests can read it back by id without any system UI.
     */
    private final ShadowNotificationManager notifications = shadowOf((NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * Builds a message the way FCM delivers it: the gcm.notification.* keys form the notification
     * part that RemoteMessage exposes, while "picture" stays an ordinary data entry. A null
     * argument leaves its key out, so null title and body give a data-only message.
     */
    private static RemoteMessage message(String title, String body, String picture) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        if (title != null) bundle.putString("gcm.notification.title", title);
        if (body != null) bundle.putString("gcm.notification.body", body);
        if (picture != null) bundle.putString("picture", picture);
        return new RemoteMessage(bundle);
    }

    /**
     * Calls onMessageReceived directly on a service created by Robolectric, so the notification is
     * posted before the assertions run.
     */
    private static void receive(RemoteMessage message) {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
    }

    @Test
    public void notificationOpensTheStartScreenWithThePicture() {
        receive(message("New themes", "Ten new fingerprints", "not a url"));
        Notification notification = notifications.getNotification(0);
        assertEquals("default", notification.getChannelId());
        assertNotNull(((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("default"));
        assertEquals("New themes", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten new fingerprints", notification.extras.getString(Notification.EXTRA_TEXT));
        // A picture string that cannot be fetched yields no big picture, yet the same string is
        // still forwarded to the start screen.
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
        // The shadow pending intent keeps the Intent it wraps, so the test can check which
        // activity a tap would open and with which extras.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("not a url", opens.getStringExtra("picture"));
    }

    @Test
    public void aPictureServedOnThisMachineBecomesTheBigPicture() throws Exception {
        // Port 0 lets the system choose a free port, read back through getAddress; binding to
        // loopback keeps the server reachable only from this machine.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Answers with the bytes of a bundled asset, declaring their exact length in the response
        // headers.
        server.createContext("/picture.png", exchange -> {
            try (InputStream png = RuntimeEnvironment.getApplication().getAssets().open("wallpapers/wall_1.png")) {
                byte[] bytes = png.readAllBytes();
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
        try {
            receive(message("Picture", "With a picture",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/picture.png"));
        } finally {
            // The server is stopped before any assertion, so the big picture can only be present
            // if the service downloaded it while handling the message.
            server.stop(0);
        }
        Notification notification = notifications.getNotification(0);
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        // With a big picture, the body text is also expected as the summary line of the expanded
        // style.
        assertEquals("With a picture", notification.extras.getString(Notification.EXTRA_SUMMARY_TEXT));
    }

    @Test
    public void aDataOnlyMessagePostsNothing() {
        // No title and no body: even with a picture URL in the data, nothing may be posted.
        receive(message(null, null, "http://127.0.0.1:9/none.png"));
        assertTrue(notifications.getAllNotifications().isEmpty());
    }
}

// Stand-in for JPush SDK cn.jpush.android.api.JPushInterface. No JPush server can be had here: the
// backend stand-in plays its part (stubs/backend, route jpush/pull, at the address the system
// property pritefen.backend gives) and keeps the pushes sent to a registration id; once push is
// started, this device fetches its pushes from it every half second and delivers each as a custom
// message. A push can also be "delivered on this machine" by starting the app's JCommonService
// subclass (or calling deliver) with one of the ACTION_* intents below. Delivery calls, in-process
// and on the main thread, every manifest receiver whose intent-filter takes the action, and every
// manifest receiver that extends JPushMessageReceiver (through its callbacks). The registration id
// is made when push is first started (resumePush) and kept in shared preferences.
package cn.jpush.android.api;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import cn.jpush.android.service.JCommonService;
import cn.jpush.android.service.JPushMessageReceiver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    /** Which builder set by setPushNotificationBuilder draws a notification push (0: default). */
    public static final String EXTRA_BUILDER_ID = "cn.jpush.android.BUILDER_ID";

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_standin";
    private static final SparseArray<BasicPushNotificationBuilder> builders = new SparseArray<>();
    private static int notificationId = 0;
    private static volatile Context connected;                 // the app whose pushes are fetched
    private static Thread connection;

    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("registration_id", "");
    }

    /** Starts push; the first start registers this device and announces the new id. */
    public static void resumePush(Context context) {
        Context app = context.getApplicationContext();
        if (getRegistrationID(app).isEmpty()) {
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("registration_id", id).apply();
            deliver(app, new Intent(ACTION_REGISTRATION_ID).putExtra(EXTRA_REGISTRATION_ID, id));
        }
        deliver(app, new Intent(ACTION_CONNECTION_CHANGE).putExtra(EXTRA_CONNECTION_CHANGE, true));
        connect(app);
    }

    /** Keeps fetching this device's pushes from the push server and delivers them on the main thread. */
    private static synchronized void connect(Context app) {
        connected = app;
        if (connection != null) {
            return;
        }
        connection = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(500);
                        final Context app = connected;
                        String server = System.getProperty("pritefen.backend", "http://127.0.0.1:8080/");
                        HttpURLConnection http = (HttpURLConnection) new URL(server + "jpush/pull?registrationId="
                                + URLEncoder.encode(getRegistrationID(app), "UTF-8")).openConnection();
                        ByteArrayOutputStream body = new ByteArrayOutputStream();
                        try (InputStream in = http.getInputStream()) {
                            byte[] b = new byte[4096];
                            for (int n; (n = in.read(b)) > 0; ) body.write(b, 0, n);
                        }
                        final JSONArray pushes = new JSONObject(body.toString("UTF-8")).optJSONArray("data");
                        for (int i = 0; pushes != null && i < pushes.length(); i++) {
                            final JSONObject push = pushes.getJSONObject(i);
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if (app == connected) {
                                        deliver(app, new Intent(ACTION_MESSAGE_RECEIVED).putExtra(EXTRA_MESSAGE, push.optString("msg_content"))
                                                .putExtra(EXTRA_EXTRA, String.valueOf(push.optJSONObject("extras"))));
                                    }
                                }
                            });
                        }
                    } catch (InterruptedException e) {
                        return;
                    } catch (Exception e) {
                        Log.w(TAG, "push server not reached: " + e);
                    }
                }
            }
        }, "jpush-connection");
        connection.setDaemon(true);
        connection.start();
    }

    public static void setPushNotificationBuilder(int builderId, BasicPushNotificationBuilder builder) {
        builders.put(builderId, builder);
    }

    /**
     * Delivers one push intent to the app's receivers. A notification push is first shown in the
     * status bar; tapping it starts the app's JCommonService with ACTION_NOTIFICATION_OPENED.
     * Pushes reach only a registered device (after resumePush).
     */
    public static void deliver(Context context, Intent intent) {
        String action = intent.getAction();
        if (!ACTION_REGISTRATION_ID.equals(action) && getRegistrationID(context).isEmpty()) {
            Log.w(TAG, "push not started, dropped " + action);
            return;
        }
        if (ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            showNotification(context, intent);
        }
        intent.setComponent(null);
        intent.setPackage(context.getPackageName());
        PackageManager pm = context.getPackageManager();
        Set<String> names = new LinkedHashSet<>();
        for (ResolveInfo info : pm.queryBroadcastReceivers(intent, 0)) {
            names.add(info.activityInfo.name);
        }
        try {
            ActivityInfo[] receivers = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
            for (ActivityInfo info : receivers == null ? new ActivityInfo[0] : receivers) {
                if (JPushMessageReceiver.class.isAssignableFrom(Class.forName(info.name))) {
                    names.add(info.name);
                }
            }
            for (String name : names) {
                BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(name).newInstance();
                receiver.onReceive(context, new Intent(intent).setComponent(new ComponentName(context, name)));
            }
        } catch (Exception e) {
            throw new IllegalStateException("push delivery failed", e);
        }
    }

    private static void showNotification(Context context, Intent intent) {
        int id = ++notificationId;
        intent.putExtra(EXTRA_NOTIFICATION_ID, id);
        BasicPushNotificationBuilder builder = builders.get(intent.getIntExtra(EXTRA_BUILDER_ID, 0));
        if (builder == null) {
            builder = new BasicPushNotificationBuilder(context);
        }
        PendingIntent open = null;
        ComponentName service = findService(context);
        if (service != null) {
            Intent opened = new Intent(intent).setAction(ACTION_NOTIFICATION_OPENED).setComponent(service);
            open = PendingIntent.getService(context, id, opened, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("jpush", "push", NotificationManager.IMPORTANCE_HIGH));
        }
        manager.notify(id, builder.build(intent.getStringExtra(EXTRA_NOTIFICATION_TITLE), intent.getStringExtra(EXTRA_ALERT), open));
    }

    private static ComponentName findService(Context context) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo info : services == null ? new ServiceInfo[0] : services) {
                if (JCommonService.class.isAssignableFrom(Class.forName(info.name))) {
                    return new ComponentName(context, info.name);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "no push service", e);
        }
        return null;
    }
}

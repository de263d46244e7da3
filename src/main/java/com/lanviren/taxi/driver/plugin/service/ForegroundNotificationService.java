/*
 * Runs as a started foreground service with an ongoing notification. Each start intent's title,
 * text and icon extras fill the notification, and every start command rebuilds and reposts it. The
 * static instance field holds the running service from onCreate until onDestroy.
 */
package com.lanviren.taxi.driver.plugin.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import logging.LogFactory;

/**
 * The service that keeps the app in the foreground with its notification. The title, text and
 * icon come with the intent (driver.status.ForegroundNotificationController puts them there);
 * instance is the running service, which that controller stops.
 */
public class ForegroundNotificationService extends android.app.Service {
    public static final LogFactory logFactory = LogFactory.forClass(ForegroundNotificationService.class);
    public static ForegroundNotificationService instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder;
        // From API 26 a notification must name a channel; creating it on every start does no harm
        // because an existing channel id is not duplicated.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("driver_status", "Driver status", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, "driver_status");
        } else {
            builder = new Notification.Builder(this);
        }
        // When the system restarts a START_STICKY service it passes a null intent, so the packaged
        // icon stands in for the missing extras.
        if (intent != null) {
            builder.setContentTitle(intent.getStringExtra("notificationTitle"))
                    .setContentText(intent.getStringExtra("notificationText"))
                    .setSmallIcon(intent.getIntExtra("notificationIconId", 0));
        } else {
            builder.setSmallIcon(com.lanviren.taxi.driver.view.R.drawable.foreground_notification_icon);
        }
        // The fixed id 1 means each start replaces the earlier notification instead of adding
        // another.
        startForeground(1, builder.setOngoing(true).build());
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cleared only if no newer instance has replaced it, so a late onDestroy of an old service
        // cannot wipe the live one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        // Returning null means clients cannot bind; the service only runs through start commands.
        return null;
    }
}

package com.lanviren.taxi.driver.plugin.service;

import logging.LogFactory;

/** The service that keeps the app in the foreground with its notification. */
public class ForegroundNotificationService extends android.app.Service {
    public static final LogFactory logFactory = LogFactory.forClass(ForegroundNotificationService.class);

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }
}

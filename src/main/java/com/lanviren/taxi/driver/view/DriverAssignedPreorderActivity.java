package com.lanviren.taxi.driver.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.navigation.ScreenStack;
import app.trip.OrderTrip;
import app.usecase.ScreenFormatter;

import driver.offer.Engine;

/**
 * The assigned preorder: a booked order the driver opened from the preorders screen (RouteSupplier
 * id 0 builds its Engine over the order, RouteConsumer 8 opens this screen), with its booked time
 * and address.
 */
public class DriverAssignedPreorderActivity extends Activity {
    private Object screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_assigned_preorder);
        screen = ScreenStack.takePending();
        if (!(screen instanceof Engine) || !(((Engine) screen).trip instanceof OrderTrip)) return;
        OrderTrip trip = (OrderTrip) ((Engine) screen).trip;
        ((TextView) findViewById(R.id.assigned_preorder_time)).setText(new ScreenFormatter().format(trip.getScheduledAt()).asText());
        ((TextView) findViewById(R.id.assigned_preorder_address)).setText(trip.getAddress());
    }

    @Override
    protected void onDestroy() {
        if (screen != null) ScreenStack.close(this, screen);
        super.onDestroy();
    }
}

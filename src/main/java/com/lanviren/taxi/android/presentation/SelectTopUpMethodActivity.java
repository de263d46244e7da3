package com.lanviren.taxi.android.presentation;

import android.content.Intent;
import android.os.Bundle;

import api.messages.PaymentMethodType2;

import app.core.TlsConfig;
import app.di.WalletComponent;
import app.navigation.ScreenStack;
import app.navigation.Screens;
import app.navigation.SwitchMapper;
import app.payment.flow.TopUpPresenter;

import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.driver.DriverApplication;

import java.util.ArrayList;
import java.util.Map;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The top-up method picker's host. Started from the wallet with the driver's top-up methods
 * (TopUpActivity.EXTRA_METHODS) it lists them (app.payment.flow.TopUpPresenter); the method picked
 * opens the top-up amount screen for it. Opened by the wallet's top-up steps (RouteConsumer 14) it
 * takes their screen from ScreenStack (the methods with their accounts) and hands back the
 * account of the method picked; the steps go on from there.
 */
public class SelectTopUpMethodActivity extends app.host.HostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String methods = getIntent().getStringExtra(TopUpActivity.EXTRA_METHODS);
        TopUpPresenter picker = null;
        Object pending = methods != null || getIntent().hasExtra(Screens.EXTRA_ID) ? null : ScreenStack.takePending(Map.class);
        if (pending instanceof Map) {
            component = new WalletComponent(((DriverApplication) getApplication()).component, this);
            picker = new TopUpPresenter(new TlsConfig(this), new ArrayList<>(((Map<?, ?>) pending).keySet()));
            getIntent().putExtra(Screens.EXTRA_ID, Screens.add(picker));
        } else if (methods != null && !getIntent().hasExtra(Screens.EXTRA_ID)) {
            component = new WalletComponent(((DriverApplication) getApplication()).component, this);
            ArrayList<PaymentMethodType2> list = new ArrayList<>();
            try {
                JSONArray json = new JSONObject(methods).getJSONArray("methods");
                for (int i = 0; i < json.length(); i++) {
                    list.add(PaymentMethodType2.valueOf(json.getJSONObject(i).getString("method")));
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(methods, e);
            }
            picker = new TopUpPresenter(new TlsConfig(this), list);
            getIntent().putExtra(Screens.EXTRA_ID, Screens.add(picker));
        }
        super.onCreate(savedInstanceState);
        if (picker != null) {
            TopUpPresenter screen = picker;
            picker.closed.subscribe(() -> {
                Optional<?> chosen = (Optional<?>) new SwitchMapper(0).apply(screen);
                if (pending instanceof Map) {
                    ScreenStack.finish(pending, chosen.map(((Map<?, ?>) pending)::get).orElse(null));
                    return;
                }
                chosen.ifPresent(method -> startActivity(new Intent(this, TopUpActivity.class)
                        .putExtra(TopUpActivity.EXTRA_METHODS, methods)
                        .putExtra(TopUpActivity.EXTRA_TYPE, String.valueOf(method))));
            });
        }
    }
}

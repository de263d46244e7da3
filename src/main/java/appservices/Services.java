package appservices;

import android.content.Context;

import appconfig.AppConfig;

import formatting.MoneyFormatter;

import texts.Strings;

/** The app's services for a screen: its config texts, strings and money formatting. */
public class Services {
    public final Context context;

    public Services(Context context) {
        this.context = context;
    }

    public AppConfig config() {
        return new AppConfig(context);
    }

    public Strings strings() {
        return new Strings(context);
    }

    public MoneyFormatter moneyFormatter() {
        return new MoneyFormatter();
    }
}

/*
 * Holds what a presenter's screen binds to: the Android context, a screen context, the views'
 * binding, and an icon resolver made for each container. Formats and strings are built from the
 * Android context again on every call.
 */
package app.view;

import android.content.Context;

import app.screen.ScreenContext;
import app.format.TextFormats;
import app.icons.IconResolver;
import app.phonesearch.PhoneSearchBinding;
import app.strings.Strings;

import com.lanviren.taxi.driver.view.R;

/**
 * Where a presenter's screen is bound: the screen context, the views (binding), icons, text
 * formats and strings of the Android context it shows in.
 */
public final class ViewContainer {
    public final Context android;
    public final ScreenContext context;
    public final Object binding;
    public final IconResolver icons = new IconResolver();

    public ViewContainer(Context android, ScreenContext context, Object binding) {
        this.android = android;
        this.context = context;
        this.binding = binding;
    }

    public static ViewContainer phoneSearch(Context android) {
        // The Android context is cast to an Activity, so phoneSearch works only when it is given
        // one.
        ScreenContext context = new ScreenContext((android.app.Activity) android);
        // The first label text is empty; the next two are the phone and vehicle search keys from
        // resources.
        context.labelTexts = new String[] {"", android.getString(R.string.search_key_phone), android.getString(R.string.search_key_vehicle)};
        return new ViewContainer(android, context, new PhoneSearchBinding(android));
    }

    public TextFormats formats() {
        return new TextFormats(android.getString(R.string.search_two_choices));
    }

    public Strings strings() {
        return new Strings(android);
    }
}

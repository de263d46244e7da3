/*
 * Builds the whole screen in code as one vertical LinearLayout. The constructor creates each view
 * and appends it through add, so the order of the assignments is the top-to-bottom order on
 * screen. A text view gets its string resource as a hint if it is an EditText, otherwise as its
 * text, and 0 means none. The avatar gets a fixed size and a background fill.
 */
package app.account.model;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviren.taxi.driver.view.R;

/** The views of the account settings screen, which its model's fields bind to. */
public class AccountSettingsViews {
    public final LinearLayout root;
    public final Button navigation;
    public final TextView title;
    public final TextView header;
    public final ImageView avatar;
    public final Button avatarButton;
    public final EditText name;
    public final Button region;
    public final TextView regionLabel;
    public final EditText number;
    public final EditText email;
    public final TextView emergencyContact;
    public final Button emergencyRegion;
    public final TextView emergencyRegionLabel;
    public final EditText emergencyNumber;
    public final EditText license;
    public final TextView progress;
    public final Button save;
    public final Button delete;
    public final Button logout;

    public AccountSettingsViews(Context context) {
        // root must be created first, because every add call appends to it.
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The generic add overload takes every TextView subclass, including Button and EditText;
        // only the avatar's ImageView goes through the other overload.
        navigation = add(new Button(context), R.string.sm_back);
        title = add(new TextView(context), 0);
        header = add(new TextView(context), 0);
        avatar = add(new ImageView(context), 0);
        // An opaque colour fill (alpha FF) covers the avatar area while no image is set.
        avatar.setBackground(new ColorDrawable(0xFFB0BEC5));
        // The buttons with 0, and the labels with 0, start with no text.
        avatarButton = add(new Button(context), 0);
        name = add(new EditText(context), R.string.sm_as_name);
        region = add(new Button(context), R.string.sm_as_region);
        regionLabel = add(new TextView(context), 0);
        number = add(new EditText(context), R.string.sm_as_phone);
        email = add(new EditText(context), R.string.sm_as_email);
        emergencyContact = add(new TextView(context), R.string.sm_as_emergency);
        emergencyRegion = add(new Button(context), R.string.sm_as_region);
        emergencyRegionLabel = add(new TextView(context), 0);
        emergencyNumber = add(new EditText(context), R.string.sm_as_phone);
        license = add(new EditText(context), R.string.sm_as_license);
        progress = add(new TextView(context), 0);
        save = add(new Button(context), R.string.sm_as_save);
        delete = add(new Button(context), R.string.sm_as_delete);
        logout = add(new Button(context), R.string.sm_as_logout);
    }

    /**
     * Android resource ids are never 0, so 0 safely means no text. EditText extends TextView, so
     * it must be tested first to get a hint instead of text.
     */
    private <T extends TextView> T add(T view, int text) {
        if (text != 0) {
            if (view instanceof EditText) {
                view.setHint(text);
            } else {
                view.setText(text);
            }
        }
        root.addView(view);
        return view;
    }

    private ImageView add(ImageView view, int text) {
        // The 160 by 160 size is in pixels, since LayoutParams takes pixel sizes. The text
        // argument is ignored.
        root.addView(view, new LinearLayout.LayoutParams(160, 160));
        return view;
    }
}

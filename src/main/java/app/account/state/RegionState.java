package app.account.state;

import app.image.ImageFormat;

/** The profile the account settings show: name, email and avatar (null: none). */
public class RegionState {
    public final String name;
    public final String email;
    public final ImageFormat avatar;

    public RegionState(String name, String email, ImageFormat avatar) {
        this.name = name;
        this.email = email;
        this.avatar = avatar;
    }
}

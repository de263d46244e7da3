package images;

import android.content.Context;

/** Loads the avatars the bubble shows. */
public final class AvatarLoader {
    public final Context context;

    public AvatarLoader(Context context) {
        this.context = context;
    }
}

package app.icons;

import android.content.Context;

/**
 * Something that wraps the context that resources are read from.
 */
public interface ContextWrapper {
    Context getResourceContext();
}

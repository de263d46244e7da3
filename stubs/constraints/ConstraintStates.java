// Stand-in for a renamed ConstraintLayout internal (not in the served 1.1.3): the constraint entries
// of one layout state, by view id.
package constraints;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public class ConstraintStates {
    public final HashMap constraints = new HashMap();

    public static ConstraintEntry fromAttributes(Context context, AttributeSet attributes, boolean override) {
        ConstraintEntry entry = new ConstraintEntry();
        entry.viewId = attributes.getIdAttributeResourceValue(-1);
        entry.layout.fill(context, attributes);
        return entry;
    }
}

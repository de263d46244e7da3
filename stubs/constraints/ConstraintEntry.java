// Stand-in for a renamed ConstraintLayout internal (not in the served 1.1.3): one view's constraint
// entry of a layout state, with its attribute groups.
package constraints;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public class ConstraintEntry {
    public int viewId;
    public final Section layout = new Section();
    public final Section propertySet = new Section();
    public final Section transform = new Section();
    public final Section motion = new Section();
    public final HashMap customAttributes = new HashMap();

    /** An attribute group: keeps the attributes given to it by name. */
    public static class Section {
        public boolean isGuideline;
        public int helperType;
        public final HashMap attributes = new HashMap();

        public void fill(Context context, AttributeSet attributes) {
            for (int i = 0; i < attributes.getAttributeCount(); i++) {
                this.attributes.put(attributes.getAttributeName(i), attributes.getAttributeValue(i));
            }
        }
    }
}

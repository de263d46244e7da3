// Stand-in for a renamed ConstraintLayout internal (not in the served 1.1.3): reads a custom
// attribute tag's name and value.
package constraints;

import android.content.Context;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

public final class CustomAttributeParser {
    private CustomAttributeParser() {
    }

    public static void parse(Context context, XmlPullParser parser, HashMap customAttributes) {
        String name = null;
        String value = null;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if ("attributeName".equals(parser.getAttributeName(i))) {
                name = parser.getAttributeValue(i);
            } else if (value == null && parser.getAttributeName(i).startsWith("custom")) {
                value = parser.getAttributeValue(i);
            }
        }
        if (name != null) {
            customAttributes.put(name, value);
        }
    }
}

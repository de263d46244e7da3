/*
 * Checks that IconResolver gives, for each listed key, a resource id named "icon_" plus the
 * lowercased key that loads as a drawable. For example, PAY_PAL must resolve to icon_pay_pal.
 */
package app.icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconResolverDrawablesTest {
    /** The ids IconResolver writes load the app's own placeholder, including the four that once fell on library images. */
    @Test
    public void resolvedIdsLoadTheAppsOwnDrawables() {
        Context context = RuntimeEnvironment.getApplication();
        IconResolver resolver = new IconResolver();
        for (String key : new String[] {"ARROW_LEFT", "PAY_PAL", "PAYMENT_FAILED", "IC_ORDERS_HISTORY", "IC_PHONE_VERIFICATION"}) {
            int id = resolver.iconResIdFor(key).resId;
            // The entry name, not the numeric id, is compared, so the check holds however ids are
            // assigned.
            assertEquals("icon_" + key.toLowerCase(), context.getResources().getResourceEntryName(id));
            assertNotNull(context.getDrawable(id));
        }
    }
}

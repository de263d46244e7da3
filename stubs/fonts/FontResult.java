// Stand-in for a renamed androidx.core internal (package-private there): a font request's typeface
// or its failure code (0 is success).
package fonts;

import android.graphics.Typeface;

public class FontResult {
    public final Typeface typeface;
    public final int resultCode;

    public FontResult(Typeface typeface, int resultCode) {
        this.typeface = typeface;
        this.resultCode = resultCode;
    }
}

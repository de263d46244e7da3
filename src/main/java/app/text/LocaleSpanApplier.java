/*
 * Kotlin three-argument lambda that, for a span style and a start and end offset, resolves a
 * Typeface through spanFunction and attaches it to spannable over that range as a TypefaceSpan.
 */
package app.text;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.TypefaceSpan;

import fonts.Family;
import fonts.Slant;
import fonts.Synthesis;
import fonts.Weight;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import textstyle.SpanStyleSpec;

public final class LocaleSpanApplier extends Lambda implements Function3 {
    public final Function4 spanFunction;
    public final Spannable spannable;

    public LocaleSpanApplier(Spannable spannable, Function4 function) {
        // Declares the lambda's arity as three, matching invoke.
        super(3);
        this.spannable = spannable;
        this.spanFunction = function;
    }

    @Override
    public final Object invoke(Object style, Object start, Object end) {
        SpanStyleSpec style1 = (SpanStyleSpec) style;
        int start1 = ((Number) start).intValue();
        int end1 = ((Number) end).intValue();

        Family family = style1.fontFamily;

        // Missing weight, style and synthesis fall back to NORMAL, 0 and 1, while the font family
        // is passed on as is, even when null.
        Weight weight = style1.fontWeight != null ? style1.fontWeight : Weight.NORMAL;
        Slant style0 = new Slant(style1.fontStyle != null ? style1.fontStyle.value : 0);
        Synthesis stretch = new Synthesis(style1.fontSynthesis != null ? style1.fontSynthesis.value : 1);
        // spanFunction must return a Typeface, or this cast throws ClassCastException.
        Typeface typeface = (Typeface) this.spanFunction.invoke(family, weight, style0, stretch);

        TypefaceSpan span = new TypefaceSpan(typeface);
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        this.spannable.setSpan(span, start1, end1, 33);
        // Returns Unit because the span is applied as a side effect and there is no result.
        return Unit.INSTANCE;
    }
}

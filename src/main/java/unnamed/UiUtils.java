/*
 * Theme colour lookup and case-insensitive keyword colouring for text.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import java.util.Locale;

public final class UiUtils {

    public static int resolveColorAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // The resolve result is not checked; an unknown attribute leaves data at its default 0.
        return value.data;
    }

    /** text with each match of keyword, in any case, in color. */
    public static CharSequence highlight(int color, String text, String keyword) {
        if (keyword.isEmpty()) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        String lower = text.toLowerCase(Locale.ROOT);
        String key = keyword.toLowerCase(Locale.ROOT);
        // The search resumes after each match, so matches never overlap: "aa" in "aaaa" colours 0
        // to 2 and 2 to 4.
        for (int i = lower.indexOf(key); i >= 0; i = lower.indexOf(key, i + key.length())) {
            span.setSpan(new ForegroundColorSpan(color), i, i + key.length(), 0);
        }
        return span;
    }
}

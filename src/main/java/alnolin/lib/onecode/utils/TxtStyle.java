/*
 * Builds a styled text piece by piece. start advances past each span, and all spans share one
 * SpannableString that set() hands to a TextView.
 */
package alnolin.lib.onecode.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

/**
 * Styles a text piece by piece: each add() gives the next length characters a text appearance.
 */
public class TxtStyle {
    private final Context context;
    private final SpannableString txt;
    private int start;

    public TxtStyle(Context context, String txt) {
        this.context = context;
        this.txt = new SpannableString(txt);
    }

    public TxtStyle add(int length, int styleRes) {
        // The end is clamped to the text's length. For example, with 5 characters, add(3) and then
        // add(4) style 0 to 3 and then 3 to 5.
        int end = Math.min(start + length, txt.length());
        txt.setSpan(new TextAppearanceSpan(context, styleRes), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = end;
        return this;
    }

    public void set(TextView view) {
        view.setText(txt);
    }
}

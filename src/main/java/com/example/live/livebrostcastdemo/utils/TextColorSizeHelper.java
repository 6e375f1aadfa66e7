/*
 * Wraps a text in a SpannableStringBuilder and, for each SpanInfo, finds its substring and lays
 * colour, size, bold and click spans over that range. An indent span over the whole text is added
 * last. Matching moves forward through the text, so listing the parts in reading order lets
 * repeated words be styled one after another.
 */
package com.example.live.livebrostcastdemo.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

/**
 * Builds a text whose given parts get their own colour, size (sp), bold face and click action,
 * with an optional first-line indent in px.
 */
public class TextColorSizeHelper {

    public static SpannableStringBuilder getTextSpan(Context context, String text, List<SpanInfo> infos, int firstLineIndent) {
        if (text == null) {
            text = "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // from is where the next search begins, and it moves past each match; e.g. in "a b a", two
        // infos for "a" land at 0 and 4.
        int from = 0;
        if (infos != null) {
            for (final SpanInfo info : infos) {
                // An empty part would match at from without covering any text, so it is skipped.
                if (TextUtils.isEmpty(info.subString)) {
                    continue;
                }
                // Parts are looked for after the previous one, then from the start.
                int start = text.indexOf(info.subString, from);
                if (start < 0) {
                    // A part not found after the cursor falls back to its first occurrence, so a
                    // part listed out of order is still styled. A part missing from the text is
                    // skipped, and the cursor stays where it was.
                    start = text.indexOf(info.subString);
                }
                if (start < 0) {
                    continue;
                }
                int end = start + info.subString.length();
                from = end;
                builder.setSpan(new ForegroundColorSpan(info.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (info.fontSize > 0) {
                    // The sp size is scaled by the display metrics and cut to an int, e.g. 15 sp
                    // at a scale of 1.5 gives 22 px.
                    int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, info.fontSize,
                            context.getResources().getDisplayMetrics());
                    builder.setSpan(new AbsoluteSizeSpan(px), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (info.isBold) {
                    builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (info.clickableSpan != null) {
                    // The given span is wrapped so its onClick still runs, while the drawing uses
                    // this part's colour and underline setting instead of the link defaults.
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            info.clickableSpan.onClick(widget);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(info.color);
                            ds.setUnderlineText(info.isUnderline);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        if (firstLineIndent > 0 && builder.length() > 0) {
            // LeadingMarginSpan.Standard(first, 0) shifts only the first line of each paragraph in
            // the range; INCLUSIVE_INCLUSIVE keeps text added at either end inside the span.
            builder.setSpan(new LeadingMarginSpan.Standard(firstLineIndent, 0), 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return builder;
    }

    /**
     * One highlighted part. A fontSize of -1 (or any value below 1) keeps the text's own size.
     */
    public static class SpanInfo {
        private final String subString;
        private final int fontSize;
        private final int color;
        private final ClickableSpan clickableSpan;
        private final boolean isBold;
        private final boolean isUnderline;

        /**
         * The short form has no click action and no underline.
         */
        public SpanInfo(String subString, int fontSize, int color, boolean isBold) {
            this(subString, fontSize, color, null, isBold, false);
        }

        public SpanInfo(String subString, int fontSize, int color, ClickableSpan clickableSpan, boolean isBold, boolean isUnderline) {
            this.subString = subString;
            this.fontSize = fontSize;
            this.color = color;
            this.clickableSpan = clickableSpan;
            this.isBold = isBold;
            this.isUnderline = isUnderline;
        }
    }
}

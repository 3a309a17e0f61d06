package com.ralvefen.spring.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 禁止输入表情的输入框: emoji typed or pasted are dropped, the rest of the input is kept.
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addEmojiFilter();
    }

    /**
     * Keeps the filters set from XML (such as maxLength) and adds the emoji filter after them.
     */
    private void addEmojiFilter() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = null;
                int i = start;
                while (i < end) {
                    int codePoint = Character.codePointAt(source, i);
                    int length = Character.charCount(codePoint);
                    if (isEmoji(codePoint)) {
                        if (kept == null) {
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.append(source, i, i + length);
                    }
                    i += length;
                }
                // null accepts the input unchanged.
                return kept == null ? null : kept.toString();
            }
        };
        setFilters(filters);
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)    // emoticons, pictographs, flags
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)    // symbols and dingbats
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)    // arrows and stars
                || (codePoint >= 0x2190 && codePoint <= 0x21FF)    // arrows
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)    // variation selectors
                || codePoint == 0x200D                             // zero width joiner
                || codePoint == 0x20E3                             // keycap
                || codePoint == 0x00A9 || codePoint == 0x00AE      // (c) (r)
                || codePoint == 0x2122 || codePoint == 0x3030 || codePoint == 0x303D;
    }
}

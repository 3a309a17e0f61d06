/*
 * Maps a child's layout position to its span index and span size, and reports the total span
 * count.
 */
package com.ralvefen.spring.utils.rv_tool;

public interface SpanLookup {
    int getSpanIndex(int childLayoutPosition);

    int getSpanSize(int childLayoutPosition);

    int getSpanCount();
}

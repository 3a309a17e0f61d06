package com.ralvefen.spring.utils.rv_tool;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps between the items of a grid: the horizontal space between neighbouring columns and the
 * vertical space between rows, none at the outer edges.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final SpanLookup spanLookup;

    private SpacesItemDecoration(int horizontalSpace, int verticalSpace, SpanLookup spanLookup) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.spanLookup = spanLookup;
    }

    /**
     * For a grid of spanCount columns where each item takes one column.
     */
    public static SpacesItemDecoration newInstance(int horizontalSpace, int verticalSpace, final int spanCount) {
        return new SpacesItemDecoration(horizontalSpace, verticalSpace, new SpanLookup() {
            @Override
            public int getSpanIndex(int childLayoutPosition) {
                return childLayoutPosition % spanCount;
            }

            @Override
            public int getSpanSize(int childLayoutPosition) {
                return 1;
            }

            @Override
            public int getSpanCount() {
                return spanCount;
            }
        });
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = spanLookup.getSpanCount();
        int spanIndex = spanLookup.getSpanIndex(position);
        int spanSize = spanLookup.getSpanSize(position);
        // Each column gives up the same width: the gap is split between the two sides of it.
        outRect.left = spanIndex * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (spanIndex + spanSize) * horizontalSpace / spanCount;
        // Rows after the first are pushed down by the vertical space.
        if (position > spanIndex) {
            outRect.top = verticalSpace;
        }
    }
}

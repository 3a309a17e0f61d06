// Stand-in for MagicIndicator's LinePagerIndicator: a line along the bottom under the selected
// title, sliding and resizing between titles as the pager scrolls. With several colours, the
// line takes the colour of its page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private Integer[] colors = new Integer[0];
    private int[] lefts = new int[0];
    private int[] rights = new int[0];
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
        invalidate();
    }

    @Override
    public void onTitlePositions(int[] lefts, int[] rights) {
        this.lefts = lefts;
        this.rights = rights;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (position < 0 || position >= lefts.length || colors.length == 0) {
            return;
        }
        int next = Math.min(position + 1, lefts.length - 1);
        float left = lefts[position] + (lefts[next] - lefts[position]) * positionOffset;
        float right = rights[position] + (rights[next] - rights[position]) * positionOffset;
        paint.setColor(colors[position % colors.length]);
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}

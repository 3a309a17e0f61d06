/*
 * Binds one review holder and one cart holder to two items in turn, as a scrolled list reuses a
 * row. It checks what the second binding shows and what survives of the first.
 */
package com.ralvefen.spring.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.ralvefen.spring.R;
import com.ralvefen.spring.bean.EvaluateBean;
import com.ralvefen.spring.bean.ShopDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** A row that the list reuses for another item shows only that item: one holder bound twice, as on a scroll. */
@RunWith(RobolectricTestRunner.class)
public class ReusedRowsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * An unattached FrameLayout serves only as the parent the rows are inflated against.
     */
    private final FrameLayout parent = new FrameLayout(app);

    @Test
    public void aReviewWithoutPicturesShowsNoneOfTheReviewBefore() {
        // The first review has one picture and the second an empty pic array.
        EvaluateBean reviews = new Gson().fromJson("{\"data\":["
                + "{\"score\":5,\"content\":\"a\",\"pic\":[{\"imgurl\":\"files/placeholder.png\"}]},"
                + "{\"score\":4,\"content\":\"b\",\"pic\":[]}]}", EvaluateBean.class);
        EvaluateAdapter adapter = new EvaluateAdapter(app);
        adapter.setNewData(reviews.data);
        BaseViewHolder row = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(row, 0);
        RecyclerView grid = row.itemView.findViewById(R.id.rv_image);
        assertEquals(1, grid.getAdapter().getItemCount());
        adapter.bindViewHolder(row, 1);
        // Rebinding to the review without pictures takes the grid's adapter away entirely instead
        // of leaving the old one in place.
        assertNull(grid.getAdapter());
    }

    @Test
    public void aCheckedCartItemStaysCheckedWhenItsRowShowsAnother() {
        // Kept as an array so the beans can be read directly after the clicks.
        ShopDataBean.DataBean[] items = new Gson().fromJson("[{\"id\":\"1\",\"goods_num\":20,\"price\":\"0.50\"},"
                + "{\"id\":\"2\",\"goods_num\":10,\"price\":\"1.20\"}]", ShopDataBean.DataBean[].class);
        ShopCarAdapter adapter = new ShopCarAdapter(app);
        adapter.setNewData(Arrays.asList(items));
        BaseViewHolder row = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(row, 0);
        CheckBox box = row.itemView.findViewById(R.id.cb_choose);
        box.performClick();
        adapter.bindViewHolder(row, 1);
        // The box now follows the second item and is unchecked. The first item's selection stays
        // on its bean, and getSelected still returns that bean alone.
        assertFalse(box.isChecked());
        assertTrue(items[0].isSelected);
        assertEquals(Arrays.asList(items[0]), adapter.getSelected());
    }
}

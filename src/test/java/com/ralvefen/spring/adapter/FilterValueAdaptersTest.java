/*
 * Builds both filter adapters from one parsed attribute list and drives their rows as the filter
 * screen would. It clicks check boxes on select rows, types into input rows, and rebinds one input
 * holder to another position. The checks cover how the list is split between the two adapters, the
 * empty output when nothing is chosen, toggling, and recycled fields.
 */
package com.ralvefen.spring.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.ralvefen.spring.R;
import com.ralvefen.spring.bean.TypeValueBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The getbyattr filter string: attributes with values are chosen in SelectValueAdapter, the
 * others typed in InputValueAdapter, each part "attrId:value[,value]" joined by ";".
 */
@RunWith(RobolectricTestRunner.class)
public class FilterValueAdaptersTest {

    /**
     * Attributes 1 and 3 carry values, while 2 and 4 have an empty attrvalue array; that is what
     * gives each adapter two rows below.
     */
    private static final String TYPE_VALUES = "{\"code\":1,\"msg\":\"ok\",\"data\":["
            + "{\"id\":\"1\",\"name\":\"材质\",\"attrvalue\":[{\"id\":\"11\",\"value\":\"不锈钢\"},{\"id\":\"12\",\"value\":\"碳钢\"}]},"
            + "{\"id\":\"2\",\"name\":\"线径\",\"unitname\":\"mm\",\"attrvalue\":[]},"
            + "{\"id\":\"3\",\"name\":\"表面\",\"attrvalue\":[{\"id\":\"31\",\"value\":\"镀锌\"}]},"
            + "{\"id\":\"4\",\"name\":\"长度\",\"unitname\":\"mm\",\"attrvalue\":[]}]}";

    @Test
    public void checkedAndTypedValuesMakeTheFilterString() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        TypeValueBean bean = new Gson().fromJson(TYPE_VALUES, TypeValueBean.class);
        SelectValueAdapter select = new SelectValueAdapter(app, bean.data);
        InputValueAdapter input = new InputValueAdapter(app, bean.data);
        assertEquals(2, select.getItemCount());
        assertEquals(2, input.getItemCount());
        assertEquals("", select.getSelectedValue());
        assertEquals("", input.values());

        // Select row 0 is attribute 1, and checking both of its boxes puts both values in,
        // comma-joined.
        RecyclerView.ViewHolder row = bind(select, parent, 0);
        LinearLayout values = (LinearLayout) row.itemView.findViewById(R.id.ll_attr_values);
        ((CheckBox) values.getChildAt(0)).performClick();
        ((CheckBox) values.getChildAt(1)).performClick();
        row = bind(select, parent, 1);
        values = (LinearLayout) row.itemView.findViewById(R.id.ll_attr_values);
        ((CheckBox) values.getChildAt(0)).performClick();
        ((CheckBox) values.getChildAt(0)).performClick();
        assertEquals("1:不锈钢,碳钢", select.getSelectedValue());

        // One holder serves both rows, as when the grid recycles it.
        RecyclerView.ViewHolder cell = bind(input, parent, 0);
        EditText field = (EditText) cell.itemView.findViewById(R.id.et_input_value);
        field.setText(" 0.5 ");
        // The holder still showing ' 0.5 ' for attribute 2 is rebound to attribute 4. The field
        // must come up empty while the value stays recorded for attribute 2.
        input.bindViewHolder((InputValueAdapter.ViewHolder) cell, 1);
        assertEquals("", field.getText().toString());
        // Blank text for attribute 4 counts as nothing, and attribute 2's value comes out trimmed,
        // so ' 0.5 ' becomes 2:0.5.
        field.setText("   ");
        assertEquals("2:0.5", input.values());
    }

    /**
     * Makes a fresh holder of view type 0 and binds it at the position, as the list would; the raw
     * Adapter type is why the unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter, FrameLayout parent, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }
}

package com.ralvefen.spring.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.bean.ShopDataBean;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.CollectGoodBean;
import com.ralvefen.spring.utils.LogPlus;
import com.ralvefen.spring.utils.glide.GlideUtil;

import java.util.ArrayList;

/**
 * Cart list adapter. It keeps its own list of checked items, separate from getData(), and reports
 * the checked total to the listener.
 */
public class ShopCarAdapter extends BaseQuickAdapter<ShopDataBean.DataBean, BaseViewHolder> {
    private OnChangeProductAmountListener onChangeProductAmountListener;
    private ArrayList<ShopDataBean.DataBean> selected;
    private ArrayList<ShopDataBean.DataBean> chooseList;
    /**
     * The select-all state last set: setAllSelected gives it to every item and to the checked list,
     * and each row then shows its own item's state.
     */
    private boolean allSelected = false;

    private static final String TAG = ShopCarAdapter.class.getSimpleName();
    public ShopCarAdapter(Context mContext) {
        super(R.layout.item_shop_car, null);
        this.mContext = mContext;
        selected = new ArrayList<>();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopDataBean.DataBean item) {
        GlideUtil.loadImg2(mContext, item.pic, helper.getView(R.id.image));
        helper.setText(R.id.name, item.name);
        helper.setText(R.id.type, item.productnum);
        helper.setText(R.id.money, mContext.getString(R.string.str_money, item.price));
        helper.setText(R.id.num, item.goods_num + "");
        ImageButton minusImageBtn = helper.getView(R.id.minus);
        ImageButton addImageBtn = helper.getView(R.id.add);
        final CheckBox cb = helper.getView(R.id.cb_choose);
        // A reused row still has the listener of the item it showed before. It is taken off, and
        // the one below is attached after this, so this does not change the selected list.
        cb.setOnCheckedChangeListener(null);
        cb.setChecked(item.isSelected);
        //点击减去
        minusImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // "2" asks the server to lower the count by one.
               changeSelectedNum(helper,item,"2");
            }
        });
        //点击添加
        addImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "1" asks the server to raise the count by one.
                changeSelectedNum(helper,item,"1");
            }
        });
        //选择
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    item.isSelected = true;
                    selected.add(item);
                } else {
                    item.isSelected = false;
                    selected.remove(item);
                }
                // Type 1 means every row is checked and type 2 means some row is not.
                if (onChangeProductAmountListener != null)
                    onChangeProductAmountListener.onChangeProductAmount(calculate(selected),
                            selected.size() != getData().size() ? 2 : 1);
            }
        });
    }

    /**
     * Sums price times count over the checked items. For example, "12.5" × 2 plus "3" × 1 gives
     * 28.0. Each price must parse as a float, or Float.valueOf throws.
     */
    private float calculate(ArrayList<ShopDataBean.DataBean> selectedProduct) {
        float total = 0;
        for (ShopDataBean.DataBean item : selectedProduct) {
            total += Float.valueOf(item.price) * item.goods_num;
        }
        return total;
    }

    public interface OnChangeProductAmountListener {
        /**
         * type is 1 when all rows are checked, 2 when some are not, and 3 after a count change.
         */
        void onChangeProductAmount(float goodsAmount, int type);
    }

    /**
     * Checks (true) or clears (false) every item, shown or not, with the checked list, and reports
     * the new total: type 1 when some item is checked, else 2.
     */
    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
        selected.clear();
        for (ShopDataBean.DataBean item : getData()) {
            item.isSelected = allSelected;
            if (allSelected) {
                selected.add(item);
            }
        }
        if (onChangeProductAmountListener != null)
            onChangeProductAmountListener.onChangeProductAmount(calculate(selected), selected.isEmpty() ? 2 : 1);
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    //如果传入 1 则数量加1   传入2 数量减1
    private void changeSelectedNum(BaseViewHolder helper,ShopDataBean.DataBean item,String diff){
        TextView numTv = helper.getView(R.id.num);
        ApiHelper.getInstance().cartSave(item.id,diff)
                .subscribe(new NetObserver<CollectGoodBean>(){
                    @Override
                    protected void onError(ApiException ex) {
                        LogPlus.e("ee++"+ex.toString());
                    }

                    @Override
                    public void onNext(CollectGoodBean collectGoodBean) {
                        LogPlus.e("ee"+collectGoodBean.toString());
                        // An increase is applied only when the server returns code 1. A decrease
                        // is applied on any response.
                        if(diff.equalsIgnoreCase("1")){
                            if(collectGoodBean.code==1){
                                item.goods_num++;
                            }
                        }else{
                            item.goods_num --;
                        }

                        // Dropping below least_num removes the item from both lists and redraws
                        // everything. Otherwise only this row's count text changes, while the row
                        // still shows this item; a reused row gets the count when it is bound.
                        if (item.goods_num < item.least_num) {
                            selected.remove(item);
                            getData().remove(item);
                            notifyDataSetChanged();
                        } else if (helper.getAdapterPosition() == getData().indexOf(item)) {
                            numTv.setText( item.goods_num+"");
                        }
                        // The total is reported only for checked items, because unchecked ones are
                        // not in the sum.
                        if (item.isSelected)
                            if (onChangeProductAmountListener != null)
                                onChangeProductAmountListener.onChangeProductAmount(calculate(selected),3);
                    }
                });
    }

    public ArrayList<ShopDataBean.DataBean> getSelected() {
        return selected;
    }

    public void setOnChangeProductAmountListener(OnChangeProductAmountListener onChangeProductAmountListener) {
        this.onChangeProductAmountListener = onChangeProductAmountListener;
    }
}

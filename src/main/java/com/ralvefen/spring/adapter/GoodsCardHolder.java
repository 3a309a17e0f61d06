/*
 * Inflates the goods card and fills its four texts and its picture, either from the goods fields
 * passed to bind or blanked by clear. Each holder looks up its views once, so rebinding a recycled
 * card only sets values.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvefen.spring.R;
import com.ralvefen.spring.utils.glide.GlideUtil;

/**
 * The product card (item_goods_card) that HotOffersAdapter, GoodTypeListAdapter,
 * SelectedGoodListAdapter and SearchAdapter share: their beans carry the same goods fields.
 */
class GoodsCardHolder extends RecyclerView.ViewHolder {
    private final ImageView ivPic;
    private final TextView tvName;
    private final TextView tvNum;
    private final TextView tvPrice;
    private final TextView tvLeast;

    private GoodsCardHolder(View itemView) {
        super(itemView);
        ivPic = itemView.findViewById(R.id.iv_goods_pic);
        tvName = itemView.findViewById(R.id.tv_goods_name);
        tvNum = itemView.findViewById(R.id.tv_goods_num);
        tvPrice = itemView.findViewById(R.id.tv_goods_price);
        tvLeast = itemView.findViewById(R.id.tv_goods_least);
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself. The parent is still passed
     * so that the card's layout params apply.
     */
    static GoodsCardHolder create(ViewGroup parent) {
        return new GoodsCardHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods_card, parent, false));
    }

    void bind(Context context, String name, String pic, String productnum, String price,
              String leastbuy, String unit) {
        tvName.setText(name);
        tvNum.setText(productnum);
        // A yuan sign goes in front of the price: "12.50" shows as "￥12.50".
        tvPrice.setText("￥" + price);
        // Joins the amount, the unit and the fixed suffix: leastbuy "10" with unit "箱" shows as
        // "10箱起批".
        tvLeast.setText(leastbuy + unit + "起批");
        GlideUtil.loadImg2(context, pic, ivPic);
    }

    /**
     * An empty card, for list items that are not goods.
     */
    void clear() {
        tvName.setText("");
        tvNum.setText("");
        tvPrice.setText("");
        tvLeast.setText("");
        // Removes the picture that the previous goods left on a recycled card.
        ivPic.setImageDrawable(null);
    }
}

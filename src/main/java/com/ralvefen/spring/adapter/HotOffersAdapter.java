package com.ralvefen.spring.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvefen.spring.http.gsonbean.MainPageBean;

import java.util.List;

/**
 * Hot product cards of the home page. The list is kept as handed in (callers clear and refill it,
 * then notify), and its items may be other than goods: SearchDetailActivity passes empty strings,
 * which show as empty cards.
 */
public class HotOffersAdapter extends RecyclerView.Adapter<GoodsCardHolder> {
    private Context mContext;
    private List mDatas;
    private onItemClickListener mListener;

    public HotOffersAdapter(Context context, List datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public GoodsCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return GoodsCardHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(GoodsCardHolder holder, int position) {
        Object item = mDatas.get(position);
        final String id;
        if (item instanceof MainPageBean.DataBean.HotproductBean.DatalistBean) {
            MainPageBean.DataBean.HotproductBean.DatalistBean goods =
                    (MainPageBean.DataBean.HotproductBean.DatalistBean) item;
            id = goods.id;
            holder.bind(mContext, goods.name, goods.pic, goods.productnum, goods.price, goods.leastbuy, goods.unit);
        } else {
            id = null;
            holder.clear();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface onItemClickListener {
        /**
         * @param id the goods id, or null for an item that is not goods
         */
        void onClick(String id);
    }
}

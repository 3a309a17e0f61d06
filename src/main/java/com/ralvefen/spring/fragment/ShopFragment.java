/*
 * Shows the shopping cart as a paged list with a select-all checkbox, a running total and a
 * place-order button. Every load goes through initData, which asks for page `page` of PAGE_SIZE
 * items. It then replaces or appends rows, depending on isRefresh at the moment the request is
 * sent. Pull-to-refresh, becoming visible and the first onResume load page 1 as a refresh. The
 * cart refresh DataEvent only prepares the flags so the next onResume does that load. The adapter
 * reports the total and selection mode through a listener that updates the total text and
 * checkbox. Place-order passes the selected item ids, joined by commas, to the confirmation
 * screen.
 */
package com.ralvefen.spring.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.spring.R;
import com.ralvefen.spring.activity.ConfirmOrderActivity;
import com.ralvefen.spring.adapter.ShopCarAdapter;
import com.ralvefen.spring.base.BaseFragment;
import com.ralvefen.spring.bean.DataEvent;
import com.ralvefen.spring.bean.ShopDataBean;
import com.ralvefen.spring.constant.AppConstant;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.utils.LogPlus;
import com.ralvefen.spring.widget.TitleBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.cb_choose)
    CheckBox cbChoose;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_place_order)
    TextView tvPlaceOrder;
    @BindView(R.id.trlayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    private ShopCarAdapter shopCarAdapter;
  /**
   * True for a refresh, false for a load-more. finishRefresh reads it to pick which animation to
   * stop, and initData copies it into replace.
   */
  private boolean isRefresh = true;

    public static final String KEY_CAR_ID = "car_id";
    public static final String KEY_CAR_SHOP = "car_shop";
    private static final String TAG = ShopFragment.class.getSimpleName();
    /**
     * Cart items per page; a load-more appends the next page.
     */
    private static final int PAGE_SIZE = 20;

    private int page = 1;
    /**
     * Starts true so the first onResume loads the cart. setUserVisibleHint clears it to stop
     * onResume reloads, and only the cart refresh DataEvent sets it again.
     */
    private boolean reloadOnResume = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    private List<ShopDataBean.DataBean> mDataBeans = new ArrayList<>();

    @Override
    public void onCreateView() {
        // Registers so onCartRefresh receives events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Taps on the checkbox itself are disabled. Selection changes through the ll_choose row in
        // onViewClicked instead.
        cbChoose.setClickable(false);
      initRecycleView();
      tvTotalMoney.setText("¥0.0");
      bindEvent();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (reloadOnResume) {
            initData();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        LogPlus.e("onResume="+isVisibleToUser);
        // Any visibility change, shown or hidden, clears the flag. After that, onResume reloads
        // only once the refresh event has set it again.
        reloadOnResume = false;

        if (isVisibleToUser) {
            // Becoming visible drops every selection and reloads page 1 as a refresh.
            shopCarAdapter.setAllSelected(false);
            isRefresh = true;
            page = 1;
            cbChoose.setClickable(false);
            initData();
        }
    }

    private void bindEvent(){
        shopCarAdapter.setOnChangeProductAmountListener(new ShopCarAdapter.OnChangeProductAmountListener() {
            @Override
            public void onChangeProductAmount(float sum,int finalMode) {
                // US locale keeps '.' as the decimal mark, and two decimals are always shown, e.g.
                // 12.5 becomes "¥12.50".
                tvTotalMoney.setText(String.format(Locale.US, "¥%.2f", sum));
                // Mode 1 checks select-all and mode 2 unchecks it. Mode 3 unchecks it only when
                // sum is 0, e.g. sum 0 with mode 3 clears the box, and otherwise leaves it as it
                // is.
                switch (finalMode){
                    case 1:
                        cbChoose.setChecked(true);
                        break;
                    case 2:
                        cbChoose.setChecked(false);
                        break;
                    case 3:
                        if (sum == 0){
                            cbChoose.setChecked(false);
                        }
                        break;
                }
            }
        });

      refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
          super.onRefresh(refreshLayout);
          page = 1;
          isRefresh = true;
          initData();
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
          super.onLoadMore(refreshLayout);
          // The page is advanced before the request; onError steps it back if the load-more fails.
          page++;
          isRefresh = false;
          initData();
        }
      });
    }

  /**
   * Reads the current isRefresh rather than the value captured when the request was sent.
   */
  public void finishRefresh(){
    if (isRefresh) {
        refreshLayout.finishRefreshing();
    } else {
      refreshLayout.finishLoadmore();
    }
  }

    private void initRecycleView() {
        shopCarAdapter = new ShopCarAdapter(getActivity());
        rvGoodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvGoodsList.setAdapter(shopCarAdapter);
    }

    private void initData() {
        // Whether the answer replaces the list is fixed when the request is sent, so a late
        // load-more answer does not replace the list that a later refresh loads.
        final boolean replace = isRefresh;
        ApiHelper.getInstance().cartList(page, PAGE_SIZE)
                .subscribe(new NetObserver<ShopDataBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        finishRefresh();
                        // A failed refresh empties the list, total and checkbox and shows the
                        // empty view. A failed load-more keeps the items already shown, and the
                        // next one asks for the same page again.
                        if (replace) {
                            mDataBeans.clear();
                            shopCarAdapter.setNewData(mDataBeans);
                            cbChoose.setChecked(false);
                            tvTotalMoney.setText("¥0.0");
                            tv_empty.setVisibility(View.VISIBLE);
                        } else {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(ShopDataBean shopDataBean) {
                        finishRefresh();
                        // Every successful answer unchecks select-all, including appended pages.
                        cbChoose.setChecked(false);
                        // A null data field leaves the rows and the empty view as they were.
                        if (shopDataBean.data != null) {
                            tv_empty.setVisibility(View.GONE);
                            if (replace) {
                                mDataBeans.clear();
                                mDataBeans.addAll(shopDataBean.data);
                                shopCarAdapter.setNewData(mDataBeans);
                                // The new rows start unchecked, and the checked list with them.
                                shopCarAdapter.setAllSelected(false);
                            } else {
                                // Appends the page's rows after the rows already shown in the
                                // adapter.
                                shopCarAdapter.addData(shopDataBean.data);
                            }
                        }

                    }
                });

    }

    @OnClick({R.id.ll_choose, R.id.tv_place_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose:
              // The checkbox state picks the direction: checked means deselect all, unchecked
              // means select all.
              if (cbChoose.isChecked()) {
                shopCarAdapter.setAllSelected(false);
              }else {
                shopCarAdapter.setAllSelected(true);
              }
              // Redraws every row so the new check marks show.
              shopCarAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_place_order:
                StringBuffer sb = new StringBuffer();
                // With nothing selected, a toast is shown and no screen opens.
                if (shopCarAdapter.getSelected().size() == 0) {
                    showToast(getString(R.string.str_not_choose_goods));
                    return;
                }
                // comma-separated ids of the selected cart items
                for (int i = 0; i < shopCarAdapter.getSelected().size(); i++) {
                   // The last id gets no trailing comma, e.g. ids 3, 7 and 9 give "3,7,9".
                   if (i== shopCarAdapter.getSelected().size()-1) {
                       sb.append(shopCarAdapter.getSelected().get(i).id);
                    }else {
                       sb.append(shopCarAdapter.getSelected().get(i).id + ",");
                   }
                }
                startActivity(new Intent(getActivity(),ConfirmOrderActivity.class)
                        .putExtra(KEY_CAR_ID, sb.toString())
                        .putExtra(KEY_CAR_SHOP,true));
                break;
        }
    }

    /**
     * Only the cart refresh code is handled. It resets the flags so the next onResume reloads as a
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartRefresh(DataEvent dataEvent) {
        LogPlus.e("购物车刷新"+dataEvent.toString());
        switch (dataEvent.getCode()) {
            // The reload is not done here; it waits for the next onResume, which then loads page 1
            // as a refresh.
            case AppConstant.SHOPPING_CART_REFRESH:
                cbChoose.setClickable(false);
                shopCarAdapter.setAllSelected(false);
                isRefresh = true;
                page = 1;
                reloadOnResume = true;
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

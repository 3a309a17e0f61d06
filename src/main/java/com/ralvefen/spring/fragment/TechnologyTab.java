/*
 * Lists forum posts for one id and opens the post detail screen when a row is tapped. The id
 * travels in the fragment arguments under "mid", through getInstance's bundle or setMid.
 * onCreateView reads it, sets up the list and adapter, attaches the click handler and fetches the
 * posts once through initData. An answer with data replaces mDatas and the adapter contents, and
 * the click handler looks up the post in mDatas by position.
 */
package com.ralvefen.spring.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvefen.spring.R;
import com.ralvefen.spring.activity.PostDetailActivity;
import com.ralvefen.spring.adapter.TechnologyAdapter;
import com.ralvefen.spring.base.BaseFragment;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.ForumListBean;

import java.util.List;

public class TechnologyTab extends BaseFragment {

    /**
     * The bundle must be non-null, since setMid and onCreateView both call getArguments without a
     * check.
     */
    public static TechnologyTab getInstance(Bundle bundle) {
        TechnologyTab technologyTab = new TechnologyTab();
        technologyTab.setArguments(bundle);
        return technologyTab;
    }

    @BindView(R.id.rv_technology)
    RecyclerView rvTechnology;
    private TechnologyAdapter technologyAdapter;

    private List<ForumListBean.DataBean> mDatas;

    private String id;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_technology;
    }

    /**
     * initData reads id once, from onCreateView, so this must run before the view is created. It
     * is kept in the arguments too, so a fragment that the system makes again keeps it.
     */
    public void setMid(String mid){
      this.id=mid;
      getArguments().putString("mid", mid);
    }

    @Override
    public void onCreateView() {
        // The argument value replaces whatever the field held; after setMid both hold the same
        // value.
        id = getArguments().getString("mid");
        rvTechnology.setLayoutManager(new LinearLayoutManager(getActivity()));
        technologyAdapter = new TechnologyAdapter(getActivity(), true);
        rvTechnology.setAdapter(technologyAdapter);
      bindEvent();
        initData();
    }

  private void bindEvent(){
    technologyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position matches mDatas because the adapter was given that same list. mDatas stays null
        // until an answer with data arrives.
        startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtra("id",mDatas.get(position).id));
      }
    });
  }

    private void initData(){
      ApiHelper.getInstance().forumList(id)
              .subscribe(new NetObserver<ForumListBean>() {
                  @Override
                  protected void onError(ApiException ex) {
                      showToast(ex.getDisplayMessage());
                  }

                  @Override
                  public void onNext(ForumListBean forumListBean) {
                      // A null data field keeps the list shown before.
                      if (forumListBean.data != null) {
                          mDatas = forumListBean.data;
                          technologyAdapter.setNewData(mDatas);
                      }

                  }
              });
    }

    /**
     * Adds nothing to the base class's view teardown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

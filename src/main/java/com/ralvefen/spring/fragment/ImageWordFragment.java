package com.ralvefen.spring.fragment;

import android.webkit.WebView;

import butterknife.BindView;

import com.ralvefen.spring.R;
import com.ralvefen.spring.base.BaseFragment;

public class ImageWordFragment extends BaseFragment {

    private static final String TAG = ImageWordFragment.class.getSimpleName();
    @BindView(R.id.tv_content_after)
    WebView tvContentAfter;
    private String content;

    public ImageWordFragment() {
        // Required empty public constructor
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_word;
    }

    @Override
    public void onCreateView() {
        if (content != null) {
            setContent(content);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Renders s as HTML with no base URL. Content that arrives before the view is made is kept
     * and rendered once onCreateView runs.
     */
    public void setContent(String s) {
        content = s;
        if (tvContentAfter != null) {
            tvContentAfter.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
        }
    }
}

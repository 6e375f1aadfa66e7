/*
 * Search entry screen for shopping: it keeps a keyword history, shows it as tags and hands each
 * search to SearchStatusActivity. A keyword from the search button, the keyboard's search action
 * or a tapped history tag takes the same path. It is merged into the HashSet mData and copied back
 * into mSearchData. The list is then saved as JSON, and the results screen starts with the keyword
 * under the "msg" extra. onResume reads the saved JSON back with Gson and rebuilds the tag
 * adapter, so the tags reflect searches made before leaving. The delete button empties both
 * collections and the stored history after the user confirms.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.historySearch.FlowLayout;
import com.example.live.livebrostcastdemo.utils.historySearch.TagAdapter;
import com.example.live.livebrostcastdemo.utils.historySearch.TagFlowLayout;
import com.example.live.livebrostcastdemo.utils.immersionbar.StatusBarUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 搜索界面
 */
public class SearchShoppingActivity extends BaseActivity<SearchShoppingPresenter> implements SearchShoppingContract.View {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * History tags. Hidden after the history is deleted, and shown again in onResume only when a
     * non-empty list is loaded.
     */
    @BindView(R.id.mFl_search_hisetroy_shopping)
    TagFlowLayout mFlSearchHisetroyShopping;
    @BindView(R.id.mTVHot)
    TextView mTVHot;
    @BindView(R.id.mFl_search_hot_shopping)
    TagFlowLayout mFlSearchHotShopping;
    @BindView(R.id.ed_content)
    EditText edContent;
    /**
     * Union of every keyword searched in this activity's lifetime plus the loaded history. As a
     * HashSet it drops duplicates, so searching "shoes" twice leaves one entry. Its iteration
     * order, not recency, decides the order that gets saved.
     */
    private HashSet<String> mData = new HashSet<>();
    /**
     * History list that onResume assigns and the tag adapter is built over, so tag positions index
     * into it. It stays null until the first onResume runs.
     */
    private List<String> mSearchData;

    @Override
    protected SearchShoppingPresenter createPresenter() {
        return new SearchShoppingPresenter(this);
    }

    @Override
    public void initView() {
        setGoneTitle();
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        mFlSearchHisetroyShopping.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // position comes from the adapter built over mSearchData, so it indexes the same
                // list.
                edContent.setText(mSearchData.get(position));
                edContent.setSelection(edContent.length());
                String keyword = edContent.getText().toString().trim();
                // Same merge as the other entry points: add the keyword, fold in the current list,
                // then rewrite mSearchData from the set so it holds no duplicates.
                mData.add(keyword);
                mData.addAll(mSearchData);
                mSearchData.clear();
                mSearchData.addAll(mData);
                // The field is cleared after the keyword has been captured in a local, so the hint
                // shows when the user comes back.
                edContent.setText("");
                edContent.setHint("请输入搜索内容");
                // Saved before navigating so that onResume, which runs on return, reads the
                // updated list under the same "search"/"list" pair.
                SPUtil.put(SearchShoppingActivity.this, "search", "list", JSONObject.toJSONString(mSearchData));
                Intent intent = new Intent(SearchShoppingActivity.this, SearchStatusActivity.class);
                intent.putExtra("msg", keyword);
                startActivity(intent);
            }
        });
        edContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. Returning true consumes it;
                // returning false for any other action leaves the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = ((InputMethodManager) edContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                    // The keyboard is hidden before validation, so it closes even when the input
                    // is empty and only the toast follows.
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Unlike the button and tag paths, this path leaves the typed text in the
                    // field after starting the results screen.
                    if (!TextUtils.isEmpty(edContent.getText().toString().trim())) {
                        String keyword = edContent.getText().toString().trim();
                        mData.add(keyword);
                        mData.addAll(mSearchData);
                        mSearchData.clear();
                        mSearchData.addAll(mData);
                        SPUtil.put(SearchShoppingActivity.this, "search", "list", JSONObject.toJSONString(mSearchData));
                        Intent intent = new Intent(SearchShoppingActivity.this, SearchStatusActivity.class);
                        intent.putExtra("msg", edContent.getText().toString().trim());
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("请输入搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored value is the JSON array written with fastjson; the empty-string default means
        // nothing has been saved yet.
        String data = SPUtil.getString(this, "search", "list", "");
        if (TextUtils.isEmpty(data)) {
            //没有历史记录时初始化为空列表
            mSearchData = new ArrayList();

        } else {
            // The TypeToken lets Gson produce a List<String> rather than a raw list.
            mSearchData = new Gson().fromJson(data, new TypeToken<List<String>>() {
            }.getType());
            // When the stored list is empty, the tag view keeps whatever visibility and adapter it
            // already had.
            if (mSearchData != null && mSearchData.size() > 0) {
                mFlSearchHisetroyShopping.setVisibility(View.VISIBLE);
                TagAdapter tagAdapter = new TagAdapter<String>(mSearchData) {
                    @Override
                    public View getView(FlowLayout parent, int position, String str) {
                        // Inflates one tag from adapter_serche with no parent and fills its
                        // tv_content with the keyword.
                        View inflate = View.inflate(SearchShoppingActivity.this, R.layout.adapter_serche, null);
                        TextView textView = inflate.findViewById(R.id.tv_content);
                        textView.setText(str);
                        return inflate;
                    }
                };
                mFlSearchHisetroyShopping.setAdapter(tagAdapter);
            }
        }
    }

    /**
     * One handler serves back, the search button and clear-history. Each view is wired through the
     * binding class.
     */
    @OnClick({R.id.iv_finish, R.id.tv_search, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_search:
                // Whitespace-only input counts as empty because of trim, so it gets the prompt
                // toast instead of a search.
                if (TextUtils.isEmpty(edContent.getText().toString().trim())) {
                    ToastUtils.showToast("请输入搜索内容");
                } else {
                    String keyword = edContent.getText().toString().trim();
                    mData.add(keyword);
                    mData.addAll(mSearchData);
                    mSearchData.clear();
                    mSearchData.addAll(mData);
                    edContent.setText("");
                    edContent.setHint("请输入搜索内容");
                    SPUtil.put(SearchShoppingActivity.this, "search", "list", JSONObject.toJSONString(mSearchData));
                    Intent intent = new Intent(SearchShoppingActivity.this, SearchStatusActivity.class);
                    intent.putExtra("msg", keyword);
                    startActivity(intent);
                }
                break;
            case R.id.iv_delete:
                // setCancelable(false) means a back press or an outside tap cannot dismiss the
                // dialog; only the two buttons close it.
                AlertDialog.Builder builder = new AlertDialog.Builder(SearchShoppingActivity.this);
                builder.setTitle("提示");
                builder.setMessage("您确定要删除全部历史记录吗？");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears the stored "search" data and both in-memory collections. Clearing
                        // mData matters: otherwise the next search would merge the deleted
                        // keywords back in.
                        SPUtil.clear(SearchShoppingActivity.this, "search");
                        ToastUtils.showToast("删除成功");
                        mData.clear();
                        mSearchData.clear();
                        mFlSearchHisetroyShopping.setVisibility(View.GONE);
                    }
                });
                builder.setCancelable(false);
                builder.show();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_shopping;
    }

    /**
     * The load, refresh and loading callbacks are left empty because this screen has no paged data
     * or progress to show.
     */
    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(String msg) {

    }
}

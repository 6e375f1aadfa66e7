/*
 * Contract for a search screen: the presenter adds a follow, clears and loads search history,
 * calls getRemmed and fetches search results. The parameterised calls take string maps, and the
 * View declares one callback per request, beside the redeclared loading and error hooks.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.LiveListBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.bean.SearchHistroyBean;
import com.example.live.livebrostcastdemo.bean.SearchResultBean;

import java.util.HashMap;

public interface SearchListContract {
        interface Presenter{
                void addFollow(HashMap<String, String> hashMap);
                void DeleteHitstroy();
                void getRemmed(HashMap<String, String> hashMap);
                void getSearchHistoy();
                void getSearchResult(HashMap<String, String> hashMap);
            }
    interface View extends BaseView{
                @Override
                void showLoading();
                @Override
                void hideLoading();
                @Override
                void onError(String msg);
                void onFollow(MessageBean messageBean);
                /**
                 * Clearing history reports back with a plain MessageBean, the same type the follow
                 * result uses.
                 */
                void onClearSuccess(MessageBean messageBean);
                void onRemmed(LiveListBean liveListBean);
                /**
                 * Here onSuccess carries the search history bean, not the search results, which
                 * arrive through onSearchResultList.
                 */
                void onSuccess(SearchHistroyBean searchHistroyBean);
                void onSearchResultList(SearchResultBean searchResultBean);

            }
}

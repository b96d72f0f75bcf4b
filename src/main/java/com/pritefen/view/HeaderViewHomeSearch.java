/*
 * Shows and stores the home search history as a row of tags in a header above search results. The
 * history is one shared-preferences string under the key home_search, with entries joined by
 * DELIMITER and the newest first. getHistoryList splits that string into list,
 * setTagFlowLayoutAdapter builds tag views from it, and saveSearchHistory rewrites the string. The
 * header starts with everything hidden: showSearchHistory reloads and reveals the history, while
 * showNoSearchContent and showDividerView hide it for result states. Tapping a tag hands its text
 * to the hosting HomeSearchActivity, and the delete icon wipes the stored string.
 */
package com.pritefen.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.ui.home.HomeSearchActivity;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.flowlayout.FlowLayout;
import com.pritefen.view.flowlayout.TagAdapter;
import com.pritefen.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HeaderViewHomeSearch extends LinearLayout {

    private View divider;
    private TextView textView;
    private RelativeLayout rl_history;
    private TagFlowLayout tagFlowLayout;
    private ImageView iv_delete;
    private TextView tv_empty;

    private final String HOME_SEARCH = "home_search";
    private final String DELIMITER = "###%%%";//分隔符
    /**
     * Terms longer than this are cut to this many characters plus "...", so one stored entry is at
     * most 13 characters long.
     */
    private final int MAX_LENGTH = 10;//最大长度
    /**
     * Caps the stored entries: jointStr keeps the new term plus at most MAX_COUNT - 1 older ones.
     */
    private final int MAX_COUNT = 10;//最大数量

    /**
     * Parsed history, newest first; getHistoryList refills it from preferences and the tag adapter
     * is built over it.
     */
    private List<String> list;
    private Object homeSearchHistory;

    public HeaderViewHomeSearch(Context context) {
        this(context, null);
    }

    public HeaderViewHomeSearch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderViewHomeSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_home_search, this);

        divider = view.findViewById(R.id.divider);
        textView = (TextView) view.findViewById(R.id.textView);
        iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        rl_history = (RelativeLayout) view.findViewById(R.id.rl_history);
        tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.tagFlowLayout);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);

        list = new ArrayList<>();
        // Loads the stored history and builds the adapter now, but the header stays hidden until
        // showSearchHistory is called.
        getSearchHistory();
        initListener();

        divider.setVisibility(GONE);
        textView.setVisibility(GONE);
        hiddenSearchHistory();
    }

    private void initListener() {

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, View tagView, int position, FlowLayout parent) {
                // Ignores a click index beyond the current list. The cast requires this view to be
                // hosted in a HomeSearchActivity and throws ClassCastException otherwise.
                if (position < list.size()) {
                    ((HomeSearchActivity) getContext()).setTextContent(list.get(position));
                    return true;
                }
                return false;
            }
        });

        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing the stored string first means the reload inside showSearchHistory finds
                // nothing, so the empty-state text is shown instead of tags.
                SharedPreferencesUtils.setParam(HOME_SEARCH, "");

                list.clear();
                showSearchHistory();

            }
        });

    }

    private void setTagFlowLayoutAdapter() {

        // A new adapter is built on every reload, so the tags follow list as it stands at this
        // call.
        tagFlowLayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_search_history, null);
                view.setText(o);
                return view;
            }
        });
    }

    private void getSearchHistory() {
        getHistoryList();

        setTagFlowLayoutAdapter();
    }

    /**
     * 保存搜索历史
     *
     * @param searchContent
     */
    public void saveSearchHistory(String searchContent) {

        // Null or empty terms are never stored.
        if (TextUtils.isEmpty(searchContent)) {
            return;
        }

        // A term whose saved part contains the delimiter would split into several entries, so it is rejected.
        if (searchContent.substring(0, Math.min(searchContent.length(), MAX_LENGTH)).contains(DELIMITER)) {
            return;
        }

        // Example: a 13-character term is stored as its first 10 characters followed by "...". The
        // duplicate removal below compares this shortened form.
        if (searchContent.length() > MAX_LENGTH) {
            searchContent = searchContent.substring(0, MAX_LENGTH) + "...";
        }

        //1.搜索历史是否为空
        if (!TextUtils.isEmpty(getHomeSearchHistory())) {
            //再次获取list数据，去掉要保存的数据
            getHistoryList();
            //2.判断是否有相同的搜索词,去掉即将要保存的相同内容
            list.remove(searchContent);
            //最后只要再把数据放在第一位即可
            searchContent = jointStr(searchContent);
        }

        //保存数据到sp
        SharedPreferencesUtils.setParam(HOME_SEARCH, searchContent);
    }

    /**
     * 拼接字符串
     *
     * @param searchContent
     * @return
     */
    private String jointStr(String searchContent) {
        StringBuilder builder = new StringBuilder();
        builder.append(searchContent);

        //最多保存MAX_COUNT个历史记录
        int max = Math.min(list.size(), MAX_COUNT - 1);
        // Example: with 10 older entries left after removing the duplicate, max = min(10, 9) = 9,
        // giving the new term plus 9 older ones, 10 in all, and the oldest is dropped. When no
        // history exists, this method is not called and the term is stored alone.
        for (int i = 0; i < max; i++) {
            builder.append(DELIMITER).append(list.get(i));
        }
        return builder.toString();
    }

    /**
     * 显示搜索历史内容
     */
    public void showSearchHistory() {

        divider.setVisibility(GONE);
        textView.setVisibility(GONE);
        rl_history.setVisibility(VISIBLE);

        // Rereads preferences and rebuilds the adapter, so terms saved since the last call appear.
        getSearchHistory();

        // An empty history shows the tv_empty placeholder in place of the tag row.
        if (list.isEmpty()) {
            tagFlowLayout.setVisibility(GONE);
            tv_empty.setVisibility(VISIBLE);
        } else {
            tagFlowLayout.setVisibility(VISIBLE);
            tv_empty.setVisibility(GONE);
        }
    }

    public void showNoSearchContent(String searchContent) {
        divider.setVisibility(VISIBLE);
        textView.setVisibility(VISIBLE);
        // The search term is substituted into the no_data_home_search string resource.
        textView.setText(YHDXUtils.getFormatResString(R.string.no_data_home_search, searchContent));

        hiddenSearchHistory();
    }

    public void showDividerView() {
        divider.setVisibility(VISIBLE);
        textView.setVisibility(GONE);

        hiddenSearchHistory();
    }

    /**
     * 隐藏搜索历史
     */
    private void hiddenSearchHistory() {
        rl_history.setVisibility(GONE);
        tagFlowLayout.setVisibility(GONE);
        tv_empty.setVisibility(GONE);
    }

    /**
     * 获取搜索历史
     */
    public void getHistoryList() {
        // Clearing before the refill keeps repeated reloads from duplicating entries.
        if (!list.isEmpty()) {
            list.clear();
        }

        String homeSearchHistory = getHomeSearchHistory();

        if (TextUtils.isEmpty(homeSearchHistory)) {
            return;
        }
        // DELIMITER contains no regex metacharacters, so split matches it literally. Trailing
        // empty pieces are dropped by split.
        String[] str = homeSearchHistory.split(DELIMITER);
        list.addAll(Arrays.asList(str));
    }

    /**
     * Returns the raw joined string, or an empty string when nothing is stored.
     */
    public String getHomeSearchHistory() {
        return SharedPreferencesUtils.getParam(HOME_SEARCH, "");
    }
}

/*
 * Filters a city list by the text of a search box held in this header, and switches the screen
 * around it between the letter index and the search results. The host inflates the header, then
 * calls setAllCitys to hand over the cities and the sibling views; until then search returns at
 * once, because it needs those views. Each text change reruns search, which keeps mResult and the
 * adapter rows in the same order so a tapped row maps back to its city. A tap publishes a
 * LocationMsg and finishes the host Activity.
 */
package com.pritefen.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.event.msg.LocationMsg;
import com.pritefen.protocol.entity.CityEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Header of the city list with a search box. Typing shows, in place of the letter index, the
 * search list with the cities whose name or pinyin contains the text (or the empty hint); picking
 * one publishes it as the new city and closes the page.
 */
public class LocationCityHeaderView extends LinearLayout {

    EditText searchEdit;
    RelativeLayout searchLayout;

    private List<CityEntity> mAllCitys = new ArrayList<>();
    /**
     * Matched cities in the same order as the adapter rows; onItemClick reads this list by row
     * position.
     */
    private final List<CityEntity> mResult = new ArrayList<>();
    private ArrayAdapter<String> mResultAdapter;
    private ListView mSearchList;
    private ListView mCityList;
    private LetterListView mLetterList;
    private TextView mSearchEmpty;

    public LocationCityHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_location_city_header, this);
        ButterKnife.bind(this);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a box holding only spaces counts as empty and brings the
                // letter index back.
                search(s.toString().trim());
            }
        });
    }

    public void setAllCitys(List<CityEntity> allCitys, ListView searchList, ListView cityList,
                            LetterListView letterList, TextView searchEmpty) {
        // A null list becomes an empty one, so the search loop runs over nothing; a non-null list
        // is kept by reference, not copied.
        mAllCitys = allCitys == null ? new ArrayList<CityEntity>() : allCitys;
        mSearchList = searchList;
        mCityList = cityList;
        mLetterList = letterList;
        mSearchEmpty = searchEmpty;
        // The adapter holds only the names; its own list starts empty and search refills it.
        mResultAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        mSearchList.setAdapter(mResultAdapter);
        mSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The keyboard is hidden before the page closes, and finish runs only when the
                // context is an Activity.
                hideKeyBoard();
                new LocationMsg(mResult.get(position)).publish();
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        // Reruns the search for any text typed before the views were wired, so the lists show the
        // right state at once.
        search(searchEdit.getText().toString().trim());
    }

    private void search(String key) {
        if (mSearchList == null) {
            return;
        }
        boolean searching = key.length() > 0;
        mResult.clear();
        mResultAdapter.clear();
        String lower = key.toLowerCase(Locale.ROOT);
        for (CityEntity city : mAllCitys) {
            String name = city.getName() == null ? "" : city.getName();
            String pinyin = city.getPinyin() == null ? "" : city.getPinyin();
            // 全拼 (hangzhou) 或各音节首字母 (hz, 拼音里大写的字母)
            String initials = pinyin.replaceAll("[^A-Z]", "").toLowerCase(Locale.ROOT);
            // The name is matched case-sensitively with the raw key, the full pinyin
            // case-insensitively anywhere, and the initials only as a prefix. For the pinyin
            // HangZhou the initials are hz, so hz matches through them and zhou matches through
            // the full pinyin. An empty key adds nothing, because searching is false.
            if (searching && (name.contains(key) || pinyin.toLowerCase(Locale.ROOT).contains(lower) || initials.startsWith(lower))) {
                mResult.add(city);
                mResultAdapter.add(name);
            }
        }
        // Searching with hits shows the results, and searching with none shows the empty hint; an
        // empty key hides both and shows the letter index again.
        mSearchList.setVisibility(searching && !mResult.isEmpty() ? VISIBLE : GONE);
        mSearchEmpty.setVisibility(searching && mResult.isEmpty() ? VISIBLE : GONE);
        mLetterList.setVisibility(searching ? GONE : VISIBLE);
        // the search box lives in the city list's header, which stays on top while searching
        if (searching) {
            mCityList.setSelection(0);
        }
    }

    public void hideKeyBoard() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }
}

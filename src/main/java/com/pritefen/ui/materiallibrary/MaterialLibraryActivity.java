/*
 * Shows the material library in a ViewPager, chosen by the launch extras. With no category id it
 * pages a category list fragment and SeekFragment under two labelled tabs. With a category id it
 * shows a single details fragment for that topic and category and hides the tab strip.
 * gotoActivity writes the three extras that initData reads back.
 */
package com.pritefen.ui.materiallibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.pritefen.BaseActivity;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.ui.message.adapter.FragmentAdapter;
import com.pritefen.ui.seek.SeekFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材库: official materials and the community's (SeekFragment, which hides its own head here)
 * under two tabs. Opened for one category (gotoActivity with a cid) it shows just that
 * category's materials.
 */
public class MaterialLibraryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The TabLayout and ViewPager that initData finds come from this layout.
        setContentView(R.layout.activity_material_library);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        TabLayout tabLayout = (TabLayout) findViewById(R.id.pagertitle);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        String cid = getIntent().getStringExtra("key_cid");
        List<BaseFragment> fragments = new ArrayList<>();
        // A null or empty key_cid, as from a plain start without gotoActivity, selects the two-tab
        // library view.
        if (TextUtils.isEmpty(cid)) {
            mHeadView.setTitle(R.string.material_title);
            fragments.add(MaterialLlibrarysFragment.newInstance("list", "", ""));
            fragments.add(new SeekFragment());
        } else {
            mHeadView.setTitle(getIntent().getStringExtra("key_title"));
            fragments.add(MaterialLlibrarysFragment.newInstance("details", getIntent().getStringExtra("key_tid"), cid));
            tabLayout.setVisibility(View.GONE);
        }
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setupWithViewPager(viewPager);
        // Tab texts are set after setupWithViewPager, which builds the tabs from the adapter. The
        // single-fragment case gets no labels because its strip is hidden.
        if (fragments.size() > 1) {
            tabLayout.getTabAt(0).setText("官方素材");
            tabLayout.getTabAt(1).setText("甄选素材");
        }
    }

    /**
     * 某一分类的素材
     */
    public static void gotoActivity(Activity activity, String tid, String cid, String title) {
        Intent intent = new Intent(activity, MaterialLibraryActivity.class);
        intent.putExtra("key_tid", tid);
        intent.putExtra("key_cid", cid);
        intent.putExtra("key_title", title);
        activity.startActivity(intent);
    }
}

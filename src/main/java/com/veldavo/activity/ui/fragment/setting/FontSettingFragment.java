/*
 * Lets the user pick one of six font sizes from a list and stores the choice as a numeric code in
 * preferences under the key "1000". onCreateView first reads the stored code and turns it into a
 * list position. It then fills the six entries and builds the RecyclerView with an adapter that
 * receives that position. A row tap writes the code for that row and broadcasts "fontsetting";
 * back broadcasts "show_menu" and pops.
 */
package com.veldavo.activity.ui.fragment.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldavo.activity.R;
import com.veldavo.activity.base.BaseFragment;
import com.veldavo.activity.entity.CategoriesBean;
import com.veldavo.activity.model.bean.setting.FontSetting;
import com.veldavo.activity.ui.adapter.ListsFontAdapter;
import com.veldavo.activity.utils.PreUtils;
import com.veldavo.activity.utils.broadcast.BroadcastManager;
import com.veldavo.activity.widge.divideritem.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FontSettingFragment extends BaseFragment {

    private List<FontSetting> mLists = new ArrayList<FontSetting>();

    private RecyclerView mRecyclerView;

    private View currentView;

    private int positionInt;

    public static FontSettingFragment newInstance(CategoriesBean data) {

        Bundle bundle = new Bundle();

        bundle.putSerializable("categorykey", data);

        FontSettingFragment fragment = new FontSettingFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        currentView=inflater.inflate(R.layout.act_fontsetting,null);

        // The order matters: positionInt must be set before initView passes it to the adapter, and
        // mLists must be filled before the adapter is built around it.
        getfontSize();
        initData();
        initView();

        return currentView;
    }

    @Override
    protected void initEventAndData() {

    }


    /**
     * 页面重写返回方法,返回到上级页面
     */
    @Override
    public boolean onBackPressedSupport() {

        getTopFragment();

        BroadcastManager.getInstance(mContext).sendBroadcast("show_menu");
        pop();

        return true;

    }

    @Override
    public void initPresenter() {

    }

    /**
     * Rows are added in display order, and their positions are the ones the click switch and
     * getfontSize map to codes. The fourth entry is the only one built with "1", and position 3 is
     * also what getfontSize picks when the stored value reads -1.
     */
    public void initData() {
        // 组装
        mLists.add(new FontSetting("最大", "0"));
        mLists.add(new FontSetting("特大", "0"));
        mLists.add(new FontSetting("大", "0"));
        mLists.add(new FontSetting("默认", "1"));
        mLists.add(new FontSetting("小", "0"));
        mLists.add(new FontSetting("最小", "0"));

    }

    @Override
    protected void initView() {
        mRecyclerView = currentView.findViewById(R.id.recycler_view);
        final ListsFontAdapter adapter = new ListsFontAdapter(getActivity(), mLists,
                positionInt);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        adapter.setOnItemClickListener(new ListsFontAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each position writes the code that getfontSize maps back to it: 0→1003, 1→1004,
                // 2→1000, 3→1001, 4→1002, 5→1005. For example, tapping row 4 stores 1002, and
                // reopening the page selects row 4 again.
                switch (position) {
                    case 0:
                        PreUtils.putInt(getActivity(), "1000", 1003);
                        initBroadcast();
                        break;
                    case 1:
                        initBroadcast();
                        PreUtils.putInt(getActivity(), "1000", 1004);
                        break;
                    case 2:
                        initBroadcast();
                        PreUtils.putInt(getActivity(), "1000", 1000);
                        break;
                    case 3:
                        initBroadcast();
                        PreUtils.putInt(getActivity(), "1000", 1001);
                        break;
                    case 4:
                        initBroadcast();
                        PreUtils.putInt(getActivity(), "1000", 1002);
                        break;
                    case 5:
                        initBroadcast();
                        PreUtils.putInt(getActivity(), "1000", 1005);
                        break;
                    default:
                        break;

                }
            }
        });
    }

    // Maps the stored font size code to its position in the list
    private void getfontSize() {

        // A reading of -1 falls back to position 3. A code outside 1000–1005 matches no case and
        // leaves positionInt unchanged, which is 0 on a new instance.
        int fontInt = PreUtils.getInt(getActivity(), "1000");

        if (fontInt == -1) {
            positionInt = 3;
        } else {
            switch (fontInt) {
                case 1000:
                    positionInt = 2;
                    break;
                case 1001:
                    positionInt = 3;
                    break;
                case 1002:
                    positionInt = 4;
                    break;
                case 1003:
                    positionInt = 0;
                    break;
                case 1004:
                    positionInt = 1;
                    break;
                case 1005:
                    positionInt = 5;
                    break;
            }
        }
    }

    private void initBroadcast() {

        // Sent on every row tap, including a tap on the row that is already selected.
        BroadcastManager.getInstance(mContext).sendBroadcast("fontsetting");

    }
}

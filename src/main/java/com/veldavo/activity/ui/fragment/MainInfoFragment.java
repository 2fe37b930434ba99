/*
 * Hosts the main news screen: a TabLayout bound to a ViewPager whose pages are built from the
 * channel list that arrives in returnMineNewsChannels. initView starts statistics, configures OkGo
 * caching, then asks the presenter for the user's channels and for the app version; a Version
 * arriving in returnShowUpdate opens a dialog that downloads a new APK once storage permission is
 * granted. Loading, finished and error states are shown on a LoadingTip1 view. ButterKnife binds
 * the view fields in onCreateView and unbinds them in onDestroyView, so those fields are only
 * usable between the two calls.
 */
package com.veldavo.activity.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;
import com.veldavo.activity.R;
import com.veldavo.activity.app.App;
import com.veldavo.activity.base.BaseFragment;
import com.veldavo.activity.entity.CategoriesBean;
import com.veldavo.activity.entity.Version;
import com.veldavo.activity.ui.adapter.FixedPagerAdapter;
import com.veldavo.activity.ui.contract.NewsMainContract;
import com.veldavo.activity.ui.fragment.news.HomeFragment;
import com.veldavo.activity.ui.fragment.news.PageFragment;
import com.veldavo.activity.ui.fragment.news.model.NewsMainModel;
import com.veldavo.activity.ui.fragment.news.presenter.NewsMainPresenter;
import com.veldavo.activity.ui.news.NewsChannelActivity;
import com.veldavo.activity.utils.Lg;
import com.veldavo.activity.utils.common.MyUtils;
import com.veldavo.activity.utils.downapk.DownLoadService;
import com.veldavo.activity.utils.permission.help.PermissionHelper;
import com.jaydenxiao.common.base.BaseFragmentStateAdapter;
import com.jaydenxiao.common.commonutils.NetWorkUtils;
import com.jaydenxiao.common.commonwidget.LoadingTip1;
import com.jaydenxiao.common.utils.PermissionUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * A simple {@link Fragment} subclass.
 */
public class MainInfoFragment extends BaseFragment<NewsMainPresenter, NewsMainModel> implements NewsMainContract.View{

   View mView;
    Unbinder unbinder;
    /**
     * One shared instance, used as the page for every channel flagged as fixed.
     */
    private HomeFragment mHomeFragment;
    @BindView(R.id.tab_layout)
    TabLayout tabs;
    @BindView(R.id.add_channel_iv)
    ImageView mAddChannelIv;
    @BindView(R.id.loadedTip)
    LoadingTip1 loadedTip;
    @BindView(R.id.info_viewpager)
    ViewPager viewPager;
    private FixedPagerAdapter fixedPagerAdapter;
    public MainInfoFragment() {
    }

    public static MainInfoFragment newInstance() {
        return new MainInfoFragment();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeps this fragment instance, and fields such as mHomeFragment, across configuration
        // changes instead of recreating it.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root params are not resolved against
        // container.
        mView= inflater.inflate(R.layout.fragment_maininfo,null);
        // Fills the @BindView fields from mView; the returned Unbinder is kept so onDestroyView
        // can release them.
        unbinder= ButterKnife.bind(this,mView);
        return mView;
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references when the view goes away; because the instance is
        // retained, keeping them would hold the old view hierarchy.
        unbinder.unbind();
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter so its results can be delivered back
        // through the NewsMainContract.View callbacks.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        setBaiduStat();
        // Created before the channel request, so it exists when returnMineNewsChannels assigns it
        // to fixed channels.
        mHomeFragment = HomeFragment.newInstance(null);
        // Global OkGo setup with the application context; FIRST_CACHE_THEN_REQUEST delivers a
        // cached response first and then the network one.
        OkGo.getInstance().init(App.getInstense())
                .setCacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        // The channel and version requests are both issued here without waiting, so their
        // callbacks can arrive in either order.
        mPresenter.lodeMineChannelsRequest();
        if (NetWorkUtils.isWifiConnected(getActivity())){

        }
        mPresenter.getAppVersionCode();
    }

    @OnClick({R.id.loadedTip, R.id.tab_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loadedTip:
                break;
            case R.id.tab_bar:
                   break;
        }

    }
    @Override
    public void showLoading(String title) {
        // The title argument is ignored; only the tip's status changes, as in stopLoading and
        // showErrorTip.
        loadedTip.setLoadingTip(LoadingTip1.LoadStatus.loading);
    }

    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip1.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        loadedTip.setLoadingTip(LoadingTip1.LoadStatus.error);
    }

    @Override
    public void returnMineNewsChannels(List<CategoriesBean> newsChannelsMine) {
        // A null list leaves the current pages untouched.
        if (newsChannelsMine!=null){
            List<String> channelNames=new ArrayList<>();
            List<Fragment> mNewsFragmentList=new ArrayList<>();
            for (int i = 0;i<newsChannelsMine.size();i++){
                channelNames.add(newsChannelsMine.get(i).getCatname());
                // Builds names and pages in parallel, e.g. channels [A fixed, B, C] give names [A,
                // B, C] and pages [mHomeFragment, PageFragment(B), PageFragment(C)].
                mNewsFragmentList.add(newsChannelsMine.get(i).isNewsChannelFixed() ? mHomeFragment : PageFragment.newInstance(newsChannelsMine.get(i)));
            }

            // Uses the child fragment manager because the pages are nested inside this fragment; a
            // new adapter replaces any earlier one on each delivery.
            fragmentAdapter=new BaseFragmentStateAdapter(getChildFragmentManager(),mNewsFragmentList,channelNames);
            viewPager.setAdapter(fragmentAdapter);
            // Runs after setAdapter so the tabs are created from the adapter's pages.
            tabs.setupWithViewPager(viewPager);
             MyUtils.dynamicSetTabLayoutMode(tabs);
        }
    }
    private BaseFragmentStateAdapter fragmentAdapter;

    private List<Fragment> fragments;

    @Override
    public void returnShowUpdate(Version mVersion) {
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        // The title is the prefix plus the version string, e.g. version 1.2 gives 版本v1.2.
        alert.setTitle("版本v"+mVersion.getVersion())
        .setMessage(mVersion.getDescription())
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Final so the permission callback below can capture it.
                        final Intent service = new Intent(mContext,DownLoadService.class);
                        service.putExtra("downloadurl","http://www.downloads.example/release.apk");
                        // The download service starts only in the grant callback, so nothing is
                        // downloaded without storage permission.
                        PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener(){

                            @Override
                            public void onPermissionGranted() {
                                //有权限并启动service
                                mContext.startService(service);
                                Lg.e(MainInfoFragment.class,"onPermissionGranted");
                            }
                        });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Nothing is shown until create() builds the dialog from the builder.
        alert.create().show();
    }

    private void getPermissionDown(final Intent service) {
        // Request code 100 is passed back to both callbacks; success starts the download service,
        // failure only shows a toast.
        AndPermission.with(mContext)
                .requestCode(100)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        //有权限并启动service
                        mContext.startService(service);
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        Toast.makeText(mContext,"您没有允许权限，可能无法下载",Toast.LENGTH_SHORT).show();
                    }
                }).start();
    }

    /**
     * 其他申请权限的方法
     */
    private void getPermissionDownLoad() {
            // Asks for the camera permission group; every callback only logs.
            PermissionUtils.permission(android.Manifest.permission_group.CAMERA)
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                            Lg.e(HomeFragment.class,"rationale~~");
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            Lg.e(HomeFragment.class,"onGranted~~");
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            // Logs only when at least one permission was denied permanently, not
                            // for ordinary denials.
                            if (!permissionsDeniedForever.isEmpty()){
                                Lg.e(HomeFragment.class,"onDenied~~");
                            }
                        }
                    }).request();

    }

    @OnClick(R.id.add_channel_iv)
    public void onViewClicked() {
        // Opens the channel management screen from the add-channel icon.
        NewsChannelActivity.startAction(getContext());
    }

    private void gettest() {
        // Asks for the phone permission and only logs when it is granted.
        PermissionHelper.requestPhone(new PermissionHelper.OnPermissionGrantedListener(){

            @Override
            public void onPermissionGranted() {
                Lg.e(MainInfoFragment.class,"onPermissionGranted");
            }

        });

    }

    /**
     * 统计
     */
    private void setBaiduStat() {
        // Starts statistics collection for the host activity and sets its channel, debug mode,
        // switch and log-sending strategy.
        StatService.start(getActivity());
        StatService.setAppChannel(getActivity(), "wandoujia", true);
        StatService.setDebugOn(true);
        StatService.setOn(getActivity(), 1);
        // APP_START makes collected logs be sent when the app starts.
        StatService.setSendLogStrategy(getActivity(), SendStrategyEnum.APP_START, 1, false);
    }


}

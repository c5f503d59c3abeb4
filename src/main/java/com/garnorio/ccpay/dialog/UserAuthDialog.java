/*
 * Builds the real-name authentication dialog. It is a ViewPager whose page 0 is the inland form,
 * plus a page 1 overseas form unless SdkConfig disables overseas auth, and two tabs switch between
 * them. The chainable setters store flags that initViews and initInlandContent read, so they only
 * take effect if called before the views are built. Tab clicks, page changes, submits, skip, close
 * and cancel are handled by separate listener classes that hold this dialog and reach its
 * package-visible fields such as mViewPager.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.garnorio.ccpay.adapter.ViewPagerAdapter;
import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.utils.SdkConfig;
import com.garnorio.ccpay.utils.ViewUtils;
import com.garnorio.ccpay.widget.LionTabBottomLineItem;
import com.garnorio.ccpay.widget.UserAuthContentExtendLayout;
import com.garnorio.ccpay.widget.UserAuthOverSeasContentLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证界面
 */
public class UserAuthDialog extends BaseDialog {

    /**
     * 是否可以取消对话框
     */
    private boolean cancelable = false;

    /**
     * 是否是通过充值sdk进入的本页面
     */
    private boolean mIsFromPay = false;


    public UserAuthDialog(Context context) {
        super(context);
    }

    /**
     * 设置是否可以取消
     */
    public UserAuthDialog setDefaultCancelable(boolean cancelable) {
        // Read only in initViews, where it drives setCancelable and, for non-pay entry, whether
        // the skip view is shown.
        this.cancelable = cancelable;
        return this;
    }

    public UserAuthDialog setFromPay(boolean fromPay) {
        // When true, initViews shows the close button and hides skip; when false, skip appears
        // only if the dialog is cancelable.
        mIsFromPay = fromPay;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_user_auth;
    }

    @Override
    protected void initViews(View view) {
        // 允许弹出输入法
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        setCancelable(cancelable);

        mTabLayout = view.findViewById(R.id.lion_dlg_user_auth_tab_layout);
        mInlandTab = view.findViewById(R.id.lion_dlg_user_auth_inland);
        mOverseasTab = view.findViewById(R.id.lion_dlg_user_auth_overseas);

        // 初始化国内认证内容
        initInlandContent();
        // Pages are added to mPageViews here, before the adapter is created further down, so the
        // pager has them from the start; with overseas disabled only page 0 exists.
        if (!SdkConfig.getInstance().isOverseasAuthDisabled()) {
            // 初始化国外认证内容
            initOverseasContent();
        }
        mInlandTab.setText(mContext.getString(R.string.lion_dlg_user_auth_inland));
        mOverseasTab.setText(mContext.getString(R.string.lion_dlg_user_auth_overseas));

        // Hiding the tabs when overseas is disabled keeps the user from clicking the overseas tab,
        // which targets page 1.
        if (SdkConfig.getInstance().isOverseasAuthDisabled()) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
        }
        closeLayout = view.findViewById(R.id.lion_activity_user_auth_close_layout);
        mSkipView = view.findViewById(R.id.lion_activity_user_auth_skip);
        // Worked cases: from pay shows close only; not from pay and cancelable shows skip only;
        // not from pay and not cancelable shows neither.
        if (!mIsFromPay) {
            closeLayout.setVisibility(View.GONE);
            mSkipView.setVisibility(View.VISIBLE);
        } else {
            mSkipView.setVisibility(View.GONE);
            closeLayout.setVisibility(View.VISIBLE);
        }
        if(!mIsFromPay) {
            if (cancelable) {
                mSkipView.setVisibility(View.VISIBLE);
            } else {
                mSkipView.setVisibility(View.GONE);
            }
        }
        // Click listeners are attached only to the controls left visible above.
        if (mSkipView.getVisibility() == View.VISIBLE){
            mSkipView.setOnClickListener(new SkipClickListener(this));
        }

        if (closeLayout.getVisibility()==View.VISIBLE) {
            //关闭按钮
            closeLayout.setOnClickListener(new CloseClickListener(this));
        }

        setOnCancelListener(new AuthCancelListener(this));
        mViewPager = view.findViewById(R.id.lion_dlg_user_auth_viewpager);
        // The adapter receives the page list filled by the init methods: inland at index 0,
        // overseas at index 1.
        mPagerAdapter = new ViewPagerAdapter(mPageViews);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOnPageChangeListener(new AuthPageChangeListener(this));

        // 默认选中内陆tab
        selectTab(true);

        mInlandTab.setOnClickListener(new InlandTabClickListener(this));
        mOverseasTab.setOnClickListener(new OverseasTabClickListener(this));

    }

    UserAuthOverSeasContentLayout overseasLayout;
    /**
     * Must be called before initViews, because initInlandContent copies the flag into the extend
     * layout once and does not push it again.
     */
    public UserAuthDialog setExtendEnabled(boolean extendEnabled) {
        this.extendEnabled = extendEnabled;
        return this;
    }
    private ViewGroup closeLayout;

    private View mSkipView;
    /**
     * tab布局
     */
    private View mTabLayout;
    /**
     * 国内tab
     */
    private LionTabBottomLineItem mInlandTab;
    /**
     * 国外tab
     */
    private LionTabBottomLineItem mOverseasTab;
    /** 是否有扩展功能 */
    private boolean extendEnabled;

    /**
     * 国内认证内容
     */
    UserAuthContentExtendLayout extendLayout;

    ViewPager mViewPager;

    /**
     * 切换tab，刷新布局显示
     */
    final void selectTab(boolean isInland) {
        // The two tabs are always set to opposite selected states, so exactly one is highlighted.
        mInlandTab.setSelected(isInland);
        mOverseasTab.setSelected(!isInland);
    }

    /**
     * 国内认证内容
     */
    private void initInlandContent() {
        View inlandView = ViewUtils.inflate(mContext, R.layout.lion_layout_srcoll_user_auth_content);
        // Added first, so the inland page is pager index 0.
        mPageViews.add(inlandView);
         extendLayout = inlandView.findViewById(R.id.lion_layout_user_auth_content);
        extendLayout.setExtendEnabled(extendEnabled);
        extendLayout.setSdkAuthenticationListener(sdkListener);
        inlandView.findViewById(R.id.lion_layout_user_anti_addict_system_content_submit).setOnClickListener(new InlandSubmitClickListener(this));
        inlandView.findViewById(R.id.lion_layout_user_anti_addict_system_content_switch_account).setOnClickListener(new SwitchAccountClickListener(this));
    }



    /**
     * 国外认证内容
     */
    private void initOverseasContent() {
        View overseasView =  ViewUtils.inflate(mContext, R.layout.lion_layout_srcoll_user_auth_overseas);
        // Added second, so the overseas page is index 1, the index OverseasTabClickListener jumps
        // to.
        mPageViews.add(overseasView);
        overseasLayout = overseasView.findViewById(R.id.lion_layout_user_auth_overseas_content);
        overseasLayout.setSdkAuthenticationListener(sdkListener);
        // The submit button shares its id with the inland page's, but the lookup is scoped to
        // overseasLayout, so this finds the overseas one.
        overseasLayout.findViewById(R.id.lion_layout_user_anti_addict_system_content_submit).setOnClickListener(new OverseasSubmitClickListener(this));
    }

    /**
     * 认证监听
     */
    private com.garnorio.ccsdk.SdkAuthenticationListener sdkListener = new UserAuthSdkListener(this);

    UserAuthListener authListener;
    /**
     * Package-visible, so classes in this package that hold the dialog can reach it.
     */
    public UserAuthDialog setAuthListener(UserAuthListener authListener) {
        this.authListener = authListener;
        return this;
    }

    private ViewPagerAdapter mPagerAdapter;

    private List mPageViews =  new ArrayList();
}

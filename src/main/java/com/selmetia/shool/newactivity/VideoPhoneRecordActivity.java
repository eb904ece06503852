/*
 * Shows two pages, video records and voice records, in a ViewPager under a MagicIndicator tab
 * strip, with the student's name from the stored record in the header. init builds the title list
 * and the two fragments first, then the navigator adapter, which reads tabTiles for its count and
 * labels. It then links the indicator and the pager and finally sets the pager adapter, which
 * reads tabLists. Both lists must keep the same length and order, because tab index i selects
 * pager item i. mViewPager is set by ButterKnife, while child and cardBackImg come from
 * findViewById in initViews, which has to run before setChild.
 */
package com.selmetia.shool.newactivity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.fragment.PhoneRecordFragment;
import com.selmetia.shool.fragment.VideoRecordFragment;
import com.selmetia.shool.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class VideoPhoneRecordActivity extends NewBaseActivity {

    /**
     * Found with findViewById rather than bound, but its click still reaches onViewClicked through
     * the binding class.
     */
    private ImageView cardBackImg;
    private ViewPager viewPager;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private TextView child;
    private String studentName = "";
    private Integer studentId;


    /**
     * Fragments in page order: index 0 is the video list and index 1 the voice list, matching the
     * positions in tabTiles.
     */
    List<Fragment> tabLists = new ArrayList<>();
    List<String> tabTiles;
    private VideoRecordFragment vedioList;
    private PhoneRecordFragment phoneList;

    @Override
    public void init() {
        initViews();
        // Depends on initViews having run just before; otherwise cardBackImg is still null.
        cardBackImg.setVisibility(View.VISIBLE);
        setChild();
        // 视频记录 labels the video tab and 语音记录 the voice tab; their positions must match the
        // fragments added below.
        tabTiles =new ArrayList<>();
        tabTiles.add("视频记录");
        tabTiles.add("语音记录");

        vedioList = new VideoRecordFragment();
        phoneList = new PhoneRecordFragment();

        tabLists.add(vedioList);
        tabLists.add(phoneList);

        // Declared final so the anonymous pager listener below can forward events to it.
        final MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns zero tabs if the titles have not been built.
                return tabTiles == null ? 0 : tabTiles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Built once per tab index; index is final so the click handler can select the
                // matching page.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.selection_title);
                // Held in a final variable so the selection callbacks can restyle this tab's own
                // text.
                final TextView title = commonPagerTitleView.findViewById(R.id.title_text);
                title.setText(tabTiles.get(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onSelected(int i, int i1) {
                        // The selected tab uses 18sp white.
                        // A deselected tab uses 16sp light grey.
                        title.setTextSize(18);
                        title.setTextColor(Color.WHITE);
                        // Moves the pager to the index reported for the selected tab, so selection
                        // from the strip and the visible page stay in step.
                        mViewPager.setCurrentItem(i);
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        title.setTextSize(16);
                        title.setTextColor(Color.parseColor("#DCDCDC"));

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//点击改变当前页面
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline width follows the title's content rather than the full tab width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setYOffset(-2);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // Forwards each scroll, selection and scroll-state change to the indicator, so the
        // underline follows the page as it is swiped.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                magicIndicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }
        });
        // getItem hands back the instances already held in tabLists, so each page keeps the
        // fragment created in init.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabLists.get(position);
            }

            @Override
            public int getCount() {
                return tabLists.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles come from the same list as the tab strip, so both show the same labels.
                return tabTiles.get(position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_videophone_record;
    }

    private void initViews() {
        child = findViewById(R.id.choose_child);
        cardBackImg = findViewById(R.id.card_back_img);
    }
    /**
     * Falls back to the empty studentName when no stored record exists, which leaves the header
     * blank.
     */
    public void setChild(){
        if(SPUtils.getDangInfo()!=null){
            studentName = SPUtils.getDangInfo().getSname();
        }
        child.setText(studentName);
    }
    /**
     * Reached through the binding class, which attaches this method to clicks on the back image.
     */
    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Stand-in for CoordinatorTabLayout (cn.hugeterry.coordinatortablayout), which no registry serves:
 * a header with a back arrow, a title and an image that follows the selected tab, over a TabLayout
 * kept in step with a ViewPager.
 */
package cn.hugeterry.coordinatortablayout;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CoordinatorTabLayout extends LinearLayout {
    private final TextView titleView;
    private final TextView backView;
    private final ImageView headerImage;
    private final TabLayout tabLayout;
    private Activity activity;
    private int[] imageArray;
    private int[] colorArray;

    public CoordinatorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        backView = new TextView(context);
        backView.setText("返回");
        backView.setPadding(24, 24, 24, 24);
        titleView = new TextView(context);
        titleView.setPadding(24, 24, 24, 24);
        bar.addView(backView);
        bar.addView(titleView);
        addView(bar);
        headerImage = new ImageView(context);
        headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The header is a plain image 200 pixels high that never collapses or scrolls away, unlike
        // the library's collapsing app bar.
        addView(headerImage, new LayoutParams(LayoutParams.MATCH_PARENT, 200));
        tabLayout = new TabLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public CoordinatorTabLayout setTranslucentStatusBar(Activity activity) {
        this.activity = activity;
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return this;
    }

    public CoordinatorTabLayout setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public CoordinatorTabLayout setBackEnable(Boolean canBack) {
        backView.setVisibility(canBack ? VISIBLE : GONE);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        return this;
    }

    public CoordinatorTabLayout setImageArray(int[] imageArray, int[] colorArray) {
        this.imageArray = imageArray;
        this.colorArray = colorArray;
        showTab(0);
        return this;
    }

    public CoordinatorTabLayout setupWithViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return this;
    }

    private void showTab(int position) {
        if (imageArray != null && position < imageArray.length) {
            headerImage.setImageResource(imageArray[position]);
        }
        if (colorArray != null && position < colorArray.length) {
            tabLayout.setBackgroundResource(colorArray[position]);
        }
    }
}

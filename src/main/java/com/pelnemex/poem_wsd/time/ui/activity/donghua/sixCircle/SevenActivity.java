/*
 * Shows a turntable menu of seven animal entries in landscape and toasts the tapped entry's
 * position and label. onCreate forces landscape, sets the layout and picks the menu view's size
 * from screen measurements. It then feeds the view the first seven icons and labels, copied from
 * the eight-entry arrays.
 */
package com.pelnemex.poem_wsd.time.ui.activity.donghua.sixCircle;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.utlis.DensityUtil;
import com.wx.eturntable.ETurntableMenuView;

public class SevenActivity extends AppCompatActivity {

    /**
     * Eight labels, of which only the first seven reach the menu. The click listener indexes this
     * array with the tapped position.
     */
    public static String[] labels = new String[]{"公鸡", "狐狸", "螃蟹", "考拉", "小马", "老虎", "小猪", "河马"};

    /**
     * Every entry points to the same icon resource. Its length must be at least the count passed
     * to copyIcons.
     */
    public int[] icons = new int[]{R.mipmap.icon_fox_2, R.mipmap.icon_fox_2, R.mipmap.icon_fox_2, R.mipmap.icon_fox_2, R.mipmap.icon_fox_2, R.mipmap.icon_fox_2, R.mipmap.icon_fox_2, R.mipmap.icon_fox_2};

    /**
     * Requests landscape only while the default display is taller than it is wide; a display that
     * is already landscape is left alone.
     */
    private void forceLandscape() {
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (manager.getDefaultDisplay().getWidth() < manager
                .getDefaultDisplay().getHeight())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Returns a new array holding the first n entries. An n of zero gives an empty array, and an n
     * above eight throws ArrayIndexOutOfBoundsException.
     */
    public int[] copyIcons(int n) {
        int[] newIcons = new int[n];
        for (int i = 0; i < n; i++) newIcons[i] = icons[i];
        return newIcons;
    }

    public String[] copyLabels(int n) {
        String[] newLabels = new String[n];
        for (int i = 0; i < n; i++) newLabels[i] = labels[i];
        return newLabels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forceLandscape();
        setContentView(R.layout.activity_five);

        ETurntableMenuView mView = findViewById(R.id.eturnable_view);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.getSquareSize(this), DensityUtil.getSquareSize(this));
        // Switches to a 3:2 rectangle bounded by the shorter screen side when one and a half
        // square sizes fit within the longer side. For example, with a 1920x1080 screen and a
        // square size of 1080, 1620 < 1920, so the view becomes 1620x1080.
        if (DensityUtil.getSquareSize(this) * 1.5f < Math.max(DensityUtil.getScreenWidth(this), DensityUtil.getScreenHeight(this))) {
            if (DensityUtil.getScreenWidth(this) > DensityUtil.getScreenHeight(this)) {
                params = new RelativeLayout.LayoutParams((int) (DensityUtil.getScreenHeight(this) * 1.5f), DensityUtil.getScreenHeight(this));
            } else {
                params = new RelativeLayout.LayoutParams(DensityUtil.getScreenWidth(this), (int) (DensityUtil.getScreenWidth(this) * 1.5f));
            }
        }
        mView.setLayoutParams(params);
        mView.setMenuItemIconsAndTexts(copyIcons(7), copyLabels(7));


        mView.setOnMenuItemClickListener(new ETurntableMenuView.OnMenuItemClickListener() {

            @Override
            public void itemClick(View view, int position) {
                // The position indexes labels directly, so it matches the seven labels handed to
                // the menu.
                Toast.makeText(SevenActivity.this, position + " " + labels[position], Toast.LENGTH_SHORT).show();
            }
        });
    }


}

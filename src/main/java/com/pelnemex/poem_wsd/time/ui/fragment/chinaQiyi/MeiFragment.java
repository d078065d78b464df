/*
 * Fragment with eight tappable images that open screens by index through ActivityNavigator, a web
 * page, or search, plus a shake gesture that shows a hint dialog. While the fragment is resumed it
 * listens to the accelerometer. A reading above the threshold on any axis vibrates the phone and
 * posts message 10 to the handler, which shows HintDialogFragment at most once every two seconds.
 * initView binds the views and picks the content or error state from network availability. The
 * listener is registered in onResume and removed in onPause, along with any pending shake message.
 */
package com.pelnemex.poem_wsd.time.ui.fragment.chinaQiyi;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.ui.activity.InfoNoPageTitleActivity;
import com.pelnemex.poem_wsd.time.ui.activity.SearchActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.BaseStateFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.HintDialogFragment;
import com.pelnemex.poem_wsd.time.utlis.ActivityNavigator;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;

public class MeiFragment extends BaseStateFragment implements View.OnClickListener {
  @BindView(R.id.img1) ImageView img1;
  @BindView(R.id.img2) ImageView img2;
  @BindView(R.id.img3) ImageView img3;
  @BindView(R.id.img4) ImageView img4;
  @BindView(R.id.img5) ImageView img5;
  @BindView(R.id.img6) ImageView img6;
  private SensorManager sensorManager;// 定义Sonsor管理器
  /**
   * Time of the last hint dialog in epoch milliseconds. Because it starts at 0, the first shake
   * always passes the two-second gap.
   */
  long lastHintTime = 0;
  private Vibrator vibrator;// 震动

  public static MeiFragment newInstance() {
    return new MeiFragment();
  }

  private SensorEventListener sensorListener = new SensorEventListener() {

    @Override
    public void onSensorChanged(SensorEvent event) {
      // values[0..2] are the accelerations on x, y and z in m/s², and they include gravity. A
      // phone lying still reads about 9.8 on the vertical axis, which stays below 19.
      float x = event.values[0];
      float y = event.values[1];
      float z = event.values[2];

      Log.i("TestSensorActivity", "x轴方向的重力加速度" + x + "；y轴方向的重力加速度" + y + "；z轴方向的重力加速度" + z);
      // 任一方向的加速度超过阈值即视为摇晃
      int shakeThreshold = 19;
      if (Math.abs(x) > shakeThreshold || Math.abs(y) > shakeThreshold || Math.abs(z) > shakeThreshold) {
        // The phone vibrates for 200 ms on every reading over the threshold; only the dialog is
        // limited by the two-second gap.
        vibrator.vibrate(200);
        Message msg = new Message();
        msg.what = 10;
        handler.sendMessage(msg);
      }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
  };



  Handler handler=new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 10:
          long nowTime = System.currentTimeMillis();
          // Example: shakes at t, t+1500 and t+2100 ms show a dialog at t, skip the second because
          // 1500 is not over 2000, and show another at t+2100.
          if (nowTime - lastHintTime > 2000) {
            lastHintTime = nowTime;
            HintDialogFragment.newInstance().show(getActivity().getSupportFragmentManager(), "HintFragment");

          }
          break;
      }
    }
  };

  @Override
  protected void initData() {
  }

  private  void reloadData() {
  }

  @Override
  protected void initView(View view) {
    ButterKnife.bind(this, view);
    // Without a network the error state is shown; its retry button calls reloadContent, which reloads
    // nothing here.
    boolean isLogin = CheckUtil.isNetworkAvailable((Context) getActivity());
    if (isLogin) {
      showContent();
    } else {
      showError();
    }
    // 获得传感器管理器
    sensorManager = (SensorManager)getActivity().getSystemService(Context.SENSOR_SERVICE);
    // 获得震动
    vibrator = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_cn;
  }

  @Override
  protected void onToolbarInflated(View toolbarView) {

  }

  @Override
  protected void loadData() {
    reloadData();
  }

  @Override
  public void reloadContent() {
    reloadData();
  }

  @Override
  protected int getToolbarLayoutId() {
    return -1;
  }

  @Override
  @OnClick({
      // img7 and img8 have no fields here; MeiFragment_ViewBinding binds them only for clicks.
      R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6, R.id.img7, R.id.img8
  })
  public void onClick(View v) {
    // The image order and the activity index differ: img3 opens index 3 and img4 opens index 2,
    // while img1, img2, img5 and img6 open 0, 1, 4 and 5.
    switch (v.getId()) {
      case R.id.img1:
        ActivityNavigator.startActivityByIndex(getActivity(), 0);
        break;
      case R.id.img2:
        ActivityNavigator.startActivityByIndex(getActivity(), 1);
        break;
      case R.id.img3:
        ActivityNavigator.startActivityByIndex(getActivity(), 3);
        break;
      case R.id.img4:
        ActivityNavigator.startActivityByIndex(getActivity(), 2);
        break;
      case R.id.img5:
        ActivityNavigator.startActivityByIndex(getActivity(), 4);
        break;
      case R.id.img6:
        ActivityNavigator.startActivityByIndex(getActivity(), 5);
        break;
      case R.id.img7:
        getActivity().startActivity(InfoNoPageTitleActivity.newIntent(getActivity(), "联赛比分", "http://m.live.caishencai.com"));
        break;
      case R.id.img8:
        getActivity().startActivity(SearchActivity.newIntent(getActivity()));
        break;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onPause() {
    super.onPause();
    // 取消监听器
    if (sensorManager != null) {
      sensorManager.unregisterListener(sensorListener);
    }
    // a shake still queued shows no dialog once paused
    handler.removeMessages(10);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (sensorManager != null) {// 注册监听器
      sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
          SensorManager.SENSOR_DELAY_NORMAL);

    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }
}

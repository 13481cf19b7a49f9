/*
 * Shows a swipeable run of four full-screen guide images, plus a start button that opens
 * MainTabAct. initView finds the start button, the dot container and the pager. doBusiness then
 * stores a glide_flag of 4 in preferences, builds the dot layout parameters, fills the pager in
 * initViewPager and creates one dot per page in initPoint. The page listener and initPoint share
 * ivPointArray and viewList, so initPoint must run after initViewPager and before any page change.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norsalia.users.R;
import com.norsalia.users.adapters.GuideActAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class GlideAct extends BaseActivity {
	private List<View> viewList;// 图片资源
	ImageButton startBtn;// 开始按钮（也是进入应用按钮）
	LinearLayout guidePointLl;// 小圆点
	ViewPager guideVp;
	private int[] imageIdArray;// 图片资源id数组
	private ImageView[] ivPointArray;// 小圆点数组
	private ImageView iv_point;
	/**
	 * Shared by every dot; it is created in doBusiness before initPoint reads it.
	 */
	private LinearLayout.LayoutParams llp;

	@Override
	public void initParms(Bundle parms) {
	}

	@Override
	public void initView(View view) {
		setTransBar();
		startBtn = (ImageButton) findViewById(R.id.start_btn);
		guidePointLl = (LinearLayout) findViewById(R.id.guide_point_ll);
		guideVp = (ViewPager) findViewById(R.id.guide_vp);
	}

	@Override
	public void doBusiness(Context mContext) {
		startBtn.setOnClickListener(this);
		// Written each time doBusiness runs, whether or not the user ever taps the start button.
		SPreUtils.setParam(this, "glide_flag", 4);
		// 初始化小圆点布局参数
		llp = new LinearLayout.LayoutParams(
				Tools.px2dp(getApplicationContext(), 90.0F),
				Tools.px2dp(getApplicationContext(), 90.0F));
		llp.setMargins(Tools.px2dp(getApplicationContext(), 30.0F), 0,
				Tools.px2dp(getApplicationContext(), 30.0F), 0);
		// The order matters: initPoint sizes ivPointArray from the viewList that initViewPager
		// builds, and would fail on a null list if it ran first.
		initViewPager();
		initPoint();
	}

	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
		// Only start_btn gets this listener in doBusiness, so it is the only id handled here.
		case R.id.start_btn:
			startActivityFinishThis(MainTabAct.class);
			break;
		}
	}

	private void initPoint() {
		// Sized from viewList, so there are four dots, one for each of the four images.
		ivPointArray = new ImageView[viewList.size()];
		for (int i = 0; i < viewList.size(); i++) {
			iv_point = new ImageView(this);
			iv_point.setLayoutParams(llp);
			ivPointArray[i] = iv_point;
			// The first dot starts focused to match the pager's initial page 0.
			if (i == 0) {
				iv_point.setBackgroundResource(R.drawable.guide_dot_focused);
			} else {
				iv_point.setBackgroundResource(R.drawable.guide_dot_no_focus);
			}
			guidePointLl.addView(ivPointArray[i]);
		}
	}

	/**
	 * 初始化ViewPager
	 */
	private void initViewPager() {
		// These four drawables fix the page count; adding one here adds a page and a dot.
		imageIdArray = new int[] { 
				R.drawable.glide1, 
				R.drawable.glide2,
				R.drawable.glide3, 
				R.drawable.glide4 };
		viewList = new ArrayList<View>();
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		for (int i = 0; i < imageIdArray.length; i++) {
			ImageView iv = new ImageView(this);
			iv.setLayoutParams(mParams);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setBackgroundResource(imageIdArray[i]);
			viewList.add(iv);
		}
		guideVp.setAdapter(new GuideActAdapter(viewList));
		guideVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// For position 2, each pass marks dot 2 focused and unfocuses dot i when i is not
				// 2, so dots 0, 1 and 3 end unfocused and dot 2 ends focused. The loop runs over
				// imageIdArray.length, so it relies on there being one dot per image.
				for (int i = 0; i < imageIdArray.length; i++) {
					ivPointArray[position]
							.setBackgroundResource(R.drawable.guide_dot_focused);
					if (position != i) {
						ivPointArray[i]
								.setBackgroundResource(R.drawable.guide_dot_no_focus);
					}
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		// The start button is shown from the first page onward, and the dot row is hidden even
		// though initPoint still fills it and the listener still updates it.
		startBtn.setVisibility(View.VISIBLE);
		guidePointLl.setVisibility(View.GONE);
	}

	@Override
	public int getLayout() {
		// The layout must define start_btn, guide_point_ll and guide_vp, the ids that initView
		// looks up.
		return R.layout.act_guide_layout;
	}
}

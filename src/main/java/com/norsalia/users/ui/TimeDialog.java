/*
 * Bottom-sheet dialog for choosing a day and then a time slot. The constructor inflates the
 * layout, places the window full width at the bottom of the screen, and makes the cancel row
 * dismiss it. show fills the day list, loads the first day's slots and opens the dialog. Tapping a
 * day rebuilds the slot list. Tapping a slot closes the dialog and passes the day name, slot label
 * and day's date to the registered listener.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.norsalia.users.R;
import com.norsalia.users.adapters.TimeAdapter;
import com.norsalia.users.adapters.WeekAdapter;
import com.norsalia.users.beans.TimeBean;
import com.norsalia.users.beans.WeekBean;

import java.util.ArrayList;
import java.util.List;

public class TimeDialog {
	private Context context;
	private Dialog dialog;
	private RecyclerView week_rv, time_rv;
	private RelativeLayout rel_cancel;
	private LayoutInflater mInflater;
	private List<WeekBean> beans;
	private Display display;
	/**
	 * May stay null; the slot tap checks it before calling.
	 */
	private OnSecondItemClickListener SecondItemClickListener;

	@SuppressWarnings("deprecation")
	public TimeDialog(Context context, List<WeekBean> beans) {
		this.context = context;
		this.beans = beans;
		// 获取Dialog布局
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		mInflater = LayoutInflater.from(context);
		View view = mInflater.inflate(R.layout.dialog_time, null);
		// 设置Dialog最小宽度为屏幕宽度
		view.setMinimumWidth(display.getWidth());
		week_rv = (RecyclerView) view.findViewById(R.id.week_rv);
		week_rv.setLayoutManager(new LinearLayoutManager(context));

		time_rv = (RecyclerView) view.findViewById(R.id.time_rv);
		time_rv.setLayoutManager(new LinearLayoutManager(context));

		rel_cancel = (RelativeLayout) view.findViewById(R.id.rel_cancel);

		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER);
		Display d = dialogWindow.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Window width equals the display width, so with bottom gravity the sheet spans the screen
		// edge to edge.
		lp.width = d.getWidth();
		// 高度自适应
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(lp);

		rel_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	public void show() {
		setweekdata();
		// Load the first day's slots up front so the slot list is not empty when the dialog opens.
		settimedata(beans.get(0).name, beans.get(0).time);
		dialog.show();
	}

	public void setweekdata() {
		WeekAdapter oneAdahter = new WeekAdapter(context, beans);
		// Each day tap swaps in a new time adapter for that day; the week adapter itself is kept.
		oneAdahter.setShopItemClickListener(new WeekAdapter.ShopItemClickListener() {
			@Override
			public void onClick(WeekBean shopbean) {
				settimedata(shopbean.getName(), shopbean.time);
			}
		});
		week_rv.setAdapter(oneAdahter);
	}

	/**
	 * name decides whether the pick-up-now slot is shown; specificdate is only passed on to the
	 * listener.
	 */
	public void settimedata(final String name, final String specificdate) {
		TimeBean bean = new TimeBean();
		// The label means pick up immediately, and it is offered only for the current day.
		bean.name = "立即取货";
		bean.state = 0;
		TimeBean bean8 = new TimeBean();
		bean8.name = "08:00";
		bean8.state = 0;
		TimeBean bean8_30 = new TimeBean();
		bean8_30.name = "08:30";
		bean8_30.state = 0;
		TimeBean bean11 = new TimeBean();
		bean11.name = "11:00";
		bean11.state = 0;
		TimeBean bean11_30 = new TimeBean();
		bean11_30.name = "11:30";
		bean11_30.state = 0;
		TimeBean bean12_30 = new TimeBean();
		bean12_30.name = "12:30";
		bean12_30.state = 0;
		List<TimeBean> list = new ArrayList<TimeBean>();
		// Example: a day name containing 今天 (today) gets six slots with pick-up-now first; any
		// other day gets the five fixed times from 08:00 to 12:30.
		if (name.indexOf("今天") != -1) {
			list.add(bean);
		}
		list.add(bean8);
		list.add(bean8_30);
		list.add(bean11);
		list.add(bean11_30);
		list.add(bean12_30);
		TimeAdapter oneAdahter = new TimeAdapter(context, list);
		oneAdahter.setShopItemClickListener(new TimeAdapter.ShopItemClickListener() {
			@Override
			public void onClick(TimeBean shopbean) {
				Log.i("test2", shopbean.getName());
				// The dialog closes before the callback runs, so the listener sees it already
				// dismissed.
				dialog.dismiss();
				if (getSecondItemClickListener() != null) {
					// name and specificdate are captured from this call, so the callback reports
					// the day whose slots are on screen.
					SecondItemClickListener.onSecondClick(name, shopbean.getName(), specificdate);
				}
			}
		});
		time_rv.setAdapter(oneAdahter);
	}

	public interface OnSecondItemClickListener {
		void onSecondClick(String name, String timename, String specificDate);
	}


	public OnSecondItemClickListener getSecondItemClickListener() {
		return SecondItemClickListener;
	}

	public void seSecondItemClickListener(OnSecondItemClickListener listener) {
		this.SecondItemClickListener = listener;
	}
}

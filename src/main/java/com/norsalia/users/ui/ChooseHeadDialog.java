/*
 * Builds a full-screen picker on a plain Dialog and reports which of six options was tapped as an
 * int code from 0 to 5 through OnShareClickListener, while the close icon only dismisses it. The
 * constructor inflates dialog_choose_head, wires each click handler, then creates the Dialog and
 * sizes its window to the display. Callers construct it, optionally call
 * setCanceledOnTouchOutside, set the listener and call show. The handlers use the listener without
 * a null check, so it must be set before any option can be tapped.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norsalia.users.R;

public class ChooseHeadDialog implements View.OnClickListener {

	private Context context;
	private Display display;
	private LayoutInflater mInflater;

	private ImageView closeIv;
	private ImageView oldMan;
	private ImageView oldWoman;
	private ImageView yongMan;
	private ImageView yongWoman;
	private LinearLayout takePhotoLl;
	private LinearLayout albumLl;

	private Dialog dialog;

	private OnShareClickListener onShareClickListener = null;

	public ChooseHeadDialog(Context context) {
		this.context = context;
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = wm.getDefaultDisplay();
		mInflater = LayoutInflater.from(context);
		// 获得自定义布局视图
		View dialogView = mInflater.inflate(R.layout.dialog_choose_head, null);
		// 设置自定义布局宽度为全屏
		dialogView.setMinimumWidth(display.getWidth());
		closeIv = dialogView.findViewById(R.id.close_iv);
		oldMan = dialogView.findViewById(R.id.old_man);
		oldWoman = dialogView.findViewById(R.id.old_woman);
		yongMan = dialogView.findViewById(R.id.yong_man);
		yongWoman = dialogView.findViewById(R.id.yong_woman);
		takePhotoLl = dialogView.findViewById(R.id.take_photo_ll);
		albumLl = dialogView.findViewById(R.id.album_ll);
		// Handlers read the dialog field at click time, so they work even though the Dialog is
		// created further down in this constructor.
		closeIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// Codes by view: old_man 0, old_woman 1, yong_man 2, yong_woman 3, take_photo_ll 4,
		// album_ll 5. The first two report before dismissing, and the rest dismiss first.
		oldMan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onShareClickListener.onClick(0);
				dialog.dismiss();
			}
		});
		oldWoman.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onShareClickListener.onClick(1);
				dialog.dismiss();
			}
		});
		yongMan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				getOnShareClickListener().onClick(2);
			}
		});
		yongWoman.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				getOnShareClickListener().onClick(3);
			}
		});
		takePhotoLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				getOnShareClickListener().onClick(4);
			}
		});
		albumLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				getOnShareClickListener().onClick(5);
			}
		});

		// The window is pinned to the top center and given the display's width and height, so it
		// covers the whole screen.
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(dialogView);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = d.getWidth(); // 宽度设置为屏幕
		lp.height = d.getHeight(); // 高度设置为屏幕
		dialogWindow.setAttributes(lp);
	}

	/**
	 * Returns this so the call can be chained before show.
	 */
	public ChooseHeadDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public void show() {
		dialog.show();
	}

	public void close(){
		dialog.dismiss();
	}

	@Override
	public void onClick(View v) {

	}

	public interface OnShareClickListener {
		void onClick(int type);
	}

	public OnShareClickListener getOnShareClickListener() {
		return onShareClickListener;
	}

	public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
		this.onShareClickListener = onShareClickListener;
	}
}

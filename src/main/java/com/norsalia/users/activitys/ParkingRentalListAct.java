/*
 * Shows a paged list of parking spaces for the current community, filtered by a rent type picked
 * from three tabs, with an image banner above it. doBusiness, pull-to-refresh, tab switches and a
 * returned community choice all call queryBanner and/or queryList, which post to the read service
 * on a background thread. List responses pass through deliverList, which drops all but the newest
 * request by sequence number, and then finishLoad, which merges them into the shared items list,
 * updates the empty text and advances paging. Both adapters share that one items list, and
 * bindAdapterForType decides which one is attached and notified.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.beans.PropertyParkingItem;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyBannerParser;
import com.norsalia.users.tools.PropertyParkingParser;
import com.norsalia.users.tools.PropertyParkingRentFormatter;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ParkingRentalListAct extends BaseActivity {
	/**
	 * Request code for the community chooser; onActivityResult reloads only when this code returns
	 * with non-null data.
	 */
	private static final int REQUEST_CHOOSE_COMMUNITY = 7102;
	/**
	 * Sent as "size"; the end of paging is decided by comparing the loaded count with the server's
	 * totalCount, not by a short page.
	 */
	private static final int PAGE_SIZE = 20;

	@BindView(R.id.parking_rental_back_iv)
	ImageView backIv;
	@BindView(R.id.parking_rental_community_tv)
	TextView communityTv;
	@BindView(R.id.parking_rental_banner)
	Banner banner;
	@BindView(R.id.parking_tab_month_tv)
	TextView monthTabTv;
	@BindView(R.id.parking_tab_year_tv)
	TextView yearTabTv;
	@BindView(R.id.parking_tab_temp_tv)
	TextView tempTabTv;
	@BindView(R.id.parking_rental_refresh)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.parking_rental_rv)
	RecyclerView recyclerView;
	@BindView(R.id.parking_rental_empty_tv)
	TextView emptyTv;
	@BindView(R.id.parking_temp_charge_tip_tv)
	TextView temporaryChargeTipTv;

	/**
	 * One backing list shared by both adapters: a refresh clears it and a load-more appends to it.
	 */
	private final List<PropertyParkingItem> items = new ArrayList<>();
	private CommonAdapter<PropertyParkingItem> normalAdapter;
	private CommonAdapter<PropertyParkingItem> temporaryAdapter;
	/**
	 * Whichever of the two adapters is attached; finishLoad and switchType notify only this one.
	 */
	private CommonAdapter<PropertyParkingItem> adapter;
	/**
	 * Next page to request: reset to 1 on refresh and incremented only after a page that still
	 * leaves items below totalCount.
	 */
	private int page = 1;
	/**
	 * widgetClick maps the month, year and temporary tabs to "1", "2" and "3"; the value is also
	 * sent as the query's rentType and passed to the apply screen.
	 */
	private String rentType = "1";
	/** Incremented by every list query; only the latest query's response is applied. */
	private int listRequestSeq;

	@Override
	public int getLayout() {
		return R.layout.act_parking_rental_list;
	}

	@Override
	public void initParms(Bundle parms) {
	}

	@Override
	public void initView(View view) {
		setTransBar(true);
		backIv.setOnClickListener(this);
		communityTv.setOnClickListener(this);
		monthTabTv.setOnClickListener(this);
		yearTabTv.setOnClickListener(this);
		tempTabTv.setOnClickListener(this);
		updateTabs();

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Normal rows fall back to a default title, to the remark when there is no description,
		// and to a price of "0"; both the apply button and the whole row open the apply screen.
		normalAdapter = new CommonAdapter<PropertyParkingItem>(this, R.layout.item_parking_rental, items) {
			@Override
			public void convert(ViewHolder holder, PropertyParkingItem item) {
				holder.setText(R.id.parking_rental_title_tv, !TextUtils.isEmpty(item.parkingTitle) ? item.parkingTitle : "停车位");
				holder.setText(R.id.parking_rental_desc_tv, !TextUtils.isEmpty(item.description) ? item.description : item.remark);
				holder.setText(R.id.parking_rental_price_tv, PropertyParkingRentFormatter.price(TextUtils.isEmpty(item.priceText) ? "0" : item.priceText, rentType));
				holder.setText(R.id.parking_rental_remain_tv, TextUtils.isEmpty(item.remainNum) ? "" : "剩余" + item.remainNum + "个");
				holder.getView(R.id.parking_rental_apply_tv).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						openApply(item);
					}
				});
				holder.getConvertView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						openApply(item);
					}
				});
			}
		};
		// Temporary rows use their own layout and default texts and set no click handlers, so they
		// do not open the apply screen.
		temporaryAdapter = new CommonAdapter<PropertyParkingItem>(this, R.layout.item_parking_rental_temp, items) {
			@Override
			public void convert(ViewHolder holder, PropertyParkingItem item) {
				holder.setText(R.id.parking_rental_title_tv, !TextUtils.isEmpty(item.parkingTitle) ? item.parkingTitle : "临时停车");
				holder.setText(R.id.parking_rental_desc_tv, !TextUtils.isEmpty(item.description) ? item.description : "全天24小时开放，出场自动计费");
				holder.setText(R.id.parking_rental_price_tv, !TextUtils.isEmpty(item.priceText) ? item.priceText : "按小时计费/首小时3元");
				holder.setText(R.id.parking_rental_remain_tv, temporaryRemainText(item.remainNum));
			}
		};
		// Must follow the creation of both adapters, since it picks one of them and notifies it
		// later.
		bindAdapterForType();
		configureBanner();
		refreshLayout.setEnableFooterFollowWhenLoadFinished(true);

		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Pull-to-refresh reloads page 1 of the list and also refetches the banner.
				queryList(true);
				queryBanner();
			}
		});
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshLayout) {
				// Load-more requests the current value of page, which finishLoad advanced after
				// the previous page.
				queryList(false);
			}
		});
	}

	@Override
	public void doBusiness(Context mContext) {
		bindCommunityName();
		queryBanner();
		queryList(true);
	}

	private void configureBanner() {
		banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
		banner.setImageLoader(new ParkingBannerLoader());
		banner.setIndicatorGravity(BannerConfig.CENTER);
		banner.isAutoPlay(true);
	}

	/**
	 * Fetches banner images with type "8", adding the community id only when one is set; failures,
	 * error responses and empty results leave the current banner unchanged.
	 */
	private void queryBanner() {
		final String communityId = CommunityGlobal.getCurrentCommunityId();
		Map<String, String> dataParams = new HashMap<>();
		dataParams.put("type", "8");
		if (!TextUtils.isEmpty(communityId)) {
			dataParams.put("communityConfigId", communityId);
		}
		OkHttpUtils.getInstance().doPost("https://read.service.example/read_interface/cmd/", "readProperty", "queryAppPropertyBannerList",
				dataParams, new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						if (!response.isSuccessful() || response.body() == null) {
							return;
						}
						final PropertyBannerParser.BannerResult result = PropertyBannerParser.parse(response.body().string());
						if (result.imageUrls.isEmpty()) {
							return;
						}
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Ignore results that arrive after the community was changed
								if (!TextUtils.equals(communityId, CommunityGlobal.getCurrentCommunityId())) {
									return;
								}
								banner.setDelayTime(result.delayMillis);
								banner.setImages(result.imageUrls);
								banner.start();
							}
						});
					}
				});
	}

	private void bindCommunityName() {
		communityTv.setText(TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityName()) ? "所有小区" : CommunityGlobal.getCurrentCommunityName());
	}

	private void openApply(PropertyParkingItem item) {
		Intent it = new Intent(this, ParkingRentalApplyAct.class);
		it.putExtra("extra_parking_id", item.id);
		it.putExtra("extra_parking_title", item.parkingTitle);
		it.putExtra("extra_parking_price", item.priceText);
		it.putExtra("extra_community_id", item.communityConfigId);
		it.putExtra("extra_rent_type", rentType);
		startActivity(it);
	}

	private void queryList(final boolean refresh) {
		// The sequence number is taken before the no-community check, so even a call that sends
		// nothing makes any older pending response stale.
		final int seq = ++listRequestSeq;
		final String communityId = CommunityGlobal.getCurrentCommunityId();
		// Without a community no request is sent: the prompt is shown and both refresh indicators
		// are stopped, while the current items are left as they are.
		if (TextUtils.isEmpty(communityId)) {
			emptyTv.setText("请先选择所在小区");
			emptyTv.setVisibility(View.VISIBLE);
			refreshLayout.finishRefresh();
			refreshLayout.finishLoadmore();
			return;
		}
		if (refresh) {
			page = 1;
			// Re-enables load-more after an earlier page marked the list as complete.
			refreshLayout.resetNoMoreData();
		}
		// Captured so the request carries the page number that was current when it was sent.
		final int currentPage = page;
		Map<String, String> dataParams = new HashMap<>();
		dataParams.put("communityConfigId", communityId);
		dataParams.put("rentType", rentType);
		dataParams.put("page", String.valueOf(currentPage));
		dataParams.put("size", String.valueOf(PAGE_SIZE));
		OkHttpUtils.getInstance().doPost("https://read.service.example/read_interface/cmd/", "readProperty", "queryAppPropertyParkingList",
				dataParams, new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						// A failure delivers an empty list with an error text; on a refresh this
						// empties the list, and because totalCount is 0 finishLoad marks the list
						// as having no more data.
						deliverList(seq, refresh, "加载失败，请稍后重试", 0, new ArrayList<PropertyParkingItem>());
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						if (!response.isSuccessful()) {
							deliverList(seq, refresh, "加载失败，请稍后重试", 0, new ArrayList<PropertyParkingItem>());
							return;
						}
						PropertyParkingParser.ParkingParseResult result = PropertyParkingParser.parseParkingList(
								response.body() == null ? "" : response.body().string());
						// On success the empty text is blank, so finishLoad falls back to its
						// default message; otherwise the parser's message is shown.
						deliverList(seq, refresh, result.success ? "" : result.message, result.totalCount, result.items);
					}
				});
	}

	private void deliverList(final int seq, final boolean refresh, final String emptyText, final int totalCount, final List<PropertyParkingItem> list) {
		runOnUiThread(() -> {
			// Only the newest list request is applied. For example, if the month list (seq 1) is
			// still pending when the temporary tab is tapped (seq 2), the month response arrives
			// with 1 != 2 and is dropped, so it cannot mix into the temporary list.
			if (seq == listRequestSeq) {
				finishLoad(refresh, emptyText, totalCount, list);
			}
		});
	}

	private void finishLoad(final boolean refresh, final String emptyText, final int totalCount, final List<PropertyParkingItem> list) {
		runOnUiThread(() -> {
			refreshLayout.finishRefresh();
			refreshLayout.finishLoadmore();
			if (refresh) {
				items.clear();
			}
			if (list != null) {
				items.addAll(list);
			}
			adapter.notifyDataSetChanged();
			updateTemporaryChargeTip();
			emptyTv.setText(TextUtils.isEmpty(emptyText) ? "暂无数据" : emptyText);
			emptyTv.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
			// Example with totalCount 45: after page 1 there are 20 items, so page becomes 2;
			// after page 2 there are 40, so page becomes 3; after page 3 there are 45 >= 45, so
			// load-more is finished with no more data and page stays 3.
			if (items.size() >= totalCount) {
				refreshLayout.finishLoadmore(0, true, true);
			} else {
				page++;
			}
		});
	}

	private void updateTabs() {
		bindTab(monthTabTv, "1".equals(rentType));
		bindTab(yearTabTv, "2".equals(rentType));
		bindTab(tempTabTv, "3".equals(rentType));
	}

	private void bindAdapterForType() {
		boolean temporary = "3".equals(rentType);
		adapter = temporary ? temporaryAdapter : normalAdapter;
		recyclerView.setAdapter(adapter);
		temporaryChargeTipTv.setVisibility(temporary ? View.VISIBLE : View.GONE);
	}

	/**
	 * Adds a "剩余：" prefix unless the server text already starts with "剩余"; an empty value yields
	 * an empty label.
	 */
	private String temporaryRemainText(String value) {
		if (TextUtils.isEmpty(value)) {
			return "";
		}
		return value.startsWith("剩余") ? value : "剩余：" + value;
	}

	/**
	 * Only the temporary type shows this tip; it comes from the first item's tempParkingDesc, with
	 * a built-in default when the list is empty or the field is blank.
	 */
	private void updateTemporaryChargeTip() {
		if (!"3".equals(rentType)) {
			return;
		}
		String tip = items.isEmpty() ? "" : items.get(0).tempParkingDesc;
		if (TextUtils.isEmpty(tip)) {
			temporaryChargeTipTv.setText("临时停车收费标准：首小时3元，之后每小时2元，每日封顶20元。线下扫码出场支付。");
		} else {
			temporaryChargeTipTv.setText(tip.startsWith("临时停车收费标准") ? tip : "临时停车收费标准：" + tip);
		}
	}

	private void bindTab(TextView view, boolean selected) {
		view.setSelected(selected);
		view.setTextColor(getResources().getColor(selected ? R.color.color_ffffff : R.color.color_666666));
		// A background resource of 0 removes the background from unselected tabs.
		view.setBackgroundResource(selected ? R.drawable.shape_parking_tab_selected_bg : 0);
	}

	/**
	 * Tapping the selected tab does nothing; otherwise the items are cleared and the adapter is
	 * notified before the query, so old rows disappear before the new page arrives.
	 */
	private void switchType(String newType) {
		if (TextUtils.equals(rentType, newType)) {
			return;
		}
		rentType = newType;
		updateTabs();
		items.clear();
		bindAdapterForType();
		adapter.notifyDataSetChanged();
		queryList(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked; any non-null data from the chooser reloads the name, the
		// banner and page 1 of the list.
		if (requestCode == REQUEST_CHOOSE_COMMUNITY && data != null) {
			bindCommunityName();
			queryBanner();
			queryList(true);
		}
	}

	@Override
	public void widgetClick(View view) {
		if (view.getId() == R.id.parking_rental_back_iv) {
			finish();
		} else if (view.getId() == R.id.parking_rental_community_tv) {
			Intent it = new Intent(this, ChooseCommunityAct.class);
			it.putExtra("extra_from_home", true);
			startActivityForResult(it, REQUEST_CHOOSE_COMMUNITY);
		} else if (view.getId() == R.id.parking_tab_month_tv) {
			switchType("1");
		} else if (view.getId() == R.id.parking_tab_year_tv) {
			switchType("2");
		} else if (view.getId() == R.id.parking_tab_temp_tv) {
			switchType("3");
		}
	}

	private class ParkingBannerLoader extends ImageLoader {
		@Override
		public void displayImage(Context context, Object path, ImageView imageView) {
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Banner entries may be any object and are converted with String.valueOf before
			// loading.
			Tools.loadImg(context, String.valueOf(path), imageView);
		}
	}
}

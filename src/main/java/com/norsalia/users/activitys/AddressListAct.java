/*
 * Lists the user's saved addresses fetched from the server, building one inflated row per address
 * in an upper section and a lower section, and lets the caller pick, edit or delete entries
 * depending on the integer type read from the launch bundle. Network callbacks only parse the
 * response and post a message to mHandler, where every view update, toast and reload happens.
 * Deletion runs deleteDialog, then deleteAddress, then a DELETE_ADDR_SUCCESS message that reloads
 * the list. A picked address goes back to the caller with result code 7, either straight from a
 * row click or after SelectFloorAct answers. A result code 8 coming back triggers a reload.
 */
package com.norsalia.users.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.AddressListResultBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.NoticeDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * @desc 显示地址列表
 */

public class AddressListAct extends BaseActivity {
	@BindView(R.id.back_iv)
	ImageView backIv;
	@BindView(R.id.title_tv)
	TextView titleTv;
	@BindView(R.id.address_list_layout)
	LinearLayout addressListLayout;
	@BindView(R.id.out_range_address_layout)
	LinearLayout outRangeAddressLayout;
	@BindView(R.id.address_sv)
	ScrollView addressSv;
	@BindView(R.id.error_layout)
	DefineErrorLayout errorLayout;
	@BindView(R.id.add_address_btn)
	Button addAddressBtn;
	@BindView(R.id.back_tv)
	TextView backTv;
	@BindView(R.id.right_iv)
	ImageView rightIv;
	@BindView(R.id.right_tv)
	TextView rightTv;
	/**
	 * outRangeLayout is shown or hidden as a whole for the lower section, while the rows
	 * themselves are added to outRangeAddressLayout.
	 */
	@BindView(R.id.out_range_layout)
	LinearLayout outRangeLayout;


	private int type;          //页面来源类型，决定标题、列表显示方式和点击行为
	/**
	 * Optional; sent to the server only when non-empty.
	 */
	private String shopId;
	/**
	 * Id of the address the caller already has selected, used to tick the matching row and to
	 * detect editing of that same address.
	 */
	private String addressId;
	/**
	 * Total reported by the last successful list load; the add button checks it against 100.
	 */
	private int count = 0;

	private static final int FLAG_IN_RANGE = 1;  //配送范围内
	private static final int FLAG_OUT_RANGE = 2; //超出配送范围
	private static final int FLAG_ALL = 3;       //全部地址

	/**
	 * Checked in onActivityResult together with RESULT_OK and non-null data before the floor
	 * result is forwarded.
	 */
	private static final int REQUEST_SELECT_FLOOR = 10013;

	/**
	 * These share mHandler with the codes 10000 and 10001, so they must stay distinct from both.
	 */
	private static final int DELETE_ADDR_SUCCESS = 2;
	private static final int DELETE_ADDR_FAIL = 3;

	@Override
	public int getLayout() {
		return R.layout.act_accress_list;
	}

	@Override
	public void initParms(Bundle parms) {
		// Defaults to 0 when absent; type 0 shows no choose icon, hides the lower section and
		// returns the address when a row is clicked.
		type = parms.getInt("type", 0);
		shopId = parms.getString("shopId");
		// addressId is read only for types 1, 3 and 5; for every other type it stays null, so the
		// choose icon falls back to the default address.
		if (type == 1 || type == 5) {
			addressId = parms.getString("addressId");
		} else if (type == 3) {
			addressId = parms.getString("addressId");
		}
	}

	@Override
	public void initView(View view) {
		setTransBar(true);
		rightIv.setVisibility(View.INVISIBLE);
		rightTv.setVisibility(View.GONE);
		backTv.setVisibility(View.GONE);
		backIv.setVisibility(View.VISIBLE);
		backIv.setOnClickListener(this);

		// Type 4 gets the manage title, type 2 the plain address title, and every other type the
		// choose title.
		if (type == 2 || type == 4) {
			if (type == 4) {
				titleTv.setText(getString(R.string.manage_address));
			} else {
				titleTv.setText(getString(R.string.address_str));
			}
		} else {
			titleTv.setText(getString(R.string.choose_address_str));
		}
		addAddressBtn.setOnClickListener(this);
		// These two types always render through setInAddressList, so the lower section is hidden
		// from the start.
		if (type == 0 || type == 2) {
			outRangeLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void doBusiness(Context mContext) {
		// Manage mode (type 4) asks only for in-range addresses; every other type asks for all of
		// them.
		if (type == 4) {
			getAddressList(FLAG_IN_RANGE);
		} else {
			getAddressList(FLAG_ALL);
		}
	}

	/**
	 * 获取地址列表
	 *
	 * @param flag 1:配送范围内地址； 2：超出配送范围的地址； 3：全部地址
	 */
	private void getAddressList(int flag) {
		// Every mHandler case that ends a request calls hideLoading, so each showLoading is paired
		// with exactly one of them.
		showLoading();
		HashMap<String, Object> hashMap = new HashMap<>(20);
		hashMap.put("flag", flag);
		if (EmptyUtils.isNotEmpty(shopId)) {
			hashMap.put("shopId", shopId);
		}

		// Only order-related types 5 to 8 send orderType, with the type value itself.
		if (type == 5 || type == 6 || type == 7 || type == 8) {
			hashMap.put("orderType", type);
		}

		OkHttpUtils.getInstance().doPostWithObject("https://read.shop.example/read_interface/cmd/", "address", "queryAddressList", hashMap, new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				mHandler.sendEmptyMessage(10001);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (response.isSuccessful()) {
					// The body is read and parsed on the OkHttp callback thread; only the parsed
					// bean crosses to mHandler.
					AddressListResultBean resultBean = JSON.parseObject(response.body().string(), AddressListResultBean.class);
					Message message = mHandler.obtainMessage();
					message.what = 10000;
					message.obj = resultBean;
					mHandler.sendMessage(message);
				} else {
					mHandler.sendEmptyMessage(10001);
				}
			}
		});
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Drops late network results once the activity is finishing, so no views or toasts are
			// touched after that.
			if (isFinishing()) return;
			switch (msg.what) {
				case 10000:     //地址列表获取成功
					hideLoading();
					AddressListResultBean resultBean = (AddressListResultBean) msg.obj;
					// Success needs both resultcode "0" and a non-null result; anything else shows
					// the empty state plus the server's description.
					if ("0".equals(resultBean.getResultcode()) && resultBean.getResult() != null) {
						count = resultBean.getResult().getCount();
						final ArrayList<AddressItemBean> listItem = resultBean.getResult().getList();
						if (listItem != null && listItem.size() > 0) {
							errorLayout.showSuccess();
							// These types render every address in the upper section; types 1, 3, 7
							// and 8 split them by scope into both sections.
							if (type == 0 || type == 2 || type == 4 || type == 5 || type == 6) {   //只显示配送范围内的地址
								setInAddressList(listItem);
							} else {  //区分地址类型，送达范围外与送达范围内地址
								splitAddressList(listItem);
							}
						} else {
							// Clears both sections, so rows from an earlier load do not survive
							// when the reloaded list comes back empty.
							addressListLayout.removeAllViews();
							outRangeLayout.setVisibility(View.GONE);
							outRangeAddressLayout.removeAllViews();
							errorLayout.showEmpty();
						}
					} else {
						errorLayout.showEmpty();
						toast(resultBean.getResultdesc());
					}
					break;
				case DELETE_ADDR_FAIL:
					hideLoading();
					toast(R.string.bad_network);
					break;
				case 10001:     //地址列表获取失败
					hideLoading();
					errorLayout.showError();
					ToastUtils.getInstance(mContext).showMessage(R.string.add_address_fail);
					break;
				case DELETE_ADDR_SUCCESS:
					hideLoading();
					ResultBean bean = (ResultBean) msg.obj;
					if ("0".equals(bean.getResultcode())) {
						// Reloads with the same flag that doBusiness used, so the page keeps
						// showing the same subset after a delete.
						if (type == 4) {
							getAddressList(1);
						} else {
							getAddressList(3);
						}
						toast("地址删除成功");
					} else {
						toast(bean.getResultdesc());
					}
					break;
			}
		}
	};

	/**
	 * 送达范围内地址列表
	 *
	 * @param listItem
	 */
	private void setInAddressList(ArrayList<AddressItemBean> listItem) {

		// Rows are rebuilt from scratch on each load; without this a reload would append
		// duplicates.
		if (addressListLayout.getChildCount() > 0) {
			addressListLayout.removeAllViews();
		}
		for (int i = 0; i < listItem.size(); i++) {
			final View viewGroup;
			final AddressItemBean addressModel = listItem.get(i);
			//如果选择的是外卖地址，要设置选择地址的内容
			if (MainTabAct.mWaimaiChoosedAddress != null) {
				// When the shared static selection has the same id as a loaded row, it is replaced
				// by the fresh bean, so it reflects the latest server data.
				if (!TextUtils.isEmpty(MainTabAct.mWaimaiChoosedAddress.getAddressId())) {
					if (MainTabAct.mWaimaiChoosedAddress.getAddressId() != null) {
						if (MainTabAct.mWaimaiChoosedAddress.getAddressId().equals(addressModel.getAddressId())) {
							MainTabAct.mWaimaiChoosedAddress = addressModel;
						}
					}
				}
			}
			// Not attached here; the row is added at the end of the loop with explicit width and
			// height params.
			viewGroup = LayoutInflater.from(mContext).inflate(R.layout.item_choose_address, addressListLayout, false);
			viewGroup.setId(0);
			// The edit listener reads this tag back to find which address the row holds.
			viewGroup.setTag(addressModel);
			final TextView addressTv = (TextView) viewGroup.findViewById(R.id.address_tv);
			TextView nameTv = (TextView) viewGroup.findViewById(R.id.name_tv);
			final TextView phoneTv = (TextView) viewGroup.findViewById(R.id.phone_tv);
			ImageView editImaeView = (ImageView) viewGroup.findViewById(R.id.edit_address_iv);
			ImageView choseImageView = (ImageView) viewGroup.findViewById(R.id.choose_iv);
			final TextView deleteView = (TextView) viewGroup.findViewById(R.id.delete_tv);
			LinearLayout parentLinearLayout = (LinearLayout) viewGroup.findViewById(R.id.parent_ll);
			View line = viewGroup.findViewById(R.id.line);
			// Sex "1" and "2" map to a suffix; any other or empty value leaves only the name and
			// two spaces.
			String sex = "";
			if (!TextUtils.isEmpty(addressModel.getSex())) {
				if (TextUtils.equals("1", addressModel.getSex())) {
					sex = "(先生)";
				} else if (TextUtils.equals("2", addressModel.getSex())) {
					sex = "(女士)";
				}
			}
			nameTv.setText(addressModel.getName() + "  " + sex);
			phoneTv.setText(addressModel.getPhone());
			setAddressTxt(addressTv, addressModel);


			//判断是否是最后一个地址，如果是不显示分割线
			if (i == listItem.size() - 1) {
				line.setVisibility(View.GONE);
			} else {
				line.setVisibility(View.VISIBLE);
			}
			// Types 1, 3, 7 and 8 show the icon and tick the row matching addressId, or the
			// default row when addressId is empty; types 5 and 6 leave the icon as the layout
			// defines it.
			if (type == 0 || type == 4) {
				choseImageView.setVisibility(View.GONE);
			} else if (type == 1 || type == 3 || type == 7 || type == 8) {
				choseImageView.setVisibility(View.VISIBLE);
				if (TextUtils.isEmpty(addressId)) {
					if (addressModel.getIsDefault().equals("1")) {
						choseImageView.setImageResource(R.drawable.ic_address_yes);
					}

				} else {
					if (addressModel.getAddressId().equals(addressId)) {
						choseImageView.setImageResource(R.drawable.ic_address_yes);
					}
				}
			} else if (type == 2) {
				choseImageView.setVisibility(View.GONE);
			}

			parentLinearLayout.setOnClickListener(view -> {
				// Types 2, 3 and 4 ignore the click apart from type 4 hiding the delete label;
				// type 7 first asks SelectFloorAct; every other type returns the address at once
				// with result code 7.
				if (type == 2 || type == 3 || type == 4 || type == 7) {
					if (type == 4) {
						deleteView.setVisibility(View.GONE);
					} else if (type == 7) {
						Bundle bundle = new Bundle();
						bundle.putSerializable("addressModel", addressModel);

						startActivityForResult(SelectFloorAct.class, bundle, REQUEST_SELECT_FLOOR);
					}
				} else {
					Bundle bundle = new Bundle();
					bundle.putSerializable("addressModel", addressModel);
					Intent intent = new Intent(AddressListAct.this, WMainAct.class);
					intent.putExtras(bundle);
					setResult(7, intent);
					finish();
				}
			});

			// Returning true consumes the long press, so the normal click listener does not fire
			// as well; only type 4 reveals the delete label.
			parentLinearLayout.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (type == 4) {
						deleteView.setVisibility(View.VISIBLE);
					}
					return true;
				}
			});
			deleteView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Delete only acts in manage mode and always goes through the confirm dialog
					// first.
					if (type == 4) {
						deleteDialog(addressModel.getAddressId());
					}
				}
			});

			editImaeView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					// Walks two parents up from the edit icon to reach the tagged row; the
					// instanceof check keeps any other tag from being used.
					Object tag = ((ViewGroup) v.getParent().getParent()).getTag();
					if (tag != null) {
						if (tag instanceof AddressItemBean) {
							AddressItemBean addressItemBean = (AddressItemBean) tag;
							if (!TextUtils.isEmpty(addressId)) {
								//判断修改的是不是已经选中的地址，如果是需要把信息传出去
								if (addressId.equals(addressItemBean.getAddressId())) {
									// Editing the currently selected address starts from the
									// launch extras, so the data this page was given is passed
									// along to the editor.
									bundle = getIntent().getExtras();
								}
							}
						}
					}
					// Put after the copy, so flag 1 (edit) and this row's model override any
					// same-named keys taken from the launch extras.
					bundle.putInt("flag", 1);
					bundle.putSerializable("addressModel", addressModel);
					startActivityForResult(AddAddressAct.class, bundle, 8);
				}
			});

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			addressListLayout.addView(viewGroup, params);
			addressListLayout.setVisibility(View.VISIBLE);

		}

	}

	private void setAddressTxt(TextView addressTxv, AddressItemBean addressModel) {
		// The house number is appended only when it is non-empty; a tag of 0 means plain text with
		// no icon.
		String addressTxt = addressModel.getLbsName() + (!TextUtils.isEmpty(addressModel.getHouseNum()) ? addressModel.getHouseNum() : "");
		if (addressModel.getTag() == 0) {
			addressTxv.setText(addressTxt);
		} else {
			// Two trailing spaces are added and the image replaces the last one, e.g. a 11-char
			// address becomes 13 chars and the span covers index 12 to 13.
			SpannableString ss = new SpannableString(addressTxt + "  ");
			int length = ss.length();
			Drawable drawable;
			switch (addressModel.getTag()) {
				case 1:
					drawable = ContextCompat.getDrawable(mContext, R.drawable.changyong);
					break;
				case 2:
					drawable = ContextCompat.getDrawable(mContext, R.drawable.gongsi);
					break;
				case 3:
					drawable = ContextCompat.getDrawable(mContext, R.drawable.xuexiao);
					break;
				case 4:
					drawable = ContextCompat.getDrawable(mContext, R.drawable.jia);
					break;
				default:
					drawable = ContextCompat.getDrawable(mContext, R.drawable.changyong);
					break;
			}
			// ImageSpan sizes itself from the drawable's bounds, so they are set to the intrinsic
			// size.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
			ss.setSpan(span, length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			addressTxv.setText(ss);
		}
	}

	/**
	 * 配送范围外的地址列表
	 *
	 * @param listItem
	 */
	private void setOutAddressList(ArrayList<AddressItemBean> listItem) {

		if (outRangeAddressLayout.getChildCount() > 0) {
			outRangeAddressLayout.removeAllViews();
		}
		// An empty or null list hides the whole lower section and adds no rows.
		if (listItem != null && listItem.size() > 0) {
			outRangeLayout.setVisibility(View.VISIBLE);
		} else {
			outRangeLayout.setVisibility(View.GONE);
			return;
		}

		for (int i = 0; i < listItem.size(); i++) {
			final AddressItemBean addressModel = listItem.get(i);
			View viewGroup = mInflater.inflate(R.layout.item_choose_address, outRangeAddressLayout, false);
			viewGroup.setId(0);
			viewGroup.setTag(addressModel);
			TextView addressTxv = (TextView) viewGroup.findViewById(R.id.address_tv);
			// Rows in this section are greyed and never show a choose icon.
			addressTxv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
			TextView nameTxv = (TextView) viewGroup.findViewById(R.id.name_tv);
			TextView phoneTxv = (TextView) viewGroup.findViewById(R.id.phone_tv);
			ImageView editImaeView = (ImageView) viewGroup.findViewById(R.id.edit_address_iv);
			ImageView choseImageView = (ImageView) viewGroup.findViewById(R.id.choose_iv);
			View lineView = viewGroup.findViewById(R.id.line);
			final TextView deleteView = (TextView) viewGroup.findViewById(R.id.delete_tv);
			LinearLayout parentLinearLayout = (LinearLayout) viewGroup.findViewById(R.id.parent_ll);

			String sex = "";
			if (!TextUtils.isEmpty(addressModel.getSex())) {
				if (TextUtils.equals("1", addressModel.getSex())) {
					sex = "(先生)";
				} else if (TextUtils.equals("2", addressModel.getSex())) {
					sex = "(女士)";
				}
			}
			nameTxv.setText(addressModel.getName() + "  " + sex);
			setAddressTxt(addressTxv, addressModel);
			phoneTxv.setText(addressModel.getPhone());
			choseImageView.setVisibility(View.GONE);
			if (i == listItem.size() - 1) {
				lineView.setVisibility(View.GONE);
			}

			// The listener sits on the row root; picking is not offered here, and every type
			// except 2 gets an explanatory dialog with only the confirm button.
			viewGroup.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (type != 2) {
						final NoticeDialog dialog = new NoticeDialog(AddressListAct.this, R.style.SpecDialog);
						dialog.setTitleStr(R.string.dispatch_out_range_title, 0);
						dialog.setContentStr(getString(R.string.dispatch_out_range_content));
						dialog.setBtnVisiable(false, true);
						dialog.setSureTxtColor(R.string.got_it, R.color.color_ff2422);
						dialog.setDialogBtnClick(new NoticeDialog.DialogBtnClickListener() {
							@Override
							public void cancelBtn() {

							}

							@Override
							public void sureBtn() {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			});

			parentLinearLayout.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (type == 4) {
						deleteView.setVisibility(View.VISIBLE);
					}
					return true;
				}
			});
			deleteView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (type == 4) {
						deleteDialog(addressModel.getAddressId());
					}
				}
			});

			editImaeView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Unlike the upper section, edits from here never carry the launch extras
					// along.
					Bundle bundle = new Bundle();
					bundle.putInt("flag", 1);
					bundle.putSerializable("addressModel", addressModel);
					startActivityForResult(AddAddressAct.class, bundle, 8);
				}
			});

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			outRangeAddressLayout.addView(viewGroup, params);

		}

	}

	/**
	 * The id is captured per row, so confirming deletes the address of the row whose delete label
	 * was pressed.
	 */
	private void deleteDialog(final String addressId) {
		final NoticeDialog dialog = new NoticeDialog(this, R.style.SpecDialog);
		dialog.setTitleStr(R.string.delete_address, 0);
		dialog.setContentStr(getString(R.string.delele_address_str));
		dialog.setBtnVisiable(true, true);
		dialog.setCancelTxtColor(R.string.cancel_str, R.color.color_333333);
		dialog.setSureTxtColor(R.string.delete, R.color.color_34aeff);
		dialog.setDialogBtnClick(new NoticeDialog.DialogBtnClickListener() {

			@Override
			public void sureBtn() {
				// The dialog closes before the request starts, and the loading indicator takes
				// over until mHandler gets DELETE_ADDR_SUCCESS or DELETE_ADDR_FAIL.
				dialog.dismiss();
				deleteAddress(addressId);
			}

			@Override
			public void cancelBtn() {
			}
		});
		dialog.show();
	}

	/**
	 * 删除地址
	 *
	 * @param addressId
	 */
	private void deleteAddress(String addressId) {
		showLoading();
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("addressId", addressId);
		OkHttpUtils.getInstance().doPost("https://write.shop.example/write_interface/cmd/", "address", "delAddress", hashMap, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				mHandler.sendEmptyMessage(DELETE_ADDR_FAIL);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (response.isSuccessful()) {
					// A non-2xx response and a transport failure both end as DELETE_ADDR_FAIL,
					// which only shows the bad-network toast.
					ResultBean bean = JSON.parseObject(response.body().string(), ResultBean.class);
					Message message = mHandler.obtainMessage();
					message.what = DELETE_ADDR_SUCCESS;
					message.obj = bean;
					mHandler.sendMessage(message);
				} else {
					mHandler.sendEmptyMessage(DELETE_ADDR_FAIL);
				}
			}
		});
	}

	/**
	 * 分离出松达范围内与范围外的地址
	 *
	 * @param listItem
	 */
	private void splitAddressList(ArrayList<AddressItemBean> listItem) {
		ArrayList<AddressItemBean> inRangeAddressList = new ArrayList<>();
		ArrayList<AddressItemBean> outRangeAddressList = new ArrayList<>();
		for (AddressItemBean addressItemBean : listItem) {
			// Partitions on the isOutScope string: exactly "1" goes to the list shown in the upper
			// section, any other value, including null, to the lower one.
			if ("1".equals(addressItemBean.getIsOutScope())) {
				inRangeAddressList.add(addressItemBean);
			} else {
				outRangeAddressList.add(addressItemBean);
			}
		}
		// With no rows for the upper section it is hidden instead of rebuilt, so rows left from an
		// earlier load stay in it but are not shown.
		if (inRangeAddressList.size() != 0) {
			setInAddressList(inRangeAddressList);
		} else {
			addressListLayout.setVisibility(View.GONE);
		}
		// Always called, even with an empty list, so the lower section is hidden when nothing
		// belongs in it.
		setOutAddressList(outRangeAddressList);
	}

	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
			case R.id.back_iv:                           //后退
				finish();
				break;
			case R.id.add_address_btn:
				// Only an exact count of 100 blocks adding; flag 0 opens the editor for a new
				// address, and its result code 8 reloads this list.
				if (count == 100) {
					toast("最多可保存100个地址哦");
				} else {
					Bundle bundle = new Bundle();
					bundle.putInt("flag", 0);
					startActivityForResult(AddAddressAct.class, bundle, 8);
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A floor choice is forwarded unchanged to this page's caller with the same result code 7
		// as a direct pick, and this page then closes.
		if (requestCode == REQUEST_SELECT_FLOOR && resultCode == Activity.RESULT_OK && data != null) {
			setResult(7, data);
			this.finish();
		} else if (resultCode == 8) {
			if (type == 4) {
				getAddressList(1);
			} else {
				getAddressList(3);
			}
		}
	}
}

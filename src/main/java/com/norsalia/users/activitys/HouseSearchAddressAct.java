/*
 * Lets the user type a place name, lists matching points of interest from the AMap POI search, and
 * returns the picked one to the caller. getLayout reads the caller's AddressItemBean extra into
 * lp, or uses fixed coordinates, before the layout id is returned. doBusiness wires the click,
 * text and editor listeners. Each non-blank text change or IME search action calls doSearchQuery,
 * which replaces the shared query and starts an asynchronous search. onPoiSearched keeps a result
 * only if its query equals the latest one, converts the POIs into list rows, and shows either the
 * list or the empty image. onItemClick sends the chosen bean back with
 * IssueHouseBaseAct.RESULT_ADDRESS and finishes.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norsalia.users.R;
import com.norsalia.users.adapters.SearchAddressAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class HouseSearchAddressAct extends BaseActivity implements AdapterView.OnItemClickListener, TextWatcher, PoiSearch.OnPoiSearchListener {
   @BindView(R.id.back_iv)
   ImageView backIv;
   @BindView(R.id.input_search_et)
   EditText inputSearchEt;
   @BindView(R.id.address_ListView)
   ListView addressListView;
   @BindView(R.id.clear_iv)
   ImageView clearIv;
   @BindView(R.id.search_iv)
   TextView searchIv;
   @BindView(R.id.empty_img)
   ImageView empty_img;

   /**
    * Centre of the 5000 m search bound, which doSearchQuery applies only when it is given an empty
    * keyword.
    */
   private LatLonPoint lp;
   /**
    * Latest query issued; onPoiSearched discards any result whose query is not equal to this one.
    */
   private PoiSearch.Query query;
   private PoiSearch poiSearch;
   private PoiResult poiResult;
   private List<PoiItem> poiItems;
   private ArrayList<AddressItemBean> addressModels;
   SearchAddressAdapter searchAddressAdapter = null;
   /**
    * Trimmed input text, kept so each new adapter is built with the keyword current at the time
    * the result arrives.
    */
   private String keyword = "";
   private AddressItemBean baseAddressItemBean = null;
   /**
    * Reset to 0 on every search and never advanced, so only the first page of up to 100 items is
    * ever requested.
    */
   private int currentPage = 0;

   @Override
   public int getLayout() {
      // Precondition: the starting intent must carry an extras bundle, because getExtras is
      // dereferenced directly. The bean inside it may be absent, though.
      baseAddressItemBean = (AddressItemBean) getIntent().getExtras().getSerializable("addressItemBean");
      if (baseAddressItemBean != null) {
         lp = new LatLonPoint(baseAddressItemBean.getLatitude(), baseAddressItemBean.getLongitude());
      } else {
         // Without a bean from the caller, a fixed point is used as the centre instead.
         lp = new LatLonPoint(25.558163, 103.256559);
      }
      return R.layout.act_house_search_address;
   }

   @Override
   public void initParms(Bundle parms) {
   }

   @Override
   public void initView(View mainView) {
      Tools.showSoftInputFromWindow(inputSearchEt);
      setSheetStatusBar();
      inputSearchEt.setHint("请输入小区名称");
   }

   @Override
   public void doBusiness(Context mContext) {
      backIv.setOnClickListener(this);
      searchIv.setOnClickListener(this);
      clearIv.setOnClickListener(this);
      inputSearchEt.addTextChangedListener(this);
      inputSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
         @Override
         public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action triggers a query. Returning false in every case leaves the
            // default handling of the action in place. Blank text is skipped here, matching
            // onTextChanged.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
               if (TextUtils.isEmpty(inputSearchEt.getText().toString())) {
                  return false;
               }
               doSearchQuery(inputSearchEt.getText().toString());
            }
            return false;
         }
      });

      addressListView.setOnItemClickListener(this);
   }

   /**
    * 开始进行poi搜索
    */
   private void doSearchQuery(String keyWord) {
      // Each new keyword starts again from the first page.
      currentPage = 0;
      query = new PoiSearch.Query(keyWord, "", "寻甸回族彝族自治县");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型,第三个参数表示poi搜索区域（空字符串代表全国）
      query.setPageSize(100);// 设置每页最多返回多少条poiItem
      query.setPageNum(currentPage);// 设置查第一页

      try {
         poiSearch = new PoiSearch(this, query);
         poiSearch.setOnPoiSearchListener(this);
         if (TextUtils.isEmpty(keyWord) && lp != null) {
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
         }
         // The result is delivered to onPoiSearched on this activity; creating a newer query
         // meanwhile makes this result stale.
         poiSearch.searchPOIAsyn();// 异步搜索
      } catch (AMapException e) {
         e.printStackTrace();
      }
   }

   @Override
   public void widgetClick(View v) {
      switch (v.getId()) {
         case R.id.back_iv:
            Tools.hideInput(inputSearchEt);
            finish();
            break;
         // Like back, the search button hides the keyboard and closes without setting a result.
         case R.id.search_iv:
            Tools.hideInput(inputSearchEt);
            finish();
            break;
         case R.id.clear_iv:
            // Clearing the text fires onTextChanged with an empty keyword, which hides this button
            // and skips searching.
            inputSearchEt.setText("");
            break;
      }
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {

   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Trimming means input made only of spaces counts as empty, for example "  " gives "" and no
      // search.
      keyword = s.toString().trim();
      if (keyword.length() != 0) {
         clearIv.setVisibility(View.VISIBLE);
      } else {
         clearIv.setVisibility(View.GONE);
      }
      if (!TextUtils.isEmpty(keyword)) {
         // Starts one asynchronous search per edit. Typing "ab" issues queries for "a" and "ab",
         // and only the "ab" response is kept.
         doSearchQuery(keyword);
      }
   }

   @Override
   public void afterTextChanged(Editable s) {

   }

   @Override
   public void onPoiSearched(PoiResult result, int rCode) {
      if (rCode == AMapException.CODE_AMAP_SUCCESS) {
         if (result != null && result.getQuery() != null) {// 搜索poi的结果
            // Drops responses to superseded queries, so a late answer for an earlier keystroke
            // cannot replace newer rows.
            if (result.getQuery().equals(query)) {// 是否是同一条
               poiResult = result;
               // At most 100 items, the page size set in doSearchQuery.
               poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
               addressModels = new ArrayList<AddressItemBean>();
               // Each POI becomes one row bean holding its title, snippet and coordinates, in the
               // order the search returned them.
               for (int i = 0; i < poiItems.size(); i++) {
                  AddressItemBean addressItemBeanItem = new AddressItemBean();
                  addressItemBeanItem.setName(poiItems.get(i).getTitle());
                  addressItemBeanItem.setAddress(poiItems.get(i).getSnippet());
                  addressItemBeanItem.setLatitude(poiItems.get(i).getLatLonPoint().getLatitude());
                  addressItemBeanItem.setLongitude(poiItems.get(i).getLatLonPoint().getLongitude());
                  addressModels.add(addressItemBeanItem);
               }
               // A successful search with zero POIs shows the empty image and hides the list.
               if (addressModels.size() > 0) {
                  empty_img.setVisibility(View.GONE);
                  addressListView.setVisibility(View.VISIBLE);
                  // A fresh adapter is built for every accepted result rather than updating the
                  // previous one.
                  searchAddressAdapter = new SearchAddressAdapter(getApplicationContext(), addressModels, keyword);
                  addressListView.setAdapter(searchAddressAdapter);
                  searchAddressAdapter.notifyDataSetChanged();
               } else {
                  empty_img.setVisibility(View.VISIBLE);
                  addressListView.setVisibility(View.GONE);
               }
            }
         }
      } else {
         // On failure the result code is shown as its number and the old list stays on screen.
         ToastUtils.getInstance(this).showMessage(String.valueOf(rCode));
      }
   }

   @Override
   public void onPoiItemSearched(PoiItem poiItem, int i) {

   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Tools.hideInput(inputSearchEt);
      // The row is read back from the adapter, so the position maps straight into addressModels as
      // it was when the adapter was created.
      baseAddressItemBean = (AddressItemBean) parent.getAdapter().getItem(position);
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      bundle.putSerializable("addressItemBean", baseAddressItemBean);
      intent.putExtras(bundle);
      // The caller distinguishes this result by IssueHouseBaseAct.RESULT_ADDRESS and reads the
      // bean under the same "addressItemBean" key used for the input.
      setResult(IssueHouseBaseAct.RESULT_ADDRESS, intent);
      finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The BindView fields stay null until this call, and the views must already be in the window
      // when it runs.
      ButterKnife.bind(this);
   }
}

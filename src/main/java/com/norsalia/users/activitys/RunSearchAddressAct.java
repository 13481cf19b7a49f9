/*
 * Lets the user type a place name, runs an asynchronous AMap POI search for it, lists the hits and
 * returns the picked one to the caller. getLayout reads the caller's address to set the search
 * centre before the layout loads, and doBusiness wires the listeners. Each text change or search
 * key press calls doSearchQuery, which replaces the shared query field. onPoiSearched accepts a
 * result only if its query equals that field, turns the POIs into AddressItemBean rows and
 * rebuilds the adapter. onItemClick sends the chosen row back with result code 16 and closes the
 * screen.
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
import android.widget.LinearLayout;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：地址搜索模块
 */
public class RunSearchAddressAct extends BaseActivity implements AdapterView.OnItemClickListener
        , TextWatcher, PoiSearch.OnPoiSearchListener {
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
    private List<PoiItem> poiItems;// poi数据
    private PoiResult poiResult; // poi返回的结果
    /**
     * Query of the latest search; onPoiSearched compares each reply against it, so replies to
     * older queries are dropped.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private LatLonPoint lp;
    private PoiSearch poiSearch;// POI搜索
    private ArrayList<AddressItemBean> addressModels;
    /**
     * Recreated for each accepted non-empty result, so the list shows only the latest hits.
     */
    SearchAddressAdapter searchAddressAdapter = null;
    // 搜索关键字
    private String keyword = "";
    // 从前一个页面传参
    private AddressItemBean baseAddressItemBean = null;
    /**
     * Reset to 0 by every search, so only the first page is ever requested.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    private String searchStr = "";
    private String area = "";
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.empty_tv1)
    TextView emptyTv1;
    @BindView(R.id.empty_tv2)
    TextView emptyTv2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's views, so the layout must already be set
        // when super.onCreate returns; the fields are null before this line.
        ButterKnife.bind(this);
    }

    @Override
    public void initParms(Bundle parms) {
        // getString returns null for a missing key; TextUtils.isEmpty treats null as empty, so no
        // prefill happens and doSearchQuery falls back to its default city.
        searchStr = parms.getString("searchStr");
        area = parms.getString("area");
    }


    @Override
    public int getLayout() {
        // ---------使用前一个页面传递来的地址作为搜索中心点----------
        Bundle addressBundle = getIntent().getExtras();
        AddressItemBean addressItemBean = (AddressItemBean) addressBundle.getSerializable("addressItemBean");
        baseAddressItemBean = addressItemBean;
        // Without an address under "addressItemBean", the search centre falls back to fixed
        // coordinates.
        if (baseAddressItemBean != null) {
            lp = new LatLonPoint(addressItemBean.getLatitude(), addressItemBean.getLongitude());
        } else {
            lp = new LatLonPoint(25.558163, 103.256559);
        }

        return R.layout.act_new_search_address;
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
    }

    @Override
    public void doBusiness(Context mContext) {
        backIv.setOnClickListener(this);
        searchIv.setOnClickListener(this);

        clearIv.setOnClickListener(this);
        // The watcher is attached before the prefill below, so setting searchStr fires
        // onTextChanged and starts a search at once.
        inputSearchEt.addTextChangedListener(this);
        inputSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_NONE:
                        break;
                    case EditorInfo.IME_ACTION_UNSPECIFIED:
                        break;
                    case EditorInfo.IME_ACTION_SEARCH:
                        // The raw text is checked and searched here, untrimmed, unlike
                        // onTextChanged; empty input only shows the empty panel with its message
                        // hidden.
                        if (!TextUtils.isEmpty(inputSearchEt.getText().toString())) {
                            doSearchQuery(inputSearchEt.getText().toString());
                        } else {
                            emptyLl.setVisibility(View.VISIBLE);
                            emptyTv.setVisibility(View.GONE);
                        }
                        break;
                }
                // Returning false lets the system still apply its default handling for the action.
                return false;
            }
        });
        addressListView.setOnItemClickListener(this);
        if (!TextUtils.isEmpty(searchStr)) {
            inputSearchEt.setText(searchStr);
        }
    }

    /**
     * 开始搜索poi兴趣点
     */
    private void doSearchQuery(String keyword) {
        currentPage = 0;
        String poiType = "";
        // An empty or null area falls back to a fixed city name.
        String city = TextUtils.isEmpty(area) ? "寻甸回族彝族自治县" : area;
        query = new PoiSearch.Query(keyword, poiType, city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型
        // Up to 100 POIs come back in the single page requested.
        query.setPageSize(100);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        try {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            if (TextUtils.isEmpty(keyword) && lp != null) {
                // Only an empty keyword adds a circular bound of 5000 metres around lp with
                // results sorted by distance; with a keyword the search is limited by city alone.
                poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));

            }
            poiSearch.searchPOIAsyn();// 异步搜索
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_iv:
                // The search button closes the screen, the same as back.
                finish();
                break;
            case R.id.clear_iv:
                // Clearing the text goes through onTextChanged, which hides the clear icon and
                // shows the empty panel.
                inputSearchEt.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke starts a new search: typing "ab" sends one query for "a" and one for
        // "ab", and if "a" answers last it is ignored because it no longer equals query.
        keyword = s.toString().trim();
        if (s.toString().trim().length() != 0) {
            clearIv.setVisibility(View.VISIBLE);
        } else {
            clearIv.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(keyword)) {
            doSearchQuery(keyword);
        } else {
            emptyLl.setVisibility(View.VISIBLE);
            emptyTv.setVisibility(View.GONE);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int resultCode) {
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {// 搜索poi的结果,
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    addressModels = new ArrayList<>();
                    // Each POI becomes one row: title as name, snippet as address, plus its
                    // latitude and longitude.
                    for (int i = 0; i < poiItems.size(); i++) {
                        AddressItemBean addressItemBean = new AddressItemBean();
                        addressItemBean.setName(poiItems.get(i).getTitle());
                        addressItemBean.setAddress(poiItems.get(i).getSnippet());
                        addressItemBean.setLatitude(poiItems.get(i).getLatLonPoint().getLatitude());
                        addressItemBean.setLongitude(poiItems.get(i).getLatLonPoint().getLongitude());

                        addressModels.add(addressItemBean);
                    }
                    if (addressModels.size() > 0) {
                        emptyLl.setVisibility(View.GONE);
                        searchAddressAdapter = new SearchAddressAdapter(getApplicationContext(), addressModels, keyword);
                        addressListView.setAdapter(searchAddressAdapter);
                        searchAddressAdapter.notifyDataSetChanged();
                    } else {
                        emptyLl.setVisibility(View.VISIBLE);
                        // An empty result shows the empty panel; its message line appears only
                        // while the box still holds text.
                        if (!TextUtils.isEmpty(inputSearchEt.getText().toString())) {
                            emptyTv.setVisibility(View.VISIBLE);
                        } else {
                            emptyTv.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            // Any code other than success is shown as its number; the list keeps its previous
            // contents.
            ToastUtils.getInstance(this).showMessage(String.valueOf(resultCode));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row comes from whichever adapter the list holds at the moment of the click.
        baseAddressItemBean = (AddressItemBean) parent.getAdapter().getItem(position);
        //---------把选中的地址传递到前一个页面-----------
        Intent it = new Intent();
        Bundle mBundle = new Bundle();
        // Stored under the same "addressItemBean" key the caller used to pass its address in.
        mBundle.putSerializable("addressItemBean", baseAddressItemBean);
        it.putExtras(mBundle);

        setResult(16, it);
        finish();
    }
}

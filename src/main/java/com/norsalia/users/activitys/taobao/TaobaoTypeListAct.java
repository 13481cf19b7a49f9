/*
 * Lets the user browse a two-level category tree and open a product list for a chosen child
 * category. doBusiness loads the parent list once; after it arrives, the selected parent's
 * children are fetched into a three-column grid on the right, and a tap on a child opens
 * TaoBaoSecondAct with its code and name. The selected position, index, is shared by the launch
 * bundle, the parent loader, the left-row clicks and the child loader. Children can only be
 * requested once parentTypes is filled, because the request reads the parent at index, and each
 * child reply is checked against the index that was current when it was sent.
 */
package com.norsalia.users.activitys.taobao;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.activitys.TaoBaoSecondAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.MainTypeResultBean;
import com.norsalia.users.beans.TaoBaoSecondTypeResultBean;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 淘宝全部分类：左边一级分类（从 "index" 指定的那个开始选中），右边该分类下的二级分类，点二级分类进商品列表。
 */
public class TaobaoTypeListAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    RecyclerView leftRv;
    RecyclerView rightRv;

    /**
     * Position in parentTypes of the selected parent; taken from the bundle, then reset to 0 if it
     * falls outside the loaded list.
     */
    private int index;
    /**
     * The adapter is given this same list object, so it is cleared and refilled in place rather
     * than replaced.
     */
    private final List<MainTypeResultBean.ResultBean.ListBean> parentTypes = new ArrayList<>();
    private final List<TaoBaoSecondTypeResultBean.ResultBean.ListBean> childTypes = new ArrayList<>();
    private CommonAdapter<MainTypeResultBean.ResultBean.ListBean> leftAdapter;
    private CommonAdapter<TaoBaoSecondTypeResultBean.ResultBean.ListBean> rightAdapter;

    @Override
    public int getLayout() {
        return R.layout.act_taobao_type_list;
    }

    @Override
    public void initParms(Bundle parms) {
        index = parms.getInt("index", 0);
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        leftRv = (RecyclerView) findViewById(R.id.left_rv);
        rightRv = (RecyclerView) findViewById(R.id.right_rv);
        titleTv.setText("全部分类");
        backIv.setOnClickListener(this);
        leftRv.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new CommonAdapter<MainTypeResultBean.ResultBean.ListBean>(this, R.layout.item_taobao_left_type, parentTypes) {
            @Override
            public void convert(ViewHolder holder, final MainTypeResultBean.ResultBean.ListBean type) {
                // The row's position is found by looking the item up in parentTypes, and the same
                // value is captured for the click handler.
                final int position = parentTypes.indexOf(type);
                boolean selected = position == index;
                TextView nameTv = holder.getView(R.id.type_name_tv);
                nameTv.setText(type.getName());
                nameTv.setTextColor(ContextCompat.getColor(TaobaoTypeListAct.this, selected ? R.color.color_ff2422 : R.color.color_333333));
                holder.itemView.setBackgroundColor(ContextCompat.getColor(TaobaoTypeListAct.this, selected ? R.color.color_ffffff : R.color.color_f2f2f2));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row that is already selected does nothing, so no repeated
                        // child request is sent.
                        if (position != index) {
                            index = position;
                            // Redraws every row so the old highlight is cleared along with the new
                            // one being drawn.
                            leftAdapter.notifyDataSetChanged();
                            queryChildTypes();
                        }
                    }
                });
            }
        };
        leftRv.setAdapter(leftAdapter);
        rightRv.setLayoutManager(new GridLayoutManager(this, 3));
        rightAdapter = new CommonAdapter<TaoBaoSecondTypeResultBean.ResultBean.ListBean>(this, R.layout.tao_bao_type, childTypes) {
            @Override
            public void convert(ViewHolder holder, final TaoBaoSecondTypeResultBean.ResultBean.ListBean type) {
                ImageView imageView = holder.getView(R.id.type_iv);
                TextView textView = holder.getView(R.id.tv_name);
                textView.setText(type.getName());
                Tools.loadImg(TaobaoTypeListAct.this, Tools.getOrignalUrl(type.getPicture()), imageView);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cat", type.getCode());
                        bundle.putString("name", type.getName());
                        bundle.putInt("flag", 2);
                        startActivity(TaoBaoSecondAct.class, bundle);
                    }
                });
            }
        };
        // Hands the adapter the same list it was built with before it is attached.
        rightAdapter.setDatas(childTypes);
        rightRv.setAdapter(rightAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {
        queryParentTypes();
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    private void queryParentTypes() {
        HashMap<String, String> map = new HashMap<>();
        // Parent id "0" fetches the list shown on the left; children are fetched with the chosen
        // parent's type id instead.
        map.put("parentId", "0");
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "home", "queryTBKTypeApp", map, new LoadingListener(TaobaoTypeListAct.this) {
            @Override
            public void success(String json) {
                MainTypeResultBean bean = JSON.parseObject(json, MainTypeResultBean.class);
                parentTypes.clear();
                if (bean != null && bean.getResult() != null && bean.getResult().getList() != null) {
                    parentTypes.addAll(bean.getResult().getList());
                }
                // Clamps a bad starting index: with 5 parents, a passed index of 7 or -1 becomes
                // 0, and with no parents it also becomes 0.
                if (index < 0 || index >= parentTypes.size()) {
                    index = 0;
                }
                leftAdapter.setDatas(parentTypes);
                leftAdapter.notifyDataSetChanged();
                // With an empty parent list, no child request is made, since queryChildTypes would
                // read the parent at index from an empty list.
                if (!parentTypes.isEmpty()) {
                    // Scrolls so that the selected parent row is on screen.
                    leftRv.scrollToPosition(index);
                    queryChildTypes();
                }
            }
        });
    }

    private void queryChildTypes() {
        // Records which parent this request is for, so a reply can be matched against the
        // selection when it arrives.
        final int requestIndex = index;
        HashMap<String, String> map = new HashMap<>();
        // Needs parentTypes to be non-empty and index in range; both callers guarantee this.
        map.put("parentId", parentTypes.get(index).getTypeId());
        OkHttpUtils.getInstance().doPost("https://api.example/read_interface/cmd/", "home", "queryTBKTypeApp", map, new LoadingListener(TaobaoTypeListAct.this) {
            @Override
            public void success(String json) {
                // A reply for a category that is no longer selected is dropped.
                if (requestIndex != index) {
                    return;
                }
                TaoBaoSecondTypeResultBean bean = JSON.parseObject(json, TaoBaoSecondTypeResultBean.class);
                // The old children are cleared first, so a reply without a list leaves the grid
                // empty instead of showing the previous parent's children.
                childTypes.clear();
                if (bean != null && bean.getResult() != null && bean.getResult().getList() != null) {
                    childTypes.addAll(bean.getResult().getList());
                }
                rightAdapter.setDatas(childTypes);
                rightAdapter.notifyDataSetChanged();
            }
        });
    }
}

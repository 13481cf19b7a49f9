/*
 * Shows a paged list of messages. On start it requests the first window of messages, passing the
 * older unread time, and builds the list adapter with its click handlers. Later windows are
 * appended on pull-up load-more or when the adapter's older-message callback fires. Each request
 * goes through GeneralOnSubscribe on an IO thread and is observed on the main thread, and its
 * Disposable is kept in a CompositeDisposable that onDestroy clears. The shared fields fromNum and
 * toNum carry the next window between responses, while newUnreadTime, oldUnreadTime and newCount
 * come from the first response and steer later requests.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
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
import com.norsalia.users.R;
import com.norsalia.users.adapters.NewMessageListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.BbsMessageBean;
import com.norsalia.users.beans.BbsMessageResult;
import com.norsalia.users.beans.GeneralResultBean;
import com.norsalia.users.exception.InterfaceFailException;
import com.norsalia.users.net.GeneralOnSubscribe;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;

public class NewMessageAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.delivery_order_rv)
    RecyclerView recyclerView;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;

    /**
     * Screen title from the launch parameters. When it is empty, initView falls back to the
     * default message title string.
     */
    private String messageTitle;
    /**
     * Both times are sent back to the server. oldUnreadTime starts from the intent extras and goes
     * out on the first request; the first response then replaces both values, and newUnreadTime is
     * sent on every later request.
     */
    private String newUnreadTime;
    private String oldUnreadTime;
    /**
     * Message count reported by the first response. toNum is capped at it while the paging window
     * is still inside that range.
     */
    private int newCount;

    /**
     * 分页参数
     */
    private int fromNum = 1;

    /**
     * fromNum and toNum are the inclusive start and end of the next window, counted from 1 and
     * sent as start and end. After an empty page both jump to Integer.MAX_VALUE.
     */
    private int toNum = 20;

    /**
     * Amount added to the window end after each non-empty page, and the size below which a page is
     * treated as the last one.
     */
    private int pageSize = 20;
    /**
     * Holds every request subscription so that onDestroy can dispose those still running.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void initParms(Bundle parms) {
        // Only the title is read from this bundle. The older unread time is read separately from
        // the intent extras in initView.
        messageTitle = parms.getString("messageTitle");
    }

    @Override
    public void initView(@Nullable View contentView) {
        titleTv.setText(TextUtils.isEmpty(messageTitle) ? getString(R.string.bbs_message) : messageTitle);
        backIv.setOnClickListener(this);
        errorLayout.bindView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new ItemDecoration(DividerItemDecoration.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));

        // Pull-down refresh is off, and since auto load-more is also off, the user must pull up to
        // load more. Each pull-up fetches the next window without the loading dialog; onComplete
        // or onError then closes the footer through finishLoadmore.
        refreshView.setEnableRefresh(false);
        refreshView.setEnableLoadmore(true);
        refreshView.setEnableAutoLoadmore(false);
        refreshView.setEnableOverScrollBounce(false);
        refreshView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getMessageList(false, false);
            }
        });

        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Read before the first request so that the initial call can send it. With no extras it
        // stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            oldUnreadTime = bundle.getString("oldUnreadTime");
        }
        getMessageList(true, true);
    }

    /**
     * Requests one window of messages. isInit selects the first-load form, which builds a new
     * adapter; otherwise the page is appended. isShowLoading decides whether the loading dialog is
     * shown and hidden around the call.
     */
    public void getMessageList(final boolean isInit, final boolean isShowLoading) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("start", String.valueOf(fromNum));
        maps.put("end", String.valueOf(toNum));
        maps.put("userId", ContactUtils.USERKEY);
        // The first load sends firstTime 1 with oldUnreadTime. Every later load sends firstTime 0
        // with the newUnreadTime taken from the first response.
        if (isInit) {
            maps.put("firstTime", "1");
            maps.put("oldUnreadTime", oldUnreadTime);
        } else {
            maps.put("firstTime", "0");
            maps.put("newUnreadTime", newUnreadTime);
        }


        Observable.create(new GeneralOnSubscribe<BbsMessageResult>("https://read.example/read_interface/cmd/", "readSquareSay", "querySayMessageList",
                maps, BbsMessageResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeneralResultBean<BbsMessageResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered first so the request can be disposed if the activity is
                        // destroyed while it runs.
                        disposables.add(d);
                        if (isShowLoading)
                            showLoading();
                    }

                    @Override
                    public void onNext(GeneralResultBean<BbsMessageResult> bbsMessageResultGeneralResultBean) {
                        BbsMessageResult result = bbsMessageResultGeneralResultBean.getResult();
                        // A response missing its result, list or info is ignored entirely: the
                        // adapter is not changed and the paging fields are not updated, so the
                        // next load asks for the same window.
                        if (result != null && result.getList() != null && result.getInfo() != null) {
                            final NewMessageListAdapter adapter;
                            if (isInit) {
                                // Only this init branch writes newCount and the two unread times,
                                // so later pages keep the values from the first response.
                                newCount = Integer.valueOf(result.getInfo().getMessageCount());
                                newUnreadTime = result.getInfo().getNewUnreadTime();
                                oldUnreadTime = result.getInfo().getOldUnreadTime();
                                adapter = new NewMessageListAdapter(NewMessageAct.this);
                                adapter.setmOnItemClickListener(new NewMessageListAdapter.OnMessageItemClickListener() {
                                    @Override
                                    public void onItemClick(BbsMessageBean item) {
                                        // vertType picks the detail screen. 1 opens a post with
                                        // its user and post ids; 2 to 4 open single-id detail
                                        // screens; 5 and 6 share HouseDetailAct with flag set to
                                        // the type; 7 and 8 share ShunFengCheDetailAct with type
                                        // set the same way; 9 passes the id as entId. Any other
                                        // value does nothing.
                                        if (item.getVertType().equals("1")) {
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putString("userId", item.getSayUserId());
                                            bundle1.putString("sayId", item.getSayId());
                                            startActivity(SayDetailAct.class, bundle1);
                                        } else if (item.getVertType().equals("2")) {
                                            Bundle bundle2 = new Bundle();
                                            bundle2.putString("id", item.getSayId());
                                            startActivity(ErShouGoodsDetailAct.class, bundle2);
                                        } else if (item.getVertType().equals("3")) {
                                            Bundle bundle3 = new Bundle();
                                            bundle3.putString("id", item.getSayId());
                                            startActivity(GiveJobDetailAct.class, bundle3);
                                        } else if (item.getVertType().equals("4")) {
                                            Bundle bundle4 = new Bundle();
                                            bundle4.putString("id", item.getSayId());
                                            startActivity(ApplyJobDetailAct.class, bundle4);
                                        } else if (item.getVertType().equals("5")) {
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putString("id", item.getSayId());
                                            bundle1.putString("flag", "5");
                                            startActivity(HouseDetailAct.class, bundle1);
                                        } else if (item.getVertType().equals("6")) {
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putString("id", item.getSayId());
                                            bundle1.putString("flag", "6");
                                            startActivity(HouseDetailAct.class, bundle1);
                                        } else if (item.getVertType().equals("7")) {
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putString("type", "7");
                                            bundle1.putString("id", item.getSayId());
                                            startActivity(ShunFengCheDetailAct.class, bundle1);
                                        } else if (item.getVertType().equals("8")) {
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putString("type", "8");
                                            bundle1.putString("id", item.getSayId());
                                            startActivity(ShunFengCheDetailAct.class, bundle1);
                                        } else if (item.getVertType().equals("9")) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("entId", item.getSayId());
                                            startActivity(BmhyDetailAct.class, bundle);
                                        }
                                    }
                                });
                                adapter.setOnNameClickListener(new NewMessageListAdapter.OnNameClickListener() {
                                    @Override
                                    public void onNameClick(String userId) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("userId", userId);
                                        startActivity(BbsUserDetailAct.class, bundle);
                                    }
                                });
                                // The older-message action continues paging from the current
                                // window, with the loading dialog shown.
                                adapter.setOlderMessageClickListener(new NewMessageListAdapter.OlderMessageClickListener() {
                                    @Override
                                    public void olderClick() {
                                        getMessageList(false, true);
                                    }
                                });
                                adapter.setNewCount(newCount);
                                adapter.initList(result.getList());
                                recyclerView.setAdapter(adapter);
                            }else {
                                // If no adapter has been set yet, the page is dropped, but the
                                // paging window below still advances.
                                adapter = getNewMessageListAdapter();
                                if (adapter != null) {
                                    adapter.loadMore(result.getList());
                                }
                            }

                            // An empty page marks the end. Both bounds become Integer.MAX_VALUE,
                            // so any further request asks for positions beyond every real item.
                            if (result.getList().size() == 0) {
                                fromNum = Integer.MAX_VALUE;
                                toNum = Integer.MAX_VALUE;
                            } else {
                                // Example: with fromNum 1, newCount 8 and a first page of 5 items,
                                // toNum becomes 5 and fromNum 6. Since 5 < 8, the next end is
                                // min(25, 8) = 8, giving the window 6..8. A following page of 3
                                // items gives toNum 8 and fromNum 9. As 8 is not below 8, the end
                                // becomes 28, giving 9..28.
                                toNum = fromNum + result.getList().size() - 1;
                                fromNum = toNum + 1;
                                if(toNum < newCount) {
                                    toNum = Math.min(toNum + pageSize, newCount);
                                } else {
                                    toNum = toNum + pageSize;
                                }
                            }

                            // Load-more stays on only when the adapter's getShowButton returns
                            // false and the page was full. A page shorter than pageSize is treated
                            // as the last one.
                            if (adapter != null) {
                                if (adapter.getShowButton()) {
                                    refreshView.setEnableLoadmore(false);
                                } else if (result.getList().size() < pageSize) {
                                    refreshView.setEnableLoadmore(false);
                                } else {
                                    refreshView.setEnableLoadmore(true);
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The footer is closed as failed and fromNum and toNum are unchanged, so
                        // pulling up again retries the same window.
                        refreshView.finishLoadmore(false);
                        if (isShowLoading)
                            hideLoading();
                        // IO errors show the bad-network text, interface failures show the
                        // server's message, and a NullPointerException shows a fixed failure text.
                        // Any other error shows nothing.
                        if (e instanceof IOException) {
                            toast(R.string.bad_network);
                        } else if (e instanceof InterfaceFailException) {
                            toast(e.getMessage());
                        } else if (e instanceof NullPointerException) {
                            toast("操作失败");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Reached only when the request ends without error. The footer is closed
                        // as successful whether or not a page was appended.
                        refreshView.finishLoadmore(true);
                        if (isShowLoading)
                            hideLoading();
                    }
                });

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                // Both the back button and the system back set RESULT_OK, so the calling screen
                // receives that result on either path.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        setResult(RESULT_OK);
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        // clear disposes every pending request, so no response reaches the views after the
        // activity is destroyed.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.act_new_message;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Returns null until the first successful init response has set the adapter. The cast holds
     * because only NewMessageListAdapter is ever set on this RecyclerView here.
     */
    public NewMessageListAdapter getNewMessageListAdapter() {
        if(recyclerView.getAdapter() != null) {
            return (NewMessageListAdapter) recyclerView.getAdapter();
        }
        return null;
    }
}

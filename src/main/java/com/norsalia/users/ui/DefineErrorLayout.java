/*
 * A FrameLayout that stacks centred empty, loading and error views, shows at most one of them, and
 * hides an optional bound content view while it does. The constructor inflates each view from an
 * XML attribute or a default layout and starts with all three hidden. Each show method hides the
 * bound view, hides all three through setGone and then reveals one. showSuccess hides the three
 * and shows the bound view again. bindView must be called before these calls for the content view
 * to be switched. canScrollVertically forwards to the bound view while it is visible.
 */
package com.norsalia.users.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;

/**
 *
 * 定义了 空显示 (emptyView) , 错误提示(errorView) , 加载中的页面(loadingView)
 */
public class DefineErrorLayout extends FrameLayout {

    private Context mContext;
    // 空显示视图
    private View mEmptyView;
    // 错误显示视图
    private View mErrorView;
    // 加载视图
    private View mLoadingView;
    // 可绑定视图
    private View mBindView;
    // 空显示图片
    private ImageView mEmptyImageView;
    // 空显示文字
    private TextView mEmptyTextView;
    // 网络错误 -- 重新加载按钮
    private Button mBtnReset;
    // 空显示 -- 刷新按钮
    private TextView mEmptyBtnTextView;

    public DefineErrorLayout(Context context) {
        // Chains with null attributes, so every view falls back to its default layout.
        this(context, null);
    }

    public DefineErrorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefineErrorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;

        // One set of params is shared by all three views: wrap content, centred in the frame.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        // The three attributes pick custom layouts for the empty, error and loading views.
        // When an attribute is absent, the default layout is used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DefineErrorLayout,0,0);

        mEmptyView = View.inflate(mContext, typedArray.getResourceId(R.styleable.DefineErrorLayout_emptyLayout,R.layout.common_empty_layout), null);
        addView(mEmptyView, lp);
        // These lookups return null when a custom empty layout lacks the ids, which is why the
        // empty-view setters check for null.
        mEmptyImageView = (ImageView)mEmptyView.findViewById(R.id.emptyImageView);
        mEmptyTextView = (TextView)mEmptyView.findViewById(R.id.emptyTextView);
        mEmptyBtnTextView = (TextView)mEmptyView.findViewById(R.id.clear_filter_tv);

        mLoadingView = View.inflate(mContext, typedArray.getResourceId(R.styleable.DefineErrorLayout_loadingLayout,R.layout.view_loading), null);
        addView(mLoadingView, lp);

        mErrorView = View.inflate(mContext, typedArray.getResourceId(R.styleable.DefineErrorLayout_errorLayout,R.layout.view_network_error), null);
        mBtnReset = (Button)mErrorView.findViewById(R.id.reload_btn);
        addView(mErrorView, lp);
        // Recycled only after all three resource ids have been read.
        typedArray.recycle();

        // Starts with no state view shown and leaves the bound view's visibility as it is.
        setGone();

    }

    /**
     * Only stores the view; its visibility changes on the next show call.
     */
    public void bindView(View view){
        this.mBindView = view;
    }

    /**
     * 显示空显示界面
     */
    public void showEmpty(){
        if(mBindView != null){
            mBindView.setVisibility(GONE);
        }
        setGone();
        mEmptyView.setVisibility(VISIBLE);
    }

    /**
     * 显示错误页面
     */
    public void showError(){
        if(mBindView != null){
            mBindView.setVisibility(GONE);
        }
        setGone();
        mErrorView.setVisibility(VISIBLE);
    }

    /**
     * 显示加载页面
     */
    public void showLoading(){
        if(mBindView != null){
            mBindView.setVisibility(GONE);
        }
        setGone();
        mLoadingView.setVisibility(VISIBLE);
    }

    /**
     * Attaches to the reload button of the error layout.
     */
    public void setOnButtonClick(OnClickListener listener){
        mBtnReset.setOnClickListener(listener);
    }

    /**
     * Attaches to the clear_filter_tv view of the empty layout.
     */
    public void setOnEmptyButtonClick(OnClickListener listener){
        mEmptyBtnTextView.setOnClickListener(listener);
    }

    /**
     * 设置空显示图片
     * @param resId
     */
    public void setEmptyImage(int resId){
        if (mEmptyImageView != null){
            mEmptyImageView.setImageResource(resId);
        }
    }

    /**
     * 设置空显示文字
     * @param content
     */
    public void setEmptyTextView(String content){
        if (mEmptyTextView != null){
            mEmptyTextView.setText(content);
        }
    }

    /**
     * 隐藏空显示文字
     */
    public void hideEmptyTextView(){
        if (mEmptyTextView != null){
            mEmptyTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏空显示刷新按钮
     */
    public void hideEmptyButton(){
        if (mEmptyBtnTextView != null){
            mEmptyBtnTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示空显示刷新按钮
     */
    public void showEmptyButton(){
        if (mEmptyBtnTextView != null){
            mEmptyBtnTextView.setVisibility(View.VISIBLE);
        }
    }



    /**
     * 隐藏空显示图片
     */
    public void hideEmptyImage(){
        if (mEmptyImageView != null){
            mEmptyImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides only the three state views; the callers set the bound view themselves.
     */
    private void setGone() {
        mEmptyView.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
        mLoadingView.setVisibility(GONE);
    }

    public void showSuccess() {
        if(mBindView != null){
            mBindView.setVisibility(VISIBLE);
        }
        setGone();
    }


    @Override
    public boolean canScrollVertically(int direction) {
        // While the bound view is visible, the scroll check reports its scroll position, so a
        // parent sees the content's position rather than the frame's. Otherwise, including when
        // nothing is bound, FrameLayout's own answer applies.
        if(mBindView != null){
            if(mBindView.getVisibility() == View.VISIBLE){
                return mBindView.canScrollVertically(direction);
            }else{
                return super.canScrollVertically(direction);
            }
        }else{
            return super.canScrollVertically(direction);
        }
    }


}

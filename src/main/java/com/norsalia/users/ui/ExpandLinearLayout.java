/*
 * Shows a vertical list in which only the first defaultItemCount items stay visible until it is
 * expanded, with a bottom bar that toggles the rest. onFinishInflate builds the inner item
 * container and, when useDefaultBottom is set, a hidden bottom bar, so the layout must come from
 * XML inflation before any items are added. addItem and removeItem keep each child's visibility in
 * step with isExpand, and they show or hide the bottom bar when the count crosses
 * defaultItemCount. A click on the bar runs toggle, which rotates the arrow, flips visibility and
 * notifies the state listener.
 */
package com.norsalia.users.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chaychan.library.ExpandableLinearLayout;
import com.chaychan.library.R;
import com.chaychan.library.UIUtils;
import com.nineoldandroids.animation.ObjectAnimator;

public class ExpandLinearLayout extends LinearLayout implements View.OnClickListener {
    /**
     * The tag is taken from the library class name.
     */
    private static final String TAG = ExpandableLinearLayout.class.getSimpleName();
    /**
     * Whether items past defaultItemCount are shown; expand, hide and reset write it.
     */
    private boolean isExpand = false;

    private int defaultItemCount;
    private String expandText;
    private String hideText;
    private float fontSize;
    private int textColor;
    private int arrowResId;
    private boolean useDefaultBottom;

    private LinearLayout itemLayout;
    private View bottomView;
    private ImageView ivArrow;
    private TextView tvTip;

    private int mPosition;
    /**
     * Typed with the library's listener interface, not the nested OnStateChangeListener below.
     */
    private ExpandableLinearLayout.OnStateChangeListener mStateListener;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private OnBottomChangeListener mBottomChangeListener;

    public ExpandLinearLayout(Context context) {
        this(context,null);
    }

    public ExpandLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read from the library's ExpandableLinearLayout styleable.
        // Defaults are 2 visible items and 14sp text converted to pixels. expandText and hideText
        // stay null if unset.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLinearLayout);
        defaultItemCount = a.getInt(R.styleable.ExpandableLinearLayout_defaultItemCount, 2);
        expandText = a.getString(R.styleable.ExpandableLinearLayout_expandText);
        hideText = a.getString(R.styleable.ExpandableLinearLayout_hideText);
        fontSize = a.getDimension(R.styleable.ExpandableLinearLayout_tipTextSize, UIUtils.sp2px(context, 14));
        textColor = a.getColor(R.styleable.ExpandableLinearLayout_tipTextColor, Color.parseColor("#666666"));
        // When no arrow image is set, the app's own arrow_down mipmap is used.
        arrowResId = a.getResourceId(R.styleable.ExpandableLinearLayout_arrowDownImg, com.norsalia.users.R.mipmap.arrow_down);
        useDefaultBottom = a.getBoolean(R.styleable.ExpandableLinearLayout_useDefaultBottom, true);
        a.recycle();
        //只支持VERTICAL
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        findViews();
    }

    private void findViews() {
        bottomView = LayoutInflater.from(getContext()).inflate(com.norsalia.users.R.layout.item_ell_bottom, this, false);
        ivArrow = (ImageView) bottomView.findViewById(com.norsalia.users.R.id.iv_arrow);
        tvTip = (TextView) bottomView.findViewById(com.norsalia.users.R.id.tv_tip);

        // Setting the size on the paint takes the pixel value directly, with no sp scaling.
        tvTip.getPaint().setTextSize(fontSize);
        tvTip.setTextColor(textColor);
        ivArrow.setImageResource(arrowResId);

        bottomView.setOnClickListener(this);

        itemLayout = new LinearLayout(getContext());
        itemLayout.setOrientation(VERTICAL);
        itemLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        addView(itemLayout);

        // With useDefaultBottom false the bar is never added, and only mBottomChangeListener
        // learns when a bottom should show or hide.
        if(useDefaultBottom){
            bottomView.setVisibility(GONE);
            addView(bottomView);
        }
    }

    private boolean isBottomShow(){
        return bottomView.getVisibility()==View.VISIBLE;
    }

    /**
     * 设置item 新增item时不会自动重新折叠
     * @param child item
     */
    public void addItem(final View child){
        // Counted before the new child is added, so childCount is the new child's index. Example
        // with defaultItemCount 2: the third item arrives with childCount 2, shows the bottom bar,
        // and is hidden unless expanded. The first two items keep their visibility.
        final int childCount = itemLayout.getChildCount();

        if(childCount>defaultItemCount-1){
            if(childCount==defaultItemCount){
                onShowBottom();
            }

            if(isExpand){
                child.setVisibility(View.VISIBLE);
            }else {
                child.setVisibility(View.GONE);
            }
        }

        if(itemClickListener!=null){
            // The index is looked up at click time, so it stays correct after earlier items are
            // removed. A listener set after an item is added is not bound to that item.
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(child,itemLayout.indexOfChild(child));
                }
            });
        }

        if(itemLongClickListener!=null){
            child.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemLongClickListener.onItemLongClick(child,itemLayout.indexOfChild(child));
                    return true;
                }
            });
        }

        itemLayout.addView(child);

    }

    public void removeItem(View child){
        itemLayout.removeView(child);

        //移除后默认显示的前几项保持可见
        int childCount = itemLayout.getChildCount();

        // Restores the always-visible leading items, because a removal can move a hidden item into
        // that range.
        for(int i = 0; i< Math.min(childCount,defaultItemCount); i++){
            itemLayout.getChildAt(i).setVisibility(View.VISIBLE);
        }

        // A count of exactly defaultItemCount means the last overflow item was just removed.
        if(childCount==defaultItemCount){
            onHideBottom();
        }
    }

    /**
     *  ExpandLinearLayout只支持Vertical
     */
    @Override
    public void setOrientation(int orientation) {
        // Passing HORIZONTAL throws; any other value goes on to LinearLayout.
        if (orientation == LinearLayout.HORIZONTAL) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = itemLayout.getChildCount();

        // Logs the item count, then measures as a normal LinearLayout.
        Log.i(TAG,"itemlayout childCount: "+childCount);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    private void onShowBottom(){

        // Showing the bar twice throws. The useDefaultBottom test comes first, so bottomView's
        // visibility is only read when the bar is in the layout.
        if(useDefaultBottom&&isBottomShow()){
            throw new IllegalStateException("ExpandLineaLayout已经显示bottomView") ;
        }

        // Called from addItem before addView, so the count equals defaultItemCount when the first
        // overflow item arrives.
        if(itemLayout.getChildCount()==defaultItemCount){
            if(useDefaultBottom&&!isBottomShow()){
                bottomView.setVisibility(View.VISIBLE);
            }

            if(mBottomChangeListener!=null){
                mBottomChangeListener.onBottomShow(true,isExpand);
            }
        }
    }

    private void onHideBottom() {
        // Hiding an already hidden bar throws; removeItem calls this after the removal, once the
        // count has dropped to defaultItemCount.
        if(useDefaultBottom&&!isBottomShow()){
            throw new IllegalStateException("ExpandLineaLayout bottomView已经隐藏") ;
        }
        if(itemLayout.getChildCount()==defaultItemCount){
            if(useDefaultBottom&&isBottomShow()){
                bottomView.setVisibility(View.GONE);
            }

           if(mBottomChangeListener!=null){
               mBottomChangeListener.onBottomShow(false,isExpand);
           }
        }

    }

    private void resetBottomToHide(){
        tvTip.setText(hideText);
        ivArrow.setRotation(0);
        ivArrow.setImageResource(arrowResId);
    }

    public void expand(){
        isExpand = true;
        // hideText is the label offered while expanded, and hide shows expandText instead. Neither
        // method moves the arrow; toggle animates it.
        tvTip.setText(hideText);

        int childCount = itemLayout.getChildCount();

        for(int i = defaultItemCount; i< childCount; i++){
            View child = itemLayout.getChildAt(i);
            child.setVisibility(VISIBLE);
        }
    }

    public void hide(){
        isExpand = false;
        tvTip.setText(expandText);

        int childCount = itemLayout.getChildCount();

        for(int i = defaultItemCount; i< childCount; i++){
            View child = itemLayout.getChildAt(i);
            child.setVisibility(GONE);
        }
    }

    private void doArrowAnim(){
        // Runs before toggle flips isExpand: an expanded layout rotates the arrow from -180 back
        // to 0, and a collapsed one rotates it from 0 to 180.
        if(isExpand){
            ObjectAnimator animator = ObjectAnimator.ofFloat(ivArrow, "rotation", -180,0);
            animator.start();
        }else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(ivArrow, "rotation", 0, 180);
            animator.start();
        }
    }

    @Override
    public void onClick(View v) {
        toggle();
    }

    public void toggle(){
        boolean isExpandOld = isExpand;

        doArrowAnim();

        if (isExpandOld) {//展开
            hide();
        } else {//关闭
            expand();
        }

        // expand and hide always flip isExpand, so the listener is called on every toggle when one
        // is set.
        if(isExpand==!isExpandOld && mStateListener!=null){
            mStateListener.onStateChanged(isExpand);
        }
    }

    public void setOnStateChangeListener(ExpandableLinearLayout.OnStateChangeListener listener){
        mStateListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        itemClickListener = listener;
    }

    public void setOnItemLLongClickListener(OnItemLongClickListener listener){
        itemLongClickListener = listener;
    }

    public void setBottomChangeListener(OnBottomChangeListener listener){
        mBottomChangeListener = listener;
    }

    public void reset(){
        reset(true,false);
    }

    public void  reset(boolean clear,boolean collapse){
        //逐个移除子item
        int childCount = itemLayout.getChildCount();

        // Removes items from the end through removeItem, so each step re-runs the visibility and
        // bottom bar logic. With defaultItemCount 2 and four items, the bar is hidden when the
        // count falls to 2.
        for(int i = childCount -1;i>=0;i--){
            View itemView = itemLayout.getChildAt(i);
            removeItem(itemView);
        }

        // reset() passes clear true and leaves isExpand false; only clear false together with
        // collapse true gives true.
        isExpand = !clear && collapse;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public int getDefaultItemCount() {
        return defaultItemCount;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView,int position);
    }

    public interface OnStateChangeListener{
        void onStateChanged(boolean isExpand);
    }

    public interface OnItemLongClickListener{
        void onItemLongClick(View itemView, int position);
    }

    public interface OnBottomChangeListener{
        void onBottomShow(boolean isShow,boolean isExpand);
    }
}

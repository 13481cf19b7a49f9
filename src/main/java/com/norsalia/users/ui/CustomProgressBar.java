/*
 * Draws a horizontal progress bar (max 100) with three labels painted over it: a percentage near
 * the right edge, a fixed label at x 40 and a struck-through price at x 130. setState and
 * setProgress store the state, the price and the raw progress. onDraw then runs three drawing
 * passes, and each pass first sets the paint colours for the state. In the downloading and pause
 * states each label is drawn in pb_red and then redrawn into an offscreen bitmap. There a white
 * SRC_IN rectangle covering mProgress percent of the width whitens the part of the label lying
 * over the filled bar. Both Paint objects are shared across passes, so a colour or transfer mode
 * changed in one pass is reset before the next.
 */
package com.norsalia.users.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.norsalia.users.R;

import java.text.DecimalFormat;

public class CustomProgressBar extends ProgressBar
{

	/**
	 * State codes passed to setState. Each one selects the paint colours, whether text is centred,
	 * and whether the progress mask is applied.
	 */
	private static final int STATE_DEFAULT = 101;
	private static final int STATE_DOWNLOADING = 102;
	private static final int STATE_PAUSE = 103;
	private static final int STATE_DOWNLOAD_FINISH = 104;

	/**
	 * Label drawn struck through by drawPriceText; setState replaces it.
	 */
	private String mPrice = "￥0";

	private int mState;
	/**
	 * Raw progress in percent, matching setMax(100). The masks use it as a fraction of the view
	 * width, and getText formats it.
	 */
	private float mProgress;

	private Context mContext;
	/**
	 * Shared by the percentage pass and the fixed-label pass. Each pass sets its colour first and
	 * clears its transfer mode after the mask.
	 */
	private Paint mPaint;
	/**
	 * Used only for the price, so the strike-through flag set in init never reaches the other
	 * labels.
	 */
	private Paint mPricePaint;

	private static final float TEXT_SIZE_SP = 11f; // 文本的字体大小，单位是sp
	private static final float ICON_TEXT_SPACING_DP = 5f; // 图标和文本的间距，单位是dp

	/**
	 * SRC_IN keeps the source only where the destination already has pixels, so a rectangle drawn
	 * with it recolours just the text inside that rectangle.
	 */
	private PorterDuffXfermode mPorterDuffXfermode;

	public CustomProgressBar(Context context)
	{
		super(context,null,0);
		mContext = context;
		init();
	}

	public CustomProgressBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mContext = context;
		init();
	}

	/**
	 * The state must be one of the STATE_ constants; any other value draws like STATE_DEFAULT. The
	 * price must not be null, because drawPriceText measures it.
	 */
	public synchronized void setState(int state, String price)
	{
		mState = state;
		mPrice = price;
		invalidate();
	}

	/**
	 * Integer parts 1 to 5 are raised to 6 for the bar, so a small nonzero progress still shows
	 * some fill, while mProgress keeps the unrounded value. Example: 3.7 truncates to 3, the bar
	 * is set to 6, mProgress stays 3.7 and the text reads "4%". A value of 0.5 truncates to 0 and
	 * leaves the bar empty.
	 */
	public synchronized void setProgress(float progress)
	{
		int desProgress = (int) progress;
		if(desProgress > 0 && desProgress < 6){
			super.setProgress(6);
		}else {
			super.setProgress(desProgress);
		}
		mProgress = progress;
	}

	/**
	 * UI绘制
	 */
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// All three passes run in this order. drawPriceText ends by calling initForState1, which
		// leaves mPaint's colour as set there.
		switch (mState)
		{
		case STATE_DEFAULT:// 初始状态
			drawIconAndText(canvas, STATE_DEFAULT, false);
			drawText(canvas, STATE_DEFAULT, false);
			drawPriceText(canvas, STATE_DEFAULT, false);
			break;
		case STATE_DOWNLOADING:// 下载中
			drawIconAndText(canvas, STATE_DOWNLOADING, false);
			drawText(canvas, STATE_DOWNLOADING, false);
			drawPriceText(canvas, STATE_DOWNLOADING, false);
			break;
		case STATE_PAUSE:// 暂停状态
			drawIconAndText(canvas, STATE_PAUSE, false);
			drawText(canvas, STATE_PAUSE, false);
			drawPriceText(canvas, STATE_PAUSE, false);
			break;
		// The finished state passes intercepted=true, so every label is centred in the view and no
		// offscreen mask is drawn.
		case STATE_DOWNLOAD_FINISH:// 下载完成
			drawIconAndText(canvas, STATE_DOWNLOAD_FINISH, true);
			drawText(canvas, STATE_DOWNLOAD_FINISH, true);
			drawPriceText(canvas, STATE_DOWNLOAD_FINISH, true);
			break;
		default:
			drawIconAndText(canvas, STATE_DEFAULT, false);
			drawText(canvas, STATE_DEFAULT, false);
			drawPriceText(canvas, STATE_DEFAULT, false);
			break;
		}

	}

	/**
	 * Initialize the control
	 */
	private void init()
	{
		setIndeterminate(false);
		setIndeterminateDrawable(ContextCompat.getDrawable(mContext, android.R.drawable.progress_indeterminate_horizontal));
		setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.pb_shape_red));
		// A max of 100 puts bar progress on the same percent scale that the masks use for
		// mProgress.
		setMax(100);

		mPaint = new Paint();
		mPaint.setDither(true);
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		mPaint.setTextAlign(Paint.Align.LEFT);
		mPaint.setTextSize(MeasureUtil.sp2px(mContext, TEXT_SIZE_SP));
		mPaint.setTypeface(Typeface.MONOSPACE);

		mPricePaint = new Paint();
		mPricePaint.setDither(true);
		mPricePaint.setAntiAlias(true);
		mPricePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		mPricePaint.setTextAlign(Paint.Align.LEFT);
		mPricePaint.setTextSize(MeasureUtil.sp2px(mContext, TEXT_SIZE_SP));
		mPricePaint.setTypeface(Typeface.MONOSPACE);
		mPricePaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
	}

	/**
	 * 初始化画笔
	 */
	private void initForState(int state)
	{
		// Colours the percentage pass. Default, finished and unknown states also fill the bar to
		// 100 on every frame. The int literal resolves to the inherited int overload of
		// setProgress, so mProgress is left unchanged.
		switch (state)
		{
			case STATE_DEFAULT:// 初始状态
				setProgress(100);
				mPaint.setColor(Color.WHITE);
				break;
			case STATE_DOWNLOADING:// 下载中
				mPaint.setColor(ContextCompat.getColor(mContext, R.color.pb_red));
				break;
			case STATE_PAUSE:// 暂停状态
				mPaint.setColor(ContextCompat.getColor(mContext, R.color.pb_red));
				break;
			case STATE_DOWNLOAD_FINISH:// 下载完成
				setProgress(100);
				mPaint.setColor(Color.WHITE);
				break;
			default:
				setProgress(100);
				mPaint.setColor(Color.WHITE);
				break;
		}
	}

	/**
	 * 初始化画笔
	 */
	private void initForState1(int state)
	{
		// Colours the fixed-label and price passes without touching progress. The finished and
		// unknown branches set only mPaint, so mPricePaint keeps the colour it last had.
		switch (state)
		{
			case STATE_DEFAULT:// 初始状态
				mPaint.setColor(Color.WHITE);
				mPricePaint.setColor(Color.WHITE);
				break;
			case STATE_DOWNLOADING:// 下载中
				mPaint.setColor(ContextCompat.getColor(mContext, R.color.pb_red));
				mPricePaint.setColor(ContextCompat.getColor(mContext, R.color.pb_red));
				break;
			case STATE_PAUSE:// 暂停状态
				mPaint.setColor(ContextCompat.getColor(mContext, R.color.pb_red));
				mPricePaint.setColor(ContextCompat.getColor(mContext, R.color.pb_red));
				break;
			case STATE_DOWNLOAD_FINISH:// 下载完成
				mPaint.setColor(Color.WHITE);
				break;
			default:
				mPaint.setColor(Color.WHITE);
				break;
		}
	}

	/**
	 * @param canvas
	 *            画布
	 * @param state
	 *            状态
	 * @param intercepted
	 *            如果为true就不用canvas.drawBitmap(reverseBmp, 0, 0, paint)方式反向绘制了
	 */
	private void drawIconAndText(Canvas canvas, int state, boolean intercepted)
	{
		initForState(state);
		// The text is empty except in STATE_DOWNLOADING, so in other states this pass draws
		// nothing visible.
		String text = getText(state);
		Rect rect = new Rect();
		mPaint.getTextBounds(text, 0, text.length(), rect);

		if (intercepted)
		{
			// The text is centred by subtracting the bounds' centre from the view centre. Bounds
			// above the baseline are negative, so subtracting centerY from half the height centres
			// it vertically.
			canvas.drawText(text, (this.getWidth() / 2) - rect.centerX(), this.getHeight() / 2 - rect.centerY(), mPaint);
		}
		else
		{
			Bitmap bmp = getIcon(state);

			// Worked example: width 300, height 40 and bounds 0 to 24 wide, -12 to 0 high give
			// centerX 12 and centerY -6. That puts the text at x = 300 - 72 = 228 on baseline y =
			// 20 + 6 = 26.
			float textx = this.getWidth() - (rect.centerX() + 60);
			float texty = this.getHeight() / 2 - rect.centerY();
			canvas.drawText(text, textx, texty, mPaint);

			int left = this.getWidth() / 2;
			int top = this.getHeight() / 2;
			left -= getOffsetX(bmp.getWidth(), rect.centerX(), ICON_TEXT_SPACING_DP, false);
			top -= bmp.getHeight() / 2;

			// The default state stops after the plain draw, so its text gets no progress mask.
			if (state == STATE_DEFAULT){
				return;
			}

			// Offscreen copy the size of the view. The text is redrawn here so that the mask
			// changes only this copy.
			Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

			Canvas canvas1 = new Canvas(bitmap);

			canvas1.drawText(text, textx, texty, mPaint);
			//绘制上层形状
			mPaint.setXfermode(mPorterDuffXfermode);
			// With SRC_IN, the white rectangle from x 0 to width × mProgress / 100 recolours only
			// the text pixels already in the bitmap. Example: width 300 and mProgress 40 whiten
			// the text left of x 120.
			mPaint.setColor(Color.WHITE);
			//绘制目标
			canvas1.drawRect(new RectF(0, 0, getWidth() * mProgress / 100, getHeight()), mPaint);
			// Drawn over the plain red text at the same position, so the label appears white over
			// the filled bar and red beyond it.
			canvas.drawBitmap(bitmap, 0, 0, null);

			// Cleared before the paint is reused; otherwise the next label drawn with mPaint would
			// also composite with SRC_IN.
			mPaint.setXfermode(null);
			// Both bitmaps are created on each pass of each frame and released here once
			// composited.
			if(!bmp.isRecycled()){
				bmp.recycle();
			}
			if(!bitmap.isRecycled()){
				bitmap.recycle();
			}
		}
	}

	/**
	 * @param canvas
	 *            画布
	 * @param state
	 *            状态
	 * @param intercepted
	 *            如果为true就不用canvas.drawBitmap(reverseBmp, 0, 0, paint)方式反向绘制了
	 */
	private void drawText(Canvas canvas, int state, boolean intercepted)
	{
		// Uses initForState1 rather than initForState, so this pass sets colours without changing
		// the bar's progress.
		initForState1(state);

		Rect rect = new Rect();
		mPaint.getTextBounds("已砍", 0, "已砍".length(), rect);

		if (intercepted)
		{
			canvas.drawText("已砍", (this.getWidth() / 2) - rect.centerX(), this.getHeight() / 2 - rect.centerY(), mPaint);
		}
		else
		{
			Bitmap bmp = getIcon(state);

			float texty = this.getHeight() / 2 - rect.centerY();
			// The fixed label sits at x 40 and is vertically centred by the same baseline rule as
			// the percentage.
			canvas.drawText("已砍", 40, texty, mPaint);

			int left = this.getWidth() / 2;
			int top = this.getHeight() / 2;
			left -= getOffsetX(bmp.getWidth(), rect.centerX(), ICON_TEXT_SPACING_DP, false);
			top -= bmp.getHeight() / 2;

			if (state == STATE_DEFAULT){
				return;
			}

			Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

			Canvas canvas1 = new Canvas(bitmap);

			canvas1.drawText("已砍", 40, texty, mPaint);

			//绘制上层形状
			mPaint.setXfermode(mPorterDuffXfermode);
			mPaint.setColor(Color.WHITE);
			//绘制目标
			canvas1.drawRect(new RectF(0, 0, getWidth() * mProgress / 100, getHeight()), mPaint);
			canvas.drawBitmap(bitmap, 0, 0, null);

			// Reset so that the next frame's passes draw with mPaint normally.
			mPaint.setXfermode(null);
			if(!bmp.isRecycled()){
				bmp.recycle();
			}
			if(!bitmap.isRecycled()){
				bitmap.recycle();
			}
		}
	}

	private void drawPriceText(Canvas canvas, int state, boolean intercepted)
	{
		initForState1(state);
		// The price is measured with mPricePaint, which has the strike-through flag.
		String text = mPrice;
		Rect rect = new Rect();
		mPricePaint.getTextBounds(text, 0, text.length(), rect);

		if (intercepted)
		{
			canvas.drawText(text, (this.getWidth() / 2) - rect.centerX(), this.getHeight() / 2 - rect.centerY(), mPricePaint);
		}
		else
		{
			Bitmap bmp = getIcon(state);

			float texty = this.getHeight() / 2 - rect.centerY();
			// Price at x 130, right of the fixed label. Its baseline comes from the price's own
			// bounds, measured with the strike-through paint.
			canvas.drawText(text, 130, texty, mPricePaint);

			int left = this.getWidth() / 2;
			int top = this.getHeight() / 2;
			left -= getOffsetX(bmp.getWidth(), rect.centerX(), ICON_TEXT_SPACING_DP, false);
			top -= bmp.getHeight() / 2;

			if (state == STATE_DEFAULT){
				return;
			}

			Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

			Canvas canvas1 = new Canvas(bitmap);

			canvas1.drawText(text, 130, texty, mPricePaint);
			//绘制上层形状
			mPricePaint.setXfermode(mPorterDuffXfermode);
			// This white persists after the pass. initForState1 overwrites it at the start of the
			// next default, downloading or pause frame.
			mPricePaint.setColor(Color.WHITE);
			//绘制目标
			canvas1.drawRect(new RectF(0, 0, getWidth() * mProgress / 100, getHeight()), mPricePaint);
			canvas.drawBitmap(bitmap, 0, 0, null);

			// Cleared so that the next frame's price is drawn without SRC_IN.
			mPricePaint.setXfermode(null);
			if(!bmp.isRecycled()){
				bmp.recycle();
			}
			if(!bitmap.isRecycled()){
				bitmap.recycle();
			}
		}
	}

	/**
	 * Method used to get an icon bitmap.
	 * 
	 * @param state
	 *            The icon state.
	 * 
	 * @return A icon.
	 */
	private Bitmap getIcon(int state)
	{
		Bitmap bmp = null;
		// Each branch decodes the same drawable into a new bitmap; callers read only its size.
		switch (state)
		{
			case STATE_DEFAULT:// 初始状态
				bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_add);
				break;
			case STATE_DOWNLOADING:// 下载中
				bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_add);
				break;
			case STATE_PAUSE:// 暂停状态
				bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_add);
				break;
			case STATE_DOWNLOAD_FINISH:// 下载完成
				bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_add);
				break;
			default:
				bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_add);
				break;
		}
		return bmp;
	}

	/**
	 * Get the text for different(icon) states.
	 */
	private String getText(int state)
	{
		String text = "";
		switch (state)
		{
			case STATE_DOWNLOADING:// 下载中
				// The "#0" pattern prints a whole percent with no decimals, so 45.2 becomes "45%".
				text = new DecimalFormat("#0").format(mProgress) + "%";
				break;
			default:
				break;
		}
		return text;
	}

	/**
	 * Get the X-axis offset of the icon relative to the center.
	 * 
	 * @param icon_width
	 * @param text_width
	 * @param reverseTextLeft
	 *            If true, the spacing is subtracted as well.
	 * @return X-axis offset.
	 */
	private float getOffsetX(float icon_width, float text_width, float iconTextSpacing, boolean reverseTextLeft)
	{
		// Callers pass the bounds' centre x as text_width, so doubling it approximates the full
		// text width; the spacing is converted from dp by MeasureUtil.dip2px. Example with 10 px
		// spacing: icon 24 and centre 20 give sum 74, half 37 and a result of 13.
		float sum = icon_width + MeasureUtil.dip2px(mContext, iconTextSpacing) + text_width * 2;
		float half_sum = sum / 2;
		if (reverseTextLeft)
		{
			// This branch subtracts iconTextSpacing in dp as passed, not the converted pixel
			// value.
			return half_sum - icon_width - iconTextSpacing;
		}
		else
		{
			return half_sum - icon_width;
		}
	}

}

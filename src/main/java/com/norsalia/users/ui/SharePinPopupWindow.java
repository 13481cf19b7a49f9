/*
 * Shows a full-screen share poster for a group order. The image at the given URL fills goodImg,
 * and two buttons dismiss the dialog and pass share type 1 or 2 to the listener. Another button
 * saves the poster to the gallery, and a long press offers to scan the shown image for a QR code.
 * ButterKnife binds the views from share_pin_view in init, and doBusiness must run after that. The
 * scan reads pixels on the UI thread, decodes in a background task and shows any decoded text as a
 * toast.
 */
package com.norsalia.users.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norsalia.users.R;
import com.norsalia.users.activitys.PhotoSlideActNew;
import com.norsalia.users.tools.Tools;

/**
 * 拼团分享框
 */
public class SharePinPopupWindow extends Dialog {
    /**
     * These view fields are package-private so the generated binding can assign them. They stay
     * null until init binds them, and they are never bound when the one-argument constructor is
     * used.
     */
    ImageView goodImg;
    ImageView closeIv;
    TextView weiFriend;
    TextView weiCircle;
    TextView save_picture_tv;
    private LayoutInflater mInflater;

    private Context mContext;
    private String posterPickUrl;
    /**
     * Typed as SharePopupWindow's listener, so callers register the same kind of listener as for
     * that class. It is null until set.
     */
    private SharePopupWindow.OnShareClickListener onShareClickListener = null;

    /**
     * Sets no content view and binds no views, so the view fields stay null and no click handling
     * is wired.
     */
    public SharePinPopupWindow(Context context) {
        super(context);
        mContext = context;
    }

    public SharePinPopupWindow(Context context, int theme, String poster) {
        super(context, theme);
        mContext = context;
        posterPickUrl = poster;
        init();
    }

    private void init(){
        mInflater= LayoutInflater.from(getContext());
        View view = mInflater.inflate( R.layout.share_pin_view,null);
        // Binding must come before doBusiness, which dereferences every bound view.
        ButterKnife.bind(this,view);
        setContentView(view);
        // 　获取Dialog的当前布局　
        WindowManager.LayoutParams lp;
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);//中间显示
        // 　获取屏幕尺寸
        Display d = window.getWindowManager().getDefaultDisplay();
        lp = window.getAttributes();
        // Full display width together with MATCH_PARENT height makes the dialog cover the screen.
        lp.width = d.getWidth();  //设置宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;  //设置高度
        window.setAttributes(lp);

        //设置为不可点击取消
        setCanceledOnTouchOutside(false);
        doBusiness();
    }

    private void doBusiness(){
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        weiFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // A listener must be set through setOnShareClickListener before the user taps;
                // there is no null check here or on the type-2 button.
                onShareClickListener.onClick(1);
            }
        });
        weiCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                getOnShareClickListener().onClick(2);
            }
        });

        // Copied into a final local so the anonymous listeners below can read it.
        final String picUrl = posterPickUrl;

        save_picture_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the URL that Tools.getOriginalImgUrl derives from picUrl, not picUrl
                // itself. The gallery save happens only when the bitmap arrives in
                // onResourceReady.
                Tools.loadImg(mContext, Tools.getOriginalImgUrl(picUrl), new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        PhotoSlideActNew.saveImageToGallery(mContext, resource);
                    }
                });
            }
        });

        Tools.loadImg(mContext, picUrl, goodImg);

        goodImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The prompt has only a positive button, so closing it any other way scans
                // nothing. Returning true below consumes the long press.
                new AlertDialog.Builder(mContext)
                        .setPositiveButton(R.string.zxing, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                // Scans the bitmap currently shown in goodImg. This needs the
                                // drawable to be a BitmapDrawable, so nothing is scanned if the
                                // image has not loaded yet.
                                if (!(goodImg.getDrawable() instanceof BitmapDrawable)) {
                                    return;
                                }
                                Bitmap bitmap = ((BitmapDrawable) goodImg.getDrawable()).getBitmap();
                                if (bitmap == null) {
                                    return;
                                }
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                // Uses one int per pixel. For example, a 1000×1000 bitmap needs
                                // 1,000,000 ints, about 4 MB, allocated on the UI thread.
                                int[] pixels = new int[width * height];
                                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                                // RGBLuminanceSource turns the ARGB pixels into luminance values,
                                // and HybridBinarizer thresholds them into the black-and-white
                                // matrix that QRCodeReader reads.
                                RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

                                // Only the decode runs off the UI thread; the pixel copy above has
                                // already happened on it.
                                new QrCodeAsyncTask().execute(binaryBitmap);
                            }
                        })
                        .show();

                return true;
            }
        });
    }

    /**
     * An inner (non-static) class, so onPostExecute can call the dialog's getContext.
     */
    class QrCodeAsyncTask extends AsyncTask<BinaryBitmap, Void, Result> {

        @Override
        protected Result doInBackground(BinaryBitmap... voids) {
            QRCodeReader reader = new QRCodeReader();
            try {
                // Only the first argument is decoded. Each of the three caught exceptions means no
                // readable code was found and leads to a null result.
                return reader.decode(voids[0]);
            } catch (NotFoundException e) {
                e.printStackTrace();
            } catch (ChecksumException e) {
                e.printStackTrace();
            } catch (FormatException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Result result) {
            super.onPostExecute(result);
            // A null result from any decode failure shows nothing to the user.
            if (result != null) {
                String codeResult = result.getText();
                Toast.makeText(getContext(), codeResult, Toast.LENGTH_SHORT).show();
            }
        }
    }


    public SharePopupWindow.OnShareClickListener getOnShareClickListener() {
        return onShareClickListener;
    }

    public void setOnShareClickListener(SharePopupWindow.OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    public interface OnShareClickListener {
        public void onClick(int type);
    }


}

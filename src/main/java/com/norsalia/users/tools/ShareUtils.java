/*
 * Shares web links, images, text and mini-program cards to QQ, QZone and WeChat through the Umeng
 * share library, and can also hand bitmaps straight to the QQ or WeChat apps with plain Android
 * intents. The instance methods reuse one ShareAction built per instance. Its open() call shows a
 * panel of four platforms and reports outcomes to ShareResultListener. That listener only speaks
 * up when an error message contains the code it checks. The static methods and
 * shareImage(SHARE_MEDIA, ...) instead build a fresh ShareAction aimed at one platform and call
 * share() directly, and the static ones toast success, failure or cancel. The bitmap-to-app
 * methods first save the bitmap into the device media store and then launch the target activity
 * with an ACTION_SEND intent.
 */
package com.norsalia.users.tools;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ShareUtils {
    private static ShareUtils shareUtils;
    /**
     * Context for every instance method: it backs the images, the intents, the media store writes
     * and the error toast.
     */
    private Activity mActivity;

    /**
     * Shared by all of this instance's panel methods; each of them adds its media or text to this
     * same action and then opens it.
     */
    private ShareAction shareAction;
    /**
     * Builds a new instance on every call rather than reusing one, so each caller gets a
     * ShareAction bound to the activity it passes.
     */
    public static ShareUtils getInstance(Activity activity) {
        return shareUtils = new ShareUtils(activity);
    }


    private ShareUtils(Activity activity) {
        this.mActivity = activity;
        shareAction= new ShareAction(mActivity);
        // Limits the panel opened by the instance methods to QQ, QZone, WeChat and WeChat Moments,
        // and sends their outcomes to ShareResultListener.
        shareAction.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback( new ShareResultListener());
    }


    /**
     * 分享网页链接
     *
     * @param Resource  图片  (Resource,URL,本地图片)
     */
    public void shareWeb(String Resource, String url, String title, String info) {
        UMImage thumb = new UMImage(mActivity, Resource);
        UMWeb web = new UMWeb(url);
        web.setThumb(thumb);
        // A null or empty description is sent as a single space; the int overload below passes
        // info through unchanged.
        info = TextUtils.isEmpty(info) ? " " : info;
        web.setDescription(info);
        web.setTitle(title);//标题


        // open() shows the platform panel instead of sharing at once, so the user picks the
        // target.
        shareAction.withMedia(web)
                .open();


    }

    /**
     * 分享网页链接
     *
     * @param Resource  图片资源
     */
    public void shareWeb(int Resource, String url, String title, String info) {
        UMImage thumb = new UMImage(mActivity, Resource);
        UMWeb web = new UMWeb(url);
        web.setThumb(thumb);
        // Same as the String overload except the thumbnail comes from a drawable resource id and
        // an empty info is not replaced.
        web.setDescription(info);
        web.setTitle(title);//标题
        shareAction.withMedia(web)
                .open();


    }


    /**
     * @param Resource   图片  (Resource,URL,本地图片)
     * @param Thumbnail  图片  (Resource,URL,本地图片)
     * @param resoureurl 分享文本
     */
    public void shareImage(String Resource, String Thumbnail, String resoureurl) {
        UMImage umImage = new UMImage(mActivity, Resource);
        UMImage thumb = new UMImage(mActivity, Thumbnail);
        umImage.setThumb(thumb);
        // The thumbnail is attached to the main image, and the text travels with it in the same
        // panel share.
        shareAction.withMedia(umImage)
                .withText(resoureurl)
                .open();
    }


    /**
     * @param Resource   图片
     * @param Thumbnail  缩略图
     * @param resoureurl 分享文本
     */
    public void shareImage(Bitmap Resource, Bitmap Thumbnail, String resoureurl) {
        // Same flow as the String overload, but both the image and its thumbnail are in-memory
        // bitmaps.
        UMImage umImage = new UMImage(mActivity, Resource);
        UMImage thumb = new UMImage(mActivity, Thumbnail);
        umImage.setThumb(thumb);

        shareAction.withMedia(umImage)
                .withText(resoureurl)
                .open();
    }

    /**
     * @param Resource   图片资源
     * @param Thumbnail  缩略图资源
     * @param resoureurl 分享文本
     */
    public void shareImage(int Resource, int Thumbnail, String resoureurl) {
        // Same flow again, with both images given as drawable resource ids.
        UMImage umImage = new UMImage(mActivity, Resource);
        UMImage thumb = new UMImage(mActivity, Thumbnail);
        umImage.setThumb(thumb);

        shareAction.withMedia(umImage)
                .withText(resoureurl)
                .open();
    }

    /**
     * 仅仅text文本
     */

    public void ShareText(String text) {


        // Opens the same four-platform panel with text as the content.
        shareAction.withText(text).open();

    }


    private static final String TAG = "ShareUtils";

    /**
     * The URL first goes through filterParam, so userkey and apptype parameters are removed and
     * isShare=1 is added; shareWeb1 sends its URL as given.
     */
    public static void shareWeb(final Activity activity, String url, String title, String info, String logoImgLink, int logoImage, SHARE_MEDIA media) {
        UMWeb web = new UMWeb(filterParam(url));
        web.setTitle(title);//标题

        info = TextUtils.isEmpty(info) ? " " : info;
        web.setDescription(info);

        // A non-empty logoImgLink wins; the logoImage resource id is used only when the link is
        // null or empty.
        if (TextUtils.isEmpty(logoImgLink)) {
            UMImage image = new UMImage(activity, logoImage);
            web.setThumb(image);
        } else {
            UMImage image = new UMImage(activity, logoImgLink);
            web.setThumb(image);
        }

        // setPlatform plus share() sends straight to the given platform without the panel, and
        // every outcome except start shows a short toast.
        new ShareAction(activity).setPlatform(media)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(activity, " 分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(activity, " 分享取消", Toast.LENGTH_SHORT).show();
                    }
                })
                .share();
    }

    /**
     * Same as the static shareWeb above, except the URL is used unchanged.
     */
    public static void shareWeb1(final Activity activity, String url, String title, String info, String logoImgLink, int logoImage, SHARE_MEDIA media) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题

        info = TextUtils.isEmpty(info) ? " " : info;
        web.setDescription(info);

        if (TextUtils.isEmpty(logoImgLink)) {
            UMImage image = new UMImage(activity, logoImage);
            web.setThumb(image);
        } else {
            UMImage image = new UMImage(activity, logoImgLink);
            web.setThumb(image);
        }

        new ShareAction(activity).setPlatform(media)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(activity, " 分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(activity, " 分享取消", Toast.LENGTH_SHORT).show();
                    }
                })
                .share();
    }


    public static void shareBitmap(final Activity activity, String url, String title, String info, Bitmap source, SHARE_MEDIA media) {

        UMImage image = new UMImage(activity, source);


        // Sends the bitmap as an image straight to the given platform, with title as the
        // accompanying text.
        new ShareAction(activity).withText(title)
                .setPlatform(media)
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(activity, " 分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(activity, " 分享取消", Toast.LENGTH_SHORT).show();
                    }
                })
                .share();
    }

    public void shareImage(SHARE_MEDIA media, Bitmap source, Bitmap thumb) {
        UMImage umImage = new UMImage(mActivity, source);
        UMImage umImage_zoom = new UMImage(mActivity, thumb);
        umImage.setThumb(umImage_zoom);
        // Goes straight to one platform with a new ShareAction, but reports through
        // ShareResultListener like the panel methods, so success and cancel stay silent.
        new ShareAction(mActivity).setPlatform(media)
                .withMedia(umImage)
                .withFollow("11")
                .setCallback(new ShareResultListener())
                .share();
    }


    /**
     * Outcome handler for the panel action and for shareImage(SHARE_MEDIA, ...): start, success
     * and cancel do nothing.
     */
    private class ShareResultListener implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Only errors whose message contains "2008" give the user a message; all other
            // failures are silent, including exceptions without a message.
            if (throwable.getMessage() != null && throwable.getMessage().contains("2008")) {
                // QQ and QZONE map to the QQ name; every other platform, both WeChat targets
                // included, maps to the WeChat name in the message.
                String mediaShareName = share_media.name().equals("QQ") || share_media.name().equals("QZONE") ? "QQ" : "微信";
                // Goes through the shared ToastUtils, which keeps whichever context first created
                // it.
                ToastUtils.getInstance(mActivity).showMessage("抱歉，你的手机上未安装" + mediaShareName + "客户端");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    }

    /**
     * Saves the bitmap into the media store, so each run adds another image there, then sends its
     * content URI to a fixed QQ activity through a chooser.
     */
    public void shareImageToQQ(Bitmap bitmap) {
        String pkn = "com.tencent.mobileqq";

        try {
            String path = MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), bitmap, null, null);
            Uri bmUri = Uri.parse(path);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmUri);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setType("image/*");
            ComponentName cn = new ComponentName(pkn, "com.tencent.mobileqq.activity.JumpActivity");
            shareIntent.setComponent(cn);
            // Any exception in these steps, such as the QQ activity not being found, is swallowed
            // with no message to the user.
            mActivity.startActivity(Intent.createChooser(shareIntent, "Share"));
        } catch (Exception e) {
        }
    }


    /**
     * 好友
     */

    public void shareWechatFriend(Bitmap bitmap) {

        // There is no try/catch here, unlike the QQ variant: a null path from insertImage returns
        // without sharing, and a missing WeChat activity throws to the caller.
        String path = MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), bitmap, null, null);
        if (path == null) {
            return;
        }

        Uri uri = Uri.parse(path);
        Intent intent = new Intent();
        // The string names the WeChat package and its image-share activity, separated by a slash.
        ComponentName cop = ComponentName.unflattenFromString("com.tencent.mm/com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(cop);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A missing WeChat activity throws ActivityNotFoundException to the caller, since nothing
        // here catches it.
        mActivity.startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * 朋友圈
     */

    public void shareWechatMoment(Bitmap bitmap) {

        String path = MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), bitmap, null, null);

        if (path == null) {
            return;
        }
        Uri uri = Uri.parse(path);

        Intent intent = new Intent();
        ComponentName cop = ComponentName.unflattenFromString("com.tencent.mm/com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(cop);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra("Kdescription", "");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike the friend share, this starts the intent directly with no chooser.
        mActivity.startActivity(intent);
    }


    public void WxBitmapShare(Context context, Bitmap bitmap, SHARE_MEDIA platform) {
        // Any platform other than WEIXIN, QQ included, takes the WeChat Moments path.
        if (platform == SHARE_MEDIA.WEIXIN) {
            shareWechatFriend(bitmap);
        } else {
            shareWechatMoment(bitmap);
        }

    }


    /**
     * Scales width and height by independent factors, so the aspect ratio is not kept. For a
     * 200x100 source and a 100x100 target, scaleWidth is 0.5 and scaleHeight 1.0, giving a 100x100
     * result. The final true turns on filtering for smoother scaling.
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth,
                                   double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }


    // 去掉 userkey、apptype 参数并加上 isShare=1
    private static String filterParam(String url) {
        // A null or empty URL is replaced by a fixed default page address.
        if (TextUtils.isEmpty(url)) {

            return "https://wap.shopping.example";

        } else {

            // Rewrites only when the URL splits into exactly two parts around '?'. For example,
            // "p?userKey=9&id=5&appType=2" becomes "p?isShare=1&id=5"; a URL with no '?' comes
            // back unchanged.
            String[] strings = url.split("[?]");
            if (strings.length == 2) {
              String newUrl =strings[0];
                strings = strings[1].split("[&]");

                List<String> filters = new LinkedList<>();
                Collections.addAll(filters, strings);
                Iterator<String> iterator = filters.iterator();
                while (iterator.hasNext()) {
                    // Lowercasing is only for the test, so kept parameters keep their case. Any
                    // parameter whose text merely starts with userkey or apptype is dropped as
                    // well.
                    String next = iterator.next().toLowerCase();
                    if (next.startsWith("userkey") || next.startsWith("apptype")) {
                        iterator.remove();
                    }
                }

                // isShare=1 always comes first, followed by the remaining parameters in their
                // original order.
                StringBuilder sbUrl = new StringBuilder(newUrl).append("?");
                sbUrl.append("isShare=1");
                for (int i = 0; i < filters.size(); i++) {
                    String filter = filters.get(i);
                   sbUrl.append("&").append(filter);
                }

               url=sbUrl.toString();
            }


        }
        return url;


    }



    /**
     * Builds a mini-program card from webPageUrl, path and userName, reusing title as the
     * description, and shares it straight to the given platform with toast feedback. The image
     * source string is logged at warn level first.
     */
    public static void shareApplet(final Activity activity, String source, String webPageUrl, String title, String path, String userName, SHARE_MEDIA share_media) {
        UMImage image = new UMImage(activity, source);
        UMMin umMin = new UMMin(webPageUrl);
        umMin.setThumb(image);
        Log.w("pic", source);
        umMin.setTitle(title);
        umMin.setDescription(title);
        umMin.setPath(path);
        umMin.setUserName(userName);

        new ShareAction(activity).withMedia(umMin).setPlatform(share_media).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
            }
        }).share();
    }

    /**
     * Same as the String overload, except the thumbnail is a drawable resource id and nothing is
     * logged.
     */
    public static void shareApplet(final Activity activity, int source, String webPageUrl, String title, String path, String userName, SHARE_MEDIA share_media) {
        UMImage image = new UMImage(activity, source);
        UMMin umMin = new UMMin(webPageUrl);
        umMin.setThumb(image);
        umMin.setTitle(title);
        umMin.setDescription(title);
        umMin.setPath(path);
        umMin.setUserName(userName);

        new ShareAction(activity).withMedia(umMin).setPlatform(share_media).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
            }
        }).share();
    }

}

package com.norsalia.users.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.norsalia.users.R;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.PublicSayAct;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.FutureDateBean;
import com.norsalia.users.beans.SheetItemBean;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.interfaces.PermissionListener;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.BbsSharePopupWindow;
import com.norsalia.users.ui.SharePopupWindow;
import com.norsalia.users.ui.ShareTcPopupWindow;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import io.reactivex.functions.Consumer;

/**
 * The app's shared helpers: image loading (Glide), screen sizes, phone, network, dates, keyboard,
 * sharing and picture picking sheets, login state.
 */
public class Tools {

    /** Host of the image files that the server names without an address ("z1536823295488.png"). */
    public static final String IMG_HOST = "http://files.example/";

    /** Taps closer together than this (ms) count as one. */
    private static final long MIN_CLICK_DELAY_TIME = 500;

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String PDD_PACKAGE = "com.xunmeng.pinduoduo";

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, so Sunday must stay first.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * -1 marks that no tap has been handled yet, so the first tap always passes.
     */
    private static long lastClickTime = -1;

    /** The count-down running on the current screen, if any; cancelled when a screen closes. */
    private static android.os.CountDownTimer countDownTimer;

    private Tools() {
    }

    /* ---------------------------------------------------------------- sizes */

    /** dp to px, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5f rounds to the nearest pixel for non-negative values, e.g. 10 dp at density
        // 2.75 is 27.5, which gives 28 px. Negative inputs truncate toward zero instead.
        return (int) (dpValue * scale + 0.5f);
    }

    /** Same as dip2px. */
    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    /** px to dp, rounded. */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 100 px at density 3 gives 33 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /* ---------------------------------------------------------------- clicks, state */

    /**
     * True where this tap is to be handled: the first tap, or one at least 500 ms after the last
     * handled tap.
     */
    public static boolean fastClick() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime is not moved by clock changes. lastClickTime is shared by every caller,
        // so a tap on one button within 500 ms of a handled tap on another is dropped too.
        if (lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /** Cancels the running count-down, if one is set. */
    public static void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Nulling the field makes a second call do nothing instead of cancelling the same
            // timer again.
            countDownTimer = null;
        }
    }

    /** A user key is held (set at login; "0" after logout). */
    public static boolean isUserLogined() {
        // "0" is the logged-out value, so both empty and "0" mean no login.
        return !TextUtils.isEmpty(ContactUtils.USERKEY) && !"0".equals(ContactUtils.USERKEY);
    }

    /**
     * True while the app is under the store's review (the server's audit flag
     * ContactUtils.isAndroidTbkAudit is "1"), which hides the delivery addresses and moves the
     * user tab.
     */
    public static boolean isChecking() {
        return "1".equals(ContactUtils.isAndroidTbkAudit);
    }

    /* ---------------------------------------------------------------- device, apps, network */

    /**
     * The device number the server knows this phone by: kept under "device_no" once made (from
     * ANDROID_ID, or a random id where the system has none), so it is stable until the user
     * revokes the app's authorisation. Each reading is noted in the device-information record.
     */
    public static String getDeviceId(Context context) {
        // The stored value wins, so the number never changes once saved, even if ANDROID_ID later
        // does.
        String deviceNo = (String) SPreUtils.getParam(context, "device_no", "");
        if (!TextUtils.isEmpty(deviceNo)) {
            DeviceInformationAuditStore.recordDeviceId(context, deviceNo);
            return deviceNo;
        }
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        // An empty ANDROID_ID, or this one fixed value, is not used as the number; a random
        // 32-character hex id is made instead.
        if (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId)) {
            deviceNo = UUID.randomUUID().toString().replace("-", "");
        } else {
            deviceNo = androidId;
        }
        // Saved before returning, so every later call takes the first branch.
        SPreUtils.setParam(context, "device_no", deviceNo);
        DeviceInformationAuditStore.recordDeviceId(context, deviceNo);
        return deviceNo;
    }

    /** versionName of the installed app, "" where it cannot be read; noted in the device-information record. */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Only a successful read is noted; on NameNotFoundException nothing is recorded.
            String version = info.versionName == null ? "" : info.versionName;
            DeviceInformationAuditStore.recordAppVersion(context, version);
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static boolean isAppInstalled(Context context, String packageName) {
        try {
            // NameNotFoundException is the only sign of absence here; other exceptions propagate
            // to the caller.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** WeChat is installed. */
    public static boolean isWeixinAvilible(Context context) {
        return isAppInstalled(context, WECHAT_PACKAGE);
    }

    /** Pinduoduo is installed. */
    public static boolean isPddAvilible(Context context) {
        return isAppInstalled(context, PDD_PACKAGE);
    }

    /**
     * -1 no network, 0 mobile data, 1 wifi (or another connected network).
     */
    public static int getNetWorkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return -1;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that is present but not yet connected counts as none (-1).
        if (info == null || !info.isConnected()) {
            return -1;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 0;
        }
        // Every connected type other than mobile data, such as Ethernet, reports 1.
        return 1;
    }

    public static boolean isNetworkConnected(Context context) {
        return getNetWorkState(context) != -1;
    }

    /** Opens the dialler with the number filled in. */
    public static void callPhone(Context context, String phoneNum) {
        if (context == null || TextUtils.isEmpty(phoneNum)) {
            return;
        }
        // ACTION_DIAL only fills in the dialler, so it needs no CALL_PHONE permission. The number
        // is trimmed but otherwise used as given.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum.trim()));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.getInstance(context).showMessage("无法拨打电话");
        }
    }

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /**
     * Opens AMap's web route planner from start to end (each "longitude,latitude") in the browser.
     */
    public static void wapNavigation(Context context, String start, String startName, String end, String endName) {
        if (context == null || TextUtils.isEmpty(end)) {
            return;
        }
        StringBuilder url = new StringBuilder("https://uri.amap.com/navigation?");
        if (!TextUtils.isEmpty(start)) {
            // Coordinates are appended as given and only the names are encoded, so start and end
            // must already be plain "lng,lat" text.
            url.append("from=").append(start).append(",").append(Uri.encode(startName == null ? "" : startName)).append("&");
        }
        url.append("to=").append(end).append(",").append(Uri.encode(endName == null ? "" : endName));
        // mode=car asks for a driving route. src names the calling app by its package, encoded
        // like the names.
        url.append("&mode=car&policy=1&coordinate=gaode&callnative=1&src=").append(Uri.encode(context.getPackageName()));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.getInstance(context).showMessage("没有可以打开导航的应用");
        }
    }

    /** Longitude of the last located place, "" before the first location. */
    public static String currentLongitude() {
        // Until a location is held, both coordinates are "" rather than 0, so callers can tell
        // "unknown" from a real 0.0.
        return ContactUtils.baseLocation == null ? "" : String.valueOf(ContactUtils.baseLocation.getLongitude());
    }

    /** Latitude of the last located place, "" before the first location. */
    public static String currentLatitude() {
        return ContactUtils.baseLocation == null ? "" : String.valueOf(ContactUtils.baseLocation.getLatitude());
    }

    /**
     * Asks for the permissions; the listener hears granted only when all of them are.
     */
    public static void requestPermission(Activity activity, final PermissionListener permissionListener, String... permissions) {
        // Without an activity or a listener, nothing is asked and neither callback is ever made.
        if (activity == null || permissionListener == null) {
            return;
        }
        // request() emits one Boolean for the whole set: true only when every permission is
        // granted, so a single denial calls onDenied.
        new RxPermissions(activity).request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted != null && granted) {
                    permissionListener.onGranted();
                } else {
                    permissionListener.onDenied();
                }
            }
        });
    }

    /* ---------------------------------------------------------------- keyboard */

    public static void hideInput(View view) {
        if (view == null) {
            return;
        }
        // Only the view's window token is used, so any view of the window will do, not only the
        // focused field.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Focuses the field and opens the keyboard on it. */
    public static void showSoftInputFromWindow(EditText editText) {
        if (editText == null) {
            return;
        }
        // A field made non-focusable is made focusable again first; otherwise requestFocus fails
        // and the keyboard has no target.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /* ---------------------------------------------------------------- texts */

    /** The lower-case hex MD5 of the text (UTF-8), as the server stores passwords. */
    public static String md5(String string) {
        // Null is hashed as the empty text, so this never throws on null.
        if (string == null) {
            string = "";
        }
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Masking turns the signed byte into 0..255, e.g. -1 becomes 255, which is "ff".
                int value = b & 0xff;
                // toHexString drops leading zeros, so 0x0a alone would give "a". The added '0'
                // keeps every byte at two digits and the result at 32 characters.
                if (value < 0x10) {
                    hex.append('0');
                }
                hex.append(Integer.toHexString(value));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }

    /** HTML text (font colours, line breaks) as styled text. */
    public static Spanned getHtmlStr(String html) {
        return Html.fromHtml(html == null ? "" : html);
    }

    /** The text, or def where it is empty or "null". */
    public static String getNoEmptyStr(String str, String def) {
        // Because EmptyUtils is used, blank text and "null" in any case also give def, not only
        // null and "".
        return EmptyUtils.isEmpty(str) ? def : str;
    }

    /**
     * A price without needless zeros: "12.50" shows "12.5", "8.00" shows "8", "" shows "0"; a
     * text that is not a number is shown as it is.
     */
    public static String formatPice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "0";
        }
        try {
            // BigDecimal keeps the exact value of the text, with no float rounding. "0.##" shows
            // at most two decimals and rounds half-even, e.g. "3.14159" gives "3.14" and "1.005"
            // gives "1".
            return new DecimalFormat("0.##").format(new java.math.BigDecimal(price.trim()));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /** The text with the keyword coloured. */
    public static SpannableString matcherKeyWord(int color, String text, String keyword) {
        return KeywordUtil.matcherSearchTitle(color, text, keyword);
    }

    /** The title with the search keyword coloured. */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        return KeywordUtil.matcherSearchTitle(color, text, keyword);
    }

    /* ---------------------------------------------------------------- dates */

    /** "yyyy-MM-dd" of the date. */
    public static String getDateFormatText(Date date) {
        if (date == null) {
            return "";
        }
        // A new formatter is made on each call, since a shared SimpleDateFormat is not safe across
        // threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** "yyyy-MM-dd" of the day that is the given number of days from today (0 today, 1 tomorrow). */
    public static String getOldDate(int distanceDay) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries over month and year ends, e.g. -1 on the first of a month gives the
        // last day of the month before.
        calendar.add(Calendar.DAY_OF_MONTH, distanceDay);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /** The weekday ("周一") of a date "yyyy-M-d"; "" where the text is no date. */
    public static String getDayofWeek(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
        // Not lenient, so an impossible day such as the 30th of February fails instead of rolling
        // into the next month. "yyyy-M-d" also parses zero-padded months and days.
        format.setLenient(false);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date.trim()));
            // DAY_OF_WEEK runs from 1 (Sunday) to 7.
            return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return "";
        }
    }

    /** Today and the following days, count in all, each with its year, month, day and "M月d日". */
    public static List<FutureDateBean> getFutureDates(int count) {
        List<FutureDateBean> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // A count of 0 or less gives an empty list.
        for (int i = 0; i < count; i++) {
            FutureDateBean bean = new FutureDateBean();
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            bean.setYear(String.valueOf(calendar.get(Calendar.YEAR)));
            bean.setMonth(String.valueOf(month));
            bean.setDay(String.valueOf(day));
            bean.setDateStr(month + "月" + day + "日");
            dates.add(bean);
            // Adding one day at a time carries over month and year ends.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /** A year-month-day picker from 1900-01-01 to today, opening on today. */
    public static void showChooseDateDialog(Activity activity, TimePickerView.OnTimeSelectListener listener) {
        Calendar selected = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Only the date is set; the time of day stays the current one, which this day-only picker
        // does not show.
        startDate.set(1900, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        // The type array turns on year, month and day and turns off hour, minute and second;
        // setLabel follows the same order.
        TimePickerView pvTime = new TimePickerView.Builder(activity, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("选择日期")
                .setContentSize(18)
                .setTitleSize(16)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDate(selected)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /* ---------------------------------------------------------------- image addresses, files */

    /** The full address of an image: a bare file name is on IMG_HOST, "//host/x" gets https; addresses and local files stay. */
    public static String getPngUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String value = url.trim();
        // "//" is checked before the "/" test below, so protocol-relative addresses get https
        // instead of passing as local paths.
        if (value.startsWith("//")) {
            return "https:" + value;
        }
        if (value.contains("://") || value.startsWith("/") || value.startsWith("content:") || value.startsWith("file:")) {
            // an address, or a file on the phone (picked pictures)
            return value;
        }
        // For example, "z1536823295488.png" becomes IMG_HOST followed by that name.
        return IMG_HOST + value;
    }

    /** The full address of the original image, without the server's resize/thumbnail options. */
    public static String getOrignalUrl(String url) {
        String full = getPngUrl(url);
        // Markers are matched only right after "?", so an option placed after another query
        // parameter stays in the address.
        int index = full.indexOf("?x-oss-process=");
        if (index < 0) {
            index = full.indexOf("?imageView2");
        }
        if (index < 0) {
            index = full.indexOf("?imageMogr2");
        }
        return index < 0 ? full : full.substring(0, index);
    }

    /** Same as getOrignalUrl: the full-size picture of a thumbnail's address. */
    public static String getOriginalImgUrl(String url) {
        return getOrignalUrl(url);
    }

    /** A file name for a downloaded tab icon: the title with the image's extension (".png" if none). */
    public static String getNameFromUrl(String url, String title) {
        String extension = ".png";
        if (!TextUtils.isEmpty(url)) {
            String path = url;
            // The query is dropped first, so a dot inside it such as "?v=1.2" is not taken as the
            // extension.
            int query = path.indexOf('?');
            if (query >= 0) {
                path = path.substring(0, query);
            }
            int slash = path.lastIndexOf('/');
            int dot = path.lastIndexOf('.');
            // The dot must come after the last slash and must not be the final character, so
            // "a.b/c" and "x." keep ".png".
            if (dot > slash && dot < path.length() - 1) {
                extension = path.substring(dot);
            }
        }
        // Characters not allowed in file names, and whitespace, become "_", e.g. "My Tab?" gives
        // "My_Tab_". A null title gives only the extension.
        String name = title == null ? "" : title.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
        return name + extension;
    }

    /** Deletes the files in the folder (made where it is missing). */
    public static void clearDirectory(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // A missing folder is made and returns at once, since a new folder has nothing to
            // delete.
            dir.mkdirs();
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only files are deleted; subfolders and their contents stay. Each delete() result is
            // not checked.
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /** Writes the bitmap to the path (JPEG for .jpg/.jpeg, else PNG); false where it failed. */
    public static boolean savaBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The extension alone picks the format, and any other ending, including none, is written
        // as PNG.
        String lower = path.toLowerCase(Locale.US);
        Bitmap.CompressFormat format = lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 matters only for JPEG; PNG ignores it.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closed in finally, so the file is released even when compress fails or throws.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Draws a view (laid out at its wrapped size where it is not on screen) into a bitmap. */
    public static Bitmap convertViewToBitmap(View view) {
        // A view not yet laid out has a width or height of 0. Measuring it UNSPECIFIED lets it
        // take the size its content wants.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // createBitmap throws for a size of 0, so an empty view gives a 1x1 bitmap.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /* ---------------------------------------------------------------- image loading */

    /** Glide refuses loads for a destroyed activity; those are skipped. */
    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed();
        }
        // Other contexts, such as the application, always pass.
        return true;
    }

    private static RequestOptions defaultOptions() {
        // A fresh object is made on each call because the loaders below add their own options to
        // it.
        return new RequestOptions()
                .placeholder(R.drawable.list_default_img)
                .error(R.drawable.list_default_img);
    }

    public static void loadImg(Context context, String url, ImageView imageView) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(getPngUrl(url)).apply(defaultOptions()).into(imageView);
    }

    /** Loads the image as a bitmap and hands it to the target (saving, sharing). */
    public static void loadImg(Context context, String url, Target<Bitmap> target) {
        if (!canLoad(context) || target == null) {
            return;
        }
        Glide.with(context).asBitmap().load(getPngUrl(url)).into(target);
    }

    /** Loads the image at its own size (not scaled down to the view). */
    public static void loadImgBig(Context context, String url, ImageView imageView) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        // SIZE_ORIGINAL decodes the full picture, which can take a lot of memory for large images.
        Glide.with(context).load(getPngUrl(url))
                .apply(defaultOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                .into(imageView);
    }

    public static void loadImgCenterCrop(Context context, String url, ImageView imageView) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(getPngUrl(url)).apply(defaultOptions().centerCrop()).into(imageView);
    }

    /** Loads the image, showing errorRes while it loads and where it fails. */
    public static void loadImgError(Context context, String url, ImageView imageView, int errorRes) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(getPngUrl(url))
                .apply(new RequestOptions().placeholder(errorRes).error(errorRes))
                .into(imageView);
    }

    /** Centre-cropped with all corners rounded by radius px (square corners where radius is 0). */
    public static void loadImgWithRoundCorners(Context context, String url, ImageView imageView, int radius) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        RequestOptions options = defaultOptions();
        // RoundedCorners accepts only a positive radius, so 0 or less falls back to a plain centre
        // crop.
        if (radius > 0) {
            // CenterCrop runs first, so the corners are rounded on the cropped bitmap.
            options = options.transforms(new CenterCrop(), new RoundedCorners(radius));
        } else {
            options = options.centerCrop();
        }
        Glide.with(context).load(getPngUrl(url)).apply(options).into(imageView);
    }

    /**
     * Centre-cropped with each corner rounded by its own radius in dp (top-left, top-right,
     * bottom-right, bottom-left).
     */
    public static void loadImgDefineRoundCorners(Context context, String url, ImageView imageView,
                                                 int topLeft, int topRight, int bottomRight, int bottomLeft) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        // Radii here are dp, while loadImgWithRoundCorners takes px. For example, 8 dp is 24 px at
        // density 3.
        RequestOptions options = defaultOptions().transforms(new CenterCrop(),
                new GranularCorners(dip2px(context, topLeft), dip2px(context, topRight),
                        dip2px(context, bottomRight), dip2px(context, bottomLeft)));
        Glide.with(context).load(getPngUrl(url)).apply(options).into(imageView);
    }

    /**
     * Centre-cropped, without the fade (round image views such as RoundedImageView round the
     * drawable themselves and do not take a cross-fade).
     */
    public static void loadRoundImg(Context context, String url, ImageView imageView) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(getPngUrl(url)).apply(defaultOptions().centerCrop().dontAnimate()).into(imageView);
    }

    /** As loadRoundImg, decoded at width x height px. */
    public static void loadRoundImgWithDimen(Context context, String url, int width, int height, ImageView imageView) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        RequestOptions options = defaultOptions().centerCrop().dontAnimate();
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        Glide.with(context).load(getPngUrl(url)).apply(options).into(imageView);
    }

    /** As loadRoundImg, decoded at width x height px, with the image view's own context. */
    public static void loadRoundImgWithDimen(String url, int width, int height, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // The view's context may be a destroyed activity; the other overload still checks it with
        // canLoad.
        loadRoundImgWithDimen(imageView.getContext(), url, width, height, imageView);
    }

    /** Cropped to a circle (head pictures, logos). */
    public static void loadCircelImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(getPngUrl(url)).apply(defaultOptions().circleCrop()).into(imageView);
    }

    /** A drawable resource, animated where it is a GIF. */
    public static void loadGifDrawable(Context context, int resId, ImageView imageView) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        // Glide animates a GIF resource without asGif(); other resources load as still images.
        Glide.with(context).load(resId).into(imageView);
    }

    /** Rounds each corner of the bitmap by its own radius in px. */
    private static class GranularCorners extends BitmapTransformation {
        /**
         * ID goes into hashCode and the disk cache key, so results are not mixed with the cached
         * output of other transformations.
         */
        private static final String ID = "com.norsalia.users.tools.Tools.GranularCorners";
        private final float topLeft;
        private final float topRight;
        private final float bottomRight;
        private final float bottomLeft;

        GranularCorners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomRight = bottomRight;
            this.bottomLeft = bottomLeft;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // getConfig can be null for an unknown bitmap format, so ARGB_8888 is used then.
            Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
            // The result keeps the source size and outWidth/outHeight are ignored, so the
            // CenterCrop applied before it decides the size.
            Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), config);
            // Pooled bitmaps may come without alpha, but the cut-off corners need transparent
            // pixels.
            result.setHasAlpha(true);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            RectF rect = new RectF(0, 0, result.getWidth(), result.getHeight());
            Path path = new Path();
            // addRoundRect takes an x and a y radius per corner in this clockwise order, so each
            // value appears twice.
            path.addRoundRect(rect, new float[]{topLeft, topLeft, topRight, topRight,
                    bottomRight, bottomRight, bottomLeft, bottomLeft}, Path.Direction.CW);
            Canvas canvas = new Canvas(result);
            canvas.drawPath(path, paint);
            // Detaches the canvas from the result before the bitmap is handed back.
            canvas.setBitmap(null);
            return result;
        }

        /**
         * equals, hashCode and updateDiskCacheKey must agree on the four radii, or Glide's caches
         * return images with other corners.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof GranularCorners)) {
                return false;
            }
            GranularCorners other = (GranularCorners) o;
            return topLeft == other.topLeft && topRight == other.topRight
                    && bottomRight == other.bottomRight && bottomLeft == other.bottomLeft;
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(new float[]{topLeft, topRight, bottomRight, bottomLeft}) ^ ID.hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // For example, top corners of 8 dp at density 3 write ID followed by
            // "24.0,24.0,0.0,0.0".
            messageDigest.update((ID + topLeft + "," + topRight + "," + bottomRight + "," + bottomLeft)
                    .getBytes(Charset.forName("UTF-8")));
        }
    }

    /* ---------------------------------------------------------------- picture picking */

    /** Takes one photo with the camera (result: PictureConfig.REQUEST_CAMERA, 909). */
    public static void takePhoto(Activity activity) {
        // onActivityResult must tell camera and album results apart by REQUEST_CAMERA and
        // CHOOSE_REQUEST.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    /** Takes one photo and crops it square in a circle frame (head pictures; result 909). */
    public static void takePhotoWithRoundCrop(Activity activity) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .showCropGrid(false)
                .showCropFrame(false)
                .rotateEnabled(true)
                .compress(true)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    /** Picks one picture from the album and crops it square in a circle frame (result 188). */
    public static void choosePhotoWithRoundCorp(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .isCamera(false)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .showCropGrid(false)
                .showCropFrame(false)
                .rotateEnabled(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /** Picks one picture from the album, with a camera tile (result 188). */
    public static void chooseSinglePhotoWithTakeIcon(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .isCamera(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /** Picks up to maxNum pictures from the album, with a camera tile (result 188). */
    public static void chooseMutiPhotoWithTakeIconAndMaxNum(Activity activity, int maxNum) {
        // maxNum is the number that may still be added. 0 or less means the limit is reached, so
        // no picker opens.
        if (maxNum <= 0) {
            ToastUtils.getInstance(activity).showMessage("图片数量已达上限");
            return;
        }
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(maxNum > 1 ? 2 : 1)
                .maxSelectNum(maxNum)
                .isCamera(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /* ---------------------------------------------------------------- sheets */

    /**
     * A bottom sheet of the items; the listener hears the 1-based position of the tapped item.
     */
    public static void showActionSheet(Activity activity, String title, ActionSheetDialog.OnSheetItemClickListener listener, SheetItemBean... items) {
        // A null array shows a sheet with no items instead of failing.
        showActionSheet(activity, title, listener, items == null ? new ArrayList<SheetItemBean>() : Arrays.asList(items));
    }

    public static void showActionSheet(Activity activity, String title, ActionSheetDialog.OnSheetItemClickListener listener, List<SheetItemBean> items) {
        // A dialog shown on a finishing activity can fail to get a window, so nothing is shown
        // then.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ActionSheetDialog dialog = new ActionSheetDialog(activity);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        if (items != null) {
            for (SheetItemBean item : items) {
                // A colour of 0 means none was set, so the default colour resource is used.
                int color = item.getColor() != 0 ? item.getColor() : R.color.color_34AEFF;
                // Every item shares the same listener, which tells them apart only by the position
                // it hears.
                dialog.addSheetItem(item.getName(), color, listener);
            }
        }
        dialog.show();
    }

    /**
     * The share sheet: types 0 city circle, 1 WeChat, 2 Moments, 3 QQ, 4 Qzone. isShowQq shows the
     * two QQ entries, isShowBbs the city-circle entry.
     */
    public static void showActionSheet(Activity activity, boolean isShowQq, boolean isShowBbs, SharePopupWindow.OnShareClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        SharePopupWindow sharePopupWindow = new SharePopupWindow(activity);
        sharePopupWindow.isShowQq(isShowQq);
        sharePopupWindow.isShowBbs(isShowBbs);
        sharePopupWindow.setOnShareClickListener(listener);
        sharePopupWindow.setCanceledOnTouchOutside(true);
        sharePopupWindow.show();
    }

    /** The share sheet with the WeChat (mini program) entries and the city-circle entry. */
    public static void showActionSheet(Activity activity, SharePopupWindow.OnShareClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        SharePopupWindow sharePopupWindow = new SharePopupWindow(activity);
        sharePopupWindow.isShowXiaochengxu();
        sharePopupWindow.isShowBbs(true);
        sharePopupWindow.setOnShareClickListener(listener);
        sharePopupWindow.setCanceledOnTouchOutside(true);
        sharePopupWindow.show();
    }

    /** The group-buy share sheet; isShowQq shows its poster entry, isShowBbs the city circle. */
    public static void showTcActionSheet(Activity activity, boolean isShowQq, boolean isShowBbs, ShareTcPopupWindow.OnShareClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ShareTcPopupWindow shareTcPopupWindow = new ShareTcPopupWindow(activity);
        shareTcPopupWindow.isShowQq(isShowQq);
        shareTcPopupWindow.isShowBbs(isShowBbs);
        shareTcPopupWindow.setOnShareClickListener(listener);
        shareTcPopupWindow.setCanceledOnTouchOutside(true);
        shareTcPopupWindow.show();
    }

    /** The share sheet of a city-circle post. */
    public static void showBbsActionSheet(Activity activity, BbsSharePopupWindow.OnShareClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        BbsSharePopupWindow bbsSharePopupWindow = new BbsSharePopupWindow(activity);
        bbsSharePopupWindow.setOnShareClickListener(listener);
        bbsSharePopupWindow.setCanceledOnTouchOutside(true);
        bbsSharePopupWindow.show();
    }

    /** A sheet of the phone numbers; tapping one opens the dialler with it. */
    public static void showCallActionSheet(final Activity activity, final String[] phones) {
        if (activity == null || activity.isFinishing() || phones == null || phones.length == 0) {
            return;
        }
        ActionSheetDialog dialog = new ActionSheetDialog(activity);
        // Each listener captures its own final phone, so a tapped row dials its own number.
        for (final String phone : phones) {
            dialog.addSheetItem(phone, R.color.color_34AEFF, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    callPhone(activity, phone);
                }
            });
        }
        dialog.show();
    }

    /**
     * Shares a bargain group by the share sheet's type: 0 posts it to the city circle (login
     * first; requestCode is the caller's request code for that screen), 1 WeChat (a mini program
     * card where the mini program id is known, else a web card), 2 Moments, 3 QQ, 4 Qzone.
     */
    public static void Kshare(Activity activity, int requestCode, int type, String shareUrl, String imageUrl,
                              String title, String subhead, String goodsId) {
        // Types follow the share sheet's numbering; an unknown type does nothing.
        switch (type) {
            case 0:
                if (isUserLogined()) {
                    Bundle shareParams = new Bundle();
                    shareParams.putString("shopLogo", imageUrl);
                    shareParams.putString("shopName", title);
                    shareParams.putString("shopId", goodsId);
                    shareParams.putBoolean("isShare", true);
                    shareParams.putSerializable("enlosureType", EnlosureType.KANGOOD);
                    Intent intent = new Intent(activity, PublicSayAct.class);
                    intent.putExtras(shareParams);
                    activity.startActivityForResult(intent, requestCode);
                } else {
                    // When logged out, the login screen opens with the same requestCode, so the
                    // caller gets its result under one code either way.
                    activity.startActivityForResult(new Intent(activity, LoginByCodeAct.class), requestCode);
                }
                break;
            case 1:
                if (!isWeixinAvilible(activity)) {
                    ToastUtils.getInstance(activity).showMessage("请安装微信客户端");
                    break;
                }
                String appletId = (String) SPreUtils.getParam(activity, "wxkPRimevalId", String.class);
                // Without a mini program id, WeChat gets a web card to the same address.
                if (TextUtils.isEmpty(appletId)) {
                    ShareUtils.shareWeb(activity, shareUrl, title, subhead, imageUrl, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                } else {
                    // Only isAlone "1" uses the path without "group/". For example, goodsId 15
                    // gives "pages/goodsDetail/goodsDetail?id=15".
                    String path = "1".equals(ContactUtils.isAlone)
                            ? "pages/goodsDetail/goodsDetail?id=" : "group/pages/goodsDetail/goodsDetail?id=";
                    ShareUtils.shareApplet(activity, imageUrl, shareUrl, title, path + goodsId, appletId, SHARE_MEDIA.WEIXIN);
                }
                break;
            case 2:
                if (!isWeixinAvilible(activity)) {
                    ToastUtils.getInstance(activity).showMessage("请安装微信客户端");
                    break;
                }
                ShareUtils.shareWeb(activity, shareUrl, title, subhead, imageUrl, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case 3:
                // Unlike WeChat, QQ and Qzone are not checked for an installed client.
                ShareUtils.shareWeb(activity, shareUrl, title, subhead, imageUrl, R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                break;
            case 4:
                ShareUtils.shareWeb(activity, shareUrl, title, subhead, imageUrl, R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                break;
            default:
                break;
        }
    }
}

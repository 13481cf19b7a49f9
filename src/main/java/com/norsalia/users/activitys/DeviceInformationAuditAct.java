/*
 * Lists the device information entries provided by DeviceInformationAuditStore. initView starts a
 * background thread that loads the entries, then posts them back to the UI thread, where
 * renderItems inflates one numbered row per entry into itemsContainer. Rendering is skipped when
 * the activity is finishing or destroyed by the time the load completes.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.tools.DeviceInformationAuditStore;

import java.util.List;

public class DeviceInformationAuditAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.items_container)
    LinearLayout itemsContainer;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View mContentView) {
        titleTv.setText("设备信息");
        backIv.setOnClickListener(this);
        // Loading runs off the main thread; the named thread holds the activity through the lambda
        // until the load returns.
        new Thread(() -> {
            List<DeviceInformationAuditStore.Item> items = DeviceInformationAuditStore.items(this);
            // Views may only be touched on the UI thread, so rendering is posted back rather than
            // done here.
            runOnUiThread(() -> renderItems(items));
        }, "device-information-audit").start();
    }

    private void renderItems(List<DeviceInformationAuditStore.Item> items) {
        // The load can outlast the screen; isDestroyed exists only from API 17, so older devices
        // rely on the isFinishing check alone.
        if (isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed())) {
            return;
        }
        // Rows are numbered from 1: the entry at index 0 is shown as number 1, index 4 as number
        // 5, and an empty list adds nothing.
        int position = 0;
        while (position < items.size()) {
            addItem(position + 1, items.get(position));
            position++;
        }
    }

    private void addItem(int number, DeviceInformationAuditStore.Item item) {
        // Inflating with the container as parent but without attaching gives the row the
        // container's layout params; addView at the end attaches it.
        View itemView = getLayoutInflater().inflate(R.layout.item_device_information_audit, itemsContainer, false);
        TextView titleTextView = (TextView) itemView.findViewById(R.id.item_title_tv);
        TextView purposeTextView = (TextView) itemView.findViewById(R.id.usage_purpose_tv);
        TextView sceneTextView = (TextView) itemView.findViewById(R.id.usage_scene_tv);
        TextView statusTextView = (TextView) itemView.findViewById(R.id.collection_status_tv);
        TextView contentTextView = (TextView) itemView.findViewById(R.id.information_content_tv);
        // For example, number 3 and the title "Camera" produce the label "3. Camera".
        titleTextView.setText(number + ". " + item.title);
        purposeTextView.setText(item.purpose);
        sceneTextView.setText(item.scene);
        statusTextView.setText(item.collectionStatus);
        contentTextView.setText(item.content);
        // Rows are appended after whatever the container already holds, so they appear in list
        // order.
        itemsContainer.addView(itemView);
    }

    @Override
    public void widgetClick(View v) {
        // Only the back arrow is handled; it closes the screen.
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_device_information_audit;
    }

}

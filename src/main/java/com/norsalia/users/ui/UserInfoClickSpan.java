package com.norsalia.users.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.norsalia.users.activitys.BbsUserDetailAct;

/**
 * Span over a user's name in a reply: a tap opens that user's page. It leaves the text's colour
 * to the spans around it and draws no underline.
 */
public class UserInfoClickSpan extends ClickableSpan {
    private final String userId;

    public UserInfoClickSpan(String userId) {
        this.userId = userId;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        Context context = widget.getContext();
        Intent intent = new Intent(context, BbsUserDetailAct.class);
        Bundle bundle = new Bundle();
        // The user id is passed to the detail page under the key "userId".
        bundle.putString("userId", userId);
        intent.putExtras(bundle);
        // Starting an activity from a context that isn't an activity needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

/*
 * Factory methods that build a loading dialog from loadingdialog_layout with the
 * loadingDialogStyle theme. The back key can cancel the dialog but an outside tap cannot. The
 * second overload also makes loading_txt visible with the given text; the first leaves that view
 * as the layout defines it. Callers show and dismiss the returned dialog themselves.
 */
package com.norsalia.users.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;

import com.norsalia.users.R;

public class LoadingUtils {
    public static Dialog LoadingDialog(Context context){
        LayoutInflater inflater =LayoutInflater.from(context);
        Dialog loadingDialog = new Dialog(context,R.style.loadingDialogStyle);
        // Cancelable stays true, so the back key still closes the dialog; only outside taps are
        // disabled.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);//点击外部不可取消
        loadingDialog.setContentView(inflater.inflate(R.layout.loadingdialog_layout, null));// 设置布局
        return loadingDialog;
    }

    public static Dialog LoadingDialog(Context context,String str){
        LayoutInflater inflater =LayoutInflater.from(context);
        Dialog loadingDialog = new Dialog(context,R.style.loadingDialogStyle);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);//点击外部不可取消
        View view = inflater.inflate(R.layout.loadingdialog_layout, null);
        // The cast requires loading_txt in the layout to be an AppCompatTextView.
        AppCompatTextView loading_txt = (AppCompatTextView)view.findViewById(R.id.loading_txt);
        loading_txt.setVisibility(View.VISIBLE);
        loading_txt.setText(str);
        loadingDialog.setContentView(view);// 设置布局
        return loadingDialog;
    }
}

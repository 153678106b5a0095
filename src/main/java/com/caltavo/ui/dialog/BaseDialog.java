/*
 * Base for the login dialogs. It shows a layout with no title bar and keeps the activity and the
 * game callback. Each subclass wires its views in initContent, which runs inside this constructor.
 */
package com.caltavo.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.caltavo.api.LoginCallBack;
import com.caltavo.util.ResourceUtils;

public abstract class BaseDialog extends Dialog {
    protected final Activity activity;
    protected final LoginCallBack callBack;

    public BaseDialog(Activity activity, LoginCallBack callBack, int layoutId) {
        super(activity);
        this.activity = activity;
        this.callBack = callBack;
        // The window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        // Runs before the subclass's field initializers, so subclass fields set here must have no
        // initial values, or those values would overwrite them.
        initContent();
    }

    protected abstract void initContent();

    protected void initCommonViews() {
        // The layout must contain qq5_dialog_close, or findView returns null and this throws.
        findView(ResourceUtils.getResourceId(activity, "id", "qq5_dialog_close")).setOnClickListener(new CloseClickListener(this));
    }

    protected View findView(int id) {
        return findViewById(id);
    }

    void onLoginSuccess() {
        dismiss();
    }
}

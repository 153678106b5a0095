/*
 * Dialog showing the account label and an arrow that opens the stored-account picker.
 */
package com.caltavo.ui.dialog;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltavo.api.LoginCallBack;
import com.caltavo.util.ResourceUtils;

public class DropdownDialog extends BaseDialog {

    /**
     * These have no initial values because BaseDialog's constructor assigns them through
     * initContent.
     */
    TextView accountLabel;
    ImageView arrowIcon;

    public DropdownDialog(Activity activity, LoginCallBack callBack) {
        super(activity, callBack, ResourceUtils.getResourceId(activity, "layout", "qq5_dialog_dropdown"));
    }

    @Override
    protected void initContent() {
        initCommonViews();
        accountLabel = (TextView) findView(ResourceUtils.getResourceId(activity, "id", "qq5_dialog_account"));
        arrowIcon = (ImageView) findView(ResourceUtils.getResourceId(activity, "id", "qq5_dialog_arrow"));
        // Created after accountLabel is set, because the listener's constructor anchors its popup
        // to that label.
        arrowIcon.setOnClickListener(new AccountDropdownListener(this));
    }
}

/*
 * Shows a web page inside a layout built entirely in code: a title bar with a back button and
 * title text above a scroll view holding the WebView and, in user-header mode, an inflated header
 * with avatar and account name. The activity is the view for UserWebPresenter, created in onCreate
 * with a new UserWebModel and started on each resume. initLayout must run before setTitle or
 * loadWebContent, because both use views it creates. The intent's action chooses header mode and
 * its "url" extra gives the page.
 */
package com.caltavo.ui.userWeb;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.caltavo.base.RoundImageView;
import com.caltavo.util.DisplayUtils;
import com.caltavo.util.ResourceUtils;
import com.caltavo.util.UserManager;

public class UserWebActivity extends Activity implements UserWebContract {
    private Activity activity;
    private UserWebModel model;
    private ScrollView scrollView;
    private LinearLayout contentLayout;
    private ViewGroup headerView;
    private RoundImageView avatarView;
    private TextView usernameView;
    /**
     * Package-private so UserWebClient can load the error page into it.
     */
    WebView webView;
    private LinearLayout rootLayout;
    private RelativeLayout titleBar;
    private ImageView backButton;
    private TextView titleView;
    /**
     * Read by the chrome and web clients to pass titles and data URLs on.
     */
    UserWebPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        model = new UserWebModel();
        presenter = new UserWebPresenter(this, model);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return to this activity from another one, not only
        // after creation.
        presenter.start();
    }

    @Override
    public void initLayout() {
        rootLayout = new LinearLayout(activity);
        rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        titleBar = new RelativeLayout(activity);
        titleBar.setLayoutParams(new RelativeLayout.LayoutParams(DisplayUtils.getScreenWidth(activity), DisplayUtils.dp2px(activity, 48f)));
        titleBar.setBackgroundColor(activity.getResources().getColor(ResourceUtils.getResourceId(activity, "color", "qq5_green")));
        initTitleBar();
        // Window.setStatusBarColor exists only from API 21, so older devices keep the default
        // status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(activity.getResources().getColor(ResourceUtils.getResourceId(activity, "color", "qq5_green")));
        }

        contentLayout = new LinearLayout(activity);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        scrollView = new ScrollView(activity);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        webView = new WebView(activity);
        if (getIntent().getAction().equals("web_page_with_user_header")) {
            // The header is inflated with contentLayout only for its layout parameters and not
            // attached; it is added explicitly below so it sits above the web view.
            headerView = (ViewGroup) LayoutInflater.from(activity).inflate(ResourceUtils.getResourceId(activity, "layout", "qq5_user_header"), contentLayout, false);
            avatarView = headerView.findViewById(ResourceUtils.getResourceId(activity, "id", "qq5_avatar"));
            usernameView = headerView.findViewById(ResourceUtils.getResourceId(activity, "id", "qq5_username"));
            // This works only because initTitleBar has already created titleView above.
            setTitle("Nova游戏");
            contentLayout.addView(headerView);
            // Web view fills the screen below the user header and the title bar
            webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenHeight(activity) - DisplayUtils.dp2px(activity, 180f) - DisplayUtils.dp2px(activity, 48f) - DisplayUtils.getStatusBarHeight(activity)));
        } else {
            // Without a header the web view takes the screen height less the 48dp title bar and
            // the status bar; for example, with a 1920 px screen, 48dp at 144 px and a 72 px
            // status bar it gets 1704 px, and header mode also subtracts 180dp, say 540 px,
            // leaving 1164 px.
            webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenHeight(activity) - DisplayUtils.dp2px(activity, 48f) - DisplayUtils.getStatusBarHeight(activity)));
        }

        // Remote debugging of the page is switched on only for debuggable builds on API 19 or
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.setBackgroundColor(activity.getResources().getColor(ResourceUtils.getResourceId(activity, "color", "qq5_grey")));
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach the JsBridge object under the name JSBridgePlugin, which needs the
        // JavaScript setting enabled on the line before.
        webView.addJavascriptInterface(new JsBridge(this, webView), "JSBridgePlugin");
        contentLayout.addView(webView);
        // A ScrollView holds a single child, so the header and web view are grouped in
        // contentLayout first.
        scrollView.addView(contentLayout);

        rootLayout.addView(titleBar);
        rootLayout.addView(scrollView);
        setContentView(rootLayout);
    }

    private void initTitleBar() {
        backButton = new ImageView(activity);
        backButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        backButton.setLayoutParams(new RelativeLayout.LayoutParams(DisplayUtils.dp2px(activity, 48f), DisplayUtils.dp2px(activity, 48f)));
        int padding = DisplayUtils.dp2px(activity, 12f);
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setImageResource(ResourceUtils.getResourceId(activity, "drawable", "qq5_arrow_back"));
        backButton.setOnClickListener(new BackClickListener(this));

        titleView = new TextView(activity);
        titleView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        titleView.setTextColor(activity.getResources().getColor(ResourceUtils.getResourceId(activity, "color", "qq5_white_100")));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        titleView.setGravity(Gravity.LEFT | Gravity.CENTER);
        titleView.setPadding(DisplayUtils.dp2px(activity, 58f), 0, 0, 0);
        titleView.setSingleLine();

        titleBar.addView(backButton);
        titleBar.addView(titleView);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void loadWebContent() {
        // The clients are installed before loadUrl so the first page load already goes through
        // them.
        webView.setDownloadListener(new DownloadHandler(this));
        webView.setWebViewClient(new UserWebClient(this));
        webView.setWebChromeClient(new UserChromeClient(this));
        webView.loadUrl(getIntent().getStringExtra("url"));
        // The header views exist only in this mode, so this check also keeps avatarView and
        // usernameView from being used while null.
        if (getIntent().getAction().equals("web_page_with_user_header")) {
            // A null or empty avatar falls back to the default drawable; otherwise BitmapUtils
            // loads the image from the avatar address.
            if (TextUtils.isEmpty(UserManager.getUser().getAvatar())) {
                avatarView.setImageResource(ResourceUtils.getResourceId(activity, "drawable", "qq5_default_avatar"));
            } else {
                new BitmapUtils(activity).display(avatarView, UserManager.getUser().getAvatar());
            }
            usernameView.setText("账号：" + UserManager.getUser().getUsername());
        }
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web history, but on the error page it closes the activity instead
        // of going back to the page that failed.
        if (webView.canGoBack() && !webView.getUrl().contains("error.html")) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


}

/*
 * Robolectric tests that drive the login dialogs and the user web page against a local Python
 * login server, with the test class acting as the game's login callback. Replies arrive on a
 * background thread and are posted to the main looper. So each tap waits until a new toast appears
 * or the signed-in user changes. The server starts once per class, and its printed lines are
 * queued so a test can read the code it sends.
 */
package com.caltavo.example;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.*;
import android.webkit.*;
import android.widget.*;

import com.caltavo.api.*;
import com.caltavo.ui.dialog.*;
import com.caltavo.ui.userWeb.UserWebActivity;
import com.caltavo.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
public class ExampleGameTest implements LoginCallBack {
    static Process server;
    static final BlockingQueue<String> console = new LinkedBlockingQueue<>();
    final Activity game = Robolectric.buildActivity(Activity.class).setup().get();
    User signedIn;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ProcessBuilder("python3", "stubs/login_server.py").start();
        new Thread(() -> new BufferedReader(new InputStreamReader(server.getInputStream())).lines().forEach(console::add)).start();
        // Blocks until the server prints its first line, so no test runs before the server is up.
        console.take();
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Override
    public void onLoginSuccess(User user) {
        System.out.println("Game signed in as " + user);
        signedIn = user;
    }

    int id(String type, String name) {
        return ResourceUtils.getResourceId(game, type, name);
    }

    <T extends View> T view(Dialog dialog, String name) {
        return dialog.findViewById(id("id", "qq5_dialog_" + name));
    }

    void tap(Dialog dialog, String name) throws InterruptedException {
        Toast toast = ShadowToast.getLatestToast();
        User user = signedIn;
        view(dialog, name).performClick();
        // Runs up to 250 rounds of 20 ms, about five seconds, and stops early once a new toast
        // appears or signedIn changes. Idling the main looper runs the posted reply handlers.
        for (int i = 0; i < 250 && toast == ShadowToast.getLatestToast() && user == signedIn; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    PhoneRegisterDialog registerDialog(boolean agree) {
        PhoneRegisterDialog dialog = new PhoneRegisterDialog(game, this);
        dialog.show();
        // Sets the terms checkbox, which fast register checks before sending.
        this.<CheckBox>view(dialog, "register_cbx").setChecked(agree);
        return dialog;
    }

    Activity open(String action) {
        Intent intent = new Intent(game, UserWebActivity.class).setAction(action).putExtra("url", "http://localhost:8321/");
        return Robolectric.buildActivity(UserWebActivity.class, intent).setup().get();
    }

    @Test
    public void signUpSwitchAccountAndOpenPlayerPage() throws Exception {
        tap(registerDialog(false), "fast_register");
        assertEquals("请阅读并同意Nova服务条款！", toast());
        tap(registerDialog(true), "fast_register");
        User first = signedIn;
        tap(registerDialog(true), "fast_register");
        DropdownDialog dropdown = new DropdownDialog(game, this);
        dropdown.show();
        ImageView arrow = view(dropdown, "arrow");
        arrow.performClick();
        assertEquals(id("drawable", "qq5_icon_up"), shadowOf(arrow.getDrawable()).getCreatedFromResId());
        // Picks the first registered account by its index in the manager's list, the same order
        // the popup's adapter was built from.
        ShadowListPopupWindow.getLatestListPopupWindow().getListView().performItemClick(null, UserManager.getUsers().indexOf(first), 0);
        assertSame(first, signedIn);
        // Dismissing the popup is expected to turn the arrow back to its down icon, and picking an
        // item to close the dialog.
        assertEquals(id("drawable", "qq5_icon_down"), shadowOf(arrow.getDrawable()).getCreatedFromResId());
        assertFalse(dropdown.isShowing());
        // The page opened with the user header action must label the chosen account with its
        // username after a fixed prefix.
        assertEquals("账号：" + first, open("web_page_with_user_header").<TextView>findViewById(id("id", "qq5_username")).getText().toString());
    }

    @Test
    public void registerByPhoneAndBackToGame() throws Exception {
        PhoneRegisterDialog dialog = registerDialog(true);
        view(dialog, "regist_item").performClick();
        assertEquals("http://localhost:8321/terms.html", shadowOf(game).getNextStartedActivity().getStringExtra("url"));
        tap(dialog, "send_msg");
        assertEquals("手机号不能为空！", toast());
        this.<EditText>view(dialog, "phone_number").setText("13800138000");
        tap(dialog, "send_msg");
        assertEquals("验证码已发送", toast());
        Button sendCode = view(dialog, "send_msg");
        // The first countdown tick shows the whole seconds left on the send-code button.
        assertEquals("59s", sendCode.getText().toString());
        view(dialog, "backgame").performClick();
        // Going back to the game must restore the button's original label through the countdown's
        // finish handler.
        assertEquals("获取验证码", sendCode.getText().toString());
        assertFalse(dialog.isShowing());
        dialog.show();
        // Waits up to five seconds for the server's next printed line and takes its text from
        // index 20 on as the code.
        String code = console.poll(5, TimeUnit.SECONDS).substring(20);
        EditText input = view(dialog, "verification_code");
        // The leading x makes the code wrong, so the server's error message is expected.
        input.setText("x" + code);
        tap(dialog, "enter_game");
        assertEquals("验证码错误", toast());
        input.setText(code);
        tap(dialog, "enter_game");
        assertEquals("13800138000", signedIn.getUsername());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void webPageTitleDataAndCloseLinks() {
        Activity page = open("web_page");
        ViewGroup root = (ViewGroup) page.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        // Reaches the WebView through fixed child indexes of the activity's layout; the title text
        // is child 1 of the root's first child.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) root.getChildAt(1)).getChildAt(0)).getChildAt(0);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "帮助");
        assertEquals("帮助", ((TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(1)).getText().toString());
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, "http://localhost:8321/?_qq5data={\"username\":\"web\"}");
        // A link whose data is not JSON must leave the user that the previous link set.
        client.shouldOverrideUrlLoading(web, "/?_qq5data=broken");
        assertEquals("web", UserManager.getUser().getUsername());
        client.shouldOverrideUrlLoading(web, "tel:10086");
        // A close link must finish the activity.
        client.shouldOverrideUrlLoading(web, "/closewebview");
        assertTrue(page.isFinishing());
    }
}

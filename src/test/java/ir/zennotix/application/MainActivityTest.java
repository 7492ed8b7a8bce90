/*
 * Starts MainActivity under Robolectric with a faked WebView package, then checks that the
 * launcher intent resolves to it, that the bridge's WebView loaded the local origin, and that the
 * bundled web assets exist.
 */
package ir.zennotix.application;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchLoadsWebApp() throws Exception {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120";
        // Set before setupActivity so the activity is created with a WebView package already
        // reported as installed.
        ShadowWebView.setCurrentWebViewPackage(webView);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(MainActivity.class.getName(), activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        assertEquals("https://localhost", activity.getBridge().getWebView().getUrl());
        // open throws IOException when an asset is missing, so opening and closing each file
        // checks that it is packaged without reading it.
        activity.getAssets().open("public/index.html").close();
        activity.getAssets().open("native-bridge.js").close();
    }
}

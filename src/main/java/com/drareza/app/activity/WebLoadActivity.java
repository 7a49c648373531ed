/*
 * Displays a web page in a WebView under a title bar, both taken from the "title" and "url"
 * extras. The static startActivity is the entry point from the consent links. It picks the privacy
 * or user-agreement URL by comparing the given title with the privacy string resource.
 */
package com.drareza.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareza.app.R;
import com.drareza.app.utils.StatusBarUtil;

public class WebLoadActivity extends AppCompatActivity {

    @BindView(R.id.web_main)
    WebView webMain;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webload_layout);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        ButterKnife.bind(this);

        WebSettings settings = webMain.getSettings();
        // JavaScript is turned on because the loaded pages may need it.
        settings.setJavaScriptEnabled(true);
        webMain.setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to an external browser.
        webMain.setWebViewClient(new WebViewClient());

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        tvTitle.setText(title);
        webMain.loadUrl(url);
    }

    @OnClick(R.id.ib_back)
    public void onClick() {
        onBackPressed();
    }

    /**
     * 打开隐私政策或用户协议页面
     *
     * @param context
     */
    public static void startActivity(Context context, String title) {
        String url;
        // This is an exact string match. Any other title, including the user agreement one, gets
        // the agreement URL.
        if (title.equals(context.getString(R.string.private_pro))) {
            //隐私
            url = "https://privacy.example/app/privacy?name=APP_ID&os=android&language=en";
        } else {
            //协议
            url = "https://privacy.example/app/userAgreement?name=APP_ID&os=android&language=en";
        }
        // The title is passed through unchanged, so the page header shows the same string that
        // chose the URL.
        context.startActivity(new Intent(context, WebLoadActivity.class).putExtra("title", title).putExtra("url", url));
    }

}

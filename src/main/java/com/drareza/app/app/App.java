/*
 * Application subclass that runs global setup when the process starts and holds shared static
 * state. onCreate sets the screen adapter design width, stores this instance, starts the ads
 * helper, records whether the default language is Chinese, stamps the start time, and sets up the
 * file downloader only when the stored privacy flag is true. Last, it posts a request for remote
 * settings. The reply can replace Net.baseUrl and two stored flags, so code that reads them before
 * the reply arrives sees their earlier values.
 */
package com.drareza.app.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import cn.leo.magic.screen.MagicScreenAdapter;

import com.drareza.app.AdsUtil;
import com.drareza.app.R;
import com.drareza.app.utils.MyOkhttp;
import com.drareza.app.net.Net;
import com.drareza.app.utils.SharePreUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class App extends Application {

    public static String WXID="YOUR_WECHAT_APP_ID";
    public static String appId="YOUR_APP_ID";
    static App app;
    /**
     * False until onCreate finds a Chinese default language; nothing in this class resets it
     * afterward.
     */
    private static boolean showChinese = false;
    /**
     * Empty until onCreate stores the start time as epoch milliseconds in text form.
     */
    public static String time = "";

    @Override
    public void onCreate() {
        super.onCreate();
        MagicScreenAdapter.initDesignWidthInDp(360);
        // Assigned before the later steps, so getInstance already returns this instance while the
        // ads helper and downloader are set up.
        app = this;
        AdsUtil.Companion.init(app);

        // Compares only language codes, so any zh locale sets the flag, including traditional
        // Chinese regions.
        if (Locale.getDefault().getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage())) {
            showChinese = true;
        }
        time=""+System.currentTimeMillis();
        // When the privacy flag is false, this class does not set up FileDownloader at all.
        if (SharePreUtils.getPrivacy()) {
            FileDownloader.setupOnApplicationOnCreate(this)
                    .connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration()
                            .connectTimeout(15000) // set connection timeout.
                            .readTimeout(15000) // set read timeout.
                    ))
                    .commit();
        }
        getJson();
    }

    /**
     * Posts to the URL in the protocol_url_ string resource and applies the settings from a JSON
     * reply; network failures are ignored, and exceptions thrown while starting the call are only
     * printed.
     */
    private void getJson() {
        try {
            MyOkhttp.post(getString(R.string.protocol_url_), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (null != response.body() && !TextUtils.isEmpty(response.body().toString())) {
                        try {
                            // string() reads and consumes the body, so the content can be read
                            // only once per response.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // getString throws when serviceIp is absent, and that also skips the
                            // flag updates below.
                            String serviceIp = jsonObject.getString("serviceIp");
                            // A missing ymcwfyq object or missing keys leave the stored flags
                            // unchanged; a non-boolean value throws and stops the updates that
                            // follow it.
                            if (jsonObject.has("ymcwfyq")) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("ymcwfyq");
                                if (jsonObject1.has("Positive")) {
                                    SharePreUtils.setPositive(jsonObject1.getBoolean("Positive"));
                                }
                                if (jsonObject1.has("Positive_Unlock")) {
                                    SharePreUtils.setPositive_Unlock(jsonObject1.getBoolean("Positive_Unlock"));
                                }
                            }
                            // An empty serviceIp keeps the current base URL; for example,
                            // {"serviceIp":""} changes nothing here.
                            if (!TextUtils.isEmpty(serviceIp)) {
                                Net.baseUrl = serviceIp;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return app;
    }

    public static boolean isShowChinese() {
        return showChinese;
    }

    /**
     * Reads the UMENG_CHANNEL meta-data entry from the manifest; returns null when the package
     * manager, the meta-data or the entry is missing.
     */
    public static String getChannelData(Context context) {
        String channelData = null;
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (applicationInfo!=null&&applicationInfo.metaData!=null){

                    channelData  = applicationInfo.metaData.getString("UMENG_CHANNEL");
                }
            }
            // Logs the value on every call, including when it is null.
            Log.e("test_","===>"+channelData);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return channelData;

    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

}

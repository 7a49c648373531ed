/*
 * Loads the remote config once and caches it in a static field for the rest of the process. The
 * first call fetches on a worker thread and delivers the parsed result to the listener on the UI
 * thread. Later calls hand the cached object to the listener at once, synchronously.
 */
package com.drareza.app.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.drareza.app.bean.ConfigBean;
import com.drareza.app.net.NetUrls;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class ConfigDataUtils {
    public static ConfigBean configBean;

    public static void getConfigData(Activity activity, ConfigDataListener configDataListener) {
        // Calls made before the first fetch completes each start their own fetch, because the
        // cache is still null.
        if (configBean==null){
            new Thread(() -> {
                final String json = MyOkhttp.get(NetUrls.ConfigJson);
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    // An empty or failed fetch, which yields null, calls no listener.
                    if (!TextUtils.isEmpty(json)) {
                        Log.e("test_","===================  "+json);
                        try {
                            configBean = new Gson().fromJson(json, ConfigBean.class);
                        } catch (JsonParseException e) {
                            // A body that is no config leaves it unset, to be asked for again.
                            return;
                        }
                        if (configDataListener!=null){
                            configDataListener.getData(configBean);
                        }
                    }
                });
            }).start();
        }else {
            configDataListener.getData(configBean);
        }
    }

    public interface ConfigDataListener {
        void getData(ConfigBean configBean);
    }
}

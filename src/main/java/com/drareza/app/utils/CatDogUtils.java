/*
 * Picks random entries from the translate section of a loaded config. It returns either a phrase,
 * in Chinese or English, or an audio file name for one of several animals joined to that animal's
 * audio base URL. It also builds an android.resource URI for a raw resource found by name. Every
 * picker reads the config fields directly, so the config and its lists must already be present.
 */
package com.drareza.app.utils;

import android.content.Context;
import android.net.Uri;

import com.drareza.app.app.App;
import com.drareza.app.bean.ConfigBean;
import com.drareza.app.net.NetUrls;

import java.util.List;
import java.util.Random;

public class CatDogUtils {
    public static String getRandomManSpeak(ConfigBean configBean) {
        List<String> animalLanguage;
        // App.isShowChinese decides which of the two phrase lists is used.
        if (App.isShowChinese()) {
            animalLanguage = configBean.data.translate.animalLanguage;
        } else {
            animalLanguage = configBean.data.translate.animalLanguage_en;
        }
        Random random = new Random();
        // nextInt(size) returns 0 to size-1, so a list of 4 yields an index from 0 to 3. An empty
        // list makes nextInt throw IllegalArgumentException.
        int randomNum = random.nextInt(animalLanguage.size());
        return animalLanguage.get(randomNum);
    }

    public static Uri getRawFromName(Context context, String name) {
        // The name is lower-cased because resource names are lower case. getIdentifier returns 0
        // when nothing matches, which gives a URI ending in "/0".
        int rid = context.getResources().getIdentifier(name.toLowerCase(), "raw", context.getPackageName());
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + rid);
    }

    public static String getRandomCatVoice(ConfigBean configBean) {
        List<String> catAudios = configBean.data.translate.catAudios;
        Random random = new Random();
        int randomNum = random.nextInt(catAudios.size());
        // The stored entry is only a file name, so the cat audio base is prefixed to form a
        // playable URL. The other animal pickers below follow the same pattern, each with its own
        // list and base.
        return NetUrls.audioCat + catAudios.get(randomNum);
    }

    public static String getRandomDogVoice(ConfigBean configBean) {
        List<String> audios = configBean.data.translate.dogAudios;
        Random random = new Random();
        int randomNum = random.nextInt(audios.size());
        return NetUrls.audioDog + audios.get(randomNum);
    }

    public static String getRandomHamsterVoice(ConfigBean configBean) {
        List<String> audios = configBean.data.translate.hamsterAudios;
        Random random = new Random();
        int randomNum = random.nextInt(audios.size());
        return NetUrls.audioHamster + audios.get(randomNum);
    }

    public static String getRandomPigVoice(ConfigBean configBean) {
        List<String> audios = configBean.data.translate.pigAudios;
        Random random = new Random();
        int randomNum = random.nextInt(audios.size());
        return NetUrls.audioPig + audios.get(randomNum);
    }

    public static String getRandomChickenVoice(ConfigBean configBean) {
        List<String> audios = configBean.data.translate.chickenAudios;
        Random random = new Random();
        int randomNum = random.nextInt(audios.size());
        return NetUrls.audioChicken + audios.get(randomNum);
    }

    public static String getRandomBirdVoice(ConfigBean configBean) {
        List<String> audios = configBean.data.translate.birdAudios;
        Random random = new Random();
        int randomNum = random.nextInt(audios.size());
        return NetUrls.audioBird + audios.get(randomNum);
    }

    public static String getRandomCricketVoice(ConfigBean configBean) {
        List<String> audios = configBean.data.translate.cricketAudios;
        Random random = new Random();
        int randomNum = random.nextInt(audios.size());
        return NetUrls.audioCricket + audios.get(randomNum);
    }

    public static String getRandomDuckVoice(ConfigBean configBean) {
        List<String> audios = configBean.data.translate.duckAudios;
        Random random = new Random();
        int randomNum = random.nextInt(audios.size());
        return NetUrls.audioDuck + audios.get(randomNum);
    }


}

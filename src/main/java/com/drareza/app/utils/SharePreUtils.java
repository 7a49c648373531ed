/*
 * Static accessors over two SharedPreferences files: "app_config" holds login, membership, order
 * and UI flags, and "app_permanent" holds the free-use counters. Each getter reads one key with a
 * fixed default, and each setter opens a new editor and writes with apply(), which updates the
 * in-memory values at once and writes to disk in the background. Lists of animals and diaries are
 * kept as Gson JSON strings under a single key each. The voice counters seed themselves on first
 * read, and every counter getter except getFree clamps its result at zero.
 */
package com.drareza.app.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.drareza.app.app.App;
import com.drareza.app.bean.DiaryBean;
import com.drareza.app.bean.MyAnimalBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SharePreUtils {

    //永久保存参数
    public static SharedPreferences getPermanentShare() {
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        return App.getInstance().getSharedPreferences("app_permanent", 0);
    }

    public static SharedPreferences getShare() {
        return App.getInstance().getSharedPreferences("app_config", 0);
    }

    public static SharedPreferences.Editor getEditor() {
        return getShare().edit();
    }

    public static boolean getFirst() {
        // Reads true until setFirst(false) has been stored, so a fresh install counts as a first
        // run.
        return getShare().getBoolean("isFirst", true);
    }

    public static void setFirst(boolean isFirst) {
        getEditor().putBoolean("isFirst", isFirst).apply();
    }

    public static boolean getFirst2() {
        return getShare().getBoolean("isFirst2", true);
    }

    public static void setFirst2(boolean isFirst) {
        getEditor().putBoolean("isFirst2", isFirst).apply();
    }

    public static boolean getGradeShowed() {
        return getShare().getBoolean("gradeShowed", false);
    }

    public static void setGradeShowed(boolean showed) {
        getEditor().putBoolean("gradeShowed", showed).apply();
    }

    public static boolean isLogined() {
        // Login state is defined only by the token. Storing an empty token makes this false, and
        // so does storing null, because putString with null removes the key and the "" default is
        // then returned.
        return !TextUtils.isEmpty(getToken());
    }

    public static void setIsVip(boolean isVip) {
        getEditor().putBoolean("isVip", isVip).apply();
    }

    public static boolean getIsVip() {
        return getShare().getBoolean("isVip", false);
    }

    public static void setExpirationDate(long expirationDate) {
        getEditor().putLong("expirationDate", expirationDate).apply();
    }

    public static long getExpirationDate() {
        return getShare().getLong("expirationDate", 0L);
    }

    public static void setSubVip(boolean isSubVip) {
        getEditor().putBoolean("subVip", isSubVip).apply();
    }

    public static boolean getSubVip() {
        return getShare().getBoolean("subVip", false);
    }


    public static String getToken() {
        return getShare().getString("token", "");
    }

    public static void setToken(String token) {
        getEditor().putString("token", token).apply();
    }

    public static void setPsdLogin(boolean psdlogin) {
        getEditor().putBoolean("psdlogin", psdlogin).apply();
    }

    public static boolean getPsdLogin() {
        return getShare().getBoolean("psdlogin", false);
    }


    public static void setMemberId(String member_id) {
        getEditor().putString("member_id", member_id).apply();
    }

    public static void setAvatar(String avatar) {
        getEditor().putString("avatar", avatar).apply();
    }

    public static String getMemberName() {
        return getShare().getString("member_name", "");
    }

    public static String getMemberId() {
        return getShare().getString("member_id", "");
    }

    public static String getAvatar() {
        return getShare().getString("avatar", "23");
    }

    public static void setMemberName(String member_name) {
        getEditor().putString("member_name", member_name).apply();
    }

    public static void setPhone(String phone) {
        getEditor().putString("mobile", phone).apply();
    }

    public static String getPhone() {
        return getShare().getString("mobile", "");
    }

    //获取免费生成次数
    public static int getFree() {
        // With no seeding and a default of 0, this counter stays at 0 until addFreeCount has been
        // called.
        return getPermanentShare().getInt("freeCount", 0);
    }

    //消耗免费生成次数
    public static void useFree() {
        Log.e("test__", "useFree");
        // This reads the current count and then writes it back minus one. Because apply() updates
        // memory at once, back-to-back calls each see the value the previous call wrote.
        getPermanentShare().edit().putInt("freeCount", getFree() - 1).apply();
    }

    //增加免费生成次数
    public static void addFreeCount() {
        Log.e("test__", "addFreeCount");
        getPermanentShare().edit().putInt("freeCount", getFree() + 1).apply();
    }

    //获取免费生成次数
    public static int getDogVoiceFree() {
        // The first call seeds the count at 2 and clears the flag in the same edit. commit()
        // writes synchronously before the count is read on the next line.
        if (getPermanentShare().getBoolean("isFirstApp2", true)) {
            getPermanentShare().edit().putBoolean("isFirstApp2", false).putInt("freeDogVoiceCount", 2).commit();
        }
        // Example: after seeding the count is 2, and two uses bring it to 0. A third use stores
        // -1, but this still returns 0, and addDogVoiceFreeCount then reads 0 and stores 1.
        return Math.max(getPermanentShare().getInt("freeDogVoiceCount", 0), 0);
    }

    //消耗免费生成次数
    public static void useDogVoiceFree() {
        getPermanentShare().edit().putInt("freeDogVoiceCount", getDogVoiceFree() - 1).apply();
    }

    //增加免费生成次数
    public static void addDogVoiceFreeCount() {
        getPermanentShare().edit().putInt("freeDogVoiceCount", getDogVoiceFree() + 1).apply();
    }

    //获取免费生成次数
    public static int getCatVoiceFree() {
        // This works like getDogVoiceFree but uses its own flag and counter key, so the cat and
        // dog allowances start and run down separately.
        if (getPermanentShare().getBoolean("isFirstApp3", true)) {
            getPermanentShare().edit().putBoolean("isFirstApp3", false).putInt("freeCatVoiceCount", 2).commit();
        }
        return Math.max(getPermanentShare().getInt("freeCatVoiceCount", 0), 0);
    }

    //消耗免费生成次数
    public static void useCatVoiceFree() {
        getPermanentShare().edit().putInt("freeCatVoiceCount", getCatVoiceFree() - 1).apply();
    }

    //增加免费生成次数
    public static void addCatVoiceFreeCount() {
        getPermanentShare().edit().putInt("freeCatVoiceCount", getCatVoiceFree() + 1).apply();
    }

    //获取免费生成次数
    public static int getFreeWallpaper() {
        // No seeding is needed here: a missing key reads as 10 through the default. Once
        // useFreeWallpaper has driven the count below zero, Math.max still reports 0.
        return Math.max(getPermanentShare().getInt("FreeWallpaper", 10), 0);
    }

    //消耗免费生成次数
    public static void useFreeWallpaper() {
        getPermanentShare().edit().putInt("FreeWallpaper", getFreeWallpaper() - 1).apply();
    }


    public static List<MyAnimalBean> getAnimal() {
        List<MyAnimalBean> myAnimalBeans;
        String json = getShare().getString("animal", "");
        // A missing or empty entry gives a new empty list rather than null. Each call builds a new
        // list, so changes to it are not saved until setAnimal is called.
        if (!TextUtils.isEmpty(json)) {
            myAnimalBeans = new Gson().fromJson(json, new TypeToken<List<MyAnimalBean>>() {
            }.getType());
        } else {
            myAnimalBeans = new ArrayList<>();
        }
        return myAnimalBeans;
    }

    public static void setAnimal(List<MyAnimalBean> animals) {
        // The caller's list is sorted in place by MyAnimalBean's natural order before it is saved,
        // so getAnimal returns the entries in that order.
        Collections.sort(animals);
        getEditor().putString("animal", new Gson().toJson(animals)).apply();
    }

    public static List<DiaryBean> getDiary() {
        List<DiaryBean> diaryBeans;
        String json = getShare().getString("diary", "");
        if (!TextUtils.isEmpty(json)) {
            diaryBeans = new Gson().fromJson(json, new TypeToken<List<DiaryBean>>() {
            }.getType());
        } else {
            diaryBeans = new ArrayList<>();
        }
        return diaryBeans;
    }

    public static void setDiary(List<DiaryBean> diaries) {
        // Like setAnimal, this sorts the caller's list itself by DiaryBean's natural order, then
        // saves it as JSON.
        Collections.sort(diaries);
        getEditor().putString("diary", new Gson().toJson(diaries)).apply();
    }

    public static void setOrderNo(String orderNo) {
        getEditor().putString("orderNo", orderNo).apply();
    }

    public static String getOrderNo() {
        return getShare().getString("orderNo", "");
    }

    public static void setOutOrderNo(String orderNo) {
        getEditor().putString("outOrderNo", orderNo).apply();
    }

    public static String getOutOrderNo() {
        return getShare().getString("outOrderNo", "");
    }

    public static void setPrivacy(boolean privacy) {
        getEditor().putBoolean("privacy", privacy).apply();
    }

    public static boolean getPrivacy() {
        return getShare().getBoolean("privacy", false);
    }

    public static void setPositive(boolean positive) {
        getEditor().putBoolean("positive", positive).apply();
    }

    public static boolean getPositive() {
        return getShare().getBoolean("positive", false);
    }

    public static void setPositive_Unlock(boolean positive) {
        getEditor().putBoolean("positive_Unlock", positive).apply();
    }

    public static boolean getPositive_Unlock() {
        return getShare().getBoolean("positive_Unlock", false);
    }

    public static void setComment(boolean isComment) {
        getEditor().putBoolean("isComment", isComment).apply();
    }

    public static boolean getComment() {
        return getShare().getBoolean("isComment", false);
    }

    public static boolean isHwVersion() {
        // This is a constant: it returns false on every call and reads no stored value.
        return false;
    }

}

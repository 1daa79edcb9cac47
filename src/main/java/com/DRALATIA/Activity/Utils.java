/*
 * Provides three helpers: an MD5 hash of a string as lowercase hex text, an intent filter matching
 * battery-change broadcasts, and a reader for the app's manifest meta-data values. getMd5 relies
 * on the private bytesToHex to turn the digest bytes into text.
 */
package com.DRALATIA.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.security.MessageDigest;
import java.util.Locale;

public class Utils {
    /**
     * Each byte becomes exactly two hex digits. A negative byte is shifted into 0–255, so -1
     * becomes 255 and gives "ff". A value below 16 gets a leading zero, so 10 gives "0a".
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];

            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString().toUpperCase(Locale.getDefault());
    }

    public static IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);

        return filter;
    }


    public static String getMd5(String info) {
        //生成一个MD5加密计算摘要
        String combo = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            //计算md5函数
            md.update(info.getBytes("utf-8"));
            // If hashing fails, the exception is printed and combo stays empty, so the caller gets
            // "" rather than an exception.
            combo =  bytesToHex(md.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This undoes the uppercasing done in bytesToHex, so a successful call returns 32
        // lowercase hex characters.
        return combo.toLowerCase(Locale.getDefault());
    }

    /**
     * metaType 0 reads the value as a string, and 1 reads it as an int turned into decimal text;
     * any other type yields null. A missing int key gives "0", because Bundle.getInt defaults to
     * 0.
     */
    public static String getMetaValue(Context context, String metaKey, int metaType) {
        if( context == null || metaKey == null ) {
            return null;
        }
        String metaValue = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo =
                    packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            Bundle metaData = null;
            if( null != applicationInfo ) {
                metaData = applicationInfo.metaData;
            }

            if( null != metaData ){
                if( metaType == 0 ) {
                    metaValue = metaData.getString(metaKey);
                }
                else if( metaType == 1 ){
                    metaValue = metaData.getInt(metaKey) + "";
                }
            }
        } catch (  PackageManager.NameNotFoundException e ) {
            metaValue = null;
        }

        return metaValue;
    }
}

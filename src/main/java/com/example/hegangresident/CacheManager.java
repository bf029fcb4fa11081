/*
 * Keeps the latest Location through CacheUtil under the "location" key, and on read parses the
 * cached string back into a Location with one shared Gson instance.
 */
package com.example.hegangresident;

import com.example.hegangresident.bean.Location;
import com.google.gson.Gson;
import com.haohaohu.cachemanage.CacheUtil;

public class CacheManager {

    //缓存定位数据
    static final String LOCATION = "location";
    private static Gson gson = new Gson();

    public static void setLocation(Location location) {
        CacheUtil.put(LOCATION,location);
    }

    public static Location getLocation() {
        String value = CacheUtil.get(LOCATION);
        //将json转为bean对象
        return gson.fromJson(value,Location.class);
    }
}

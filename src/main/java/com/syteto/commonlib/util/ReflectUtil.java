/*
 * Reflection helpers that swallow any exception and log only its message at info level.
 */
package com.syteto.commonlib.util;

import android.app.Application;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.jessyan.autosize.AutoSizeConfig;

public class ReflectUtil {

    public static void setField(Class target, String filedName, Object targetObject, Object data) {
        try {
            // Class.getDeclaredField is itself invoked by reflection on target. It finds only
            // fields declared directly on that class, not inherited ones.
            Method method2 = Class.class.getDeclaredMethod("getDeclaredField", String.class);
            Field field = (Field) method2.invoke(target, filedName);
            field.setAccessible(true);
            // targetObject is the instance to change; for a static field Field.set ignores it, so
            // it may be null.
            field.set(targetObject, data);
        } catch (Exception e) {
            Log.i("huoying", "e.get" + e.getMessage());
        }
    }

    public static void AutoSize(Application application) {
        try {
            // Calls the non-public init(Application) on the AutoSizeConfig singleton after making
            // it accessible.
            Method method2 = AutoSizeConfig.getInstance().getClass().getDeclaredMethod("init", Application.class);
            method2.setAccessible(true);
            method2.invoke(AutoSizeConfig.getInstance(), application);
        } catch (Exception e) {
            Log.i("huoying", "e.get" + e.getMessage());
        }
    }
}

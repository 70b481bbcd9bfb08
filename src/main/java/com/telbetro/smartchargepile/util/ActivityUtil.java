/*
 * Central navigation helpers: each static method uses the calling Activity as launch context and
 * starts one screen, most of them only after a gate passes. There are three kinds of gate:
 * App.checkLogin() alone, ChargePileUtil's isLocalArea() or else checkLogin(), and isLocalArea()
 * alone for goSchedule; several methods have no gate. The S-suffixed variants that are gated use
 * checkLogin() alone. enterApp and exitApp bracket the app's lifetime around LiteDB and the
 * ActivityTask stack.
 */
package com.telbetro.smartchargepile.util;

import android.app.Activity;
import android.content.Intent;

import alnolin.lib.onecode.utils.ActivityTask;

import com.telbetro.smartchargepile.App;
import com.telbetro.smartchargepile.activity.ConnectToRouterActivity;
import com.telbetro.smartchargepile.activity.DailyRecordActivity;
import com.telbetro.smartchargepile.activity.DeviceDetailActivity;
import com.telbetro.smartchargepile.activity.DeviceDetailSActivity;
import com.telbetro.smartchargepile.activity.DeviceEditActivity;
import com.telbetro.smartchargepile.activity.DeviceSettingActivity;
import com.telbetro.smartchargepile.activity.DeviceSettingSActivity;
import com.telbetro.smartchargepile.activity.ForumActivity;
import com.telbetro.smartchargepile.activity.HelpActivity;
import com.telbetro.smartchargepile.activity.HomeActivity;
import com.telbetro.smartchargepile.activity.ICCardActivity;
import com.telbetro.smartchargepile.activity.ICCardDetailActivity;
import com.telbetro.smartchargepile.activity.ICCardDetailSActivity;
import com.telbetro.smartchargepile.activity.ICCardSActivity;
import com.telbetro.smartchargepile.activity.ScheduleActivity;
import com.telbetro.smartchargepile.activity.ScheduleSActivity;
import com.telbetro.smartchargepile.activity.ScheduleSettingActivity;
import com.telbetro.smartchargepile.activity.ScheduleSettingSActivity;
import com.telbetro.smartchargepile.activity.SearchDeviceActivity;
import com.telbetro.smartchargepile.activity.SettingActivity;
import com.telbetro.smartchargepile.module.AuthorizationItem;
import com.telbetro.smartchargepile.module.ICCard;

/**
 * Activity相关管理方法
 */

public class ActivityUtil {

    /**
     * 获取最上层的Activity
     */
    public static Activity getLast() {
        // Reads the top of the ActivityTask stack kept by that library rather than asking the
        // system.
        return ActivityTask.init().getLast();
    }

    /**
     * 进入应用
     */
    public static void enterApp() {
        //初始化数据库
        LiteDB.init();
        // LiteDB.init runs before the login check. The boolean result is discarded, so enterApp
        // proceeds the same whether or not the check passes.
        App.getInstance().checkLogin();
    }

    /**
     * 退出应用
     */
    public static void exitApp() {
        // Shutdown order: close the database, clear the ActivityTask stack, then end the process
        // with System.exit(0), after which nothing further in the app runs.
        LiteDB.close();
        ActivityTask.init().clearTask();
        System.exit(0);
    }

    /**
     * 前往主界面
     *
     * @param from 来源
     */
    public static void goMain(Activity from) {
        // The tracked stack is cleared before HomeActivity is launched, and `from` is still used
        // as the launch context afterwards.
        ActivityTask.init().clearTask();
        from.startActivity(new Intent(from, HomeActivity.class));
    }

    /**
     * 前往论坛界面
     *
     * @param from 来源
     */
    public static void goForum(Activity from) {
        // The forum opens only when checkLogin() returns true; otherwise nothing is started.
        if (App.getInstance().checkLogin()) {
            from.startActivity(new Intent(from, ForumActivity.class));
        }
    }

    /**
     * 前往设置界面
     *
     * @param from 来源
     */
    public static void goSetting(Activity from) {
        from.startActivity(new Intent(from, SettingActivity.class));
    }

    /**
     * 前往帮助界面
     *
     * @param from 来源
     */
    public static void goHelp(Activity from) {
        if (App.getInstance().checkLogin()) {
            from.startActivity(new Intent(from, HelpActivity.class));
        }
    }

    /**
     * 前往日志界面
     *
     * @param from 来源
     */
    public static void goDailyRecord(Activity from) {
        from.startActivity(new Intent(from, DailyRecordActivity.class));
    }

    /**
     * 前往搜索设备界面
     *
     * @param from 来源
     */
    public static void goSearchDevice(Activity from) {
        from.startActivity(new Intent(from, SearchDeviceActivity.class));
    }

    /**
     * 前往设备详情界面
     *
     * @param from 来源
     */
    public static void goDeviceDetail(Activity from) {
        // Short-circuit OR: in the local area checkLogin() is never called, so a local connection
        // reaches the detail screen without login.
        if (ChargePileUtil.getInstance().isLocalArea() || App.getInstance().checkLogin())
            from.startActivity(new Intent(from, DeviceDetailActivity.class));
    }

    /**
     * 前往设备详情界面
     *
     * @param from 来源
     */
    public static void goDeviceDetailS(Activity from) {
        // Login is required regardless of local area.
        if (App.getInstance().checkLogin())
            from.startActivity(new Intent(from, DeviceDetailSActivity.class));
    }

    /**
     * 前往设备编辑界面
     *
     * @param from 来源
     * @param type 类型
     */
    public static void goDeviceEdit(Activity from, int type) {
        Intent intent = new Intent(from, DeviceEditActivity.class);
        // DeviceEditActivity receives the int under the key "type"; the meaning of each value is
        // defined by that activity.
        intent.putExtra("type", type);
        from.startActivity(intent);
    }

    /**
     * 前往设备设置界面
     *
     * @param from 来源
     */
    public static void goDeviceSetting(Activity from) {
        from.startActivity(new Intent(from, DeviceSettingActivity.class));
    }

    /**
     * 前往设备设置界面
     *
     * @param from 来源
     */
    public static void goDeviceSettingS(Activity from) {
        from.startActivity(new Intent(from, DeviceSettingSActivity.class));
    }


    /**
     * 前往预约界面
     *
     * @param from 来源
     */
    public static void goSchedule(Activity from) {
        // Unlike the other gated methods there is no login fallback, so outside the local area
        // this does nothing.
        if (ChargePileUtil.getInstance().isLocalArea())
            from.startActivity(new Intent(from, ScheduleActivity.class));
    }

    /**
     * 前往预约界面
     *
     * @param from 来源
     */
    public static void goScheduleS(Activity from) {
        if (App.getInstance().checkLogin())
            from.startActivity(new Intent(from, ScheduleSActivity.class));
    }

    /**
     * 前往预约设置界面
     *
     * @param from 来源
     */
    public static void goScheduleSetting(Activity from) {
        if (ChargePileUtil.getInstance().isLocalArea() || App.getInstance().checkLogin())
            from.startActivity(new Intent(from, ScheduleSettingActivity.class));
    }

    /**
     * 前往预约设置界面
     *
     * @param from 来源
     */
    public static void goScheduleSettingS(Activity from) {
        if (App.getInstance().checkLogin())
            from.startActivity(new Intent(from, ScheduleSettingSActivity.class));
    }

    /**
     * 前往IC卡管理界面
     *
     * @param from 来源
     */
    public static void goICCard(Activity from) {
        if (ChargePileUtil.getInstance().isLocalArea() || App.getInstance().checkLogin())
            from.startActivity(new Intent(from, ICCardActivity.class));
    }

    /**
     * 前往IC卡管理界面
     *
     * @param from 来源
     */
    public static void goICCardS(Activity from) {
        if (App.getInstance().checkLogin())
            from.startActivity(new Intent(from, ICCardSActivity.class));
    }

    /**
     * 前往IC卡详情界面
     *
     * @param from 来源
     * @param trig nfc标签是否触发
     * @param auth 详情
     */
    public static void goICCardDetail(Activity from, boolean trig, AuthorizationItem auth) {
        // A null auth starts nothing even when the gate would pass. putExtra compiles only because
        // AuthorizationItem is Serializable or Parcelable; the screen reads it under
        // "authorization", with the boolean under "nfcTrig".
        if (auth != null && (ChargePileUtil.getInstance().isLocalArea() || App.getInstance().checkLogin())) {
            Intent intent = new Intent(from, ICCardDetailActivity.class);
            intent.putExtra("authorization", auth);
            intent.putExtra("nfcTrig", trig);
            from.startActivity(intent);
        }
    }

    /**
     * 前往IC卡详情界面
     *
     * @param from 来源
     * @param trig nfc标签是否触发
     * @param card 详情
     */
    public static void goICCardDetailS(Activity from, boolean trig, ICCard card) {
        // Same shape as goICCardDetail but login-only, with the card carried under "card".
        if (card != null && App.getInstance().checkLogin()) {
            Intent intent = new Intent(from, ICCardDetailSActivity.class);
            intent.putExtra("card", card);
            intent.putExtra("nfcTrig", trig);
            from.startActivity(intent);
        }
    }

    /**
     * 前往连接路由器界面
     *
     * @param from 来源
     */
    public static void goConnectToRouter(Activity from) {
        if (ChargePileUtil.getInstance().isLocalArea() || App.getInstance().checkLogin())
            from.startActivity(new Intent(from, ConnectToRouterActivity.class));
    }

    /**
     * 进入系统设置-日期与时间
     */
    public static void goSystemTime(Activity from) {
        Intent intent;
        try {
            // Opens the system date and time settings. FLAG_ACTIVITY_NEW_TASK places that screen
            // in its own task.
            intent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            from.startActivity(intent);
        } catch (Exception e) {
            // If no activity handles the action, the exception is only printed and the user sees
            // nothing.
            e.printStackTrace();
        }
    }

}

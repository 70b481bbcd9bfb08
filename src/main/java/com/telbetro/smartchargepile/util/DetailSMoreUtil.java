/*
 * Builds a popup of device actions: onInitLayout inflates the menu and keeps its new-version
 * marker, show stores a firmware id and shows that marker only for a non-empty id, and onClick
 * runs the tapped action. Every handled tap closes the popup first. The network actions then call
 * showDialog and send a request for the device held by ChargePileSUtil, and toast on success. The
 * firmware-upgrade entry depends on the visibility set by the last show call, so show must run
 * before that tap does anything.
 */
package com.telbetro.smartchargepile.util;

import android.app.Activity;
import android.view.View;

import alnolin.lib.onecode.net.HttpCallBack;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;

import com.telbetro.smartchargepile.App;
import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.http.Http;

import org.simple.eventbus.EventBus;

public class DetailSMoreUtil extends BaseMoreUtil {
    /**
     * Assigned only in onInitLayout; its visibility also serves as the flag that an upgrade can be
     * sent.
     */
    private View hasNewVerV;
    /**
     * Firmware id from the last show call, sent with the upgrade request; null or empty hides the
     * marker, and the upgrade tap then sends nothing.
     */
    private String fwId;

    public DetailSMoreUtil(Activity activity) {
        super(activity);
    }


    /**
     * Calls the base show before touching hasNewVerV, which must already be inflated by then; for
     * example, a null or empty fwId hides the marker and any other text shows it.
     */
    public void show(View anchor, String fwId) {
        super.show(anchor);

        this.fwId = fwId;

        hasNewVerV.setVisibility(StringUtils.isNotEmpty(fwId) ? View.VISIBLE : View.GONE);
    }


    @Override
    protected View onInitLayout() {

        View view = View.inflate(activity, R.layout.app_pop_device_more_s, null);
        hasNewVerV = view.findViewById(R.id.manual_firmware_upgrade_new);

        return view;
    }

    @Override
    protected int getWidth() {
        // The popup size is 270 by 275 scaled by dp and truncated to int; for example, dp 2.0
        // gives 540 by 550 pixels.
        return (int) (270 * dp);
    }

    @Override
    protected int getHeight() {
        return (int) (275 * dp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.manual_firmware_upgrade:// 手动固件升级
                close();

                // Sends the upgrade only when the last show had a firmware id; otherwise the tap
                // just closes the popup.
                if (hasNewVerV.getVisibility() == View.VISIBLE) {
                    UiUtil.init().showDialog(activity, false);
                    Http.upgradeChargingPileFirmware(ChargePileSUtil.getInstance().getId(), fwId, activity, new HttpCallBack<Boolean>() {
                        @Override
                        public void onSuccess(Boolean data) {
                            super.onSuccess(data);

                            // On success, posts true under the tag detail.check.has.new.ver, so
                            // any subscriber registered for that tag receives it before the toast.
                            EventBus.getDefault().post(true, "detail.check.has.new.ver");

                            UiUtil.init().toast(App.getInstance(), R.string.operation_succeeded);
                        }
                    });
                }
                break;

            case R.id.unbind_device:// 解绑设备
                close();

                UiUtil.init().showDialog(activity, false);
                // Unbinding identifies the device by its serial number, while the other requests
                // use its id.
                Http.unbindChargePile(ChargePileSUtil.getInstance().getChargePointSerialNumber(), activity, new HttpCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        super.onSuccess(data);

                        UiUtil.init().toast(App.getInstance(), R.string.operation_succeeded);
                    }
                });
                break;

            case R.id.clear_authorized_cache:// 清除授权缓存
                close();

                UiUtil.init().showDialog(activity, false);
                Http.deleteICardInfo(ChargePileSUtil.getInstance().getId(), activity, new HttpCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        super.onSuccess(data);

                        UiUtil.init().toast(App.getInstance(), R.string.operation_succeeded);
                    }
                });
                break;

            case R.id.make_avaliable:// 使其可用
                close();

                UiUtil.init().showDialog(activity, false);
                Http.changeChargingPileStatus(ChargePileSUtil.getInstance().getId(), 1, activity, new HttpCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        super.onSuccess(data);

                        UiUtil.init().toast(App.getInstance(), R.string.operation_succeeded);
                    }
                });
                break;

            case R.id.feedback: // 反馈中心
                close();

                // There is no request here, so no dialog is shown; it only hands off to
                // ActivityUtil.goHelp.
                ActivityUtil.goHelp(activity);
                break;

            default:
                break;
        }
    }


}

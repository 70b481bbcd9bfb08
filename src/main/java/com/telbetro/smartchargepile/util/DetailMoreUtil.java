/*
 * Device-detail popup menu: it inflates app_pop_device_more into a 270x310dp window through
 * BaseMoreUtil and maps each item to an action. Some items navigate through ActivityUtil, and
 * binding goes through Http. Device commands are built as OCPP protobuf messages addressed to the
 * current pile's serial number and posted on the default EventBus under the tag "sendMessage" for
 * whichever subscriber sends them. Firmware upgrade asks for storage permission and opens a file
 * picker whose result returns to the hosting activity.
 */
package com.telbetro.smartchargepile.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import alnolin.lib.onecode.net.HttpCallBack;
import alnolin.lib.onecode.utils.UiUtil;

import com.telbetro.smartchargepile.App;
import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.alert.MsgAlert;
import com.telbetro.smartchargepile.http.Http;
import com.telbetro.smartchargepile.module.ChargePile;
import com.telbetro.smartchargepile.ocpp.ChangeAvailabilityReqOuterClass;
import com.telbetro.smartchargepile.ocpp.ClearCacheReqOuterClass;
import com.telbetro.smartchargepile.ocpp.OcppMessageOuterClass;
import com.yxp.permission.util.lib.PermissionUtil;
import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

import org.simple.eventbus.EventBus;

/**
 * 更多操作弹窗管理类
 */

public class DetailMoreUtil extends BaseMoreUtil {

    public DetailMoreUtil(Activity activity) {
        super(activity);
    }

    @Override
    protected View onInitLayout() {
        // Called from the BaseMoreUtil constructor, after activity has been set.
        return View.inflate(activity, R.layout.app_pop_device_more, null);
    }

    @Override
    protected int getWidth() {
        // Uses dp, which the base constructor sets before calling this.
        return (int) (270 * dp);
    }

    @Override
    protected int getHeight() {
        return (int) (310 * dp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.connect_to_router:  //连接路由器
                ActivityUtil.goConnectToRouter(activity);
                break;
            case R.id.bind_device:  //绑定到账号
                UiUtil.init().showDialog(activity, false);
                // The bind request uses the serial of the pile ChargePileUtil currently resolves.
                // Only the success path is handled here, with a toast shown through the
                // application context.
                Http.bindChargePile(ChargePileUtil.getInstance().getChargePointSerialNumber(), activity, new HttpCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        super.onSuccess(result);
                        UiUtil.init().toast(App.getInstance(), R.string.operation_succeeded);
                    }
                });
                break;
            case R.id.clear_authorized_cache:  //清除授权列表
                new MsgAlert(activity, activity.getString(R.string.warning),
                        activity.getString(R.string.op_will_clear_all_authorized_info),
                        new MsgAlert.OnMsgAlertListener() {
                            @Override
                            public boolean onClickButton(boolean left) {
                                // Only the right button (left == false) sends ClearCacheReq; both
                                // buttons return true.
                                if (!left) {
                                    EventBus.getDefault().post(OcppMessageOuterClass.OcppMessage.newBuilder()
                                            .setClearCacheReq(ClearCacheReqOuterClass.ClearCacheReq.newBuilder())
                                            .setMessageId(ChargePile.genMessageID())
                                            .setClientId(ChargePileUtil.getInstance().getChargePointSerialNumber())
                                            .build(), "sendMessage");
                                }
                                return true;
                            }
                        }).createShow();
                break;
            case R.id.make_avaliable:  //充电插座可用
                // Sent at once with no confirmation, always for connector 1 with type Operative.
                ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder request = ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.newBuilder()
                        .setConnectorId(1)
                        .setType(ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.AvailabilityType.Operative);
                EventBus.getDefault().post(OcppMessageOuterClass.OcppMessage.newBuilder()
                        .setChangeAvailabilityReq(request)
                        .setMessageId(ChargePile.genMessageID())
                        .setClientId(ChargePileUtil.getInstance().getChargePointSerialNumber())
                        .build(), "sendMessage");
                break;
            case R.id.manual_firmware_upgrade:  //手动固件升级
                onManualFirmwareUpgrade();
                break;
            case R.id.feedback:  //反馈
                ActivityUtil.goHelp(activity);
                break;
        }
        // Runs after every click, including ids not in the switch, so any item closes the popup.
        close();
    }

    @SuppressLint("InlinedApi")
    private void onManualFirmwareUpgrade() {
        // Permission is requested on each tap, and the picker opens only from
        // onPermissionGranted().
        PermissionUtil.getInstance().request(activity,
                //申请到危险权限（能否申请到看运行时用户自己设置的，跟静态注册没关系）
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                new PermissionResultCallBack() {
                    @Override
                    public void onPermissionGranted() {//权限允许了（危险权限），就可以使用以下方法了
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");//设置类型
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        // The chosen file is delivered to the hosting activity's onActivityResult
                        // with requestCode 1, which must handle it.
                        activity.startActivityForResult(intent, 1);
                    }

                    // This per-permission callback is empty; the no-argument overload above opens
                    // the picker.
                    @Override
                    public void onPermissionGranted(String... permission) {

                    }

                    @Override
                    public void onPermissionDenied(String... permission) {//权限没给
                        Toast.makeText(activity, activity.getString(R.string.MustHavePermissions2Next), Toast.LENGTH_LONG).show();
                    }

                    // Denial and the rationale callback show the same long toast and open nothing.
                    @Override
                    public void onRationalShow(String... permission) {//权限被拒绝了，我们要在这里进行反馈给用户，哪里权限被用户拒绝了，需要再次打开才能用
                        Toast.makeText(activity, activity.getString(R.string.MustHavePermissions2Next), Toast.LENGTH_LONG).show();
                    }
                });
    }

}

/*
 * Runs an Android service that finds charge piles on the local network by UDP broadcast and keeps
 * one background TCP worker thread per discovery reply, exchanging protobuf OCPP messages with
 * each pile. doSearchDevice creates each DeviceBackgroundWorker and registers it in the static
 * mBackWorkers map under the pile's serial number. EventBus subscribers build requests and route
 * them through sendMessage into that worker's queue. Each worker reconnects as needed, reads and
 * optionally unframes incoming bytes, and dispatches every message by reflection to a do* handler.
 * It then drains its queue, sending one request at a time and waiting for its reply.
 */
package com.telbetro.smartchargepile.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.telbetro.smartchargepile.module.AuthorizationItem;
import com.telbetro.smartchargepile.module.ChargePile;
import com.telbetro.smartchargepile.module.Connector;
import com.telbetro.smartchargepile.module.ScheduleProfile;
import com.telbetro.smartchargepile.ocpp.AuthorizeConfOuterClass;
import com.telbetro.smartchargepile.ocpp.BootNotificationConfOuterClass;
import com.telbetro.smartchargepile.ocpp.BootNotificationReqOuterClass;
import com.telbetro.smartchargepile.ocpp.CancelReservationConfOuterClass;
import com.telbetro.smartchargepile.ocpp.ChangeAvailabilityConfOuterClass;
import com.telbetro.smartchargepile.ocpp.ChangeConfigurationConfOuterClass;
import com.telbetro.smartchargepile.ocpp.ClearCacheConfOuterClass;
import com.telbetro.smartchargepile.ocpp.ClearChargingProfileConfOuterClass;
import com.telbetro.smartchargepile.ocpp.ClearChargingProfileReqOuterClass;
import com.telbetro.smartchargepile.ocpp.DataTransferConfOuterClass;
import com.telbetro.smartchargepile.ocpp.DataTransferReqOuterClass;
import com.telbetro.smartchargepile.ocpp.DiagnosticsStatusNotificationConfOuterClass;
import com.telbetro.smartchargepile.ocpp.DiagnosticsStatusNotificationReqOuterClass;
import com.telbetro.smartchargepile.ocpp.FirmwareStatusNotificationConfOuterClass;
import com.telbetro.smartchargepile.ocpp.FirmwareStatusNotificationReqOuterClass;
import com.telbetro.smartchargepile.ocpp.GetConfigurationConfOuterClass;
import com.telbetro.smartchargepile.ocpp.HeartbeatConfOuterClass;
import com.telbetro.smartchargepile.ocpp.MeterValuesConfOuterClass;
import com.telbetro.smartchargepile.ocpp.MeterValuesReqOuterClass;
import com.telbetro.smartchargepile.ocpp.OcppMessageOuterClass;
import com.telbetro.smartchargepile.ocpp.RemoteStartTransactionConfOuterClass;
import com.telbetro.smartchargepile.ocpp.RemoteStartTransactionReqOuterClass;
import com.telbetro.smartchargepile.ocpp.RemoteStopTransactionConfOuterClass;
import com.telbetro.smartchargepile.ocpp.RemoteStopTransactionReqOuterClass;
import com.telbetro.smartchargepile.ocpp.ReserveNowConfOuterClass;
import com.telbetro.smartchargepile.ocpp.ResetConfOuterClass;
import com.telbetro.smartchargepile.ocpp.SendLocalListConfOuterClass;
import com.telbetro.smartchargepile.ocpp.SetChargingProfileConfOuterClass;
import com.telbetro.smartchargepile.ocpp.SetChargingProfileReqOuterClass;
import com.telbetro.smartchargepile.ocpp.StartTransactionConfOuterClass;
import com.telbetro.smartchargepile.ocpp.StartTransactionReqOuterClass;
import com.telbetro.smartchargepile.ocpp.StatusNotificationConfOuterClass;
import com.telbetro.smartchargepile.ocpp.StatusNotificationReqOuterClass;
import com.telbetro.smartchargepile.ocpp.StopTransactionConfOuterClass;
import com.telbetro.smartchargepile.ocpp.StopTransactionReqOuterClass;
import com.telbetro.smartchargepile.ocpp.TriggerMessageConfOuterClass;
import com.telbetro.smartchargepile.ocpp.TriggerMessageReqOuterClass;
import com.telbetro.smartchargepile.ocpp.Types;
import com.telbetro.smartchargepile.ocpp.UnlockConnectorConfOuterClass;
import com.telbetro.smartchargepile.util.ChargePileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class WifiDirectService extends Service  {
    public static final String TAG = "WifiDirectService";
    /**
     * Shared by every worker and subscriber and keyed by charge-point serial number. Discovery
     * inserts entries under the serial from the search reply, and doBootNotificationReq re-keys an
     * entry when the pile reports a different serial. Every read and write in this class
     * synchronizes on the map itself. HashMap needs this because worker threads, the discovery
     * thread and EventBus threads all touch it.
     */
    public static Map<String, DeviceBackgroundWorker> mBackWorkers = new HashMap<>();
    /**
     * Maps a worker's IP address to the serial it is registered under. doBootNotificationReq reads
     * it to find the old key to remove when a pile reports a new serial.
     */
    public static ConcurrentHashMap<String, String> mIP2SN = new ConcurrentHashMap<>();
    /**
     * Counter used only to name worker threads DeviceWorker_0, DeviceWorker_1 and so on.
     */
    static int thread_id = 0;
    ThreadGroup threadGroup;
    final String VENDOR_ID = "smartchargepile.x-cheng.com";
    /**
     * Set by onDestroy. Workers test it in their read loop and again before reconnecting, so they
     * stop at their next check rather than at once.
     */
    volatile boolean mExitThreadLoop = false;

    private final IBinder mBinder = new LocalBinder();
    /**
     * Every worker thread started by doSearchDevice is created inside this group.
     */
    public WifiDirectService(){
        threadGroup = new ThreadGroup("Background-CPs");
    }

    /**
     * Local binder: a bound client calls getService to reach the public methods of this service
     * directly.
     */
    public class LocalBinder extends Binder {
        public WifiDirectService getService() {
            // Return this service instance so clients can call public methods
            return WifiDirectService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command launches a discovery round. doSearchDevice returns at once if a
        // round is already running.
        doSearchDevice( true);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Workers are not interrupted. They notice this flag only at their next loop check, which
        // can be up to one 500 ms read timeout later.
        mExitThreadLoop = true;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Registering makes the @Subscriber methods below live, so events posted before binding
        // are not delivered to this service.
        EventBus.getDefault().register(this);
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // After unregistering, EventBus stops calling the subscriber methods, but the worker
        // threads keep running.
        EventBus.getDefault().unregister(this);
        return super.onUnbind(intent);
    }

    /**
     * Starts a charge remotely on connector 1 of the pile that ChargePileUtil currently points at.
     * The id tag is the only thing the event supplies; the pile is not chosen by it.
     */
    @Subscriber(tag="StartTransaction")
    public void sendRemoteStartTransaction(String idTag){
        if(ChargePileUtil.getInstance()==null){
            return;
        }
        DeviceBackgroundWorker deviceBackgroundWorker;
        synchronized (mBackWorkers){
            deviceBackgroundWorker=mBackWorkers.get(ChargePileUtil.getInstance().getChargePointSerialNumber());
        }
        if (deviceBackgroundWorker==null){
            return;
        }
        OcppMessageOuterClass.OcppMessage.Builder ocppMessageBuilder = OcppMessageOuterClass.OcppMessage.newBuilder();
        RemoteStartTransactionReqOuterClass.RemoteStartTransactionReq.Builder
                remoteStartTransactionReqBuilder = RemoteStartTransactionReqOuterClass.RemoteStartTransactionReq.newBuilder();
        remoteStartTransactionReqBuilder.setConnectorId(1).setIdTag(idTag);
        // Records the tag as the currently valid one on the ChargePileUtil instance before the
        // request is queued.
        ChargePileUtil.getInstance().setCurrentValidIdTag(idTag);
        ocppMessageBuilder.setRemoteStartTransactionReq(remoteStartTransactionReqBuilder);
        // The client id must be the worker's registered serial: sendMessage routes by it and drops
        // messages whose id has no worker.
        ocppMessageBuilder.setClientId(deviceBackgroundWorker.chargePile.getChargePointSerialNumber());
        ocppMessageBuilder.setMessageId(ChargePile.genMessageID());
        sendMessage(ocppMessageBuilder.build());
    }

    /**
     * Stops the transaction on connector 1 of the ChargePileUtil pile, using the transaction id
     * stored on that connector. The pile is found through ChargePileUtil, as in the start path.
     */
    @Subscriber(tag="StopTransaction")
    public void sendRemoteStopTransaction(String serial_number){
        if(ChargePileUtil.getInstance()==null){
            return;
        }
        DeviceBackgroundWorker deviceBackgroundWorker;
        synchronized (mBackWorkers){
            deviceBackgroundWorker=mBackWorkers.get(ChargePileUtil.getInstance().getChargePointSerialNumber());
        }
        if (deviceBackgroundWorker==null){
            return;
        }
        OcppMessageOuterClass.OcppMessage.Builder ocppMessageBuilder = OcppMessageOuterClass.OcppMessage.newBuilder();
        RemoteStopTransactionReqOuterClass.RemoteStopTransactionReq.Builder remoteStopTransactionReqBuilder
                = RemoteStopTransactionReqOuterClass.RemoteStopTransactionReq.newBuilder();
        remoteStopTransactionReqBuilder.setTransactionId(
                ChargePileUtil.getInstance().getConnector(1).getTransactionID());
        ocppMessageBuilder.setRemoteStopTransactionReq(remoteStopTransactionReqBuilder);
        ocppMessageBuilder.setClientId(deviceBackgroundWorker.chargePile.getChargePointSerialNumber());
        ocppMessageBuilder.setMessageId(ChargePile.genMessageID());
        sendMessage(ocppMessageBuilder.build());
    }

    /**
     * Asks the pile registered under serial_number to clear its charging profiles. The request is
     * built with no fields set, so it names no connector, profile id or purpose.
     */
    @Subscriber(tag="ClearChargePileScheduleProfile")
    public  void clearChargePileScheduleProfile(String serial_number){
        DeviceBackgroundWorker deviceBackgroundWorker = null;
        synchronized (mBackWorkers) {
            deviceBackgroundWorker = mBackWorkers.get(serial_number);
        }
        if (deviceBackgroundWorker==null){
            return;
        }
        ClearChargingProfileReqOuterClass.ClearChargingProfileReq clearChargingProfileReqBuilder =
                ClearChargingProfileReqOuterClass.ClearChargingProfileReq.newBuilder().build();
        OcppMessageOuterClass.OcppMessage ocppMessageBuilder = OcppMessageOuterClass.OcppMessage.newBuilder()
                .setClearChargingProfileReq(clearChargingProfileReqBuilder)
                .setMessageId(ChargePile.genMessageID())
                .setClientId(serial_number)
                .build();
        sendMessage(ocppMessageBuilder);
    }

    /**
     * State for a profile sync. The index walks the stored schedule profiles, and the other three
     * counters are bumped by doSetChargingProfileConf as replies arrive. They are plain fields
     * written by the subscriber thread and read and incremented by worker threads.
     */
    int mRefreshScheduleProfileIndex = 0;
    int mRefreshScheduleProfileAccept = 0;
    int mRefreshScheduleProfileRejected = 0;
    int mRefreshScheduleProfileNotSupport = 0;
    /**
     * Pushes every stored schedule profile to the pile as a separate SetChargingProfileReq on
     * connector 1, after resetting the counters. The loop only queues messages, and the worker
     * sends them one by one, each waiting for its reply, so the counters fill in later. Example:
     * with three stored profiles, three requests are queued, and once all are answered the sum of
     * the three result counters is at most three.
     */
    @Subscriber(tag ="SyncAllChargePileScheduleProfileToDevice")
    public void syncAllChargePileScheduleProfileToDevice(String serial_number){
        Handler handler = new Handler();
        mRefreshScheduleProfileIndex = 0;
        mRefreshScheduleProfileAccept = 0;
        mRefreshScheduleProfileRejected = 0;
        mRefreshScheduleProfileNotSupport = 0;
        DeviceBackgroundWorker deviceBackgroundWorker=null;
        synchronized (mBackWorkers){
            deviceBackgroundWorker = mBackWorkers.get(serial_number);
        }
        if (deviceBackgroundWorker == null) {
            return;
        }
        mRefreshScheduleProfileIndex=0;
        while (mRefreshScheduleProfileIndex<deviceBackgroundWorker.getChargePile().getScheduleProfiles().size()) {
            SetChargingProfileReqOuterClass.SetChargingProfileReq setChargingProfileReq =
                    SetChargingProfileReqOuterClass.SetChargingProfileReq.newBuilder()
                            .setConnectorId(1)
                            .setCsChargingProfiles(deviceBackgroundWorker.getChargePile()
                                    .getScheduleProfiles().get(mRefreshScheduleProfileIndex).toChargingProfile())
                            .build();
            OcppMessageOuterClass.OcppMessage ocppmesage = OcppMessageOuterClass.OcppMessage.newBuilder()
                    .setSetChargingProfileReq(setChargingProfileReq)
                    .setClientId(serial_number)
                    .setMessageId(ChargePile.genMessageID())
                    .build();
            sendMessage(ocppmesage);
            mRefreshScheduleProfileIndex++;
        }
    }

    /**
     * Requests configuration page 0. doGetConfigurationConf requests later pages while the pile's
     * feature-update flag is set.
     */
    @Subscriber(tag ="GetChargeConfiguration")
    public void getChargeConfiguration(String serial_number){
        DeviceBackgroundWorker worker;
        synchronized (mBackWorkers) {
            worker = mBackWorkers.get(serial_number);
        }
        if (worker==null){
           return;
        }
        sendMessage(OcppMessageOuterClass.OcppMessage.newBuilder()
                .setClientId(serial_number)
                .setMessageId(ChargePile.genMessageID())
                .setGetConfigurationReq(worker.
                        getChargePile().getFeature().genGetConfigurationReq(0))
                .build()
        );
    }

    /**
     * Asks the pile for its whole configuration in one vendor DataTransfer. The reply is parsed in
     * doDataTransferConf under DATAPULLALLCONFIGURATIONCONF.
     */
    @Subscriber(tag ="PullAllConfiguration")
    public void pullAllConfiguration(String serial_number){
        DeviceBackgroundWorker deviceBackgroundWorker=null;
        synchronized (mBackWorkers){
            deviceBackgroundWorker = mBackWorkers.get(serial_number);
        }
        if (deviceBackgroundWorker==null){
            return;
        }
        DataTransferReqOuterClass.DataPullAllConfigurationReq.Builder allConfiguration =
                DataTransferReqOuterClass.DataPullAllConfigurationReq.newBuilder();
        DataTransferReqOuterClass.DataTransferReq.Builder dataTransferReqBuilder =
                DataTransferReqOuterClass.DataTransferReq.newBuilder();
        OcppMessageOuterClass.OcppMessage.Builder messageOuterBuilder = OcppMessageOuterClass.OcppMessage.newBuilder();
        // The inner message id string names the vendor sub-message, while the outer message id is
        // a freshly generated id that the worker uses to match the reply.
        dataTransferReqBuilder.setVendorId(VENDOR_ID).setMessageId("DataPullAllConfigurationReq").setDataPullAllConfigurationReq(allConfiguration);
        messageOuterBuilder.setMessageId(ChargePile.genMessageID()).setClientId(serial_number).setDataTransferReq(dataTransferReqBuilder);
        sendMessage(messageOuterBuilder.build());
    }

    /**
     * Entry point for a charge-profile pull. It checks that a worker exists for the key and then
     * starts at fragment 0. The key is looked up in mBackWorkers and also used as the client id.
     */
    @Subscriber(tag ="DataPullAllChargeProfile")
    public void pullAllDefaultChargeProfile(String ip_address){
        DeviceBackgroundWorker deviceBackgroundWorker=null;
        synchronized (mBackWorkers){
            deviceBackgroundWorker = mBackWorkers.get(ip_address);
        }
        if (deviceBackgroundWorker==null){
            return;
        }
        pullAllDefaultChargeProfile(ip_address,0);
    }

    /**
     * Requests one fragment of type-0 profiles. doDataTransferConf calls this again with endFrag+1
     * from each accepted reply until endFrag reaches 7. A full pull is therefore a chain of
     * requests, each queued only after the previous reply. Example: a reply with endFrag 3
     * triggers a request for frag 4.
     */
    public void pullAllDefaultChargeProfile(String ip_address,int frag){
        DeviceBackgroundWorker deviceBackgroundWorker=null;
        synchronized (mBackWorkers){
            deviceBackgroundWorker = mBackWorkers.get(ip_address);
        }
        if (deviceBackgroundWorker==null){
            return;
        }
        OcppMessageOuterClass.OcppMessage messageOuter = OcppMessageOuterClass.OcppMessage.newBuilder()
                .setClientId(ip_address)
                .setMessageId(ChargePile.genMessageID())
                .setDataTransferReq(DataTransferReqOuterClass.DataTransferReq.newBuilder()
                        .setVendorId(VENDOR_ID)
                        .setMessageId("DataPullAllChargeProfileReq")
                        .setDataPullAllChargeProfileReq(DataTransferReqOuterClass.DataPullAllChargeProfileReq.newBuilder()
                                .setType(0).setFrag(frag)))
                .build();
        sendMessage(messageOuter);
    }

    /**
     * Starts the authorization-cache pull at fragment 0 for the worker under this key.
     */
    @Subscriber(tag ="DataPullAllAuthorizationCache")
    public void pullAllAuthorizationCache(String ip_address){
        DeviceBackgroundWorker findDevice = null;
        synchronized (mBackWorkers){
            findDevice = mBackWorkers.get(ip_address);
        }
        if (findDevice == null){
            return;
        }
        pullAllAuthorizationCache(ip_address,0);
    }

    /**
     * Requests one fragment of the authorization cache. doDataTransferConf chains the next request
     * with endFrag+1 until endFrag reaches 2039, then posts AuthorizationDataUpdate.
     */
    public void pullAllAuthorizationCache(String ip_address,int frag){
        DeviceBackgroundWorker deviceBackgroundWorker=null;
        synchronized (mBackWorkers){
            deviceBackgroundWorker = mBackWorkers.get(ip_address);
        }
        if (deviceBackgroundWorker==null){
            return;
        }
        OcppMessageOuterClass.OcppMessage messageOuter = OcppMessageOuterClass.OcppMessage.newBuilder().setClientId(ip_address)
                .setMessageId(ChargePile.genMessageID())
                .setDataTransferReq(DataTransferReqOuterClass.DataTransferReq.newBuilder()
                        .setVendorId(VENDOR_ID)
                        .setMessageId("DataPullAllAuthorizationCacheReq")
                        .setDataPullAllAuthorizationCacheReq(DataTransferReqOuterClass.DataPullAllAuthorizationCacheReq.newBuilder()
                                .setFrag(frag))).build();
        sendMessage(messageOuter);
    }

    /**
     * Asks the pile to send a BootNotification, at most once per 10 s per worker.
     */
    @Subscriber(tag ="LocalBootNotification")
    public void sendTrigMessageBootNotification(String serial_number){
        DeviceBackgroundWorker deviceBackgroundWorker=null;
        synchronized (mBackWorkers){
            deviceBackgroundWorker = mBackWorkers.get(serial_number);
        }
        if (deviceBackgroundWorker==null){
            return;
        }
        // Shares lastLocalBootTimestamp with the worker's own boot trigger, so either source
        // suppresses the other for 10 000 ms. Example: a trigger queued at t=0 makes this event do
        // nothing until t=10 000 ms.
        if(new Date().getTime()-deviceBackgroundWorker.lastLocalBootTimestamp<10000){
            return;
        }
        TriggerMessageReqOuterClass.TriggerMessageReq.Builder triggerMessageBuilder = TriggerMessageReqOuterClass.TriggerMessageReq.newBuilder();
        // Connector 1 is fixed. This is the same trigger the worker sends on its own before it
        // knows the pile's serial.
        triggerMessageBuilder.setConnectorId(1).setRequestedMessage(TriggerMessageReqOuterClass.TriggerMessageReq.MessageTrigger.BootNotification);
        sendMessage(OcppMessageOuterClass.OcppMessage.newBuilder()
                .setClientId(serial_number)
                .setMessageId(ChargePile.genMessageID())
                .setTriggerMessageReq(triggerMessageBuilder)
                .build());
        deviceBackgroundWorker.lastLocalBootTimestamp = new Date().getTime();
    }

    /**
     * Routes a built message to the worker registered under its client id. A message whose client
     * id has no worker is dropped without a log line. Outgoing requests and replies to the pile
     * share this queue, so a reply waits behind any request still at the head.
     */
    @Subscriber(tag ="sendMessage")
    public void sendMessage(OcppMessageOuterClass.OcppMessage msg) {
        DeviceBackgroundWorker deviceBackgroundWorker=null;
        synchronized (mBackWorkers){
            deviceBackgroundWorker = mBackWorkers.get(msg.getClientId());
        }
        if (deviceBackgroundWorker==null){
            return;
        }
        // offer does not block. The queue holds at most 1024 messages, and when it is full the
        // message is logged and discarded.
        if(!deviceBackgroundWorker.ocppRequests.offer(msg)){
            Log.e(TAG, "sendMessage: OCPP Request Queue FULL!");
        }
    }

    /**
     * Owns one TCP connection to one pile. run connects and loops reading, dispatching and
     * draining ocppRequests, while other threads only add to that queue. chargePile starts null
     * and is filled in by the first BootNotification the pile sends.
     */
    public class DeviceBackgroundWorker implements Runnable {
        private Socket mSocket;
        private InputStream mIn;
        private OutputStream mOut;
        /**
         * Raw socket bytes. In framed mode, a partial frame left at the end of a read is moved to
         * the front, and the next read appends after it.
         */
        private byte[] mReadBuffer = new byte[4096];
        /**
         * Holds the payloads of every complete frame with a valid checksum from one read, packed
         * end to end. A list in the read loop records where each payload stops.
         */
        private byte[] mReadBuffer_trip = new byte[4096];
        /**
         * The head of this queue is the message in flight. Replies are removed as they are sent; a
         * request stays until its reply arrives or it has been written three times.
         */
        BlockingQueue<OcppMessageOuterClass.OcppMessage> ocppRequests = new LinkedBlockingQueue<>(1024);
        ChargePile chargePile;
        /**
         * Default address. Discovery overwrites it with the address from the search reply before
         * the thread starts.
         */
        String ip = "10.10.100.254";
        /**
         * Time in ms when the last BootNotification trigger was queued. It sets the 10 s spacing
         * both in the read loop and in sendTrigMessageBootNotification.
         */
        long lastLocalBootTimestamp = 0L;
        /**
         * Set when discovery or localResearch replaces this worker, or by run after repeated boot
         * triggers get no answer. run checks it in both its outer and inner loops.
         */
        volatile boolean exit = false;
        /**
         * Set when the stream ends, when no data arrives for 60 s, or when connection setup fails.
         * It ends the read loop and leads to the pile being marked offline.
         */
        boolean mSocketPipeBroken = false;
        /**
         * True selects the wrapped frame format for both sending and receiving. The read loop also
         * sets it once it sees a valid frame header and never clears it.
         */
        boolean is_usr_wifi = false;
        public ChargePile getChargePile() {
            return chargePile;
        }

        DeviceBackgroundWorker(boolean usr_wifi){
            is_usr_wifi = usr_wifi;
        }

        /**
         * Time of the last successful read or connect. The read-timeout branch measures silence
         * from it to choose between waiting, a heartbeat trigger and a reconnect.
         */
        long lastSocketReadTimestamp = new Date().getTime();
        long lastSendTimestamp = new Date().getTime();
        /**
         * Number of times the current head request has been written. It is reset when a different
         * message is sent or when the reply arrives.
         */
        long retrySendCount = 0;
        /**
         * Last message written to the socket. An incoming message carrying its message id removes
         * the queue head.
         */
        OcppMessageOuterClass.OcppMessage messageLastSend = null;
        /**
         * Log prefix: the serial once known, empty before the first BootNotification.
         */
        private String tagPrefix() {
            if (chargePile != null){
                return chargePile.getChargePointSerialNumber();
            }
            return "";
        }
        /**
         * Counts boot triggers sent while no pile is known. The read loop stops the worker once
         * the limit is passed.
         */
        long retryBootCount = 0;
        /**
         * Writes the queue head to the socket and reports whether the caller may send the next
         * head right away. Replies (the *CONF cases) are removed on send and return true. A
         * request returns false, so the caller stops draining and waits for the answer. A request
         * identical to the last one sent is written again only after 2000 ms. Example: an
         * unanswered request written at t=0 is rewritten at the first drain after t=2000 and again
         * after t=4000, and on that third write it is removed from the queue.
         */
        boolean  doProcessQueueMessage(OcppMessageOuterClass.OcppMessage message) throws IOException, InterruptedException{
            boolean  noQueueWait = false;
            long timeDiff = new Date().getTime() - lastSendTimestamp;
            long timeSinceLastRead = new Date().getTime() - lastSocketReadTimestamp;

            switch (message.getDataCase()){
                case AUTHORIZECONF:
                case BOOTNOTIFICATIONCONF:
                case CANCELRESERVATIONCONF:
                case CHANGEAVAILABILITYCONF:
                case CHANGECONFIGURATIONCONF:
                case CLEARCACHECONF:
                case CLEARCHARGINGPROFILECONF:
                case DATATRANSFERCONF:
                case DIAGNOSTICSSTATUSNOTIFICATIONCONF:
                case FIRMWARESTATUSNOTIFICATIONCONF:
                case GETCOMPOSITESCHEDULECONF:
                case GETCONFIGURATIONCONF:
                case GETDIAGNOSTICSCONF:
                case GETLOCALLISTVERSIONCONF:
                case HEARTBEATCONF:
                case METERVALUESCONF:
                case REMOTESTARTTRANSACTIONCONF:
                case REMOTESTOPTRANSACTIONCONF:
                case RESERVENOWCONF:
                case RESETCONF:
                case SENDLOCALLISTCONF:
                case SETCHARGINGPROFILECONF:
                case STARTTRANSACTIONCONF:
                case STATUSNOTIFICATIONCONF:
                case STOPTRANSACTIONCONF:
                case TRIGGERMESSAGECONF:
                case UNLOCKCONNECTORCONF:
                case UPDATEFIRMWARECONF:
                    // The caller passed the current head, so poll removes exactly this reply, even
                    // before it is written.
                    ocppRequests.poll();
                    noQueueWait = true;
                    break;
                default:
                    // equals compares the whole message, message id included, so a re-queued
                    // request with a fresh id counts as new and resets the retry count.
                    if(messageLastSend != null && messageLastSend.equals(message)){
                        if (timeDiff < 2000){
                            return false;
                        }
                    } else {
                        retrySendCount = 0;
                    }
                    break;
            }
            // If the previous write was under 250 ms ago, the thread sleeps a full 250 ms rather
            // than only the remainder.
            if(timeDiff < 250) {
                Thread.sleep(250);    //发送数据包时，下一个包需要比上一个包晚发送250ms
            }
            byte[] send_bytes = message.toByteArray();
            // Frame layout for a payload of n bytes: three fixed header bytes, a two-byte
            // big-endian length of n+2, the bytes 0x61 and 0x00, the payload, and one checksum
            // byte, n+8 bytes in all. The checksum is the low byte of 0x61 plus every payload byte
            // taken unsigned; the 0x00 byte adds nothing. Example: a 10-byte payload gives length
            // bytes 0x00 0x0C and an 18-byte frame.
            if (is_usr_wifi){
                byte[] out_bytes = new byte[send_bytes.length+8];
                out_bytes[0] = (byte)0xaa;
                out_bytes[1] = (byte)0xfd;
                out_bytes[2] = (byte)0x55;
                out_bytes[3] = (byte)((send_bytes.length+2) >> 8);
                out_bytes[4] = (byte)((send_bytes.length+2) & 0x00ff);
                out_bytes[5] = (byte)0x61;
                out_bytes[6] = (byte)0x00;
                System.arraycopy(send_bytes,0,out_bytes,7,send_bytes.length);
                int sum = 0x61;
                for (int i = 0; i < send_bytes.length; i++) {
                    sum+=(send_bytes[i]&0xff);
                }

                out_bytes[7+send_bytes.length] = (byte)(sum &0xff);
                mOut.write(out_bytes);
            }else {
                mOut.write(send_bytes);
            }
            // The log tag is "-" for replies and, for requests, the retry count before the
            // increment below.
            String tag = noQueueWait ? "-" : String.valueOf(retrySendCount);
            Log.v(TAG,"sendMessage(" +tag +  "):(" + ip + ") >>" + message.toString());

            // The post-increment means the first two writes see 0 and 1 and keep the request. The
            // third write sees 2, removes the head and resets the count, so an unanswered request
            // is written at most three times.
            if (!noQueueWait && retrySendCount++ > 1){
                OcppMessageOuterClass.OcppMessage message_remove = ocppRequests.poll();
                retrySendCount = 0;
                Log.d(TAG, "消息发生超时移除，移除后的队列size为： " +
                        ocppRequests.size());
            }

            // Recorded after every write, whether reply or request. Both the 250 ms spacing and
            // the 2000 ms resend window count from the most recent write of any kind.
            lastSendTimestamp = new Date().getTime();
            messageLastSend = message;
            return  noQueueWait;
        }

        /**
         * Outer loop: each pass closes any old socket, connects to port 9988 with a 2.5 s timeout
         * and a 500 ms read timeout, clears the queue and runs the inner read/drain loop. A broken
         * pipe or a failed connect marks the pile offline, posts OnDisconnected, waits 1 s and
         * tries again. This repeats until exit or the service flag is set.
         */
        @Override
        public void run() {
            // Number of bytes kept at the front of mReadBuffer from the previous read, such as a
            // partial frame. The next read appends after them.
            int read_start = 0;
            while(!exit) {
                try {
                    // Reset on each connect so the 60 s silence check starts fresh.
                    lastSocketReadTimestamp = new Date().getTime();
                    if (mSocket != null) {
                        mSocket.close();
                    }
                    mSocket = new Socket();
                    mSocket.connect(new InetSocketAddress(ip,9988), 2500);
                    // The 500 ms read timeout turns each read into a polling tick. That tick
                    // drives the heartbeat, reconnect and queue-drain logic below even when the
                    // pile is silent.
                    mSocket.setSoTimeout(500);
                    mOut = mSocket.getOutputStream();
                    mIn = mSocket.getInputStream();
                    Log.i(TAG, Thread.currentThread().getName() + "+" + tagPrefix() +
                            ": Connected to charge cp-ser successful!");
                    mSocketPipeBroken = false;
                    // Anything queued for an earlier connection is discarded on reconnect,
                    // including replies that were never sent.
                    ocppRequests.clear();  //清除消息队列中的消息

                    while (!WifiDirectService.this.mExitThreadLoop && !mSocketPipeBroken && !exit) {
                        try {
                            // Until a pile has reported its serial, a BootNotification trigger is
                            // queued at most every 10 s. Its client id is not a worker key, so it
                            // is offered straight to this queue; sendMessage would drop it. After
                            // the fifth trigger with chargePile still null (retryBootCount sees 0
                            // to 4), exit is set and the worker stops.
                            if ((chargePile == null || (chargePile.getChargePointSerialNumber() == null
                                    || chargePile.getChargePointSerialNumber()
                                    .isEmpty())) && (new Date().getTime() - lastLocalBootTimestamp > 10000)) {
                                TriggerMessageReqOuterClass.TriggerMessageReq.Builder triggerMessageBuilder
                                        = TriggerMessageReqOuterClass.TriggerMessageReq.newBuilder();
                                triggerMessageBuilder.setConnectorId(1)
                                        .setRequestedMessage(TriggerMessageReqOuterClass.TriggerMessageReq.MessageTrigger.BootNotification);
                                OcppMessageOuterClass.OcppMessage ocppMessageBuilder =
                                        OcppMessageOuterClass.OcppMessage.newBuilder()
                                                .setClientId("From Android")
                                                .setMessageId(ChargePile.genMessageID())
                                                .setTriggerMessageReq(triggerMessageBuilder)
                                                .build();
                                ocppRequests.offer(ocppMessageBuilder);
                                lastLocalBootTimestamp = new Date().getTime();
                                if (chargePile == null && retryBootCount++ > 3) {
                                    exit = true;
                                }

                            }

                            byte[] buffer = mReadBuffer;
                            // Blocks for at most 500 ms. A timeout surfaces as an IOException,
                            // handled by the catch below.
                            int numRead = mIn.read(buffer, read_start, buffer.length - read_start);
                            // End of stream ends the inner loop, which leads to a reconnect.
                            if (numRead < 0) {
                                // End of stream.
                                Log.w(TAG, Thread.currentThread().getName() + "+" + tagPrefix() +
                                        ": Read data with length < 0, try to reconnect cp-ser.");
                                mSocketPipeBroken = true;
                                break;
                            } else {
                                // numRead now counts every valid byte in the buffer, including
                                // bytes carried over from the previous read.
                                numRead += read_start;
                                int i = 0;
                                // In framed mode, skip ahead to the first header match: bytes 0x55
                                // 0xFD 0xAA at offsets 0-2 and 0x61 0x00 at offsets 5-6, with
                                // offsets 3-4 holding the length. Bytes before the match are not
                                // decoded. The scan needs more than eight bytes from i, so a short
                                // tail is not searched.
                                if (is_usr_wifi){
                                    for (;i+8<numRead;i++){
                                        if (mReadBuffer[i+0]==0x55&&
                                                mReadBuffer[i+1]==(byte)0xfd&&
                                                mReadBuffer[i+2]==(byte)0xaa&&
                                                mReadBuffer[i+5]==(byte)0x61&&
                                                mReadBuffer[i+6]==(byte)0x00){
                                            break;
                                        }
                                    }
                                }
                                int trip_len = 0;
                                List<Integer> trip_ends = new ArrayList<>();   // where each frame's message ends in mReadBuffer_trip
                                // Reset here. The incomplete-frame branch or the shift after the
                                // loop sets it again when bytes must be kept.
                                read_start = 0;
                                //len是数据长度，所以是帧段长加上8
                                while (numRead>i+8){
                                    if (mReadBuffer[i+0]==0x55&&
                                            mReadBuffer[i+1]==(byte)0xfd&&
                                            mReadBuffer[i+2]==(byte)0xaa&&
                                            mReadBuffer[i+5]==(byte)0x61&&
                                            mReadBuffer[i+6]==(byte)0x00){
                                        // len covers the 0x61 and 0x00 bytes plus the payload. So
                                        // the payload is len-2 bytes starting at i+7, the checksum
                                        // sits at i+5+len, and the whole frame is len+6 bytes.
                                        // Example: len 12 gives a 10-byte payload at i+7..i+16,
                                        // the checksum at i+17 and the next frame at i+18.
                                        int len = (mReadBuffer[i+3] & 0xff)*256+(mReadBuffer[i+4] &0xff);
                                        // Rejects lengths below 2 or above 2048, and frames whose
                                        // payload would overflow the 4096-byte payload buffer. The
                                        // loop then stops, and the rest of this read is not
                                        // decoded.
                                        if(len<2 || len>2048 || trip_len+len-2>mReadBuffer_trip.length){
                                            break;
                                        }
                                        // A valid header switches this worker to framed mode for
                                        // good, even if discovery created it in raw mode.
                                        is_usr_wifi=true;
                                        if (numRead-i>= len+6){
                                            // Sums the len bytes from i+5 as signed bytes. Only
                                            // the low byte is compared, and it equals the low byte
                                            // of the unsigned sum, so this matches the sender's
                                            // checksum.
                                            long sum = 0;
                                            for (int j = 0; j < len; j++) {
                                                sum+=mReadBuffer[i+5+j];
                                            }
                                            if((byte)(sum&0xff)==mReadBuffer[i+5+len]){
                                                System.arraycopy(mReadBuffer,i+7,mReadBuffer_trip,trip_len,len-2);
                                                i+=len+6;
                                                trip_len+=len-2;
                                                trip_ends.add(trip_len);
                                            }else {
                                                // A frame with a bad checksum is skipped whole and
                                                // its payload is dropped.
                                                i+=len+6;
                                            }
                                        }else {
                                            // Incomplete frame
                                            read_start = numRead;
                                            break;
                                        }
                                    }else{
                                        break;
                                    }
                                }

                                if (is_usr_wifi){
                                    // No complete frame this pass: control goes straight back to
                                    // reading. This skips the queue drain and the read-timestamp
                                    // update, and bytes are kept only if the incomplete-frame
                                    // branch set read_start.
                                    if (trip_len==0){
                                        continue;
                                    }else if (i!=0) {
                                        // Moves the undecoded tail, usually a partial frame, to
                                        // the front. read_start records its length so the next
                                        // read appends to it.
                                        System.arraycopy(mReadBuffer,i,mReadBuffer,0,numRead-i);
                                    }
                                    read_start = numRead-i;
                                    // From here numRead counts decoded payload bytes rather than
                                    // raw bytes.
                                    numRead = trip_len;
                                }

                                // Framed mode parses each frame's payload separately, taking
                                // slices in order from the start of the payload buffer up to each
                                // recorded end. Raw mode has no boundaries and parses the whole
                                // buffer as one message, so each raw read must hold exactly one
                                // whole message.
                                while (numRead>0){
                                    byte[] recv_bytes = new byte[numRead];
                                    if (is_usr_wifi){
                                        recv_bytes = Arrays.copyOfRange(mReadBuffer_trip, trip_len - numRead, trip_ends.remove(0));
                                    }else {
                                        System.arraycopy(mReadBuffer,0,recv_bytes,0,numRead);
                                    }
                                    // A malformed payload throws InvalidProtocolBufferException,
                                    // which is an IOException. It lands in the read-timeout branch
                                    // below, and any remaining frames from this read are not
                                    // dispatched.
                                    OcppMessageOuterClass.OcppMessage message =
                                            OcppMessageOuterClass.OcppMessage.parseFrom(recv_bytes);
                                    numRead=numRead-recv_bytes.length;
                                    Log.v(TAG, Thread.currentThread().getName() + "+" + tagPrefix() + ": Start to process OcppMessage << " + message.toString());
                                    // An incoming message carrying the id of the last request sent
                                    // is taken as its answer. The queue head is removed and the
                                    // retry state cleared, which lets the drain loop send the next
                                    // request.
                                    if (messageLastSend != null && message.getMessageId() == messageLastSend.getMessageId()) {
                                        OcppMessageOuterClass.OcppMessage message_remove = ocppRequests.poll();
                                        messageLastSend = null;
                                        retrySendCount = 0;
                                    }
                                    // The handler is picked by using the DataCase number as an
                                    // index into doMethod and is invoked by reflection. A non-null
                                    // builder is the reply: it is stamped with the incoming client
                                    // id and queued through the service's sendMessage, so it goes
                                    // out only if that id is a registered worker key.
                                    Method m = DeviceBackgroundWorker.class.getMethod(doMethod[message.getDataCase().getNumber()], OcppMessageOuterClass.OcppMessage.class);
                                    OcppMessageOuterClass.OcppMessage.Builder resps = (OcppMessageOuterClass.OcppMessage.Builder) m.invoke(this, message);
                                    if (resps != null) {
                                        WifiDirectService.this.sendMessage(resps.setClientId(message.getClientId()).build());
                                    }
                                }
                                lastSocketReadTimestamp = new Date().getTime();
                            }
                        } catch (IOException e) {
                            // Read timeout
                            long elapsedTimeLastRead = new Date().getTime() - lastSocketReadTimestamp;
                            // Silence is measured from the last read. Over 60 s forces a
                            // reconnect. Over 15 s with a known pile queues a heartbeat trigger on
                            // every 500 ms timeout while the silence lasts. Under 5 s skips the
                            // drain unless the head is a BootNotification trigger. Between 5 and
                            // 15 s, or over 15 s with no pile, the branch logs and then drains.
                            if(elapsedTimeLastRead > 60000){
                                // 60s, 从charge pile读不到数据
                                Log.w(TAG, Thread.currentThread().getName() + "+" + tagPrefix() +
                                        ": No data received for long time, try to reconnect cp-ser.");
                                mSocketPipeBroken = true;
                            }else if (elapsedTimeLastRead > 15000 && chargePile !=null ){
                                // 读超时，需要给charge pile发心跳信号
                                heartbeat();
                            }else if(elapsedTimeLastRead < 5000){    // No heartbeats need to be sent.
                                OcppMessageOuterClass.OcppMessage message =  ocppRequests.peek();
                                if(message==null)continue;
                                if(message.getDataCase() != OcppMessageOuterClass.OcppMessage.DataCase.TRIGGERMESSAGEREQ){
                                    continue;
                                }
                                if (message.getTriggerMessageReq().getRequestedMessage() !=
                                        TriggerMessageReqOuterClass.TriggerMessageReq.MessageTrigger.BootNotification){
                                    continue;
                                }
                            }
                            Log.v(TAG, Thread.currentThread().getName() + "+" + tagPrefix() + ": Read data from charge pile timeout!");
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }

                        // Drains the queue. Replies go out back to back; the first request
                        // written, or one still inside its 2000 ms resend window, ends the drain
                        // until the next pass.
                        while(true) {
                            OcppMessageOuterClass.OcppMessage message = ocppRequests.peek();
                            if(message != null) {
                                if (doProcessQueueMessage(message)==false){
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    // The inner loop ends without a broken pipe only when exit or the service flag
                    // stopped it. continue then returns to the outer condition instead of
                    // reporting a disconnect.
                    if(!mSocketPipeBroken){
                        continue;
                    }
                } catch (IOException e1) {
                    Log.i(TAG, Thread.currentThread().getName() + "+" + tagPrefix() + ":" + " Can't connected to charge pile service!");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Connect failures land here too, so every failed attempt marks the pile offline
                // and posts OnDisconnected again.
                mSocketPipeBroken = true;
                Log.w(TAG, Thread.currentThread().getName() + "+" + tagPrefix() + ": Tcp socket maybe broken.");
                if (chargePile!=null){
                    chargePile.setOnInetnet(false);
                    EventBus.getDefault().post(chargePile.getChargePointSerialNumber(),"OnDisconnected");
                }
                if (WifiDirectService.this.mExitThreadLoop || exit){
                    break;
                }

                try {
                    // Waits one second between reconnect attempts.
                    Thread.currentThread().sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            Log.w(TAG, Thread.currentThread().getName() + "+" + tagPrefix() + ": run: Exit thread: " + Thread.currentThread().getName());
            try {
                mSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }


        }

        // Handler method names, indexed by the message's DataCase number
        String[] doMethod = {
                "doDefault",
                "doDefault",
                "doAuthorizeReq",
                "doDefault",
                "doBootNotificationReq",
                "doCancelReservationConf",
                "doDefault",
                "doChangeAvailabilityConf",
                "doDefault",
                "doChangeConfigurationConf",
                "doDefault",
                "doClearCacheConf",
                "doDefault",
                "doClearChargingProfileConf",
                "doDefault",
                "doDataTransferConf",
                "doDataTransferReq",
                "doDefault",
                "doDiagnosticsStatusNotificationReq",
                "doDefault",
                "doFirmwareStatusNotificationReq",
                "doGetCompositeScheduleConf",
                "doDefault",
                "doGetConfigurationConf",
                "doDefault",
                "doGetDiagnosticsConf",
                "doDefault",
                "doGetLocalListVersionConf",
                "doDefault",
                "doDefault",
                "doHeartbeatReq",
                "doDefault",
                "doMeterValuesReq",
                "doRemoteStartTransactionConf",
                "doDefault",
                "doRemoteStopTransactionConf",
                "doDefault",
                "doReserveNowConf",
                "doDefault",
                "doResetConf",
                "doDefault",
                "doSendLocalListConf",
                "doDefault",
                "doSetChargingProfileConf",
                "doDefault",
                "doDefault",
                "doStartTransactionReq",
                "doDefault",
                "doStatusNotificationReq",
                "doDefault",
                "doStopTransactionReq",
                "doTriggerMessageConf",
                "doDefault",
                "doUnlockConnectorConf",
                "doDefault",
                "doUpdateFirmwareConf",
                "doDefault",
        };

        /**
         * Queues a TriggerMessage asking the pile to send a Heartbeat, addressed by the pile's
         * serial. The caller makes sure chargePile is set, because its serial is read here. The
         * trigger goes through the queue like any other request and waits its turn behind the
         * head.
         */
        private void heartbeat() {
            TriggerMessageReqOuterClass.TriggerMessageReq.Builder triggerMessageBuilder
                    = TriggerMessageReqOuterClass.TriggerMessageReq.newBuilder();
            triggerMessageBuilder.setConnectorId(1)
                    .setRequestedMessage(TriggerMessageReqOuterClass.TriggerMessageReq.MessageTrigger.Heartbeat);
            OcppMessageOuterClass.OcppMessage ocppMessageBuilder = OcppMessageOuterClass.OcppMessage.newBuilder()
                    .setTriggerMessageReq(triggerMessageBuilder)
                    .setClientId(chargePile.getChargePointSerialNumber())
                    .setMessageId(ChargePile.genMessageID())
                    .build();
            ocppRequests.offer(ocppMessageBuilder);
        }

        /**
         * Fallback for DataCase numbers with no specific handler. Returning null means no reply is
         * sent.
         */
        public OcppMessageOuterClass.OcppMessage.Builder doDefault(OcppMessageOuterClass.OcppMessage request) {
            OcppMessageOuterClass.OcppMessage.Builder ocppConfMessage = OcppMessageOuterClass.OcppMessage.newBuilder();
            return null;
        }

        /**
         * Answers every AuthorizeReq with Accepted, whatever the id tag. The reply reuses the
         * request's message id so the pile can match it.
         */
        public OcppMessageOuterClass.OcppMessage.Builder doAuthorizeReq(OcppMessageOuterClass.OcppMessage request) {
            OcppMessageOuterClass.OcppMessage.Builder ocppConfMessage = OcppMessageOuterClass.OcppMessage.newBuilder();
            request.getAuthorizeReq();
            AuthorizeConfOuterClass.AuthorizeConf authorizeConf = AuthorizeConfOuterClass.AuthorizeConf.newBuilder()
                    .setIdTagInfo(Types.IdTagInfo.newBuilder().setStatus(Types.AuthorizationStatus.Accepted))
                    .build();
            ocppConfMessage.setMessageId(request.getMessageId()).setAuthorizeConf(authorizeConf);
            return ocppConfMessage;
        }

        /**
         * Creates the pile model on first boot, with connectors 0 and 1 and marked local, or
         * refreshes its identity fields on later boots. It then re-keys this worker in
         * mBackWorkers under the reported serial. The reply is Accepted, with the current time in
         * epoch seconds and interval 0.
         */
        public OcppMessageOuterClass.OcppMessage.Builder doBootNotificationReq(OcppMessageOuterClass.OcppMessage request) {
            OcppMessageOuterClass.OcppMessage.Builder ocppConfMessage = OcppMessageOuterClass.OcppMessage.newBuilder();
            BootNotificationConfOuterClass.BootNotificationConf bootNotificationConf
                    = BootNotificationConfOuterClass.BootNotificationConf.newBuilder()
                    .setCurrentTime(System.currentTimeMillis() / 1000)
                    .setInterval(0)
                    .setStatus(BootNotificationConfOuterClass.BootNotificationConf.RegistrationStatus.Accepted)
                    .build();
            BootNotificationReqOuterClass.BootNotificationReq bootNotificationRequest = request.getBootNotificationReq();
            if (chargePile == null) {
                List<Connector> connectors = new ArrayList<Connector>();
                connectors.add(new Connector(0));
                connectors.add(new Connector(1));
                chargePile = new ChargePile(
                        bootNotificationRequest.getChargePointModel(),
                        bootNotificationRequest.getChargePointSerialNumber(),
                        bootNotificationRequest.getChargePointVendor(),
                        bootNotificationRequest.getFirmwareVersion());
                chargePile.setConnectors(connectors);
                chargePile.setLocalArea(true);
            } else {
                chargePile.setChargePointModel(bootNotificationRequest.getChargePointModel());
                chargePile.setChargePointSerialNumber(bootNotificationRequest.getChargePointSerialNumber());
                chargePile.setChargePointVendor(bootNotificationRequest.getChargePointVendor());
                chargePile.setFirmwareVersion(bootNotificationRequest.getFirmwareVersion());
            }
            Log.w("?????", "doBootNotificationReq: "+request.toString());
            // old_sn is the serial this ip was registered under by discovery or an earlier boot.
            // If new_sn is free, the worker moves to it and the old key is dropped. If new_sn
            // already belongs to this worker, only OnConnected is posted. If it belongs to another
            // worker, this one stays unregistered and no event is posted. Example: discovery said
            // SN-A and the boot says SN-B, so the entry moves from SN-A to SN-B.
            String old_sn = mIP2SN.get(ip);
            String new_sn = bootNotificationRequest.getChargePointSerialNumber();
            synchronized (mBackWorkers) {
                if (mBackWorkers.containsKey(new_sn) == false) {
                    mBackWorkers.put(new_sn, this);
                    mBackWorkers.remove(old_sn);
                    mIP2SN.put(ip,new_sn);
                    EventBus.getDefault().post(chargePile.getChargePointSerialNumber(),"OnConnected");
                } else if (mBackWorkers.get(new_sn) == this) {
                    EventBus.getDefault().post(chargePile.getChargePointSerialNumber(),"OnConnected");
                }

            }
            Log.i(TAG, Thread.currentThread().getName() + "+" + tagPrefix() +
                    ": Connected to ChargePoint+ successful!");
            return ocppConfMessage.setMessageId(request.getMessageId()).setBootNotificationConf(bootNotificationConf);
        }

        /**
         * Reads the status but takes no action and sends no reply. The other *Conf handlers below
         * that only call ordinal() behave the same way.
         */
        public OcppMessageOuterClass.OcppMessage.Builder doCancelReservationConf(OcppMessageOuterClass.OcppMessage message) {
            CancelReservationConfOuterClass.CancelReservationConf cancelReservationConf = message.getCancelReservationConf();
            cancelReservationConf.getStatus().ordinal();
            return null;
        }

        public OcppMessageOuterClass.OcppMessage.Builder doChangeAvailabilityConf(OcppMessageOuterClass.OcppMessage message) {
            ChangeAvailabilityConfOuterClass.ChangeAvailabilityConf changeAvailabilityConf = message.getChangeAvailabilityConf();
            switch (changeAvailabilityConf.getStatus()) {
                case Accepted:
                    break;
                case Rejected:
                case Scheduled:
                    break;
            }
            changeAvailabilityConf.getStatus().ordinal();
            return null;
        }

        /**
         * A Rejected change triggers a full configuration pull to resync the local copy.
         * RebootRequired only flags the pile as needing a reset. No reply is sent.
         */
        public OcppMessageOuterClass.OcppMessage.Builder doChangeConfigurationConf(OcppMessageOuterClass.OcppMessage message) {
            ChangeConfigurationConfOuterClass.ChangeConfigurationConf changeConfigurationConf = message.getChangeConfigurationConf();
            String clientID = message.getClientId();
            switch (changeConfigurationConf.getStatus()) {
                case Accepted:
                    break;
                case Rejected:
                    if (chargePile != null) {
                        pullAllConfiguration(chargePile.getChargePointSerialNumber());
                    }
                    break;
                case RebootRequired:
                    if (chargePile != null) {
                        chargePile.setNeedReset(true);
                    }
                    break;
                default:
                    break;
            }
            return null;
        }

        public OcppMessageOuterClass.OcppMessage.Builder doClearCacheConf(OcppMessageOuterClass.OcppMessage message) {
            ClearCacheConfOuterClass.ClearCacheConf clearCacheConf = message.getClearCacheConf();
            clearCacheConf.getStatus().ordinal();
            return null;
        }

        public OcppMessageOuterClass.OcppMessage.Builder doClearChargingProfileConf(OcppMessageOuterClass.OcppMessage message) {
            ClearChargingProfileConfOuterClass.ClearChargingProfileConf clearChargingProfileConf = message.getClearChargingProfileConf();
            clearChargingProfileConf.getStatus().ordinal();
            return null;
        }

        /**
         * Handles answers to the vendor DataTransfer pulls and vendor commands. Nothing is done
         * before chargePile exists, and this handler never sends a reply.
         */
        public OcppMessageOuterClass.OcppMessage.Builder doDataTransferConf(OcppMessageOuterClass.OcppMessage message) {
            String client_ip = message.getClientId();
            if (chargePile == null) {
                return null;
            }
            DataTransferConfOuterClass.DataTransferConf dataTransferConf = message.getDataTransferConf();

            switch (dataTransferConf.getDataCase()) {
                case DATAPULLALLCONFIGURATIONCONF:
                    // Replaces the local configuration from the bulk reply. It also ends any paged
                    // GetConfiguration walk by resetting that walk's index and flag.
                    if (dataTransferConf.getStatus() == DataTransferConfOuterClass.DataTransferConf.DataTransferStatus.Accepted) {
                        DataTransferReqOuterClass.DataPullAllConfigurationConf allConfigurationConf = dataTransferConf.getDataPullAllConfigurationConf();
                        chargePile.getFeature().parserFormVendorDefineMessage(allConfigurationConf);
                        chargePile.setFeatureUpdateIndex(0);
                        chargePile.setFeatureNeedUpdate(false);
                        EventBus.getDefault().post(chargePile.getChargePointSerialNumber(), "ConfigurationFeatureUpdate");
                    }
                    break;
                case DATAPULLALLCHARGEPROFILECONF:
                    if (dataTransferConf.getStatus() == DataTransferConfOuterClass.DataTransferConf.DataTransferStatus.Accepted) {
                        DataTransferReqOuterClass.DataPullAllChargeProfileConf chargeProfileConf = message.getDataTransferConf().getDataPullAllChargeProfileConf();
                        // Fragment 0 clears the stored profiles so a full pull rebuilds them.
                        // Later fragments merge in through updateScheduleProfile.
                        if (chargeProfileConf.getFrag() == 0) chargePile.getScheduleProfiles().clear();
                        for (Types.ChargingProfile chargingProfile : chargeProfileConf.getProfileList()) {
                            if (chargingProfile != null)
                                chargePile.updateScheduleProfile(new ScheduleProfile(chargingProfile));
                        }
                        // Chains the next request while endFrag is below 7. A reply with endFrag 7
                        // or more ends the pull, clears the update flag and posts
                        // ChargeProfileUpdate. Example: if each reply covers one fragment, replies
                        // with endFrag 0 through 7 make eight requests in all.
                        if (chargeProfileConf.getEndFrag() < 7) {
                            pullAllDefaultChargeProfile(client_ip, chargeProfileConf.getEndFrag() + 1);
                        } else {
                            chargePile.setProfileNeedUpdate(false);
                            EventBus.getDefault().post(chargePile.getChargePointSerialNumber(), "ChargeProfileUpdate");
                        }
                    }
                    break;
                case DATAPULLALLAUTHORIZATIONCACHECONF:
                    if (dataTransferConf.getStatus() == DataTransferConfOuterClass.DataTransferConf.DataTransferStatus.Accepted) {
                        DataTransferReqOuterClass.DataPullAllAuthorizationCacheConf authorizationCacheConf = message.getDataTransferConf().getDataPullAllAuthorizationCacheConf();
                        if (authorizationCacheConf.getFrag() == 0) chargePile.getAuthorizationItems().clear();
                        for (Types.AuthorizationData authorizationData : authorizationCacheConf.getListList()) {
                            if (authorizationData != null) {
                                // Keys the cache by id tag. When the tag's first byte is 0x0a, the
                                // first two characters are dropped before the tag is used as the
                                // key.
                                chargePile.getAuthorizationItems().put(
                                        authorizationData.getIdTag().getBytes()[0] == 0x0a ?  authorizationData.getIdTag().substring(2):  authorizationData.getIdTag(),
                                        new AuthorizationItem(authorizationData));
                            }
                        }
                        // Uses the same chaining as the profile pull, up to endFrag 2039, and
                        // fragment 0 clears the cache first. The update event is posted only after
                        // the last fragment.
                        if (authorizationCacheConf.getEndFrag() < 2039) {
                            pullAllAuthorizationCache(client_ip, authorizationCacheConf.getEndFrag() + 1);
                        } else {
                            EventBus.getDefault().post(chargePile.getChargePointSerialNumber(), "AuthorizationDataUpdate");
                        }
                    }
                    break;
                case DATASWITCHWORKMODECONF:
                    // Work-mode and AP-scan replies are forwarded on EventBus for other
                    // subscribers. The work-mode reply is posted whatever its status; the scan
                    // result only when Accepted.
                    EventBus.getDefault().post(dataTransferConf,"SwitchWifiMode");
                    break;
                case DATASCANAPPOINTCONF:
                    if (dataTransferConf.getStatus() ==
                            DataTransferConfOuterClass.DataTransferConf.DataTransferStatus.Accepted) {
                        DataTransferReqOuterClass.DataScanApPointConf dataScanApPointConf =
                                message.getDataTransferConf().getDataScanApPointConf();
                        EventBus.getDefault().post(dataScanApPointConf,"UpdateScanSSID");
                    }
                    break;
            }
            return null;
        }

        /**
         * Answers vendor DataTransfer requests from the pile and returns a reply in every case.
         * The status stays UnknownVendorId when the vendor id differs or no pile is known, and
         * becomes UnknownMessageId for an unrecognised message id. Otherwise each branch sets it.
         */
        public OcppMessageOuterClass.OcppMessage.Builder doDataTransferReq(OcppMessageOuterClass.OcppMessage message) {
            DataTransferConfOuterClass.DataTransferConf.DataTransferStatus status = DataTransferConfOuterClass.DataTransferConf.DataTransferStatus.UnknownVendorId;
            DataTransferConfOuterClass.DataTransferConf.Builder builder = DataTransferConfOuterClass.DataTransferConf.newBuilder();
            DataTransferReqOuterClass.DataTransferReq dataTransferReq = message.getDataTransferReq();
            String clientID = message.getClientId();
            if (chargePile != null && VENDOR_ID.equals(dataTransferReq.getVendorId())) {
                // Status push: updates connector 1 and posts OnRefresh with the incoming client
                // id.
                if (dataTransferReq.getMessageId().equals("DataVendorStatusReq")) {
                    DataTransferReqOuterClass.DataVendorStatusReq statusReq = dataTransferReq.getDataVendorStatusReq();
                    if (chargePile != null) {
                        chargePile.getConnector(1).updateFromDataVendorStatusReq(statusReq);
                        EventBus.getDefault().post(clientID, "OnRefresh");
                    }
                    builder.setDataVendorStatusConf(DataTransferReqOuterClass.DataVendorStatusConf.newBuilder().build());
                    status = DataTransferConfOuterClass.DataTransferConf.DataTransferStatus.Accepted;
                } else if (dataTransferReq.getMessageId().equals("DataFirmwareUpgradeInfoReq")) {
                    // Describes the firmware image held by ChargePileUtil. The CRC is masked to 32
                    // bits and stored as an int, so values at or above 2^31 appear negative.
                    DataTransferReqOuterClass.DataFirmwareUpgradeInfoConf.Builder infoConf = DataTransferReqOuterClass.DataFirmwareUpgradeInfoConf.newBuilder();
                    infoConf.setVersion(ChargePileUtil.getFirmwareFile().version);
                    infoConf.setCrc((int) (ChargePileUtil.getFirmwareFile().crc & 0xffffffffL));
                    infoConf.setLen(ChargePileUtil.getFirmwareFile().len);
                    infoConf.setFragLen(ChargePileUtil.getFirmwareFile().frag_len);
                    infoConf.setFragNum(ChargePileUtil.getFirmwareFile().frag_num);
                    status = DataTransferConfOuterClass.DataTransferConf.DataTransferStatus.Accepted;
                    // If the pile names a version and it differs from the loaded image, version
                    // and CRC are zeroed and the status becomes Rejected.
                    if (dataTransferReq.getDataFirmwareUpgradeInfoReq().hasVersion() &&
                            ChargePileUtil.getFirmwareFile().version !=
                                    dataTransferReq.getDataFirmwareUpgradeInfoReq().getVersion()) {
                        infoConf.setVersion(0);
                        infoConf.setCrc(0);
                        status = DataTransferConfOuterClass.DataTransferConf.DataTransferStatus.Rejected;  //bin文件不对
                    }
                    builder.setDataFirmwareUpgradeInfoConf(infoConf);
                } else if (dataTransferReq.getMessageId().equals("DataFirmwareUpgradeReq")) {
                    DataTransferReqOuterClass.DataFirmwareUpgradeConf.Builder upgradeConf = DataTransferReqOuterClass.DataFirmwareUpgradeConf.newBuilder();
                    // Serves one fragment only if the version matches and fragId is below
                    // frag_num. Otherwise no upgrade payload is attached and the status stays
                    // UnknownVendorId.
                    if (dataTransferReq.getDataFirmwareUpgradeReq().getVersion() == ChargePileUtil.getFirmwareFile().version
                            && dataTransferReq.getDataFirmwareUpgradeReq().getFragId() < ChargePileUtil.getFirmwareFile().frag_num) {
                        byte[] send_bytes = new byte[ChargePileUtil.getFirmwareFile().frag_len];
                        int fragId = dataTransferReq.getDataFirmwareUpgradeReq().getFragId();
                        int len = ChargePileUtil.getFirmwareFile().len;
                        int frag_len = ChargePileUtil.getFirmwareFile().frag_len;
                        // Copies bytes fragId*frag_len up to (fragId+1)*frag_len and pads past the
                        // end of the image. Example: with len 1000, frag_len 256 and fragId 3, the
                        // fragment covers 768..1023; bytes 768..999 come from the image and the
                        // last 24 are 0xff. The CRC is computed over the padded fragment.
                        for (int i = fragId * frag_len; i < (fragId + 1) * frag_len; i++) {
                            if (i < len) {
                                send_bytes[i - fragId * frag_len] = ChargePileUtil.getFirmwareFile().bin[i];
                            } else {
                                send_bytes[i - fragId * frag_len] = (byte) 0xff;  // pad past the end of the image with 0xff
                            }
                        }
                        upgradeConf.setFragId(fragId);
                        upgradeConf.setCrc((int) (ChargePileUtil.getCrc32(send_bytes) & 0xffffffffL));
                        upgradeConf.setData(ByteString.copyFrom(send_bytes));
                        builder.setDataFirmwareUpgradeConf(upgradeConf);
                        status = DataTransferConfOuterClass.DataTransferConf.DataTransferStatus.Accepted;
                        // Progress is recorded on the shared firmware file and announced with a
                        // Downloading event.
                        ChargePileUtil.getFirmwareFile().cur_frag_id=fragId;
                        EventBus.getDefault().post(message.getClientId(),"Downloading");
                    }
                } else if (dataTransferReq.getMessageId().equals("DataContinueReq")) {
                    // Continue data is stored on the pile and announced, and the reply carries an
                    // empty DataContinueConf.
                    chargePile.updateContinueData(dataTransferReq.getDataContinueReq());
                    EventBus.getDefault().post(chargePile.getChargePointSerialNumber(),"DataContinueUpdated");
                    builder.setDataContinueConf(DataTransferReqOuterClass.DataContinueConf.newBuilder());
                    status = DataTransferConfOuterClass.DataTransferConf.DataTransferStatus.Accepted;
                } else {
                    status = DataTransferConfOuterClass.DataTransferConf.DataTransferStatus.UnknownMessageId;
                }
            }
            builder.setStatus(status);
            return OcppMessageOuterClass.OcppMessage.newBuilder()
                    .setMessageId(message.getMessageId())
                    .setDataTransferConf(builder);
        }

        /**
         * Acknowledges with an empty conf; the status is read but not used.
         */
        public OcppMessageOuterClass.OcppMessage.Builder doDiagnosticsStatusNotificationReq(OcppMessageOuterClass.OcppMessage message) {
            DiagnosticsStatusNotificationReqOuterClass.DiagnosticsStatusNotificationReq statusNotificationReq =
                    message.getDiagnosticsStatusNotificationReq();
            statusNotificationReq.getStatus().ordinal();

            return OcppMessageOuterClass.OcppMessage.newBuilder()
                    .setMessageId(message.getMessageId())
                    .setDiagnosticsStatusNotificationConf(DiagnosticsStatusNotificationConfOuterClass.DiagnosticsStatusNotificationConf.newBuilder());
        }

        /**
         * Turns the pile's firmware status into UI events keyed by client id and always
         * acknowledges. Downloaded and Installing post DownloadedOverWithInstall. DownloadFailed,
         * Installed and InstallationFailed post DownloadedOver. Downloading and Idle post
         * Downloading.
         */
        public OcppMessageOuterClass.OcppMessage.Builder doFirmwareStatusNotificationReq(OcppMessageOuterClass.OcppMessage message) {
            FirmwareStatusNotificationReqOuterClass.FirmwareStatusNotificationReq statusNotificationReq =
                    message.getFirmwareStatusNotificationReq();
            switch (statusNotificationReq.getStatus()) {
                case Downloaded:
                    EventBus.getDefault().post(message.getClientId(),"DownloadedOverWithInstall");
                    break;
                case DownloadFailed:
                case Installed:
                case InstallationFailed:
                    EventBus.getDefault().post(message.getClientId(),"DownloadedOver");
                    break;
                case Downloading:
                case Idle:
                    EventBus.getDefault().post(message.getClientId(),"Downloading");
                    break;
                case Installing:
                    EventBus.getDefault().post(message.getClientId(),"DownloadedOverWithInstall");
                    break;
            }
            return OcppMessageOuterClass.OcppMessage.newBuilder()
                    .setMessageId(message.getMessageId())
                    .setFirmwareStatusNotificationConf(FirmwareStatusNotificationConfOuterClass.FirmwareStatusNotificationConf.newBuilder());
        }

        public OcppMessageOuterClass.OcppMessage.Builder doGetCompositeScheduleConf(OcppMessageOuterClass.OcppMessage message) {
            return null;
        }

        /**
         * Walks the configuration pages. Each reply is parsed, and while the feature-update flag
         * is set and the index is below 11, the index is incremented and the next page requested.
         * The walk stops when a reply finds the index at 11 or more, which also clears the flag.
         * Example: at index 10 the handler requests page 11, and the reply to that sees 11 and
         * stops.
         */
        public OcppMessageOuterClass.OcppMessage.Builder doGetConfigurationConf(OcppMessageOuterClass.OcppMessage message) {
            GetConfigurationConfOuterClass.GetConfigurationConf conf = message.getGetConfigurationConf();
            String client_id = message.getClientId();
            if (chargePile != null) {
                Log.i(TAG, "doGetConfigurationConf: index->"+chargePile.getFeatureUpdateIndex());
                chargePile.getFeature().parserFromGetConfigurationConf(conf);
                if (chargePile.getFeatureUpdateIndex() >= 11) {
                    chargePile.setFeatureNeedUpdate(false);
                    chargePile.setFeatureUpdateIndex(0);
                }else{
                    if (chargePile.isFeatureNeedUpdate()) {
                        int feature_update_index = chargePile.getFeatureUpdateIndex() + 1;
                        chargePile.setFeatureUpdateIndex(feature_update_index);
                        WifiDirectService.this.sendMessage(OcppMessageOuterClass.OcppMessage.newBuilder()
                                .setMessageId(ChargePile.genMessageID())
                                .setClientId(client_id)
                                .setGetConfigurationReq(chargePile.getFeature().genGetConfigurationReq(chargePile.getFeatureUpdateIndex()))
                                .build()
                        );
                    }
                }
            }
            return null;
        }

        public OcppMessageOuterClass.OcppMessage.Builder doGetDiagnosticsConf(OcppMessageOuterClass.OcppMessage message) {
            message.getGetDiagnosticsConf().getFileName();
            return null;
        }

        public OcppMessageOuterClass.OcppMessage.Builder doGetLocalListVersionConf(OcppMessageOuterClass.OcppMessage message) {
            message.getGetLocalListVersionConf().getListVersion();
            return null;
        }

        /**
         * Replies with the current time in epoch seconds, taken by integer division of the
         * millisecond clock.
         */
        public OcppMessageOuterClass.OcppMessage.Builder doHeartbeatReq(OcppMessageOuterClass.OcppMessage request) {
            OcppMessageOuterClass.OcppMessage.Builder ocppConfMessage = OcppMessageOuterClass.OcppMessage.newBuilder();

            return ocppConfMessage.setMessageId(request.getMessageId()).setHeartbeatConf(HeartbeatConfOuterClass.HeartbeatConf.newBuilder().setCurrentTime(System.currentTimeMillis() / 1000));
        }

        /**
         * Copies sampled values onto the connector named in the request and replies. Samples
         * without a context, measurand or location default to SamplePeriodic,
         * EnergyActiveImportRegister and Outlet. Only Raw values are parsed as doubles. OnRefresh
         * is posted whenever a pile is known, even if the connector id matches none.
         */
        public OcppMessageOuterClass.OcppMessage.Builder doMeterValuesReq(OcppMessageOuterClass.OcppMessage message) {
            MeterValuesReqOuterClass.MeterValuesReq meterValuesReq = message.getMeterValuesReq();
            String clientID = message.getClientId();
            if (chargePile != null) {
                Connector connector = chargePile.getConnector(meterValuesReq.getConnectorId());

                if (connector != null) {
                    // When the request carries a transaction id, the connector takes it.
                    if (meterValuesReq.hasTransactionId()) connector.setTransactionID(meterValuesReq.getTransactionId());
                    for (Types.MeterValue meterValue : meterValuesReq.getMeterValueList()) {
                        double parsedValue = 0;
                        connector.setTimestamp(meterValue.getTimestamp());
                        for (Types.SampledValue sampledValue : meterValue.getSampledValueList()) {
                            // Set default values.
                            Types.SampledValue.ValueFormat format = Types.SampledValue.ValueFormat.Raw;
                            Types.ReadingContext context = Types.ReadingContext.SamplePeriodic;
                            Types.Measurand measurand = Types.Measurand.EnergyActiveImportRegister;
                            Types.SampledValue.Location location = Types.SampledValue.Location.Outlet;
                            String value_str = sampledValue.getValue();
                            if (sampledValue.hasValue()) format = sampledValue.getFormat();
                            if (sampledValue.hasContext()) context = sampledValue.getContext();
                            if (sampledValue.hasMeasurand()) measurand = sampledValue.getMeasurand();
                            if (sampledValue.hasLocation()) location = sampledValue.getLocation();

                            switch (format) {
                                case Raw:
                                    // A non-numeric value throws NumberFormatException. Because
                                    // this handler runs through reflection, run receives it as an
                                    // InvocationTargetException and prints it, and no
                                    // MeterValuesConf is sent.
                                    parsedValue = Double.parseDouble(value_str);
                                    break;
                                case SignedData:
                                    break;
                            }

                            switch (measurand) {
                                case EnergyActiveExportInterval:
                                    break;
                                case EnergyActiveExportRegister:
                                    break;
                                case EnergyActiveImportInterval:
                                    switch (context) {
                                        case InterruptionBegin:
                                        case InterruptionEnd:
                                        case Other:
                                        case SampleClock:
                                            connector.setEnergyActiveImportIntervalSample(parsedValue);
                                            break;
                                        case SamplePeriodic:
                                            connector.setEnergyActiveImportIntervalPeriodic(parsedValue);
                                            break;
                                    }
                                    break;
                                case EnergyActiveImportRegister:
                                    // The energy register is split by context. Transaction begin
                                    // and end readings go to their own fields; any other context
                                    // updates the running register.
                                    if (context == Types.ReadingContext.TransactionBegin) {
                                        connector.setEnergyActiveStartTransactionValue(parsedValue);
                                    } else if (context == Types.ReadingContext.TransactionEnd) {
                                        connector.setEnergyActiveEndTransactionValue(parsedValue);
                                    } else {
                                        connector.setEnergyActiveImportRegister(parsedValue);
                                    }
                                    break;
                                case EnergyReactiveExportInterval:
                                    break;
                                case EnergyReactiveExportRegister:
                                    break;
                                case EnergyReactiveImportInterval:
                                    break;
                                case EnergyReactiveImportRegister:
                                    break;
                                case Current:
                                    break;
                                case CurrentExport:
                                    break;
                                case CurrentImport:
                                    connector.setCurrentImport(parsedValue);
                                    break;
                                case CurrentOffered:
                                    connector.setCurrentOffered(parsedValue);
                                    break;
                                case Frequency:
                                    connector.setFrequency(parsedValue);
                                    break;
                                case Power:
                                    break;
                                case PowerActive:
                                    break;
                                case PowerFactor:
                                    break;
                                case PowerOffered:
                                    break;
                                case PowerReactive:
                                    break;
                                case RPM:
                                    break;
                                case SoC:
                                    break;
                                case Temperature:
                                    // Every location writes the same temperature field, so the
                                    // last temperature sample in the request wins.
                                    switch (location) {
                                        case Body:
                                            connector.setTemperature(parsedValue);
                                            break;
                                        case Cable:
                                            connector.setTemperature(parsedValue);
                                            break;
                                        case EV:
                                            connector.setTemperature(parsedValue);
                                            break;
                                        case Inlet:
                                            connector.setTemperature(parsedValue);
                                            break;
                                        case Outlet:
                                            connector.setTemperature(parsedValue);
                                            break;
                                    }
                                    break;
                                case Voltage:
                                    connector.setVoltage(parsedValue);
                                    break;
                            }
                        }
                    }
                }
                EventBus.getDefault().post(clientID,"OnRefresh");
            }
            OcppMessageOuterClass.OcppMessage.Builder ocppConfMessage = OcppMessageOuterClass.OcppMessage.newBuilder();
            return ocppConfMessage.setMessageId(message.getMessageId()).setMeterValuesConf(MeterValuesConfOuterClass.MeterValuesConf.newBuilder());
        }

        public OcppMessageOuterClass.OcppMessage.Builder doRemoteStartTransactionConf(OcppMessageOuterClass.OcppMessage message) {
            RemoteStartTransactionConfOuterClass.RemoteStartTransactionConf remoteStartTransactionConf = message.getRemoteStartTransactionConf();
            remoteStartTransactionConf.getStatus().ordinal();
            return null;
        }

        public OcppMessageOuterClass.OcppMessage.Builder doRemoteStopTransactionConf(OcppMessageOuterClass.OcppMessage message) {
            RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf remoteStopTransactionConf = message.getRemoteStopTransactionConf();
            remoteStopTransactionConf.getStatus().ordinal();
            return null;
        }

        public OcppMessageOuterClass.OcppMessage.Builder doReserveNowConf(OcppMessageOuterClass.OcppMessage message) {
            ReserveNowConfOuterClass.ReserveNowConf reserveNowConf = message.getReserveNowConf();
            reserveNowConf.getStatus().ordinal();
            return null;
        }

        public OcppMessageOuterClass.OcppMessage.Builder doResetConf(OcppMessageOuterClass.OcppMessage message) {
            ResetConfOuterClass.ResetConf resetConf = message.getResetConf();
            resetConf.getStatus().ordinal();
            return null;
        }

        public OcppMessageOuterClass.OcppMessage.Builder doSendLocalListConf(OcppMessageOuterClass.OcppMessage message) {
            SendLocalListConfOuterClass.SendLocalListConf sendLocalListConf = message.getSendLocalListConf();
            sendLocalListConf.getStatus().ordinal();
            return null;
        }

        /**
         * Tallies profile-sync results into the service's counters; no reply is sent.
         */
        public OcppMessageOuterClass.OcppMessage.Builder doSetChargingProfileConf(OcppMessageOuterClass.OcppMessage message) {
            SetChargingProfileConfOuterClass.SetChargingProfileConf setChargingProfileConf = message.getSetChargingProfileConf();
            switch (setChargingProfileConf.getStatus()) {
                case Accepted:
                    mRefreshScheduleProfileAccept++;
                    break;
                case Rejected:
                    mRefreshScheduleProfileRejected++;
                    break;
                case Notsupported:
                    mRefreshScheduleProfileNotSupport++;
                    break;
            }
            return null;
        }

        /**
         * Assigns a fresh random transaction id and accepts the start. chargePile must already be
         * set by a BootNotification, because it is used without a null check. If the connector id
         * is unknown, a new Connector is made only to carry the id into the reply and is not added
         * to the pile.
         */
        public OcppMessageOuterClass.OcppMessage.Builder doStartTransactionReq(OcppMessageOuterClass.OcppMessage message) {
            StartTransactionReqOuterClass.StartTransactionReq req = message.getStartTransactionReq();
            StartTransactionConfOuterClass.StartTransactionConf.Builder startTransactionConfBuilder = StartTransactionConfOuterClass.StartTransactionConf.newBuilder();
            chargePile.setCurrentConnectorId(req.getConnectorId());
            Connector connector = chargePile.getConnector(req.getConnectorId());
            if (connector != null) {
                connector.setEnergyActiveStartTransactionValue(req.getMeterStart());
            } else {
                connector = new Connector(req.getConnectorId());
            }
            String current_id_tag  = req.getIdTag();
            // A tag other than the one recorded as current is only logged; the start is still
            // accepted.
            if (!current_id_tag.equals(chargePile.getCurrentValidIdTag())) {
               Log.w(TAG, "doStartTransactionReq: unpredict idTag "+current_id_tag);
            }
            req.getTimestamp();
            if (req.hasReservationId()) {
                req.getReservationId();
            }
            // nextInt(Integer.MAX_VALUE) returns 0 to 2^31-2, and the loop draws again on 0, so
            // the id is always at least 1.
            Random seed = new Random();
            do {
                connector.setTransactionID(seed.nextInt(Integer.MAX_VALUE));  //满足后，再跳出
            } while (connector.getTransactionID()<=0);
            // Here OnRefresh is posted with the id tag as its argument, whereas the other handlers
            // post the client id.
            EventBus.getDefault().post(current_id_tag,"OnRefresh");
            Types.IdTagInfo.Builder builder  = Types.IdTagInfo.newBuilder();
            builder.setStatus(Types.AuthorizationStatus.Accepted);
            startTransactionConfBuilder.setIdTagInfo(builder).setTransactionId(connector.getTransactionID());
            return OcppMessageOuterClass.OcppMessage.newBuilder()
                    .setMessageId(message.getMessageId())
                    .setStartTransactionConf(startTransactionConfBuilder);
        }

        /**
         * Stores the reported status on the pile as a whole, not per connector, and acknowledges.
         */
        public OcppMessageOuterClass.OcppMessage.Builder doStatusNotificationReq(OcppMessageOuterClass.OcppMessage message) {
            StatusNotificationReqOuterClass.StatusNotificationReq statusNotificationReq = message.getStatusNotificationReq();
            String clientID = message.getClientId();
            if (chargePile != null) {
                chargePile.setStatus(statusNotificationReq.getStatus());
                EventBus.getDefault().post(clientID,"OnRefresh");
            }
            return OcppMessageOuterClass.OcppMessage.newBuilder()
                    .setMessageId(message.getMessageId())
                    .setStatusNotificationConf(StatusNotificationConfOuterClass.StatusNotificationConf.newBuilder());
        }

        /**
         * Acknowledges a stop with an empty conf. The request fields and transaction data are read
         * but not stored.
         */
        public OcppMessageOuterClass.OcppMessage.Builder doStopTransactionReq(OcppMessageOuterClass.OcppMessage message) {
            StopTransactionReqOuterClass.StopTransactionReq stopTransactionReq = message.getStopTransactionReq();
            stopTransactionReq.getMeterStop();
            stopTransactionReq.getTimestamp();
            stopTransactionReq.getTransactionId();
            stopTransactionReq.getReason();
            stopTransactionReq.hasIdTag();
            for (Types.MeterValue meterValue : stopTransactionReq.getTransactionDataList()) {

            }
            StopTransactionConfOuterClass.StopTransactionConf.Builder StopTransactionConfBuilder = StopTransactionConfOuterClass.StopTransactionConf.newBuilder();
            return OcppMessageOuterClass.OcppMessage.newBuilder()
                    .setMessageId(message.getMessageId())
                    .setStopTransactionConf(StopTransactionConfBuilder);
        }

        public OcppMessageOuterClass.OcppMessage.Builder doTriggerMessageConf(OcppMessageOuterClass.OcppMessage message) {
            TriggerMessageConfOuterClass.TriggerMessageConf triggerMessageConf = message.getTriggerMessageConf();
            triggerMessageConf.getStatus().ordinal();
            return null;
        }

        public OcppMessageOuterClass.OcppMessage.Builder doUnlockConnectorConf(OcppMessageOuterClass.OcppMessage message) {
            UnlockConnectorConfOuterClass.UnlockConnectorConf unlockConnectorConf = message.getUnlockConnectorConf();
            unlockConnectorConf.getStatus().ordinal();
            return null;
        }

        public OcppMessageOuterClass.OcppMessage.Builder doUpdateFirmwareConf(OcppMessageOuterClass.OcppMessage message) {
            return null;
        }
    }
    /**
     * Runs one discovery round on a new thread. It broadcasts the probe string to port 48899 and
     * turns each comma-separated reply into a worker, until a receive waits 5 s with nothing. The
     * local_searching flag makes overlapping calls return early. LocalSearchOver is posted with
     * the startup flag when the round ends, even after an error.
     */
    public void doSearchDevice(boolean startup) {
        if(local_searching == true) {
            return;
        }
        local_searching = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                DatagramSocket client_socket = null;
                try {
                    InetAddress inetAddress = getBroadcast();  //获取到广播地址
                    Log.i(TAG, "run: getBroadcast "+inetAddress);
                    if (inetAddress == null) {
                        return;
                    }
                    // Binds the same port the probe is sent to, so replies sent back to 48899
                    // arrive here. A bind failure is a SocketException and ends the round.
                    client_socket = new DatagramSocket(48899);
                    if (false == client_socket.isBound()) {
                        return;
                    }
                    client_socket.setBroadcast(true);
                    client_socket.setSoTimeout(5000);
                    byte[] send_bytes = "smart_chargepile_search".getBytes();
                    int send_bytes_len = send_bytes.length;
                    DatagramPacket send_pack = new DatagramPacket(send_bytes, send_bytes_len, inetAddress, 48899);
                    client_socket.send(send_pack);

                    byte[] recv_bytes = new byte[2048];
                    int recv_bytes_len = recv_bytes.length;
                    DatagramPacket recv_pack = new DatagramPacket(recv_bytes, recv_bytes_len);

                    while (true) {
                        client_socket.receive(recv_pack);
                        String result = new String(recv_pack.getData(), recv_pack.getOffset(), recv_pack.getLength());
                        // The reply format is ip,serial with an optional third field, and replies
                        // without a comma are ignored. A third field of smart_wifi selects raw
                        // mode; anything else, or no third field, selects framed mode.
                        if (result.contains(",")) {
                            Log.i(TAG, "Get: " + result);
                            String[] special_result = result.split(",");
                            mIP2SN.put(special_result[0],special_result[1]); //special_result[0]是ip地址，special_result[1]是序列号
                            DeviceBackgroundWorker deviceBackgroundWorker = new DeviceBackgroundWorker(special_result.length > 2 &&
                                                    "smart_wifi".equals(special_result[2]) ? false:true);
                            synchronized (mBackWorkers){
                                // When a pile answers again, its old worker is replaced and told
                                // to exit; the old worker stops at its next loop check.
                                DeviceBackgroundWorker replaced = mBackWorkers.put(special_result[1],deviceBackgroundWorker);
                                if (replaced != null) {
                                    replaced.exit = true;
                                }
                            }
                            // The address is set before the thread starts, so run connects to the
                            // replying pile rather than the default.
                            deviceBackgroundWorker.ip = special_result[0];
                            Thread thread = new Thread(threadGroup, deviceBackgroundWorker);  //让线程绑定一个ThreadGroup
                            thread.setName("DeviceWorker_" + String.valueOf(thread_id++));
                            thread.start();
                            // Posted with the IP address, before the pile has sent any
                            // BootNotification.
                            EventBus.getDefault().post(special_result[0],"MaybeFoundChargePile");
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    // Receive timeout ends the search.
                } finally {
                    if (client_socket != null) {
                        client_socket.close();
                    }
                    // Cleared in finally so that a failed round does not block later searches.
                    local_searching = false;
                    EventBus.getDefault().post(startup,"LocalSearchOver");
                }
            }
        }).start();

    }
    public static boolean local_searching = false;

    /**
     * Restarts discovery from scratch: every worker is told to exit, both maps are cleared and a
     * non-startup search runs. The event is ignored while a search is running.
     */
    @Subscriber(tag ="LocalResearch")
    public void localResearch(String s) {
        if (local_searching == false) {
            // Workers are only flagged, not joined, so old threads may still be finishing while
            // the new search starts new ones.
            synchronized (mBackWorkers) {
                Iterator<DeviceBackgroundWorker> iterator = mBackWorkers.values().iterator();
                while (iterator.hasNext()){
                    DeviceBackgroundWorker worker = iterator.next();
                    worker.exit = true;
                }
                mBackWorkers.clear();
            }
            mIP2SN.clear();
            doSearchDevice(false);
        }
    }


    /**
     * Returns the broadcast address of the first non-loopback interface that has one, or null if
     * none does. IPv6 interface addresses report no broadcast address, so only IPv4 entries can
     * match.
     */
    public static InetAddress getBroadcast() throws SocketException {
        System.setProperty("java.net.preferIPv4Stack", "true");  //强制设置属性，
        for (Enumeration<NetworkInterface> niEnum = NetworkInterface.getNetworkInterfaces(); niEnum.hasMoreElements();) {
            NetworkInterface ni = niEnum.nextElement();
            if (!ni.isLoopback()) {
                for (InterfaceAddress interfaceAddress : ni.getInterfaceAddresses()) {
                    if (interfaceAddress.getBroadcast() != null) {
                        return interfaceAddress.getBroadcast();
                    }
                }
            }
        }
        return null;
    }
}

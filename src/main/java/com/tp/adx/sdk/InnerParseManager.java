/*
 * Loads one ad from a payload string and supplies helpers for native and VAST video ads that
 * concrete subclasses build on. loadAd runs the steps in order: checkAndParsePayloadData parses
 * the payload, parseBidInfo picks the first bid and checks it, and then the subclass's parseAdm
 * runs. parseNativeInfo reads the adm's native object into a TPInnerNativeAd and copies tracking
 * URLs into the bid. A native ad without video is ready at once; one with video becomes ready only
 * after parseVast's asynchronous download callback. The payload, bid, native info, ad object,
 * event sender and ready flag are fields shared by these steps, so each step relies on the earlier
 * ones having run.
 */
package com.tp.adx.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.tp.adx.open.AdError;
import com.tp.adx.open.InnerSdk;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.open.TPInnerMediaView;
import com.tp.adx.open.TPInnerNativeAd;
import com.tp.adx.sdk.bean.TPNativeInfo;
import com.tp.adx.sdk.bean.TPPayloadInfo;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.tracking.InnerTrackNotification;
import com.tp.adx.sdk.tracking.InnerVastNotificationUtils;
import com.tp.adx.sdk.ui.InnerWebViewActivity;
import com.tp.adx.sdk.util.InnerLog;
import com.tp.vast.VastManager;
import com.tp.vast.VastManagerFactory;
import com.tp.vast.VastTracker;
import com.tp.vast.VastVideoConfig;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.common.UrlAction;
import com.tradplus.ads.common.UrlHandler;
import com.tradplus.ads.common.serialization.JSON;
import com.tradplus.ads.common.util.DeviceUtils;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

public abstract class InnerParseManager extends InnerBaseMgr {

    /**
     * Built by parseNativeInfo through parseAssets, and given its VastVideoConfig once the video
     * is prepared. Click-URL lookup, progress tracking and error tracking read it afterwards.
     */
    protected TPInnerNativeAd innerNativeAd;
    /**
     * Set true in three places: the CN bid path, a native ad without video, and a prepared VAST
     * video.
     */
    protected boolean isReady;
    /**
     * Created in checkAndParsePayloadData. Several later steps call it without a null check, so
     * that method has to run first.
     */
    protected InnerSendEventMessage innerSendEventMessage;
    protected TPPayloadInfo payloadInfo;
    protected TPNativeInfo mNativeInfo;
    /**
     * The first bid of the first seat. Its ext collects the impression and click URLs taken from
     * the native info and from the VAST trackers.
     */
    protected TPPayloadInfo.SeatBid.Bid bidInfo;
    protected TPInnerMediaView tpInnerMediaView;
    protected final int TYPE_NORMAL = 0;
    protected final int TYPE_NATIVE = 1;
    protected final int TYPE_INTERSTITIAL = 2;
    protected boolean isMute = true;
    protected static final String ADM_NATIVE_OBJ_KEY = "native";
    protected static final String NATIVE_AD_PRIVACY_TAG = "tp_inner_privacy_tag";
    /**
     * Passes player events on to VAST progress tracking and the ad listener: start reports
     * progress 0, completion reports 100, and play progress passes its value through.
     */
    protected TPInnerMediaView.OnPlayerListener onPlayerListener = new TPInnerMediaView.OnPlayerListener() {

        @Override
        public void onVideoPlayStart() {
            updateVideoProgress(InnerParseManager.this, 0);
            if (adListener != null) {
                adListener.onVideoStart();
            }
        }

        @Override
        public void onVideoPlayCompletion() {
            Log.v("InnerSDK", "onVideoPlayCompletion");
            updateVideoProgress(InnerParseManager.this, 100);
            if (adListener != null) {
                adListener.onVideoEnd();
            }
        }

        @Override
        public void onVideoMute() {
            Log.v("InnerSDK", "onVideoMute");
        }

        @Override
        public void onVideoNoMute() {
            Log.v("InnerSDK", "onVideoNoMute");
        }

        @Override
        public void onVideoUpdateProgress(int i, int i1) {

        }

        @Override
        public void onVideoPlayProgress(int i) {
            updateVideoProgress(InnerParseManager.this, i);
        }

        @Override
        public void onVideoShowFailed() {
            // A failed show sends a show-end event and fires the VAST error trackers with code
            // "405".
            if (innerSendEventMessage != null) {
                innerSendEventMessage.sendShowEndAd(24);
            }
            pushErrorNotification("405");
        }
    };

    public InnerParseManager(String adUnitId, String payload) {
        super(adUnitId, payload);
    }

    public abstract boolean parseAdm();

    public abstract void onImpression();

    public abstract void checkVisible(ViewGroup viewGroup);

    public abstract boolean onJumpAction(Context context, String url, String requestId, String pid);

    /**
     * 解析payload
     *
     * @return
     */
    public boolean checkAndParsePayloadData() {

        if (adListener == null) {
            adListener = new TPInnerAdListener();
        }
        if (adUnitId == null || adUnitId.length() <= 0) {
            errorReporter.reportError(1000, "adUnitId is null", adListener);
            return false;
        }
        if (payload == null || payload.length() <= 0) {
            errorReporter.reportError(1001, "payload is null", adListener);
            return false;
        }
        Log.v("InnerSDK", "loadStart");
        InnerLog.v("InnerSDK", "payload:" + payload + " adUnitId:" + adUnitId);
        payloadInfo = JSON.parseObject(payload, TPPayloadInfo.class);
        // The event sender must exist before checkCNPayloadValid, which uses it.
        innerSendEventMessage = new InnerSendEventMessage(GlobalTradPlus.getInstance().getContext(), adUnitId, payloadInfo);
        innerSendEventMessage.sendLoadAdNetworkStart();
        // A true result means the CN path has already finished the load, successfully or not. This
        // method then returns false even after a successful CN load, so loadAd skips the general
        // bid parsing.
        if (checkCNPayloadValid()) {
            return false;
        }
        // Fails with no fill when the payload did not parse, when there is no seat, or when the
        // first seat has no bids. Later steps read get(0) of both lists and depend on this check.
        if (payloadInfo == null || payloadInfo.getSeatBid() == null || payloadInfo.getSeatBid().size() <= 0 || payloadInfo.getSeatBid().get(0).getBid() == null || payloadInfo.getSeatBid().get(0).getBid().size() <= 0) {
            errorReporter.reportError(1100, "no fill, payload is null", adListener);
            innerSendEventMessage.sendLoadAdNetworkEnd(12);
            return false;
        }
        return true;
    }

    /**
     * Returns false here, which turns the CN path off; a subclass that overrides this to return
     * true turns it on.
     */
    public boolean needToGetBidCn() {
        return false;
    }

    /**
     * Returns true when it has settled the load itself. If the first seat is null, it fails. If
     * iscn is 1 and bidcn is null, it fails. If iscn is 1 and bidcn is set, it marks the ad ready,
     * reports loaded and sends end code 1. Any other iscn returns false, so the normal parsing
     * continues.
     */
    public boolean checkCNPayloadValid() {
        if (needToGetBidCn()) {
            // An empty seat list makes get(0) throw, and so does a payload that did not parse. The
            // catch below turns both into a load failure and returns true.
            try {
                TPPayloadInfo.SeatBid bid = payloadInfo.getSeatBid().get(0);
                if (bid == null) {
                    if (adListener != null) {
                        adListener.onAdLoadFailed(new AdError(1001, "payload is null"));
                    }
                    innerSendEventMessage.sendLoadAdNetworkEnd(12);
                    return true;
                }
                bidCn = bid.getBidcn();
                if (bid.getIscn() == 1) {
                    if (bidCn == null) {
                        if (adListener != null) {
                            adListener.onAdLoadFailed(new AdError(1001, "payload is null"));
                        }
                        innerSendEventMessage.sendLoadAdNetworkEnd(12);
                        return true;
                    }
                    isReady = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    innerSendEventMessage.sendLoadAdNetworkEnd(1);
                    return true;
                }
            } catch (Throwable e) {
                if (adListener != null) {
                    errorReporter.reportError(1001, "payload is null", adListener);
                }
                innerSendEventMessage.sendLoadAdNetworkEnd(12);
                return true;
            }
        }
        return false;
    }

    /**
     * 校验数据是否有效
     *
     * @param tpNativeInfo
     * @return
     */
    public boolean checkNativeAdValid(TPInnerNativeAd tpNativeInfo) {
        boolean isValid = tpNativeInfo != null;
        if (tpNativeInfo.getCallToAction() == null || tpNativeInfo.getIconUrl() == null || tpNativeInfo.getTitle() == null) {
            isValid = false;
        }
        if (!isValid) {
            errorReporter.reportError(1100, "no fill, parse assets no matched resource", adListener);
            innerSendEventMessage.sendLoadAdNetworkEnd(17);
        }
        return isValid;
    }

    public boolean isReady() {
        return isReady;
    }

    /**
     * Returns the dsp_ad_type from ext.tp, or 0 when the payload, ext or tp is missing. This
     * fallback equals TYPE_NORMAL.
     */
    public int getAdmType() {
        if (payloadInfo == null) {
            return 0;
        }
        TPPayloadInfo.Ext ext = payloadInfo.getExt();
        if (ext == null) {
            return 0;
        }
        TPPayloadInfo.Ext.Tp tp = ext.getTp();
        if (tp == null) {
            return 0;
        }
        return tp.getDsp_ad_type();
    }

    /**
     * 获取所有的子view
     *
     * @param viewGroup
     * @param allChild
     */
    public void getAllChildByViewGroup(ViewGroup viewGroup, ArrayList<View> allChild) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                getAllChildByViewGroup((ViewGroup) view, allChild);
            }
            allChild.add(view);
        }
    }


    /**
     * 根据link信息来获取找优先级点击url
     *
     * @param tpNativeInfo
     * @param url
     */
    public void getClickUrlByNativeInfo(TPNativeInfo tpNativeInfo, ArrayList<String> url) {
        TPNativeInfo.Link link = tpNativeInfo.getLink();
        if (link != null) {
            if (!TextUtils.isEmpty(link.getUrl())) {
                url.add(link.getUrl());
            }

            if (!TextUtils.isEmpty(link.getFallback())) {
                url.add(link.getFallback());
            }
        }
        if (innerNativeAd != null && innerNativeAd.getVastVideoConfig() != null && !TextUtils.isEmpty(innerNativeAd.getVastVideoConfig().getClickThroughUrl())) {
            url.add(innerNativeAd.getVastVideoConfig().getClickThroughUrl());
        }
    }

    /**
     * Merges the native tracking URLs into the bid's ext, creating the ext if it is missing. Link
     * click trackers go to clkurl. Event trackers with event 1 and the plain imptrackers go to
     * impurl. Empty URLs are skipped.
     */
    public void getTrackUrlToBidInfo() {
        if (bidInfo != null && mNativeInfo != null) {
            if (bidInfo.getExt() == null) {
                bidInfo.setExt(new TPPayloadInfo.SeatBid.Bid.Ext());
            }
            if (mNativeInfo.getLink() != null) {
                ArrayList<String> clicktrackers = mNativeInfo.getLink().getClicktrackers();
                if (clicktrackers != null) {
                    for (String clkurl : clicktrackers) {
                        if (!TextUtils.isEmpty(clkurl)) {
                            bidInfo.getExt().getClkurl().add(clkurl);
                        }
                    }
                }
            }

            if (mNativeInfo.getEventTrackers() != null) {
                for (TPNativeInfo.EventTracker eventTracker : mNativeInfo.getEventTrackers()) {
                    if (eventTracker.getEvent() == 1 && !TextUtils.isEmpty(eventTracker.getUrl())) {
                        bidInfo.getExt().getImpurl().add(eventTracker.getUrl());
                    }
                }
            }

            if (mNativeInfo.getImptrackers() != null) {
                ArrayList<String> imptrackers = mNativeInfo.getImptrackers();
                if (imptrackers != null) {
                    for (String impurl : imptrackers) {
                        if (!TextUtils.isEmpty(impurl)) {
                            bidInfo.getExt().getImpurl().add(impurl);
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps each asset id to one field of a new ad object. Ids 100, 203, 402, 412, 300, 403, 404,
     * 401, 201 and 202 are read; other ids are ignored. When an asset with the same id appears
     * again, the later one overwrites the earlier. An asset that lacks the sub-object its id
     * expects hits continue, which also skips the link merge below for that asset.
     */
    public TPInnerNativeAd parseAssets() {
        TPInnerNativeAd tpInnerNativeAd = new TPInnerNativeAd();
        for (TPNativeInfo.Asset asset : mNativeInfo.getAssets()) {
            if (100 == asset.getId()) {
                if (asset.getTitle() == null) {
                    continue;
                }
                tpInnerNativeAd.setTitle(asset.getTitle().getText());

            } else if (203 == asset.getId()) {
                if (asset.getImg() == null) {
                    continue;
                }
                tpInnerNativeAd.setImageUrl(asset.getImg().getUrl());
            } else if (402 == asset.getId()) {
                if (asset.getData() == null) {
                    continue;
                }
                tpInnerNativeAd.setSubTitle(asset.getData().getValue());
            } else if (412 == asset.getId()) {
                if (asset.getData() == null) {
                    continue;
                }
                tpInnerNativeAd.setCallToAction(asset.getData().getValue());
            } else if (300 == asset.getId()) {
                if (asset.getVideo() == null) {
                    continue;
                }
                tpInnerNativeAd.setVideoVast(asset.getVideo().getVasttag());
            } else if (403 == asset.getId()) {
                if (asset.getData() == null) {
                    continue;
                }
                tpInnerNativeAd.setRating(asset.getData().getValue());
            } else if (404 == asset.getId()) {
                if (asset.getData() == null) {
                    continue;
                }
                tpInnerNativeAd.setLikes(asset.getData().getValue());
            } else if (401 == asset.getId()) {
                if (asset.getData() == null) {
                    continue;
                }
                tpInnerNativeAd.setSponsored(asset.getData().getValue());
            } else if (201 == asset.getId()) {
                if (asset.getImg() == null) {
                    continue;
                }
                tpInnerNativeAd.setIconUrl(asset.getImg().getUrl());
            } else if (202 == asset.getId()) {
                if (asset.getData() == null) {
                    continue;
                }
                // Id 202 reads the logo URL from a data value, not from an img object as 201 and
                // 203 do.
                tpInnerNativeAd.setLogoUrl(asset.getData().getValue());
            }
            // An asset link with a URL or fallback replaces the ad-level link fields, and is set as
            // the ad-level link when the ad has none. When several assets carry links, the last one
            // wins.
            if (asset.getLink() != null && (!TextUtils.isEmpty(asset.getLink().getUrl()) || !TextUtils.isEmpty(asset.getLink().getFallback()))) {
                TPNativeInfo.Link link = mNativeInfo.getLink();
                if (link == null) {
                    link = new TPNativeInfo.Link();
                    mNativeInfo.setLink(link);
                }
                link.setClicktrackers(asset.getLink().getClicktrackers());
                link.setFallback(asset.getLink().getFallback());
                link.setUrl(asset.getLink().getUrl());
            }
        }
        return tpInnerNativeAd;
    }

    /**
     * Needs checkAndParsePayloadData to have passed, since it reads the first seat's first bid
     * without bounds checks. The checks run in order (adm present, network available, payload not
     * timed out), and only the first failure is reported.
     */
    public boolean parseBidInfo() {
        bidInfo = payloadInfo.getSeatBid().get(0).getBid().get(0);
        if (bidInfo.getAdm() == null) {
            errorReporter.reportError(1100, "no fill，adm is null", adListener);
            innerSendEventMessage.sendLoadAdNetworkEnd(12);
            return false;
        }
        if (!DeviceUtils.isNetworkAvailable(GlobalTradPlus.getInstance().getContext())) {
            errorReporter.reportError(1002, "network is not connection", adListener);
            innerSendEventMessage.sendLoadAdNetworkEnd(7);
            return false;
        }
        if (isPayloadTimeout(bidInfo)) {
            errorReporter.reportError(1004, "payload is timeout", adListener);
            innerSendEventMessage.sendLoadAdNetworkEnd(16);
            return false;
        }
        return true;
    }

    /**
     * 解析 adm 中的原生广告信息
     *
     * @return
     */
    public boolean parseNativeInfo() {
        try {
            JSONObject admObject = new JSONObject(bidInfo.getAdm());
            if (TextUtils.isEmpty(admObject.optString(ADM_NATIVE_OBJ_KEY))) {
                adListener.onAdLoadFailed(new AdError(1100, "no fill，adm parse error"));
                innerSendEventMessage.sendLoadAdNetworkEnd(17);
                return false;
            }
            mNativeInfo = JSON.parseObject(admObject.optJSONObject(ADM_NATIVE_OBJ_KEY).toString(), TPNativeInfo.class);
            if (mNativeInfo == null || mNativeInfo.getAssets().size() <= 0) {
                adListener.onAdLoadFailed(new AdError(1100, "no fill, native is null"));
                innerSendEventMessage.sendLoadAdNetworkEnd(17);
                return false;
            }
            innerNativeAd = parseAssets();
            InnerLog.v("InnerSDK", "parseAssets " + JSON.toJSONString(innerNativeAd));
            if (!checkNativeAdValid(innerNativeAd)) {
                return false;
            }
            getTrackUrlToBidInfo();
            innerSendEventMessage.sendLoadAdNetworkEnd(1);
            // Without video the ad is complete: it is marked ready, the win notice is sent, loaded
            // is reported and loadDataEnd runs.
            if (innerNativeAd.getVideoVast() == null) {
                isReady = true;
                sendWinNotification();
                adListener.onAdLoaded();
                loadDataEnd();
                return true;
            }
            // With video the win notice goes out now, but readiness and onAdLoaded wait for
            // parseVast's callback.
            parseVast();
            sendWinNotification();
            return true;
        } catch (Throwable e) {
            errorReporter.reportError(1100, "no fill，adm parse error", adListener);
            innerSendEventMessage.sendLoadAdNetworkEnd(17);
            return false;
        }
    }

    @Override
    public void loadAd() {
        if (!checkAndParsePayloadData()) {
            return;
        }
        try {
            if (!parseBidInfo()) {
                return;
            }
            parseAdm();
        } catch (Exception e) {
            errorReporter.reportError(1005, "payload parse error", adListener);
        }
    }

    /**
     * Opens the store URL with ACTION_VIEW. NEW_TASK is required when the context is not an
     * activity. If no app handles the URL, startActivity throws ActivityNotFoundException, which
     * is not caught here.
     */
    public void openMarket(Context context, String storeUrlValue) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(storeUrlValue));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Only the listed URL actions are enabled on the handler, which decides how the URL is opened
     * among them.
     */
    public void openDeepLink(Context context, String url) {
        EnumSet<UrlAction> urlActions = EnumSet.of(
                UrlAction.IGNORE_ABOUT_SCHEME,
                UrlAction.OPEN_NATIVE_BROWSER,
                UrlAction.OPEN_IN_APP_BROWSER,
                UrlAction.HANDLE_SHARE_TWEET,
                UrlAction.FOLLOW_DEEP_LINK_WITH_FALLBACK,
                UrlAction.FOLLOW_DEEP_LINK);
        UrlHandler urlHandler = new UrlHandler.Builder()
                .withSupportedUrlActions(urlActions)
                .build();
        urlHandler.handleUrl(context, url);
    }

    public abstract void loadDataEnd();

    public abstract void loadVastDataEnd();

    /**
     * With a clickView list, only listed views that are also found in allChild get the listener;
     * an empty list registers none. A null list gives every collected descendant the listener.
     */
    public void registerViewClick(ArrayList<View> allChild, List<View> clickView, View.OnClickListener onClickListener) {
        if (clickView != null) {
            for (View view : clickView) {
                if (!allChild.contains(view)) {
                    continue;
                }
                view.setOnClickListener(onClickListener);
            }
        } else {
            for (View view : allChild) {
                view.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * 设置 vast 类型的广告信息
     */
    public void parseVast() {
        final long startTime = System.currentTimeMillis();
        trackVastStart(innerSendEventMessage);
        VastManager vastManager = VastManagerFactory.create(GlobalTradPlus.getInstance().getContext(), true);
        vastManager.prepareVastVideoConfiguration(innerNativeAd.getVideoVast(), new VastManager.VastManagerListener() {
            @Override
            public void onVastVideoConfigurationPrepared(VastVideoConfig vastVideoConfig) {
                InnerLog.v("InnerSDK", "onVastVideoConfigurationPrepared " + (vastVideoConfig == null ? "null" : vastVideoConfig.toJsonString()));
                // The request id is set before either outcome is handled.
                setRequestId((innerSendEventMessage != null) ? innerSendEventMessage.getRequestId() : "");
                // A missing config, or one with no downloaded media file on disk, counts as a
                // download failure: 1006 is reported and download end is sent with code 18.
                if (vastVideoConfig == null || vastVideoConfig.getDiskMediaFileUrl() == null) {
                    if (adListener != null) {
                        errorReporter.reportError(1006, "ad media source download fail", adListener);
                    }
                    if (innerSendEventMessage != null) {
                        innerSendEventMessage.sendDownloadAdEnd("5840", 18, startTime);
                    }
                } else {
                    if (bidInfo != null) {
                        if (bidInfo.getExt() == null) {
                            bidInfo.setExt(new TPPayloadInfo.SeatBid.Bid.Ext());
                        }
                        // The VAST impression and click trackers are appended to the same bid ext
                        // lists that getTrackUrlToBidInfo fills, so both sets are fired together.
                        for (VastTracker vastTracker : vastVideoConfig.getImpressionTrackers()) {
                            if (!TextUtils.isEmpty(vastTracker.getContent())) {
                                bidInfo.getExt().getImpurl().add(vastTracker.getContent());
                            }
                        }
                        for (VastTracker vastTracker : vastVideoConfig.getClickTrackers()) {
                            if (!TextUtils.isEmpty(vastTracker.getContent())) {
                                bidInfo.getExt().getClkurl().add(vastTracker.getContent());
                            }
                        }
                    }
                    isReady = true;
                    Log.v("InnerSDK", "native download video success");
                    if (innerNativeAd != null) {
                        innerNativeAd.setVastVideoConfig(vastVideoConfig);
                    }
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    if (innerSendEventMessage != null) {
                        innerSendEventMessage.sendDownloadAdEnd("5840", 1, startTime);
                    }
                    // Runs last, after the config is attached and loaded is reported, so the
                    // subclass can build on a complete ad.
                    loadVastDataEnd();
                }
            }

            @Override
            public void onVastVideoDownloadStart() {
                InnerParseManager.this.innerSendEventMessage.sendDownloadAdStart("5830");
            }
        }, bidInfo.getCrid(), GlobalTradPlus.getInstance().getContext());
    }

    /**
     * Static, and takes the ad manager to track. It sends the progress value with that ad's VAST
     * config to the notification utility; the player listener uses 0 at start and 100 at
     * completion.
     */
    public static void updateVideoProgress(InnerParseManager nativeCustomEventBanner, int progress) {
        if (nativeCustomEventBanner.mNativeInfo != null) {
            InnerVastNotificationUtils.getInstance().sendProgressNotification(progress, nativeCustomEventBanner.innerNativeAd.getVastVideoConfig());
        }
    }

    /**
     * Collects the non-empty error tracker URLs in a set, so each duplicate is sent once, and
     * sends them with the error code and the media URL. Does nothing when the ad has no VAST
     * config.
     */
    public void pushErrorNotification(String errorCode) {
        if (innerNativeAd != null && innerNativeAd.getVastVideoConfig() != null) {
            HashSet<String> urlList = new HashSet<>();
            List<VastTracker> errorUrls = innerNativeAd.getVastVideoConfig().getErrorTrackers();
            for (VastTracker vastTracker : errorUrls) {
                if (!TextUtils.isEmpty(vastTracker.getContent())) {
                    urlList.add(vastTracker.getContent());
                }
            }
            InnerTrackNotification.sendErrorNotification(urlList, errorCode, VastManager.getVastNetworkMediaUrl(innerNativeAd.getVastVideoConfig()));
        }
    }

    public void sendWinNotification() {
        // Needs bidInfo, which parseBidInfo sets.
        InnerTrackNotification.sendWinNotification(bidInfo, "");
    }

    /**
     * Opens the URL in an external browser when InnerSdk asks for outside jumps; otherwise it
     * opens the in-app web activity with the URL and the payload. The request id and vid extras
     * are added only when both are non-null, and vid is stored under the "inner_adx_pid" key.
     * NEW_TASK lets a non-activity context start either intent.
     */
    public void startHtmlActivity(Context context, String url, String requestId, String vid) {
        Intent intent;
        if (InnerSdk.isJumpWebViewOutSide()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
        } else {
            intent = new Intent(context, InnerWebViewActivity.class);
            intent.putExtra("inner_adx_url", url);
            intent.putExtra("inner_adx_tp", payloadInfo);
            if (requestId != null && vid != null) {
                intent.putExtra("inner_adx_request_id", requestId);
                intent.putExtra("inner_adx_pid", vid);
            }
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}

/*
 * Carries the app's settings as one flat bag of public fields: global ad switches and intervals,
 * subscription and display toggles, a consent mode, and, for each ad network prefix, enable flags
 * and unit ids, with intervals, retry counts or fallback flags for some. Nothing here reads or
 * validates the values; callers fill and read the fields directly. equals and hashCode cover the
 * same field set. Doubles are matched through Double.compare and object fields through
 * Objects.equals, so two configs with identical values count as one in sets and maps.
 */
package com.dranotro.android.vpngateclient.model;

import java.util.Objects;

import java.io.Serializable;

/**
 * Default Java serialization writes each instance field, so serializing an AppConfig succeeds only
 * when memberInfo is null or holds a Serializable object; the static UMP_ constants are not part
 * of the stream.
 */
public class AppConfig implements Serializable {
    /**
     * Compared with Objects.equals and hashed through its own hashCode, so that class decides
     * whether two configs match on this field; null on both sides counts as equal.
     */
    public MemberInfo memberInfo;
    /**
     * Fields are public, mutable and set by no constructor, so a fresh instance holds false, 0,
     * 0.0 and null throughout, and two fresh instances are equal. Every instance field feeds
     * hashCode. Changing one after the object is used as a HashMap key or HashSet element leaves
     * it under its old hash, where lookups no longer find it.
     */
    public boolean isGlobalAdsEnabled;
    public boolean isNativeAdEnabled;
    public boolean isInterstitialAdEnabled;
    public boolean isInterstitialAdDirectlyShow;
    public boolean isInterstitialAdShowOnDisconnect;
    /**
     * Held as a double, so a fraction such as 0.5 minutes is kept rather than cut to a whole
     * number.
     */
    public double interstitialAdIntervalMinutes;
    // Fields for Rewarded Ads
    public boolean isRewardedAdEnabled;
    public boolean isRewardedAdDirectlyShow; // If directly show ads
    public double rewardedAdIntervalMinutes; // Ad interval for rewarded ads
    // Fields for Rewarded Interstitial Ads
    public boolean isRewardedInterstitialAdEnabled;
    public boolean isRewardedInterstitialAdDirectlyShow; // If directly show ads
    public double rewardedInterstitialAdIntervalMinutes; // Ad interval for rewarded interstitial ads
    // Fields for Native Ads
    public double nativeAdIntervalMinutes;                // Interval for showing native ads
    // General ad settings
    public int adsTakeoverTimeoutInSecond; // Timeout for ad takeover
    /**
     * This and adsTakeoverTimeoutInSecond are ints, unlike the double interval fields above, so
     * only whole numbers are held; no range is enforced, and zero or negative values are stored as
     * given.
     */
    public int minAdsDelay;                        // Minimum delay between ads
    // Subscription-related fields
    public boolean showVpnPro;                   // If should show VPNPro
    /**
     * May be null; equals treats two null URLs as matching and hashCode maps null to 0.
     */
    public String notificationUrl;                         // Notification URL
    public boolean showVpnFavorite;              // Should display VPNFavorite
    public boolean showSubscription;
    /**
     * Plain int with no range check here; it takes part in equals and hashCode like the toggles
     * around it.
     */
    public int offerSubscriptionCycle;           // Offer subscription cycle
    public String offerSubsProductId;                      // Offer subscription product ID
    public boolean showPrivacyPolicy;            // If should show privacy policy
    // UMP mode configuration
    public int umpMode;
    /**
     * These three constants are static, so they are shared by all instances and take no part in
     * equals, hashCode or serialization. umpMode is a plain int, and nothing in this class limits
     * it to them; a value such as 5 is stored and compared like any other.
     */
    public static final int UMP_NONE = 0;
    public static final int UMP_SHOW_DIALOG_AND_IGNORE = 1;
    public static final int UMP_SHOW_DIALOG_AND_COMPLY = 2;
    // Fields for Admob Ads
    public boolean admob_isTopAdEnabled;
    /**
     * Each ad unit id sits next to its enable flag, but the class does not link them: a flag can
     * be true with a null id, and equals compares flag and id separately.
     */
    public String admob_topAdId;
    public boolean admob_isBottomAdEnabled;
    public String admob_bottomAdId;
    public double admob_bannerAdIntervalMinutes;
    /**
     * Stored as a double and matched in equals with Double.compare, so 3.0 against 3.0 matches
     * while any differing value, however small, makes the configs unequal.
     */
    public double admob_bannerMaxRetry;
    // Fields for Admob Native Ads
    public boolean admob_isNativeAdEnabled;
    public String admob_nativeAdId;
    public double admob_nativeAdIntervalMinutes;
    // Fields for Admob Interstitial Ads
    public boolean admob_isInterstitialAdEnabled;
    public String admob_interstitialAdId;
    // Fields for Admob Rewarded Ads
    public boolean admob_isRewardedAdEnabled;
    public String admob_rewardedAdId;
    // Fields for Admob Rewarded Interstitial Ads
    public boolean admob_isRewardedInterstitialAdEnabled;
    public String admob_rewardedInterstitialAdId;
    // Yandex Ads - Banner
    public boolean yandex_isBannerAdEnabled;
    /**
     * Fallback flags are independent booleans; nothing here requires the matching enable flag to
     * be true when one is set.
     */
    public boolean yandex_isBannerAdFallback;
    public String yandex_bannerAdId;
    // Yandex Ads - Interstitial
    public boolean yandex_isInterstitialAdEnabled;
    public boolean yandex_isInterstitialAdFallback;
    public String yandex_interstitialAdId;
    // Yandex Ads - Rewarded
    public boolean yandex_isRewardedAdEnabled;
    public boolean yandex_isRewardedAdFallback;
    public String yandex_rewardedAdId;
    // Yandex Ads - Native
    public boolean yandex_isNativeAdEnabled;
    public double yandex_nativeAdIntervalMinutes;
    public String yandex_nativeAdId;
    // Pangle Ads - Banner
    public boolean pangle_isBannerAdEnabled;
    /**
     * Like admob_bannerMaxRetry, stored as a double and matched with Double.compare rather than
     * ==.
     */
    public double pangle_bannerMaxRetry;
    public String pangle_bannerAdId;
    public double pangle_bannerAdIntervalMinutes;
    // Pangle Ads - Interstitial
    public boolean pangle_isInterstitialAdEnabled;
    public String pangle_interstitialAdId;
    // Pangle Ads - Rewarded
    public boolean pangle_isRewardedAdEnabled;
    public String pangle_rewardedAdId;
    // Pangle Ads - Native
    public boolean pangle_isNativeAdEnabled;
    public String pangle_nativeAdId;
    public double pangle_nativeAdIntervalMinutes;
    // Petal Ads - Banner
    public boolean petal_isBannerAdEnabled;
    public String petal_bannerAdId;
    // Petal Ads - Interstitial
    public boolean petal_isInterstitialAdEnabled;
    public String petal_interstitialAdId;
    // Petal Ads - Rewarded
    public boolean petal_isRewardedAdEnabled;
    public String petal_rewardedAdId;
    // Petal Ads - Native
    public boolean petal_isNativeAdEnabled;
    public String petal_nativeAdId;
    // Meta Facebook Ads - Banner
    public boolean meta_isBannerAdEnabled;
    public String meta_bannerAdId;
    // Meta Facebook Ads - Interstitial
    public boolean meta_isInterstitialAdEnabled;
    public String meta_interstitialAdId;
    // Meta Facebook Ads - Rewarded Interstitial
    public boolean meta_isRewardedInterstitialAdEnabled;
    public String meta_rewardedInterstitialAdId;
    // Meta Facebook Ads - Native
    public boolean meta_isNativeAdEnabled;
    public double meta_nativeAdIntervalMinutes;
    public String meta_nativeAdId;
    // ADCOLONY ADS
    public String adcolony_appId;
    // ADCOLONY BANNER
    public boolean adcolony_isBannerAdEnabled;
    /**
     * As in the other groups, the id is kept even when its flag is false, and equals still
     * compares it, so two configs differing only in an unused id are unequal.
     */
    public String adcolony_bannerAdId;
    // ADCOLONY INTERSTITIAL
    public boolean adcolony_isInterstitialAdEnabled;
    public String adcolony_interstitialAdId;
    // ADCOLONY REWARDED
    public boolean adcolony_isRewardedAdEnabled;
    public String adcolony_rewardedAdId;
    /**
     * Any field added to this class has to be added to both equals and hashCode. Otherwise configs
     * differing only in that field would compare equal, or equal configs could hash apart.
     */
    public boolean adcolony_rewardedDialog;   // If show rewarded dialog

    /**
     * Returns true only when every instance field matches: booleans and ints with ==, doubles with
     * Double.compare, and strings plus memberInfo with Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference is equal without any field checks.
        if (this == o) return true;
        // instanceof yields false for null, so equals(null) returns false without a
        // NullPointerException; subclass instances pass this check too.
        if (!(o instanceof AppConfig)) return false;
        AppConfig appConfig = (AppConfig) o;
        // The chain short-circuits, so the first mismatching primitive stops the comparison before
        // any Objects.equals call, including memberInfo's own equals. Double.compare differs from
        // == at the edges: two NaN intervals compare as 0 and count as equal, while 0.0 against
        // -0.0 compares as non-zero and counts as unequal. That agrees with the Double.hashCode
        // used by Objects.hash.
        return isGlobalAdsEnabled == appConfig.isGlobalAdsEnabled
                && isNativeAdEnabled == appConfig.isNativeAdEnabled
                && isInterstitialAdEnabled == appConfig.isInterstitialAdEnabled
                && isInterstitialAdDirectlyShow == appConfig.isInterstitialAdDirectlyShow
                && isInterstitialAdShowOnDisconnect == appConfig.isInterstitialAdShowOnDisconnect
                && Double.compare(appConfig.interstitialAdIntervalMinutes, interstitialAdIntervalMinutes) == 0
                && isRewardedAdEnabled == appConfig.isRewardedAdEnabled
                && isRewardedAdDirectlyShow == appConfig.isRewardedAdDirectlyShow
                && Double.compare(appConfig.rewardedAdIntervalMinutes, rewardedAdIntervalMinutes) == 0
                && isRewardedInterstitialAdEnabled == appConfig.isRewardedInterstitialAdEnabled
                && isRewardedInterstitialAdDirectlyShow == appConfig.isRewardedInterstitialAdDirectlyShow
                && Double.compare(appConfig.rewardedInterstitialAdIntervalMinutes, rewardedInterstitialAdIntervalMinutes) == 0
                && Double.compare(appConfig.nativeAdIntervalMinutes, nativeAdIntervalMinutes) == 0
                && adsTakeoverTimeoutInSecond == appConfig.adsTakeoverTimeoutInSecond
                && minAdsDelay == appConfig.minAdsDelay
                && showVpnPro == appConfig.showVpnPro
                && showVpnFavorite == appConfig.showVpnFavorite
                && showSubscription == appConfig.showSubscription
                && offerSubscriptionCycle == appConfig.offerSubscriptionCycle
                && showPrivacyPolicy == appConfig.showPrivacyPolicy
                && umpMode == appConfig.umpMode
                && admob_isTopAdEnabled == appConfig.admob_isTopAdEnabled
                && admob_isBottomAdEnabled == appConfig.admob_isBottomAdEnabled
                && Double.compare(appConfig.admob_bannerAdIntervalMinutes, admob_bannerAdIntervalMinutes) == 0
                && Double.compare(appConfig.admob_bannerMaxRetry, admob_bannerMaxRetry) == 0
                && admob_isNativeAdEnabled == appConfig.admob_isNativeAdEnabled
                && Double.compare(appConfig.admob_nativeAdIntervalMinutes, admob_nativeAdIntervalMinutes) == 0
                && admob_isInterstitialAdEnabled == appConfig.admob_isInterstitialAdEnabled
                && admob_isRewardedAdEnabled == appConfig.admob_isRewardedAdEnabled
                && admob_isRewardedInterstitialAdEnabled == appConfig.admob_isRewardedInterstitialAdEnabled
                && yandex_isBannerAdEnabled == appConfig.yandex_isBannerAdEnabled
                && yandex_isBannerAdFallback == appConfig.yandex_isBannerAdFallback
                && yandex_isInterstitialAdEnabled == appConfig.yandex_isInterstitialAdEnabled
                && yandex_isInterstitialAdFallback == appConfig.yandex_isInterstitialAdFallback
                && yandex_isRewardedAdEnabled == appConfig.yandex_isRewardedAdEnabled
                && yandex_isRewardedAdFallback == appConfig.yandex_isRewardedAdFallback
                && yandex_isNativeAdEnabled == appConfig.yandex_isNativeAdEnabled
                && Double.compare(appConfig.yandex_nativeAdIntervalMinutes, yandex_nativeAdIntervalMinutes) == 0
                && pangle_isBannerAdEnabled == appConfig.pangle_isBannerAdEnabled
                && Double.compare(appConfig.pangle_bannerMaxRetry, pangle_bannerMaxRetry) == 0
                && Double.compare(appConfig.pangle_bannerAdIntervalMinutes, pangle_bannerAdIntervalMinutes) == 0
                && pangle_isInterstitialAdEnabled == appConfig.pangle_isInterstitialAdEnabled
                && pangle_isRewardedAdEnabled == appConfig.pangle_isRewardedAdEnabled
                && pangle_isNativeAdEnabled == appConfig.pangle_isNativeAdEnabled
                && Double.compare(appConfig.pangle_nativeAdIntervalMinutes, pangle_nativeAdIntervalMinutes) == 0
                && petal_isBannerAdEnabled == appConfig.petal_isBannerAdEnabled
                && petal_isInterstitialAdEnabled == appConfig.petal_isInterstitialAdEnabled
                && petal_isRewardedAdEnabled == appConfig.petal_isRewardedAdEnabled
                && petal_isNativeAdEnabled == appConfig.petal_isNativeAdEnabled
                && meta_isBannerAdEnabled == appConfig.meta_isBannerAdEnabled
                && meta_isInterstitialAdEnabled == appConfig.meta_isInterstitialAdEnabled
                && meta_isRewardedInterstitialAdEnabled == appConfig.meta_isRewardedInterstitialAdEnabled
                && meta_isNativeAdEnabled == appConfig.meta_isNativeAdEnabled
                && Double.compare(appConfig.meta_nativeAdIntervalMinutes, meta_nativeAdIntervalMinutes) == 0
                && adcolony_isBannerAdEnabled == appConfig.adcolony_isBannerAdEnabled
                && adcolony_isInterstitialAdEnabled == appConfig.adcolony_isInterstitialAdEnabled
                && adcolony_isRewardedAdEnabled == appConfig.adcolony_isRewardedAdEnabled
                && adcolony_rewardedDialog == appConfig.adcolony_rewardedDialog
                && Objects.equals(memberInfo, appConfig.memberInfo)
                && Objects.equals(notificationUrl, appConfig.notificationUrl)
                && Objects.equals(offerSubsProductId, appConfig.offerSubsProductId)
                && Objects.equals(admob_topAdId, appConfig.admob_topAdId)
                && Objects.equals(admob_bottomAdId, appConfig.admob_bottomAdId)
                && Objects.equals(admob_nativeAdId, appConfig.admob_nativeAdId)
                && Objects.equals(admob_interstitialAdId, appConfig.admob_interstitialAdId)
                && Objects.equals(admob_rewardedAdId, appConfig.admob_rewardedAdId)
                && Objects.equals(admob_rewardedInterstitialAdId, appConfig.admob_rewardedInterstitialAdId)
                && Objects.equals(yandex_bannerAdId, appConfig.yandex_bannerAdId)
                && Objects.equals(yandex_interstitialAdId, appConfig.yandex_interstitialAdId)
                && Objects.equals(yandex_rewardedAdId, appConfig.yandex_rewardedAdId)
                && Objects.equals(yandex_nativeAdId, appConfig.yandex_nativeAdId)
                && Objects.equals(pangle_bannerAdId, appConfig.pangle_bannerAdId)
                && Objects.equals(pangle_interstitialAdId, appConfig.pangle_interstitialAdId)
                && Objects.equals(pangle_rewardedAdId, appConfig.pangle_rewardedAdId)
                && Objects.equals(pangle_nativeAdId, appConfig.pangle_nativeAdId)
                && Objects.equals(petal_bannerAdId, appConfig.petal_bannerAdId)
                && Objects.equals(petal_interstitialAdId, appConfig.petal_interstitialAdId)
                && Objects.equals(petal_rewardedAdId, appConfig.petal_rewardedAdId)
                && Objects.equals(petal_nativeAdId, appConfig.petal_nativeAdId)
                && Objects.equals(meta_bannerAdId, appConfig.meta_bannerAdId)
                && Objects.equals(meta_interstitialAdId, appConfig.meta_interstitialAdId)
                && Objects.equals(meta_rewardedInterstitialAdId, appConfig.meta_rewardedInterstitialAdId)
                && Objects.equals(meta_nativeAdId, appConfig.meta_nativeAdId)
                && Objects.equals(adcolony_appId, appConfig.adcolony_appId)
                && Objects.equals(adcolony_bannerAdId, appConfig.adcolony_bannerAdId)
                && Objects.equals(adcolony_interstitialAdId, appConfig.adcolony_interstitialAdId)
                && Objects.equals(adcolony_rewardedAdId, appConfig.adcolony_rewardedAdId);
    }

    /**
     * Hashes the same fields equals compares, so equal configs give equal hashes provided
     * memberInfo's class keeps its own equals and hashCode consistent.
     */
    @Override
    public int hashCode() {
        // Objects.hash boxes each primitive into a varargs array and folds it as 31 * result +
        // element hash, starting from 1, with null contributing 0. For example, a single false
        // would give 31 * 1 + 1237 = 1268. Reordering the arguments changes the value but keeps it
        // consistent with equals.
        return Objects.hash(memberInfo, isGlobalAdsEnabled, isNativeAdEnabled,
                isInterstitialAdEnabled, isInterstitialAdDirectlyShow, isInterstitialAdShowOnDisconnect,
                interstitialAdIntervalMinutes, isRewardedAdEnabled, isRewardedAdDirectlyShow,
                rewardedAdIntervalMinutes, isRewardedInterstitialAdEnabled,
                isRewardedInterstitialAdDirectlyShow, rewardedInterstitialAdIntervalMinutes,
                nativeAdIntervalMinutes, adsTakeoverTimeoutInSecond, minAdsDelay, showVpnPro,
                notificationUrl, showVpnFavorite, showSubscription, offerSubscriptionCycle,
                offerSubsProductId, showPrivacyPolicy, umpMode,
                admob_isTopAdEnabled, admob_topAdId,
                admob_isBottomAdEnabled, admob_bottomAdId,
                admob_bannerAdIntervalMinutes, admob_bannerMaxRetry,
                admob_isNativeAdEnabled, admob_nativeAdId, admob_nativeAdIntervalMinutes,
                admob_isInterstitialAdEnabled, admob_interstitialAdId,
                admob_isRewardedAdEnabled, admob_rewardedAdId,
                admob_isRewardedInterstitialAdEnabled, admob_rewardedInterstitialAdId,
                yandex_isBannerAdEnabled, yandex_isBannerAdFallback, yandex_bannerAdId,
                yandex_isInterstitialAdEnabled, yandex_isInterstitialAdFallback, yandex_interstitialAdId,
                yandex_isRewardedAdEnabled, yandex_isRewardedAdFallback, yandex_rewardedAdId,
                yandex_isNativeAdEnabled, yandex_nativeAdId, yandex_nativeAdIntervalMinutes,
                pangle_isBannerAdEnabled, pangle_bannerAdId, pangle_bannerMaxRetry, pangle_bannerAdIntervalMinutes,
                pangle_isInterstitialAdEnabled, pangle_interstitialAdId,
                pangle_isRewardedAdEnabled, pangle_rewardedAdId,
                pangle_isNativeAdEnabled, pangle_nativeAdId, pangle_nativeAdIntervalMinutes,
                petal_isBannerAdEnabled, petal_bannerAdId,
                petal_isInterstitialAdEnabled, petal_interstitialAdId,
                petal_isRewardedAdEnabled, petal_rewardedAdId,
                petal_isNativeAdEnabled, petal_nativeAdId,
                meta_isBannerAdEnabled, meta_bannerAdId,
                meta_isInterstitialAdEnabled, meta_interstitialAdId,
                meta_isRewardedInterstitialAdEnabled, meta_rewardedInterstitialAdId,
                meta_isNativeAdEnabled, meta_nativeAdId, meta_nativeAdIntervalMinutes,
                adcolony_appId,
                adcolony_isBannerAdEnabled, adcolony_bannerAdId,
                adcolony_isInterstitialAdEnabled, adcolony_interstitialAdId,
                adcolony_isRewardedAdEnabled, adcolony_rewardedAdId, adcolony_rewardedDialog);
    }
}

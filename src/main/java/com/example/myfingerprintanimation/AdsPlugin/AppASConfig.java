/*
 * Holds the app-wide constants: preference keys, broadcast action names, counters and limits, and
 * integer codes for actions, time format and GPS coordinate format. Fields declared final are
 * fixed keys. The non-final statics are shared mutable values that any code can change at run
 * time.
 */
package com.example.myfingerprintanimation.AdsPlugin;

public class AppASConfig {

    public static final String IS_FIRST_TIME = "isfirsttime" ;
    public static final String WALLIMG = "wallimg";
    public static final String WALLANIMATION = "wallanim";
    public static final String FINALPOSITION = "finalposition";
    public static final String FINALSIZE = "finalsize";

    /**
     * Non-final, so this limit can be changed at run time. Every reader sees the same shared
     * value.
     */
    public static int AS_INTERSTITIAL_AD_FOR_SETTINGS_LIMIT_AS = 1;
    public static int AS_INTERSTITIAL_AD_ON_BOTTOM_TABS_CLICKS_LIMIT = 3;
    /**
     * 3600000 ms equals 60 × 60 × 1000, which is one hour.
     */
    public static long AS_UNLOCK_TIME_AFTER_VIDEO_VIEWED = 3600000; // in milliseconds
    public static boolean IS_GROUPS_LISTING_ALTERED = true;
    public static final String AS_COUNTER_FOR_INTERSTITIAL_AD_FOR_SETTINGS_AS = "interAdForSettingsCounter";
    /**
     * PurchaseASDialog uses this key to store whether the purchase dialog should be shown again.
     */
    public static final String AS_SHOULD_SHOW_PURCHASE_DIALOG_BOX = "shouldShowPurchaseDialog";
    public static int AS_FIRST_TIME_RATINGS_DIALOG_LIMIT = 3;
    /**
     * 172800000 ms is the product 2 × 24 × 60 × 60 × 1000.
     */
    public static long AS_RATING_API_DIALOG_INTERVAL = 172800000; // 2 days;
    public static String AS_LAST_RATING_API_DIALOG_VIEW_TIME = "lastRatingAPIDialogViewTime";
    public static final String AS_COUNTER_FOR_FIRST_TIME_RATINGS_DIALOG = "ratingDialogFirstTimeCounter";

    public static final String AS_PREF_MAP_TYPE = "mapType";
    public static final String AS_TIME_FORMAT = "timeFormat";
    public static final String AS_IS_AUTO_HISTORY_ENABLED = "isAutoHistoryEnabled";
    public static final String AS_AUTO_HISTORY_INTERVAL = "autoHistoryInterval";
    public static final String AS_HISTORY_DETAIL_LAT_LNG_INTERVAL = "historyDetailLatLngInterval";
    public static final String AS_GPS_COORD_FORMAT = "gpsCoordFormat";

    public static final String AS_USER_ID = "userID";
    public static final String AS_NEXT_NOTIFICATION_ID = "nextNotificationID";
    public static final String AS_USER_TYPE = "userType";
    public static final String AS_USER_IS_FB_NOTIFICATIONS_ENABLED = "isFBNotificationsEnabled";
    public static final String AS_IS_APP_CLOSED = "isAppClosed";

    public static final String AS_PREF_IS_FIRST_RUN = "prefIsFirstRun";
    public static final String AS_PREF_IS_APP_TOUR_SHOWN = "isAppTourShown";

    /**
     * Both stay 0 until some code assigns them, so readers must not use them before that.
     */
    public static int AS_DEVICE_WIDTH;
    public static int AS_DEVICE_HEIGHT;

    public static final String AS_IMAGES_DIRECTORY = "saved_images";
    public static final String AS_IMAGE_DIRECTORY = "Images";
    public static final String AS_IMAGE_PROFILE_NAME = "IMG_MP_Profile_Temp.jpg";

    public static final String AS_LOCATION_UPDATED_BROAD_CAST	= "locationUpdatedBR";
    public static final String AS_HISTORY_TIMER_UPDATED_BROAD_CAST	= "historyTimerUpdatedBR";
    public static final String AS_UNITS_SETTINGS_CHANGED_BROAD_CAST = "unitsSettingsChanged";
    public static final String AS_ALTITUDE_HISTORY_TRIAL_EXPIRED_BROAD_CAST = "historyTrialExpired";

    public static final String AS_ACTION_STOP_ALTITUDE_HISTORY = "actionStopAltitudeHistory";

    /**
     * AS_ACTION_NONE is -1, which keeps it apart from the real action codes 0 to 2.
     */
    public static final int AS_ACTION_NONE = -1;
    public static final int AS_ACTION_SETTINGS = 0;
    public static final int AS_ACTION_HISTORY = 1;
    public static final int AS_ACTION_DAILY = 2;

    /**
     * Time format codes are 0 for 12-hour and 1 for 24-hour. GPS format codes reuse 0 for decimal
     * and 1 for sexagesimal.
     */
    public static final int AS_TIME_FORMAT_12_HOURS = 0;
    public static final int AS_TIME_FORMAT_24_HOURS = 1;
    public static final int AS_GPS_COORD_FORMAT_DECIMAL = 0;
    public static final int AS_GPS_COORD_FORMAT_SEXAGESIMAL = 1;
}

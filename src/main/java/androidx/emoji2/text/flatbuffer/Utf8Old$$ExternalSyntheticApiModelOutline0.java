/*
 * Static helpers that each call one Android framework constructor or write one field and hand back
 * the result, with no shared state and no required call order.
 */
package androidx.emoji2.text.flatbuffer;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;
import android.adservices.common.AdData;
import android.app.Notification;
import android.media.session.MediaSessionManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.util.Map;

public final class Utf8Old$$ExternalSyntheticApiModelOutline0 {
    public static AdSelectionConfig.Builder createAdSelectionConfigBuilder() {
        return new AdSelectionConfig.Builder();
    }

    public static ReportImpressionRequest createReportImpressionRequest(long adSelectionId, AdSelectionConfig adSelectionConfig) {
        return new ReportImpressionRequest(adSelectionId, adSelectionConfig);
    }

    public static AdData.Builder createAdDataBuilder() {
        return new AdData.Builder();
    }

    public static Notification.DecoratedMediaCustomViewStyle createDecoratedMediaCustomViewStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    /**
     * The string is forwarded as the package-name argument of the platform constructor, followed
     * by pid and uid in that order.
     */
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(String remoteUserInfo, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(remoteUserInfo, pid, uid);
    }

    /**
     * The raw Map goes straight to the constructor, so its key and value types are not checked
     * here.
     */
    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map tDMap) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(tDMap);
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
        // The array reference is stored as is, so later changes to the caller's array show through
        // editorInfo.
        editorInfo.contentMimeTypes = contentMimeTypes;
    }

    /**
     * Empty body with no effect.
     */
    public static void doNothing() {
    }
}

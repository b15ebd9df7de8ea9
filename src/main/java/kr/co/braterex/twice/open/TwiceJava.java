/*
 * Gives Java callers static entry points into the Twice singleton for opening live and VOD
 * playback. Each overload forwards its arguments to Twice.INSTANCE. Where a failure callback is
 * taken, it is wrapped in a lambda that converts the TwiceLiveResult or TwiceVodResult subtype
 * into the matching TwiceLiveResultJava or TwiceVodResultJava constant, then calls the Java
 * interface with the error message. Result types that no branch matches fall through to the
 * ApiFail constant. No state is kept between calls.
 */
package kr.co.braterex.twice.open;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;

import kr.co.braterex.twice.open.result.TwiceLiveFailJava;
import kr.co.braterex.twice.open.result.TwiceLiveResult;
import kr.co.braterex.twice.open.result.TwiceLiveResultJava;
import kr.co.braterex.twice.open.result.TwiceVodFailJava;
import kr.co.braterex.twice.open.result.TwiceVodResult;
import kr.co.braterex.twice.open.result.TwiceVodResultJava;

public class TwiceJava {
    /**
     * Checks only UserAuthFail, BanedUser and LiveNotStarted. Any other result, LiveNotAvailable
     * included, is reported as LiveApiFail.
     */
    public static void live(ComponentActivity activity, ActivityResultLauncher<Intent> launcher, String displayId, Long roomId, String uuid, String userToken, TwiceLiveFailJava liveFail) {
        Twice.INSTANCE.live(activity, launcher, displayId, roomId, uuid, userToken, (liveResult, errorMessage) -> {
            if(liveResult instanceof TwiceLiveResult.UserAuthFail) {
                liveFail.liveFail(TwiceLiveResultJava.UserAuthFail, errorMessage);
            }
            else if(liveResult instanceof TwiceLiveResult.BanedUser) {
                liveFail.liveFail(TwiceLiveResultJava.BanedUser, errorMessage);
            }
            else if(liveResult instanceof TwiceLiveResult.LiveNotStarted) {
                liveFail.liveFail(TwiceLiveResultJava.LiveNotStarted, errorMessage);
            }
            else {
                liveFail.liveFail(TwiceLiveResultJava.LiveApiFail, errorMessage);
            }
            // The callback type returns a value, so each lambda returns null after reporting.
            return null;
        });
    }

    public static void live(ComponentActivity activity, String displayId, Long roomId, String uuid, String userToken, TwiceLiveFailJava liveFail) {
        // Delegates with a null launcher, so this overload shares the three-case mapping above.
        TwiceJava.live(activity, null, displayId, roomId, uuid, userToken, liveFail);
    }

    /**
     * Takes no user token. This mapping also distinguishes LiveNotAvailable before falling back to
     * LiveApiFail.
     */
    public static void live(ComponentActivity activity, ActivityResultLauncher<Intent> launcher, String displayId, Long roomId, String uuid, TwiceLiveFailJava liveResultJava) {
        Twice.INSTANCE.live(activity, launcher, displayId, roomId, uuid, (liveResult, errorMessage) -> {
            if(liveResult instanceof TwiceLiveResult.UserAuthFail) {
                liveResultJava.liveFail(TwiceLiveResultJava.UserAuthFail, errorMessage);
            }
            else if(liveResult instanceof TwiceLiveResult.BanedUser) {
                liveResultJava.liveFail(TwiceLiveResultJava.BanedUser, errorMessage);
            }
            else if(liveResult instanceof TwiceLiveResult.LiveNotStarted) {
                liveResultJava.liveFail(TwiceLiveResultJava.LiveNotStarted, errorMessage);
            }
            else if(liveResult instanceof TwiceLiveResult.LiveNotAvailable) {
                liveResultJava.liveFail(TwiceLiveResultJava.LiveNotAvailable, errorMessage);
            }
            else {
                liveResultJava.liveFail(TwiceLiveResultJava.LiveApiFail, errorMessage);
            }
            return null;
        });
    }

    public static void live(ComponentActivity activity, String displayId, Long roomId, String uuid, TwiceLiveFailJava liveFail) {
        // Calls the Twice overload without a launcher directly, unlike the user-token variant,
        // which passes null.
        Twice.INSTANCE.live(activity, displayId, roomId, uuid, (liveResult, errorMessage) -> {
            if(liveResult instanceof TwiceLiveResult.UserAuthFail) {
                liveFail.liveFail(TwiceLiveResultJava.UserAuthFail, errorMessage);
            }
            else if(liveResult instanceof TwiceLiveResult.BanedUser) {
                liveFail.liveFail(TwiceLiveResultJava.BanedUser, errorMessage);
            }
            else if(liveResult instanceof TwiceLiveResult.LiveNotStarted) {
                liveFail.liveFail(TwiceLiveResultJava.LiveNotStarted, errorMessage);
            }
            else if(liveResult instanceof TwiceLiveResult.LiveNotAvailable) {
                liveFail.liveFail(TwiceLiveResultJava.LiveNotAvailable, errorMessage);
            }
            else {
                liveFail.liveFail(TwiceLiveResultJava.LiveApiFail, errorMessage);
            }
            return null;
        });
    }

    /**
     * Plays a direct URL; no failure callback is passed on.
     */
    public static void vodWithUrl(Activity activity, String title, String url) {
        Twice.INSTANCE.vodWithUrl(activity, title, url);
    }

    public static void vodWithVodID(Activity activity, String vodID, String displayID, TwiceVodFailJava vodFail) {
        // displayID is passed before vodID, the reverse of this method's own parameters, so keep
        // the two orders aligned when editing either side. Every callback is reported as
        // VodApiFail, whatever vodResult is.
        Twice.INSTANCE.vodWithVodID(activity, displayID, vodID, (vodResult, errorMessage) -> {
                    vodFail.vodFail(TwiceVodResultJava.VodApiFail, errorMessage);
                    return null;
                }
        );
    }

    public static void vodWithVodRoom(Activity activity, String vodID, String displayID, TwiceVodFailJava vodFail) {
        // Same reversed argument order and the same single VodApiFail mapping as vodWithVodID.
        Twice.INSTANCE.vodWithVodRoom(activity, displayID, vodID, (vodResult, errorMessage) -> {
                    vodFail.vodFail(TwiceVodResultJava.VodApiFail, errorMessage);
                    return null;
                }
        );
    }


    /**
     * Only VodNotAvailable and VodNotFound are singled out; every other result maps to VodApiFail.
     */
    public static void vod(ComponentActivity activity, ActivityResultLauncher<Intent> launcher, String name, Long vodID, String displayId, String userToken, TwiceVodFailJava vodFail) {
        Twice.INSTANCE.vod(activity, launcher, name, vodID, displayId, userToken, (vodResult, errorMessage) -> {
            if(vodResult instanceof TwiceVodResult.VodNotAvailable) {
                vodFail.vodFail(TwiceVodResultJava.VodNotAvailable, errorMessage);
            }
            else if(vodResult instanceof TwiceVodResult.VodNotFound) {
                vodFail.vodFail(TwiceVodResultJava.VodNotFound, errorMessage);
            }
            else {
                vodFail.vodFail(TwiceVodResultJava.VodApiFail, errorMessage);
            }
            return null;
        });
    }

    public static void vod(ComponentActivity activity, String name, Long vodID, String displayId, String userToken, TwiceVodFailJava vodFail) {
        // Same mapping as the launcher variant, calling the Twice overload that takes no launcher.
        Twice.INSTANCE.vod(activity, name, vodID, displayId, userToken, (vodResult, errorMessage) -> {
            if(vodResult instanceof TwiceVodResult.VodNotAvailable) {
                vodFail.vodFail(TwiceVodResultJava.VodNotAvailable, errorMessage);
            }
            else if(vodResult instanceof TwiceVodResult.VodNotFound) {
                vodFail.vodFail(TwiceVodResultJava.VodNotFound, errorMessage);
            }
            else {
                vodFail.vodFail(TwiceVodResultJava.VodApiFail, errorMessage);
            }
            return null;
        });
    }
}

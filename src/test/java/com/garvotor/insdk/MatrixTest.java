/*
 * Robolectric tests drive Matrix's static entry points: init, execute, destroy, and the meta-data
 * and version getters. Each test first sets the app's manifest meta-data through giveMetaData, so
 * the getters and the plug-in's self-check read whatever the test installed. Answers parses and
 * keeps every JSON reply a plug-in call delivers, so a test can count replies and read their
 * fields in order. prefs opens the preferences file where the tests expect the verification flag
 * and the stored version name.
 */
package com.garvotor.insdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.garvotor.insdk.matrix.Matrix;
import com.garvotor.outsdk.Dispatcher;
import com.garvotor.sdk.protocols.CommonConstants;
import com.garvotor.sdk.protocols.IDispatcherCallback;
import com.garvotor.sdk.protocols.ProtocolConfigs;
import com.garvotor.sdk.protocols.ProtocolKeys;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatrixTest {

    /** Keeps every answer that reaches it. */
    static class Answers implements IDispatcherCallback {
        /**
         * Replies stay in arrival order, so index 0 is the first reply the callback received.
         */
        final List<JSONObject> got = new ArrayList<JSONObject>();

        @Override
        public void onFinished(String callback) {
            try {
                got.add(new JSONObject(callback));
            } catch (Exception e) {
                // org.json throws when the text is not a JSON object; rethrowing as AssertionError
                // fails the test with the raw reply as its message.
                throw new AssertionError(callback, e);
            }
        }
    }

    /**
     * Replaces the metaData bundle on the package info Robolectric hands out for the running app;
     * passing null leaves the app with no bundle at all, a case metaDataGetters relies on.
     */
    static void giveMetaData(Bundle metaData) {
        Application app = RuntimeEnvironment.getApplication();
        // The mutable package info is what later getApplicationInfo calls return, so
        // Dispatcher.hasAppKey sees these values when it asks with GET_META_DATA.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
    }

    /**
     * Gives all four keys; QHOPENSDK_APPID is stored with putInt, and metaDataGetters expects
     * getAppId to return it as the int 2024.
     */
    static Bundle appKeys() {
        Bundle metaData = new Bundle();
        metaData.putString("QHOPENSDK_APPKEY", "key-1");
        metaData.putString("QHOPENSDK_PRIVATEKEY", "private-1");
        metaData.putString("QHOPENSDK_CHANNEL", "channel-1");
        metaData.putInt("QHOPENSDK_APPID", 2024);
        return metaData;
    }

    /**
     * The file name must match the one Matrix writes; with any other name the flag and version
     * checks would only ever see their defaults.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.qihoo.sdk_preferences", Context.MODE_PRIVATE);
    }

    @Test
    public void initInstallsOnceLoadsThePluginAndPassesTheSelfCheckOnce() throws Exception {
        giveMetaData(appKeys());
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        Answers answers = new Answers();

        Matrix.init(game, true, answers);

        // The base ends with a slash, as the next assertion checks, so appending the name yields a
        // file inside that folder.
        File jar = new File(CommonConstants.getProInternalStorageBase(game) + "outsdk.jar");
        assertTrue(CommonConstants.getProInternalStorageBase(game).endsWith("qhopensdk/pro/"));
        assertTrue(jar.isFile());
        // Files.getPosixFilePermissions needs a POSIX file system and throws
        // UnsupportedOperationException elsewhere, so this check only runs on such hosts.
        assertFalse(Files.getPosixFilePermissions(jar.toPath()).contains(PosixFilePermission.OWNER_WRITE));
        assertTrue(Matrix.getOutDispatcher(game) instanceof Dispatcher);
        // Exactly one reply comes back, and it carries the landscape flag true that was passed to
        // init, which the Dispatcher's FUNC_CODE_OUT_SDK_INFO branch echoes from its arguments.
        assertEquals(1, answers.got.size());
        assertTrue(answers.got.get(0).getBoolean(ProtocolKeys.IS_SCREEN_ORIENTATION_LANDSCAPE));
        // The flag reads false by default, so true here shows the first init's self-check passed
        // and was recorded.
        assertTrue(prefs().getBoolean("permissions_verified", false));

        // A second init neither installs the jar again nor runs the self-check, which would now fail.
        jar.setLastModified(1000L);
        // The empty bundle drops QHOPENSDK_APPKEY, so the Dispatcher's self-check would answer
        // error_code 1; the null toast below shows no check ran and no error was shown.
        giveMetaData(new Bundle());
        Matrix.init(game, false, answers);
        // The time set just above is unchanged, so the second init did not rewrite the jar.
        assertEquals(1000L, jar.lastModified());
        assertNull(ShadowToast.getTextOfLatestToast());
        // This second reply is appended at index 1 and echoes the false passed to this init.
        assertFalse(answers.got.get(1).getBoolean(ProtocolKeys.IS_SCREEN_ORIENTATION_LANDSCAPE));
    }

    @Test
    public void failingSelfCheckLeavesTheFlagUnsetAndShowsTheMessage() {
        // Without QHOPENSDK_APPKEY, the Dispatcher's self-check answers error_code 1 with a
        // message naming that key; the test expects that message as the toast and the flag left
        // false.
        giveMetaData(new Bundle());
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();

        Matrix.init(game, false, new Answers());

        assertFalse(prefs().getBoolean("permissions_verified", false));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("QHOPENSDK_APPKEY"));
    }

    @Test
    public void executeHandsTheFunctionAndVersionToThePlugin() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Answers answers = new Answers();
        Intent login = new Intent();
        login.putExtra(ProtocolKeys.FUNCTION_CODE, ProtocolConfigs.FUNC_CODE_LOGIN);
        login.putExtra(ProtocolKeys.LOGIN_NAME, "player");

        Matrix.execute(context, login, answers);
        // An Intent with no FUNCTION_CODE still gets a reply, and that reply holds function code 0
        // from the Dispatcher's default branch.
        Matrix.execute(context, new Intent(), answers);

        // The assertion reads the caller's own login Intent after the call, so execute writes
        // INSDK_VERSION into that object.
        assertEquals("140", login.getStringExtra(ProtocolKeys.INSDK_VERSION));
        assertEquals(ProtocolConfigs.FUNC_CODE_LOGIN, answers.got.get(0).getInt(ProtocolKeys.FUNCTION_CODE));
        assertEquals("player", answers.got.get(0).getString(ProtocolKeys.LOGIN_NAME));
        assertEquals(0, answers.got.get(1).getInt(ProtocolKeys.FUNCTION_CODE));
    }

    @Test
    public void destroyBroadcastsAndDropsTheCallbacks() {
        Application app = RuntimeEnvironment.getApplication();
        // register returns an id whose callback stays retrievable until Matrix.destroy clears the
        // registry.
        long id = CallbackIds.register(new Answers());
        assertNotNull(CallbackIds.get(id));

        Matrix.destroy(app);

        assertNull(CallbackIds.get(id));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the most recent broadcast is checked, so destroy must send ACTION_MATRIX_DESTROYED
        // after any other broadcast it sends.
        assertEquals(CommonConstants.ACTION_MATRIX_DESTROYED, sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void metaDataGetters() {
        Context context = RuntimeEnvironment.getApplication();
        giveMetaData(appKeys());
        assertEquals("key-1", Matrix.getAppKey(context));
        assertEquals("private-1", Matrix.getPrivateKey(context));
        assertEquals("channel-1", Matrix.getChannel(context));
        assertEquals(2024, Matrix.getAppId(context));

        giveMetaData(new Bundle());
        // With a bundle present but the keys absent, the string getters give null and getAppId
        // gives 0.
        assertNull(Matrix.getAppKey(context));
        assertNull(Matrix.getPrivateKey(context));
        assertNull(Matrix.getChannel(context));
        assertEquals(0, Matrix.getAppId(context));

        // A manifest with no meta-data at all gives the initial values.
        giveMetaData(null);
        // With no bundle at all the string getters give "" instead of the null above, so callers
        // must handle both.
        assertEquals("", Matrix.getAppKey(context));
        assertEquals("", Matrix.getPrivateKey(context));
        assertEquals("", Matrix.getChannel(context));
        assertEquals(0, Matrix.getAppId(context));
    }

    @Test
    public void versionIsTheStoredOneOrTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        // No version name is stored yet in a fresh app, so the default "0.8.2" comes back.
        assertEquals("0.8.2", Matrix.getVersionName(context));

        // commit writes synchronously, so the next getter call already sees "1.4.0"; getVersion
        // returns the same stored string.
        prefs().edit().putString("current_pro_vername", "1.4.0").commit();
        assertEquals("1.4.0", Matrix.getVersionName(context));
        assertEquals("1.4.0", Matrix.getVersion(context));
    }
}

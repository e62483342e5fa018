package com.garvotor.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import com.garvotor.insdk.activity.ContainerActivity;
import com.garvotor.insdk.matrix.Matrix;
import com.garvotor.sdk.protocols.IDispatcherCallback;
import com.garvotor.sdk.protocols.ProtocolConfigs;
import com.garvotor.sdk.protocols.ProtocolKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A game's part, run under Robolectric: mvn test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    private static IDispatcherCallback printer(final String call) {
        return new IDispatcherCallback() {
            @Override
            public void onFinished(String callback) {
                System.out.println(call + " answered: " + callback);
            }
        };
    }

    @Test
    public void play() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // The game's AndroidManifest.xml gives these as <meta-data> of its <application>.
        Bundle metaData = new Bundle();
        metaData.putString("QHOPENSDK_APPKEY", "example-app-key");
        metaData.putString("QHOPENSDK_PRIVATEKEY", "example-private-key");
        metaData.putString("QHOPENSDK_CHANNEL", "example-channel");
        metaData.putInt("QHOPENSDK_APPID", 200001);
        shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName())
                .applicationInfo.metaData = metaData;

        Matrix.init(game, true, printer("init"));
        System.out.println("self-check passed: " + game.getSharedPreferences("com.qihoo.sdk_preferences",
                Context.MODE_PRIVATE).getBoolean("permissions_verified", false));

        Intent login = new Intent();
        login.putExtra(ProtocolKeys.FUNCTION_CODE, ProtocolConfigs.FUNC_CODE_LOGIN);
        login.putExtra(ProtocolKeys.LOGIN_NAME, "player-one");
        Matrix.execute(game, login, printer("execute login"));

        Intent pay = new Intent();
        pay.putExtra(ProtocolKeys.FUNCTION_CODE, ProtocolConfigs.FUNC_CODE_PAY);
        Matrix.invokeActivity(game, pay, printer("invokeActivity pay"));
        Intent started = shadowOf(game).getNextStartedActivity();
        ContainerActivity screen = Robolectric.buildActivity(ContainerActivity.class, started).setup().get();
        Button button = (Button) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("plug-in screen shows: " + button.getText());
        button.performClick();
        System.out.println("plug-in screen finished: " + screen.isFinishing());

        System.out.println("getAppKey: " + Matrix.getAppKey(game));
        System.out.println("getPrivateKey: " + Matrix.getPrivateKey(game));
        System.out.println("getChannel: " + Matrix.getChannel(game));
        System.out.println("getAppId: " + Matrix.getAppId(game));
        System.out.println("getVersionName: " + Matrix.getVersionName(game));

        Matrix.destroy(game);
        System.out.println("destroy broadcast: "
                + shadowOf(game.getApplication()).getBroadcastIntents().get(0).getAction());
    }
}

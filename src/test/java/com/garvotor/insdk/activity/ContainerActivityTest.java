/*
 * Robolectric tests follow a request through ContainerActivity. In the first test,
 * Matrix.invokeActivity starts the container with the request and a callback id. The Dispatcher
 * takes over the container's control and shows one button, and a click sends the reply back to the
 * original callback. The second test wraps the activity's own control methods in a recording
 * proxy. It checks that lifecycle and key events all pass through ActivityControlInterface.
 */
package com.garvotor.insdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;

import com.garvotor.insdk.matrix.Matrix;
import com.garvotor.sdk.protocols.ActivityControlInterface;
import com.garvotor.sdk.protocols.IDispatcherCallback;
import com.garvotor.sdk.protocols.ProtocolConfigs;
import com.garvotor.sdk.protocols.ProtocolKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContainerActivityTest {

    @Test
    public void invokeActivityShowsThePluginScreenWhoseClickAnswersTheCaller() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> answers = new ArrayList<String>();
        Intent pay = new Intent();
        pay.putExtra(ProtocolKeys.FUNCTION_CODE, ProtocolConfigs.FUNC_CODE_PAY);

        Matrix.invokeActivity(game, pay, new IDispatcherCallback() {
            @Override
            public void onFinished(String callback) {
                answers.add(callback);
            }
        });

        // invokeActivity only starts an activity; getNextStartedActivity takes the Intent
        // Robolectric recorded for that start.
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("140", started.getStringExtra(ProtocolKeys.INSDK_VERSION));
        // The callback is registered under a non-zero id carried in the Intent; the container
        // looks it up by that id to answer the caller.
        assertTrue(started.getLongExtra(ProtocolKeys.CALLBACK_ID, 0L) != 0L);

        // Built from the captured Intent so the container gets the same function code and callback
        // id; setup runs create, during which the Dispatcher's proxy puts up its button on
        // onCreateControl.
        ContainerActivity screen = Robolectric.buildActivity(ContainerActivity.class, started).setup().get();
        // The button is the only child of the content view because Dispatcher.showScreen passes it
        // to setContentView.
        ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
        ((Button) content.getChildAt(0)).performClick();

        assertEquals(1, answers.size());
        // FUNC_CODE_PAY reaches the Dispatcher's payment branch, whose error message contains
        // "unpaid"; the click then calls finish, so the screen is finishing.
        assertTrue(answers.get(0).contains("unpaid"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void lifecycleAndBackPressGoToTheControl() {
        Intent login = new Intent();
        login.putExtra(ProtocolKeys.FUNCTION_CODE, ProtocolConfigs.FUNC_CODE_LOGIN);
        // Only create runs here, so the recording control can be installed before start and
        // resume; onCreateControl is therefore not expected in the recorded calls.
        ActivityController<ContainerActivity> controller =
                Robolectric.buildActivity(ContainerActivity.class, login).create();
        final ContainerActivity screen = controller.get();
        final List<String> calls = new ArrayList<String>();
        screen.setActivityControl((ActivityControlInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ActivityControlInterface.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        calls.add(method.getName());
                        // Method.invoke on screen works only because ContainerActivity implements
                        // ActivityControlInterface, so the activity's own Control methods still do
                        // the real work.
                        return method.invoke(screen, args);
                    }
                }));

        controller.start().resume().visible();
        // Down and up are sent separately to reach onKeyDownControl and onKeyUpControl; the
        // back-press callback is expected to reach onBackPressedControl and finish the screen,
        // which the final assertion checks.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        controller.pause().stop().destroy();

        // containsAll ignores order and repeats, and the recorded names are the failure message,
        // which shows what actually arrived.
        assertTrue(calls.toString(), calls.containsAll(Arrays.asList("onStartControl", "onResumeControl",
                "dispatchKeyEventControl", "onKeyDownControl", "onKeyUpControl", "onBackPressedControl",
                "onPauseControl", "onStopControl", "onDestroyControl")));
        assertTrue(screen.isFinishing());
    }
}

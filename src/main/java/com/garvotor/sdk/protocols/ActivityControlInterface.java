package com.garvotor.sdk.protocols;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * Activity生命周期接口。
 * SDK中Activity的生命周期由外部控制，使其与外部Activity的生命周期保持一致。第三方Activity中对应的生命周期中的方法，如：
 * {@link Activity#onCreate(Bundle)}，{@link Activity#onDestroy()}⋯⋯中调用SDK中Activity对应的生命周期方法，如：
 * mInActivity.onCreate。从而达到控制聚合的Activity生命周期的目的。
 *
 *
 * @see ActivityInitInterface
 *
 */
public interface ActivityControlInterface {

    /** {@link Activity#onRestoreInstanceState(Bundle)}*/
    public void onRestoreInstanceStateControl(Bundle savedInstanceState);
    /** {@link Activity#onPostCreate(Bundle)}*/
    public void onPostCreateControl(Bundle savedInstanceState);
    /** {@link Activity#onCreate(Bundle)}*/
    public void onCreateControl(Bundle savedInstance);
    /** {@link Activity#onStart()}*/
    public void onStartControl();
    /** {@link Activity#onRestart()}*/
    public void onRestartControl();
    /** {@link Activity#onResume()}*/
    public void onResumeControl();
    /** {@link Activity#onPostResume()}*/
    public void onPostResumeControl();
    /** {@link Activity#onNewIntent(Intent)}*/
    public void onNewIntentControl(Intent intent);
    /** {@link Activity#onSaveInstanceState(Bundle)}*/
    public void onSaveInstanceStateControl(Bundle outState);
    /** {@link Activity#onPause()}*/
    public void onPauseControl();
    /** {@link Activity#onUserLeaveHint()}*/
    public void onUserLeaveHintControl();
    /** {@link Activity#onStop()}*/
    public void onStopControl();
    /** {@link Activity#onLowMemory()}*/
    public void onLowMemoryControl();
    /** {@link Activity#onKeyLongPress(int, KeyEvent)}*/
    public boolean onKeyLongPressControl(int keyCode, KeyEvent event);
    /** {@link Activity#onKeyUp(int, KeyEvent)}*/
    public boolean onKeyUpControl(int keyCode, KeyEvent event);
    /** {@link Activity#onKeyMultiple(int, int, KeyEvent)} */
    public boolean onKeyMultipleControl(int keyCode, int repeatCount, KeyEvent event);
    /** {@link Activity#onTouchEvent(MotionEvent)}*/
    public boolean onTouchEventControl(MotionEvent event);
    /** {@link Activity#onTrackballEvent(MotionEvent)}*/
    public boolean onTrackballEventControl(MotionEvent event);
    /** {@link Activity#onUserInteraction()}*/
    public void onUserInteractionControl();
    /** {@link Activity#onWindowFocusChanged(boolean)}*/
    public void onWindowFocusChangedControl(boolean hasFocus);
    /** {@link Activity#onPrepareDialog(int, Dialog)}*/
    public void onPrepareDialogControl(int id, Dialog dialog);
    /** {@link Activity#onDestroy()}*/
    public void onDestroyControl();
    /** {@link Activity#onKeyDown(int, KeyEvent)}
     * @return 按键处理结果，TRUE为已处理，客户端不进行后续操作，FALSE为未处理，客户端
     * 进行对应的后续操作*/
    public boolean onKeyDownControl(int keyCode, KeyEvent event);
    /** {@link Activity#onContentChanged()}*/
    public void onContentChangedControl();
    /** {@link Activity#onDetachedFromWindow()}*/
    public void onDetachedFromWindowControl();
    /** {@link Activity#onCreatePanelView(int)}*/
    public View onCreatePanelViewControl(int featureId);
    /** {@link Activity#onCreatePanelMenu(int, Menu)}*/
    public boolean onCreatePanelMenuControl(int featureId, Menu menu);
    /** {@link Activity#onCreateOptionsMenu(Menu)}*/
    public boolean onCreateOptionsMenuControl(Menu menu);
    /** {@link Activity#onCreateContextMenu(ContextMenu, View, ContextMenu.ContextMenuInfo)}*/
    public void onCreateContextMenuControl(ContextMenu menu, View v,
             ContextMenu.ContextMenuInfo menuInfo);
    /** {@link Activity#onContextItemSelected(MenuItem)}*/
    public boolean onContextItemSelectedControl(MenuItem item);
    /** {@link Activity#onContextMenuClosed(Menu)}*/
    public void onContextMenuClosedControl(Menu menu);
    /** {@link Activity#onCreateDialog(int)}*/
    public Dialog onCreateDialogControl(int id);
    /** {@link Activity#onConfigurationChanged(Configuration)}*/
    public void onConfigurationChangedControl(Configuration newConfig);
    /** {@link Activity#onBackPressed()}*/
    public void onBackPressedControl();
    /** {@link Activity#onAttachedToWindow()}*/
    public void onAttachedToWindowControl();
    /** {@link Activity#onApplyThemeResource(Resources.Theme, int, boolean)}*/
    public void onApplyThemeResourceControl(Resources.Theme theme, int resid,
             boolean first);
    /** {@link Activity#onTitleChanged(CharSequence, int)}*/
    public void onTitleChangedControl(CharSequence title, int color);
    /** {@link Activity#onChildTitleChanged(Activity, CharSequence)}*/
    public void onChildTitleChangedControl(Activity childActivity,
             CharSequence title);
    /** {@link Activity#onCreateView(String, Context, AttributeSet)}*/
    public View onCreateViewControl(String name, Context context,
             AttributeSet attrs);
    /** {@link Activity#onCreateThumbnail(Bitmap, Canvas)}*/
    public boolean onCreateThumbnailControl(Bitmap outBitmap, Canvas canvas);
    /** {@link Activity#onCreateDescription()}*/
    public CharSequence onCreateDescriptionControl();
    /** {@link Activity#onRetainNonConfigurationInstance()}*/
    public Object onRetainNonConfigurationInstanceControl();
    /** {@link Activity#onWindowAttributesChanged(WindowManager.LayoutParams)}*/
    public void onWindowAttributesChangedControl(WindowManager.LayoutParams params);
    /** {@link Activity#onPreparePanel(int, View, Menu)}*/
    public boolean onPreparePanelControl(int featureId, View view, Menu menu);
    /** {@link Activity#onMenuOpened(int, Menu)}*/
    public boolean onMenuOpenedControl(int featureId, Menu menu);
    /** {@link Activity#onMenuItemSelected(int, MenuItem)}*/
    public boolean onMenuItemSelectedControl(int featureId, MenuItem item);
    /** {@link Activity#onPanelClosed(int, Menu)}*/
    public void onPanelClosedControl(int featureId, Menu menu);
    /** {@link Activity#onPrepareOptionsMenu(Menu)}*/
    public boolean onPrepareOptionsMenuControl(Menu menu);
    /** {@link Activity#onOptionsItemSelected(MenuItem)}*/
    public boolean onOptionsItemSelectedControl(MenuItem item);
    /** {@link Activity#onOptionsMenuClosed(Menu)}*/
    public void onOptionsMenuClosedControl(Menu menu);
    /** {@link Activity#onSearchRequested()}*/
    public boolean onSearchRequestedControl();
    /** {@link Activity#onActivityResult(int, int, Intent)}*/
    public void onActivityResultControl(int requestCode, int resultCode, Intent data);
    /** {@link Activity#overridePendingTransition(int, int)}*/
    public void overridePendingTransitionControl(int enterAnim, int exitAnim);
    /** {@link Activity#dispatchKeyEvent(KeyEvent)}*/
    public boolean dispatchKeyEventControl(KeyEvent event);
    /** {@link Activity#dispatchTouchEvent(MotionEvent)}*/
    public boolean dispatchTouchEventControl(MotionEvent event);
    /** {@link Activity#getRequestedOrientation()} */
    public int getRequestedOrientationControl();
    /** {@link Activity#hasWindowFocus()} */
    public boolean hasWindowFocusControl();

}

package com.lanviren.taxi.android.presentation.view;

import android.app.Activity;

/**
 * The image viewer. DispatchFunction1 case 19 sets the top padding of its
 * container (view id 2131297519); nothing in the program opens it yet.
 */
public class ViewImageActivity extends Activity {
}

/*
 * Stand-in for the Cocos2d-x script bridge, which no registry here serves. There is no script
 * engine: evalString logs the script it would run.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", value);
    }
}

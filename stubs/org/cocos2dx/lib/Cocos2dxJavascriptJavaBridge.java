/*
 * Stand-in for the Cocos2d-x engine's bridge to its JS engine, which is not rebuilt here. There is
 * no JS engine, so each script the game's JS would run is logged under the tag "evalString".
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.d("evalString", script);
    }
}

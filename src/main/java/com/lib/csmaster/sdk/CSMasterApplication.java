/*
 * Application class that takes all its behaviour from WyApplication and adds nothing.
 */
package com.lib.csmaster.sdk;

import com.wanyugame.wygamesdk.app.WyApplication;

public class CSMasterApplication extends WyApplication {

}

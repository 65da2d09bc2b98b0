// Master SDK stand-in (host program): its base activity, a plain Activity.
package com.cs.master.api;

public class CSMasterActivity extends android.app.Activity {
}

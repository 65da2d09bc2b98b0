// Master SDK stand-in (host program): role actions.
package com.cs.master.contacts;

public enum CSMasterGameAction {
	CREATE_ROLE, ENTER_SERVER, LEVEL_UP
}

/*
 * Stand-in for the phone maker's device control class, which no registry serves. The game only
 * declares a field of this type, so it has no members.
 */
package com.nokia.mid.ui;

public class DeviceControl {
}

/*
 * Android entry activity that inherits the Capacitor bridge setup unchanged.
 */
package com.garneLor.garneLor;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}

/*
 * Exposes a Capacitor plugin named SettingsMigrator whose methods each read data through one
 * shared SettingsMigrator instance, passing the app Context, and return it to the JavaScript side.
 * Every method wraps its result in an object with os set to "android" and the data under value.
 * Any exception becomes a rejection carrying the exception's toString text. getRaw alone takes
 * arguments and unwraps the node's value field, while the other getters pass the whole node
 * through.
 */
package com.elrilix.garnelor.settingsmigrator;

import android.content.Context;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import org.json.JSONObject;

@CapacitorPlugin(name = "SettingsMigrator")
public class SettingsMigratorPlugin extends Plugin {

    /**
     * One instance serves every plugin method, and each call hands it the current Context.
     */
    private SettingsMigrator implementation = new SettingsMigrator();

    @PluginMethod
    public void getRaw(PluginCall call) {
        try {
            String storage = call.getString("storage");
            String query = call.getString("query");
            // Both storage and query are required; a missing one goes through the same reject path
            // as other failures, giving text like java.lang.Exception: missing arguments.
            if (storage == null || query == null)
                throw new Exception("missing arguments");

            Context context = getContext();
            JSONObject node = implementation.getRaw(context, storage, query);
            JSObject ret = new JSObject();
            ret.put("os", "android");
            // JSONObject.get throws if the node lacks a value key, so that case ends in a
            // rejection rather than a null value.
            ret.put("value", node.get("value"));
            call.resolve(ret);
        } catch (Exception e) {
            call.reject(e.toString());
        }
    }

    @PluginMethod
    public void getClientId(PluginCall call) {
        try {
            Context context = getContext();
            JSONObject node = implementation.getClientId(context);
            JSObject ret = new JSObject();
            ret.put("os", "android");
            // Unlike getRaw, the whole node is returned under value.
            ret.put("value", node);
            call.resolve(ret);
        }
        catch (Exception e) {
            call.reject(e.toString());
        }
    }

    @PluginMethod
    public void getLocation(PluginCall call) {
        try {
            Context context = getContext();
            JSONObject node = implementation.getLocation(context);
            JSObject ret = new JSObject();
            ret.put("os", "android");
            ret.put("value", node);
            call.resolve(ret);
        }
        catch (Exception e) {
            call.reject(e.toString());
        }
    }

    @PluginMethod
    public void getShoppingLists(PluginCall call) {
        try {
            Context context = getContext();
            JSONObject node = implementation.getShoppingLists(context);
            JSObject ret = new JSObject();
            ret.put("os", "android");
            ret.put("value", node);
            call.resolve(ret);
        }
        catch (Exception e) {
            call.reject(e.toString());
        }
    }

    @PluginMethod
    public void getUser(PluginCall call) {
        try {
            Context context = getContext();
            JSONObject node = implementation.getUser(context);
            JSObject ret = new JSObject();
            ret.put("os", "android");
            ret.put("value", node);
            call.resolve(ret);
        }
        catch (Exception e) {
            call.reject(e.toString());
        }
    }

    @PluginMethod
    public void getRecentSearches(PluginCall call) {
        try {
            Context context = getContext();
            JSONObject node = implementation.getRecentSearches(context);
            JSObject ret = new JSObject();
            ret.put("os", "android");
            ret.put("value", node);
            call.resolve(ret);
        }
        catch (Exception e) {
            call.reject(e.toString());
        }
    }
}

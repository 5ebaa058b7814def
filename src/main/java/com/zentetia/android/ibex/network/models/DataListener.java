/*
 * Routes one result handler from two request stacks. SDK loader completion goes to the abstract
 * v2Response together with its error list. Volley success and failure go to v4Response and
 * v4ErrorResponse, which do nothing by default, so a subclass overrides only the side it uses. The
 * done flag is written while holding the object's lock.
 */
package com.zentetia.android.ibex.network.models;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norvera.android.sdk.network.NorveRaError;
import com.norvera.android.sdk.requests.LoaderRequest;

import java.util.List;

/**
 * One listener for both NorveRa SDK loader requests and Volley. Every terminal callback marks the
 * listener done before passing the result on.
 */
public abstract class DataListener<D> implements LoaderRequest.Listener<D>, Response.Listener<D>, Response.ErrorListener {

    private boolean done = false;
    private boolean error = false;

    public synchronized void setDone(boolean t) {
        done = t;
    }

    private void endRequest() {
        setDone(true);
    }

    @Override
    public void onRequestComplete(D result, List<NorveRaError> errors) {
        endRequest();
        v2Response(result, errors);
    }

    /**
     * Intermediate results are dropped and do not end the request, so only onRequestComplete
     * reaches v2Response.
     */
    @Override
    public void onRequestIntermediate(D result, List<NorveRaError> errors) {

    }
    public abstract void v2Response(D result, List<NorveRaError> errors);
    public void v4Response(D response){

    }
    public void v4ErrorResponse(VolleyError error){}

    @Override
    public void onResponse(D response) {
        endRequest();
        v4Response(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        endRequest();
        v4ErrorResponse(error);
        if(error!=null){
            error.getMessage();
        }

    }
}

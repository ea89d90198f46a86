package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' PendingResult (play-services-base), which this build does not
 * take. Written for this project: a result that a callback is given when it is there.
 */
public abstract class PendingResult<R extends Result> {

    public abstract void setResultCallback(ResultCallback<? super R> callback);
}

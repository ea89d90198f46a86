package com.google.android.gms.common.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Google Play services' GoogleApiClient (play-services-base), which this build does
 * not take. Written for this project; it holds only the members the app calls. It keeps the
 * context and the added APIs with their options; it never connects to Play services, so it never
 * reports a connection failure.
 */
public class GoogleApiClient {

    /** Hears a failed connection (never called by this stand-in). */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult connectionResult);
    }

    private final Context context;
    private final Map<Api<?>, Api.ApiOptions> apis;

    private GoogleApiClient(Context context, Map<Api<?>, Api.ApiOptions> apis) {
        this.context = context;
        this.apis = apis;
    }

    /** The context the client was built with. */
    public Context getContext() {
        return context;
    }

    public static final class Builder {
        private final Context context;
        private final Map<Api<?>, Api.ApiOptions> apis = new LinkedHashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        /** The stand-in follows no lifecycle: it keeps no connection to open or close. */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            return this;
        }

        public <O extends Api.ApiOptions> Builder addApi(Api<O> api, O options) {
            apis.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, apis);
        }
    }
}

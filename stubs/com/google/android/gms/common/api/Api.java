package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Api (play-services-base), which this build does not take.
 * Written for this project: a named API that GoogleApiClient.Builder.addApi accepts.
 */
public final class Api<O extends Api.ApiOptions> {

    /** Options an API is added with. */
    public interface ApiOptions {
    }

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

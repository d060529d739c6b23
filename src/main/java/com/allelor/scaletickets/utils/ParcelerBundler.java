package com.allelor.scaletickets.utils;

import android.os.Bundle;

import com.evernote.android.state.Bundler;

import org.parceler.Parcels;

/** Saves a Parceler type (or a Parcelable) into the state bundle. */
public class ParcelerBundler<T> implements Bundler<T> {

    @Override
    public void put(String key, T value, Bundle bundle) {
        bundle.putParcelable(key, Parcels.wrap(value));
    }

    @Override
    public T get(String key, Bundle bundle) {
        return Parcels.unwrap(bundle.getParcelable(key));
    }
}

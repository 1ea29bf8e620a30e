package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Facebook's CallbackManager; see FacebookSdk. Hands a screen's result to the
 * callback registered for its request code: an "error" extra gives onError, RESULT_OK onSuccess
 * with what the reader makes of the data, anything else onCancel.
 */
public class CallbackManager {
    public static final String EXTRA_ERROR = "error";
    private final Map<Integer, Map.Entry<FacebookCallback<Object>, ResultReader<?>>> callbacks = new HashMap<>();

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public interface ResultReader<T> {
        T read(Intent data);
    }

    @SuppressWarnings("unchecked")
    public <T> void register(int requestCode, FacebookCallback<T> callback, ResultReader<T> reader) {
        callbacks.put(requestCode, new HashMap.SimpleEntry<>((FacebookCallback<Object>) callback, reader));
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Map.Entry<FacebookCallback<Object>, ResultReader<?>> entry = callbacks.get(requestCode);
        if (entry == null) {
            return false;
        }
        // Here only the error extra and the result code decide the outcome. Facebook's SDK decodes
        // its own login screen's result.
        if (data != null && data.hasExtra(EXTRA_ERROR)) {
            entry.getKey().onError(new FacebookException(data.getStringExtra(EXTRA_ERROR)));
        } else if (resultCode == Activity.RESULT_OK) {
            entry.getKey().onSuccess(entry.getValue().read(data));
        } else {
            entry.getKey().onCancel();
        }
        return true;
    }
}

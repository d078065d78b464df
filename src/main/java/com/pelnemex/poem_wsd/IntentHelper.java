/*
 * Wraps one Intent in a fluent builder: every setter writes into the same Intent and returns the
 * builder, and build hands back that Intent itself, so calls made after build still change it.
 */
package com.pelnemex.poem_wsd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

public class IntentHelper {

    public static class IntentBuilder {
        private final Intent intent = new Intent();

        public Intent build() {
            return intent;
        }

        public IntentBuilder setTarget(Context context, Class<?> targetClass) {
            intent.setClass(context, targetClass);
            return this;
        }

        /**
         * putExtras copies the bundle's entries in; when the same key is set again before or
         * after, the later value wins.
         */
        public IntentBuilder withExtras(Bundle extras) {
            intent.putExtras(extras);
            return this;
        }

        public IntentBuilder withInt(String key, int value) {
            intent.putExtra(key, value);
            return this;
        }

        public IntentBuilder withSerializable(String key, Serializable value) {
            intent.putExtra(key, value);
            return this;
        }

        public IntentBuilder withString(String key, String value) {
            intent.putExtra(key, value);
            return this;
        }
    }
}

/*
 * Lets Analytics store a string parameter in a Bundle as a number, or signals with
 * IllegalArgumentException that nothing parsed, so the caller can store it as a string.
 */
package pl.mk5.gdx.fireapp.android.analytics;

import android.os.Bundle;

class BundleHelper {

    private BundleHelper() {
    }

    static void putNumberParam(Bundle bundle, String key, String value) {
        String[] numberTypes = new String[]{
                "int", "long", "double", "float"
        };
        boolean isNumber = false;
        // Tries int, long, double and float in that order; the first type that parses is stored
        // and ends the loop, and a NumberFormatException moves on to the next type.
        for (int i = 0; i < numberTypes.length; i++) {
            String numberType = numberTypes[i];
            try {
                if (numberType.equals("int") && !value.toLowerCase().endsWith("l")) {
                    bundle.putInt(key, Integer.parseInt(value));
                    isNumber = true;
                    break;
                } else if (numberType.equals("long")) {
                    if (value.toLowerCase().endsWith("l")) {
                        // Drops the L suffix, which Long.parseLong rejects, so "10L" is stored as
                        // long 10.
                        value = value.substring(0, value.length() - 1);
                    }
                    bundle.putLong(key, Long.parseLong(value));
                    isNumber = true;
                    break;
                } else if (numberType.equals("float")) {
                    bundle.putFloat(key, Float.parseFloat(value));
                    isNumber = true;
                    break;
                } else if (numberType.equals("double") && !value.toLowerCase().endsWith("f")) {
                    bundle.putDouble(key, Double.parseDouble(value));
                    isNumber = true;
                    break;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        if (!isNumber) {
            throw new IllegalArgumentException();
        }
    }
}

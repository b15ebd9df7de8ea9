/*
 * Base shake hook: enabled with no extra data by default, while subclasses must supply submit.
 */
package com.linkedin.android.shaky;

import android.app.Activity;

public abstract class ShakeDelegate {
    public boolean isEnabled(final Activity activity) {
        return true;
    }

    public void collectData(final Activity activity, final Result result) {
    }

    public abstract void submit(final Activity p0, final Result p1);
}

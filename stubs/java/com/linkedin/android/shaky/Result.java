// Stand-in for Shaky's Result (the com.linkedin shaky library is not served): what one shake report carries.
package com.linkedin.android.shaky;

import android.net.Uri;
import android.os.Bundle;

public class Result {
    private final Bundle data = new Bundle();
    private String title;
    private String message;
    private Uri screenshotUri;

    public Bundle getData() { return data; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public Uri getScreenshotUri() { return screenshotUri; }
    public void setScreenshotUri(Uri uri) { this.screenshotUri = uri; }
}

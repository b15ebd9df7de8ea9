/*
 * Uploads a report text and, when present, a screenshot to the given Slack channels as one
 * multipart request on a background thread, and logs the answer.
 */
package com.linkedin.android.shaky;

import android.util.Log;
import java.io.File;
import java.io.IOException;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a shake report (text and screenshot) to Slack channels through the file upload API.
 */
public final class BraterexSlackSender {
    private static final String URL = "https://slack.com/api/files.upload";

    private BraterexSlackSender() { }

    public static void send(List<String> channels, String token, String title, String message, String screenshotPath) {
        // The channels go out as one comma-joined field, so channels a and b are sent as a,b. A
        // null title is sent empty.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("channels", String.join(",", channels))
                .addFormDataPart("title", title == null ? "" : title)
                .addFormDataPart("initial_comment", message);
        File file = screenshotPath == null ? null : new File(screenshotPath);
        // A null path or a file that does not exist gives an upload without a file part.
        if (file != null && file.exists()) {
            body.addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("image/png")));
        }
        Request request = new Request.Builder().url(URL).header("Authorization", "Bearer " + token).post(body.build()).build();
        // execute() blocks, so the call runs on a new thread and send returns at once. Success or
        // failure only reaches the log.
        new Thread(() -> {
            // try-with-resources closes the response after its body has been read.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                Log.i("BraterexSlackSender", "upload " + response.code() + " " + response.body().string());
            } catch (IOException e) {
                Log.w("BraterexSlackSender", "upload failed", e);
            }
        }).start();
    }
}

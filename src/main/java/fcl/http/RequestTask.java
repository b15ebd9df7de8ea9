/*
 * Holds the one request an AsyncTask subclass runs; setRequest must be called before execute.
 */
package fcl.http;

import android.os.AsyncTask;

abstract class RequestTask extends AsyncTask<NetworkRequest<?, ?>, Void, Boolean> {
    NetworkRequest<?, ?> request;

    RequestTask() {
    }

    public void setRequest(NetworkRequest<?, ?> request) {
        this.request = request;
    }
}

// Stand-in for ExoPlayer's RTMP extension (extension-rtmp and its native librtmp are not served
// here). It has no RTMP client: opening a stream fails with an IOException, so players take their
// error path (ExoManager then retries the stream over HLS).
package com.google.android.exoplayer2.ext.rtmp

import android.net.Uri
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import java.io.IOException

class RtmpDataSource : BaseDataSource(true) {
    private var uri: Uri? = null

    override fun open(dataSpec: DataSpec): Long {
        uri = dataSpec.uri
        // Unlike the real extension's source, which connects through librtmp here, this open never
        // succeeds, so read is never reached.
        throw IOException("RTMP is not available: ${dataSpec.uri.scheme}")
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int = throw IOException("not open")

    override fun getUri(): Uri? = uri

    override fun close() {
        uri = null
    }

    class Factory : DataSource.Factory {
        private var listener: TransferListener? = null

        fun setTransferListener(transferListener: TransferListener?): Factory {
            listener = transferListener
            return this
        }

        override fun createDataSource(): RtmpDataSource =
            RtmpDataSource().apply { listener?.let { addTransferListener(it) } }
    }
}

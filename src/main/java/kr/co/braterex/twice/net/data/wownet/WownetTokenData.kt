package kr.co.braterex.twice.net.data.wownet

import com.google.gson.annotations.SerializedName

/** The tokens the account calls hand out; a schedule without VODs has no vodWmsAuthToken. */
data class WownetTokenData(
    @SerializedName("refreshToken2") val refreshToken2: String,
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("chattingToken") val chattingToken: String,
    @SerializedName("wmsAuthToken") val wmsAuthToken: String,
    @SerializedName("vodWmsAuthToken") val vodWmsAuthToken: String?
) : WownetRetrofitData()
